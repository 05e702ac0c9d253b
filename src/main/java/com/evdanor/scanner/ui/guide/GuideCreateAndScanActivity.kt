/*
 * Second step of the new-user guide: two tappable areas both lead into MainActivity, and only the
 * create path also asks the main screen to switch to its create tab. Both paths share startMain,
 * whose route depends on which activities CtxActivityManger.hasAct reports as open. A native ad is
 * requested at the end of onCreate, and its listener shows or hides the ad container by changing
 * viewAd.n visibility.
 */
package com.evdanor.scanner.ui.guide

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.utils.CommonUtils
import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.FlowBusStoreOwner
import com.evdanor.scanner.R
import com.evdanor.scanner.MainActivity
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.databinding.ActivityGuideCreateScanBinding
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.bus.SwitchMainTab
import com.evdanor.scanner.ui.scanning.ScanTimeoutActivity
import ad.callback.AdListenerAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import coroutine.AppScope as ApplicationScopes
import viewclick.onClick as click
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class GuideCreateAndScanActivity : BaseActivity() {

    private lateinit var binding: ActivityGuideCreateScanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reaching this screen clears the new-user guide flag, so it is cleared even if the user
        // leaves without tapping either option.
        CacheControl.newUserGuide = false
        binding = ActivityGuideCreateScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fitStatusBarsMargin(binding.clCreate)
        CommonUtils.setLightStatusBar(this, !isNight())

        binding.clCreate.click(::onCreateClicked)
        binding.clScan.click(::onScanClicked)


        // The lambda ::hideAd and the listener's onNoReady both hide the same view, so the
        // container stays hidden whether or not an ad is ready.
        AdControl.showNative(
            binding.viewAd.v,
            NativeType.Native1,
            "Guide_New_User_3",
            ::hideAd,
            object : AdListenerAdapter() {
                override fun onStartShow() {
                    super.onStartShow()
                    binding.viewAd.n.visibility = View.VISIBLE
                }

                override fun onShowed(
                    platform: Platform,
                    adId: String,
                    revenue: Double,
                    reportPingBack: Boolean,
                    isReportAdImpression: Boolean
                ) {
                    super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
                    binding.viewAd.u.visibility = View.GONE
                }

                // The ad is shown only while this activity is still alive, because a late ad
                // callback could otherwise touch a finishing or destroyed screen.
                override fun isCanShow(): Boolean {
                    return !isFinishing && !isDestroyed
                }

                override fun onNoReady() {
                    super.onNoReady()
                    hideAd()
                }
            })
    }

    fun onCreateClicked(view: View) {
        EventReport.trackCoreFun("Create")
        startMain(true)
    }

    fun onScanClicked(view: View) {
        startMain(false)
    }

    override fun hasTranslucentStatusBar() = true

    override fun observe() {

    }

    /**
     * needSwitchCreateTab is true only from the create area.
     */
    private fun startMain(needSwitchCreateTab: Boolean) {
        val intent = Intent()
        // When ScanTimeoutActivity is open, MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP
        // and the extras this activity received, and this screen is not finished here.
        if (CtxActivityManger.hasAct(ScanTimeoutActivity::class.java.name)) {
            intent.setClass(this, MainActivity::class.java)
            intent.putExtras(this.intent)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        } else {
            // If MainActivity is already open and ScanTimeoutActivity is not, the tap starts
            // nothing.
            if (!CtxActivityManger.hasAct(MainActivity::class.java.name)) {
                EventReport.track("InterstitialAd_IsReady", "Is" to if (AdControl.isReady(ADType.INTER)) "True" else "False")
                intent.setClass(this, MainActivity::class.java)
                intent.putExtras(this.intent)
                startActivity(intent)
                if (needSwitchCreateTab) {
                    // The tab switch runs on ApplicationScopes.applicationScope after a 300 ms
                    // delay, and finish() waits until the SwitchMainTab event has been posted
                    // under the key SwitchMainTab::class.java.name.
                    ApplicationScopes.applicationScope.launch {
                        delay(300)
                        FlowBusStoreOwner.getViewModel<EventBusCore>()
                            .postEvent(SwitchMainTab(R.id.navigation_create), SwitchMainTab::class.java.name)
                        finish()
                    }
                } else {
                    finish()
                }
            }
        }
    }

    private fun hideAd() {
        binding.viewAd.n.visibility = View.GONE
    }
}
