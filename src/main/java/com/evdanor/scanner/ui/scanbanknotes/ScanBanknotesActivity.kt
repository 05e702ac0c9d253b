/*
 * Runs the banknote scanning screen. start() lets the user in only while
 * UserControl.isCanScanBanknotes holds, shows a limit dialog otherwise, and leaves the actual
 * launch to ScanApp.flavor. onCreate hosts ScanBanknotesFragment, makes the status bar
 * transparent, reports and records the feature's use and marks it as used in the cache. Back shows
 * the "Is_011" interstitial before the activity finishes.
 */
package com.evdanor.scanner.ui.scanbanknotes

import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import app.utils.CommonUtils
import ad.callback.AdListenerAdapter
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.databinding.ActivityScanBanknotesBinding
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.repository.FunctionUseRepository
import com.evdanor.scanner.ui.dialog.VipScanCurrencyLimitCountDialog
import com.evdanor.scanner.utils.UserControl

class ScanBanknotesActivity : BaseActivity() {

    companion object {
        fun start(activity: AppCompatActivity) {
            if (!UserControl.isCanScanBanknotes) {
                VipScanCurrencyLimitCountDialog(1).show(
                    activity.supportFragmentManager,
                    "VipScanCurrencyLimitCountDialog"
                )
                return
            }

            ScanApp.flavor.startScanBanknotesPage(activity)
        }
    }

    private lateinit var binding: ActivityScanBanknotesBinding
    override fun observe() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanBanknotesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On a restore the fragment manager has already put the old fragment back, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(binding.container.id, ScanBanknotesFragment()).commit()
        }
        CommonUtils.setTransparentStatusBar(window)
        EventReport.trackCoreFun("Banknotes")
        FunctionUseRepository.recordUse("entranceBanknotes")
        CacheControl.isUsedScanBanknotesFunc = true

        // This callback stays enabled, so system back never finishes the activity directly;
        // finish() runs only once the interstitial closes or fails.
        onBackPressedDispatcher.addCallback {
            AdControl.showInter(
                this@ScanBanknotesActivity, "Is_011",
                object : AdListenerAdapter() {

                    override fun onClose() {
                        super.onClose()
                        finish()
                    }

                    override fun onFail() {
                        super.onFail()
                        finish()
                    }
                }
            )
        }
    }
}
