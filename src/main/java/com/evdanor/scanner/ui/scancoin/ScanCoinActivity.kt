/*
 * Hosts the coin-scanning screen. On creation it inflates the layout, adds a ScanCoinFragment to
 * the container on a fresh start, makes the status bar transparent and records the visit through
 * event reporting and usage flags. Back presses go to an interstitial ad, and the activity
 * finishes when that ad closes or fails. The companion start method checks
 * UserControl.isCanScanCoin first and shows a limit dialog instead of opening the page when
 * scanning is not allowed.
 */
package com.evdanor.scanner.ui.scancoin

import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import app.utils.CommonUtils
import ad.callback.AdListenerAdapter
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.databinding.ActivityScanCoinBinding
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.repository.FunctionUseRepository
import com.evdanor.scanner.ui.dialog.VipScanCurrencyLimitCountDialog
import com.evdanor.scanner.utils.UserControl

class ScanCoinActivity : BaseActivity() {

    private lateinit var binding: ActivityScanCoinBinding

    override fun observe() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanCoinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On restore the fragment manager recreates the existing fragment, so replacing again here
        // would create a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(binding.container.id, ScanCoinFragment()).commit()
        }
        CommonUtils.setTransparentStatusBar(window)
        EventReport.trackCoreFun("CoinScan")
        FunctionUseRepository.recordUse("entranceCoin")
        CacheControl.isUsedScanCoinFunc = true

        // Back press shows an interstitial ad and closes the page once it is dismissed or fails
        onBackPressedDispatcher.addCallback {
            // This callback replaces the default back handling, so the page closes only through
            // the finish calls in these two listener methods.
            AdControl.showInter(this@ScanCoinActivity, "Is_011", object : AdListenerAdapter() {
                override fun onClose() {
                    super.onClose()
                    finish()
                }

                override fun onFail() {
                    super.onFail()
                    finish()
                }
            })
        }
    }

    companion object {

        fun start(activity: AppCompatActivity) {
            // The dialog's presence in the activity's fragment manager replaces navigation
            // entirely; the flavor's page starter is reached only when scanning is allowed.
            if(!UserControl.isCanScanCoin) {
                VipScanCurrencyLimitCountDialog(0).show(activity.supportFragmentManager, "VipScanCurrencyLimitCountDialog")
                return
            }
            ScanApp.flavor.startScanCoinPage(activity)
        }
    }
}
