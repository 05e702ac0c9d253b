/*
 * Shows a guide for the create feature, with an animation, a next button and a native ad. Its
 * behaviour depends on whether CtxActivityManger reports a ScanTimeoutActivity. Without one, the
 * toolbar's navigation icon is tinted transparent and has no click handler. With one, it becomes a
 * tinted back arrow that finishes the screen, and the next button's text changes. startMain is
 * reached from the next button and finishes the guide after scheduling a delayed SwitchMainTab
 * event for the create tab. The ad setup follows the same card-visibility handling as the camera
 * guide.
 */
package com.evdanor.scanner.ui.guide

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.doOnPreDraw

import viewclick.onClick as clicks

import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.FlowBusStoreOwner
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.MainActivity
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityGuideCreateBinding
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.extension.resToDrawableTintColor
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.bus.SwitchMainTab
import com.evdanor.scanner.ui.scanning.ScanTimeoutActivity
import com.evdanor.scanner.utils.InBarUtils

import ad.callback.AdListenerAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import coroutine.AppScope as ApplicationScopes

import poly.ad.core.NativeType
import poly.ad.model.Platform

class GuideCreateActivity : BaseActivity() {

    private lateinit var binding: ActivityGuideCreateBinding

    override fun hasTranslucentStatusBar(): Boolean {
        return true
    }

    override fun observe() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventReport.track("Show_Guide_Create")
        binding = ActivityGuideCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fitStatusBarsMargin(binding.toolbar)
        // Only night mode swaps in the dark animation file; in day mode the animation set in the
        // layout is used.
        if (isNight()) {
            binding.progressBarLoading.setAnimation("json_add_qr_faq_dark.json")
            binding.progressBarLoading.playAnimation()
        }

        if (!CtxActivityManger.hasAct(ScanTimeoutActivity::class.java.name)) {
            // mutate gives this toolbar its own drawable state, so the transparent tint does not
            // change other users of the same icon resource.
            val mutableDrawable = binding.toolbar.navigationIcon!!.mutate()
            DrawableCompat.setTint(mutableDrawable, getColor(AppResources.color.transparent))
            binding.toolbar.setNavigationIcon(mutableDrawable)
        }else{
            // In this branch the next button gets the App_Push6 text and the arrow icon closes
            // only this guide.
            binding.tvNext.setText(AppResources.string.App_Push6)
            binding.toolbar.navigationIcon = resToDrawableTintColor(AppResources.drawable.svg_icon_line_arrow_left_small, resToColor(AppResources.color.i1))
            binding.toolbar.setNavigationOnClickListener {
                finish()
            }
        }
        // doOnPreDraw runs once, before the next draw. The height becomes 30% of the screen
        // height, so a 2400 px screen gives 720 px. The layout params must be MarginLayoutParams
        // or the cast throws.
        binding.progressBarLoading.doOnPreDraw {
            val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.height = (com.blankj.utilcode.util.ScreenUtils.getScreenHeight() * 0.3f).toInt()
            it.layoutParams = layoutParams
        }
        binding.tvNext.clicks{
            startMain()
        }
        InBarUtils.fitNavigationBarWithMargin(binding.llContent)
        // Uses the fixed Guide_Create placement; the listener only toggles the ad card and its
        // loading view.
        AdControl.showNative(
            binding.viewAd.adContainer,
            NativeType.Native1,
            "Guide_Create",
            { binding.viewAd.adCard.visibility = View.GONE },
            object : AdListenerAdapter() {
                // This stops an ad that loads late from being shown into an activity that is
                // finishing or already destroyed.
                override fun isCanShow(): Boolean {
                    return !isFinishing && !isDestroyed
                }

                override fun onStartShow() {
                    super.onStartShow()
                    binding.viewAd.adCard.visibility = View.VISIBLE
                }

                override fun onShowed(
                    platform: Platform,
                    adId: String,
                    revenue: Double,
                    reportPingBack: Boolean,
                    isReportAdImpression: Boolean
                ) {
                    super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
                    binding.viewAd.adLoading.visibility = View.GONE
                }

                override fun onNoReady() {
                    super.onNoReady()
                    binding.viewAd.adCard.visibility = View.GONE
                }
            })
    }

    private fun startMain() {
        val intent = Intent()
        // MainActivity is relaunched with CLEAR_TOP and this activity's extras only when a
        // ScanTimeoutActivity is reported; otherwise the guide only posts the tab event and
        // finishes.
        if (CtxActivityManger.hasAct(ScanTimeoutActivity::class.java.name)) {
            intent.setClass(this, MainActivity::class.java)
            intent.putExtras(getIntent())
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
        // The tab switch is posted in both branches, keyed by the SwitchMainTab class name, 300 ms
        // later on the application scope, so a main screen that CLEAR_TOP recreates listens by then.
        val tab = SwitchMainTab(AppResources.id.navigation_create)
        ApplicationScopes.applicationScope.launch {
            delay(300)
            (FlowBusStoreOwner.getEventBus() as EventBusCore).postEvent(tab, SwitchMainTab::class.java.name)
        }
        // finish runs right away; the launched coroutine belongs to the application scope, so the
        // delayed post still happens after this activity is gone.
        finish()
    }

}
