/*
 * Screen shown when a scan times out, with entries to the scan and create guides and a native ad
 * slot. Opening either guide and finishing the screen both go through showInter, which first tries
 * the "Scan_Timeout" interstitial and runs the action once the ad closes or fails. isShowedInters
 * is set only when an interstitial actually shows, and after that actions run straight away.
 * finish is overridden to go through the same gate, and finishActivity calls the real
 * super.finish.
 */
package com.evdanor.scanner.ui.scanning

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import ad.callback.AdListenerAdapter
import viewclick.onClick as setOnViewClick
import com.evdanor.scanner.R
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityScanTimeoutBinding
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.extension.resToDrawableTintColor
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.guide.GuideCreateActivity
import com.evdanor.scanner.ui.guide.GuideScanActivity
import poly.ad.core.NativeType
import poly.ad.model.Platform

class ScanTimeoutActivity : BaseActivity() {

    private lateinit var binding: ActivityScanTimeoutBinding
    override fun observe() = Unit

    /**
     * Stays false after a failed attempt, so the next click tries the interstitial again. Nothing
     * here saves it across recreation.
     */
    private var isShowedInters = false


    fun onScanGuideClicked(view: View) {
        EventReport.track("Click_TimeOut_Scan_Guide_Scan")
        showInter {
            startScanGuide()
        }
    }

    fun onCreateGuideClicked(view: View) {
        EventReport.track("Click_TimeOut_Guide_Create")
        showInter {
            startCreateGuide()
        }
    }

    fun onBackClicked(view: View) {
        finish()
    }

    private fun hideAdLayout(binding:ActivityScanTimeoutBinding ){
        binding.viewAd.n.isVisible = false
    }

    private fun startScanGuide() {
        // Inside run, this is the Intent, and it is passed to startActivity.
        Intent(this, GuideScanActivity::class.java).run {
            startActivity(this)
        }
    }

    private fun startCreateGuide() {
        Intent(this, GuideCreateActivity::class.java).run {
            startActivity(this)
        }
    }

    private fun finishActivity() {
        // Must call super.finish directly. Calling finish here would route back into showInter,
        // and until an interstitial has shown, that would request another ad instead of closing.
        super.finish()
    }

    /** Shows the interstitial once, then runs [onResult] whether it was shown or not. */
    private fun showInter(onResult: () -> Unit) {

        if (isShowedInters) {
            onResult.invoke()
            return
        }

        // Both onClose and onFail run onResult, so the action still happens when no ad can be
        // shown.
        AdControl.showInter(this, "Scan_Timeout", object : AdListenerAdapter() {
            override fun onClose() {
                super.onClose()
                onResult.invoke()
            }

            override fun onFail() {
                super.onFail()
                onResult.invoke()
            }

            override fun onShowed(
                platform: Platform?,
                adId: String?,
                revenue: Double,
                reportPingBack: Boolean,
                isReportAdImpression: Boolean
            ) {
                super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
                isShowedInters = true
            }

        })
    }

    override fun finish() {
        // Every call to finish, including the one from the toolbar back arrow, first passes
        // through the interstitial gate.
        showInter(::finishActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityScanTimeoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventReport.track("smcs_zs")
        statusBarsByHeight(binding.statusBar)

        binding.toolbar.apply {
            setNavigationIcon(
                R.drawable.svg_icon_line_arrow_left_small.resToDrawableTintColor(
                    R.color.i1.resToColor()
                )
            )
            setNavigationOnClickListener(::onBackClicked)
        }

        binding.clScan.setOnViewClick(::onScanGuideClicked)
        binding.clCreate.setOnViewClick(::onCreateGuideClicked)

        // The lambda hides the same view that onNoReady hides.
        AdControl.showNative(binding.viewAd.v,NativeType.Native1,"Scan_Timeout",
            {hideAdLayout(binding)},
            object : AdListenerAdapter() {
                override fun isCanShow(): Boolean {
                    // Returns false once the activity is finishing or destroyed.
                    return !isFinishing && !isDestroyed
                }

                override fun onNoReady() {
                    super.onNoReady()
                    binding.viewAd.n.isVisible =false
                }

                override fun onStartShow() {
                    super.onStartShow()
                    binding.viewAd.n.isVisible = true
                }


                override fun onShowed(
                    platform: Platform?,
                    adId: String?,
                    revenue: Double,
                    reportPingBack: Boolean,
                    isReportAdImpression: Boolean
                ) {
                    super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
                    binding.viewAd.u.isVisible = false
                }
            }
        )
    }
}
