/*
 * Hosts the receipt-scanning screen. On first creation it puts ScanReceiptFragment into the
 * container and makes the status bar transparent. It also reports the page-show events and sends
 * every back press through an interstitial ad before finishing.
 */
package com.evdanor.scanner.ui.scanreceipt

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import app.utils.CommonUtils
import ad.callback.AdListenerAdapter
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityScanReceiptBinding
import com.evdanor.scanner.report.EventReport

class ScanReceiptActivity : BaseActivity() {

    private lateinit var binding: ActivityScanReceiptBinding

    companion object {
        /**
         * Plain launcher that adds no extras, so this screen takes no input from the caller.
         */
        fun start(activity: AppCompatActivity) {
            activity.startActivity(Intent(activity, ScanReceiptActivity::class.java))
        }
    }

    override fun observe() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanReceiptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // existing fragment, and replacing it again would throw that restored instance away.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(binding.container.id, ScanReceiptFragment.newInstance()).commit()
        }

        CommonUtils.setTransparentStatusBar(window)

        EventReport.trackCoreFun("ReceiptScan")
        EventReport.track("Bill_ScanPage_Show")

        // Leaving the page shows an interstitial first; the page closes once the ad closes or fails.
        onBackPressedDispatcher.addCallback {
            // While this callback is enabled, back no longer finishes the activity by default.
            // finish() is reached only from onClose or onFail, so if neither is called the page
            // stays open.
            AdControl.showInter(this@ScanReceiptActivity, "Bill_Scan_Back", object : AdListenerAdapter() {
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
}
