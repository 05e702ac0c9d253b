/*
 * Shows a native ad full screen in place of an interstitial and reports its outcome to one
 * caller-supplied listener. The companion's show stores the listener in a static field, finishes
 * any running instance and starts this activity with the placement id. onCreate builds the layout
 * and calls showNative. showNative puts up a loading spinner, starts a 3-second timeout and asks
 * AdControl to render the ad into rlAd. Once the ad shows, the spinner and timeout are cleared and
 * a countdown unlocks the close button; each terminal event (fail, close) nulls the static
 * listener so later paths report nothing.
 */
package com.evdanor.scanner.ad.act

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.LoadingPopupView
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityNativeAdBinding
import com.evdanor.scanner.extension.fullScreen
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.report.EventReport
import ad.callback.AdListener
import ad.callback.AdListenerAdapter
import viewclick.onClick as bindClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class NativeIntersActivity : BaseActivity() {

    companion object {
        var KEY_DATA = "key_data"
        private var adInterCallBack: AdListener? = null

        /**
         * Returns without any callback if the caller is finishing or destroyed. The listener is
         * stored before the old instance is finished, so that instance's onDestroy sees a
         * different listener than the one it captured and skips onClose.
         */
        fun show(activity: Activity, placeId: String, listener: AdListener) {
            if (activity.isFinishing) return
            if (activity.isDestroyed) return
            adInterCallBack = listener
            CtxActivityManger.finishActivity(NativeIntersActivity::class.java)

            val intent = Intent(activity, NativeIntersActivity::class.java)
            intent.putExtra(KEY_DATA, placeId)
            activity.startActivity(intent)
        }
    }

    lateinit var mViewBind: ActivityNativeAdBinding
    /**
     * Falls back to an empty placement id when the extra is absent.
     */
    private val placeId: String by lazy { this.intent.getStringExtra(KEY_DATA) ?: "" } // 获取广告id
    private var isFinish = false
    /**
     * Captured when the instance is constructed, after show assigned the static, so it records the
     * listener this screen was launched for.
     */
    private val ownCallBack = adInterCallBack

    /**
     * Back press is swallowed by not calling super, so the screen closes only through the close
     * button, the timeout or finishing.
     */
    override fun onBackPressed() {
    }

    private fun showNative() {
        mViewBind.let { viewbind ->
            val builder = PopupInfo().apply {
                a = true
                b = true
                c = true
                d = null
                e = null
            }
            // spinner loading popup shown while the ad loads
            val style = LoadingPopupView.Style.Spinner
            val loading = LoadingPopupView(this).apply {
                v = style
                B = true
                addInnerContent()
                C = null
                a()
                v = style
                a()
                popupInfo = builder
                C = this@NativeIntersActivity.getString(AppResources.string.App_LoadingAD)
                a()
            }.show()

            // give up if no ad has been shown within 3 seconds
            val postRunnable = Runnable {
                if (isFinishing || isDestroyed) return@Runnable
                finish()
                adInterCallBack?.onFail()
                adInterCallBack = null
            }

            // Posted on the root view so that onShowed can cancel it with removeCallbacks on the
            // same view.
            mViewBind.root.postDelayed(postRunnable, 3000L)

            AdControl.showNative(
                viewbind.rlAd,
                NativeType.NativeInters,
                placeId,
                false,
                {},
                ADType.INTER,
                object : AdListenerAdapter() {

                    override fun onShowed(
                        platform: Platform,
                        adId: String,
                        revenue: Double,
                        reportPingBack: Boolean,
                        isReportAdImpression: Boolean
                    ) {
                        super.onShowed(
                            platform,
                            adId,
                            revenue,
                            reportPingBack,
                            isReportAdImpression
                        )
                        adInterCallBack?.onShowed(
                            platform,
                            adId,
                            revenue,
                            reportPingBack,
                            isReportAdImpression
                        )
                        updateView()
                        loading.dismiss()
                        mViewBind.root.removeCallbacks(postRunnable)
                    }

                    // Does not finish the screen; the pending timeout does that later, and because
                    // the listener is already null its onFail call does nothing.
                    override fun onFail() {
                        super.onFail()
                        adInterCallBack?.onFail()
                        adInterCallBack = null
                    }

                    override fun onClick(platform: Platform) {
                        super.onClick(platform)
                        // Marks the screen for closing: onPause then reports onClose, and
                        // isCanShow turns false.
                        isFinish = true
                        adInterCallBack?.onClick(platform)
                    }

                    // Lets the ad layer refuse to render after a click or once the activity is
                    // gone.
                    override fun isCanShow(): Boolean {
                        return !isFinish && !this@NativeIntersActivity.isDestroyed
                    }
                }
            )
        }
    }

    override fun observe() {

    }

    private fun updateView() {
        // repeat runs secondCount + 1 = 4 times, showing 3s, 2s, 1s, 0s at one-second steps, so
        // the close button unlocks after about four seconds.
        val secondCount = 3

        val rlClose = mViewBind.rlAd.findViewById<View>(AppResources.id.cl_close)
        // The click handler is bound now, but the button stays disabled until the countdown ends.
        rlClose.isEnabled = false
        rlClose.bindClick {
            finish()
            adInterCallBack?.onClose()
            adInterCallBack = null
        }

        val tvTime = mViewBind.rlAd.findViewById<TextView>(AppResources.id.tv_time)
        val ivCheck = mViewBind.rlAd.findViewById<View>(AppResources.id.iv_check)

        // Runs in lifecycleScope, so the countdown is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            repeat(secondCount + 1) {
                tvTime.text = "${(secondCount - it)}s"
                delay(1000)
            }
            rlClose.isEnabled = true
            ivCheck.visibility = View.VISIBLE
            tvTime.visibility = View.GONE
            rlClose.setBackgroundResource(AppResources.drawable.bg_radius30_c1)
        }

        // Makes the ad container fully opaque once an ad has rendered.
        mViewBind.rlAd.alpha = 1f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.fullScreen(true,true)

        super.onCreate(savedInstanceState)

        EventReport.track("AD_NoInters_ShowNative")

        mViewBind = ActivityNativeAdBinding.inflate(layoutInflater)
        val view = mViewBind.root

        setContentView(view)

        fitStatusBarsMargin(mViewBind.rlAd)

        fitNavigationBarsMargin(mViewBind.rlAd)

        showNative()
        isFinish = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reports onClose only if the static still holds this instance's listener; if a newer show
        // replaced it, or it was already cleared, nothing is sent.
        if (adInterCallBack !== ownCallBack) return
        adInterCallBack?.onClose()
        adInterCallBack = null
    }

    override fun onPause() {
        super.onPause()
        // After an ad click, leaving the screen counts as closing it.
        if (isFinish) {
            adInterCallBack?.onClose()
            adInterCallBack = null
        }
    }
}
