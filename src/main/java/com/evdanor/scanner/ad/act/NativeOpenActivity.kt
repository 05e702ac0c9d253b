/*
 * Shows a native ad as an app-open screen and forwards its events to one caller-supplied listener
 * held in a static field. The companion's show stores the listener, finishes any running instance
 * and starts this activity with the placement id. onCreate inflates the layout, sets the window to
 * full width and top gravity, and asks AdControl to render the ad into rlAd. Unlike the
 * interstitial screen, there is no loading popup, timeout or countdown. The user closes the screen
 * by tapping llOpen, and onDestroy reports onClose if nothing else has cleared the listener.
 */
package com.evdanor.scanner.ad.act

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.databinding.ActivityNativeOpenAdBinding
import com.evdanor.scanner.extension.fullScreen
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.utils.DisplayUtil
import com.evdanor.scanner.utils.EdgeToEdge
import ad.callback.AdListener
import ad.callback.AdListenerAdapter
import viewclick.onClick as bindClick
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class NativeOpenActivity : Activity() {

    companion object {
        var KEY_DATA = "key_data"

        private var adInterCallBack: AdListener? = null

        /**
         * Skips silently when the caller is finishing or destroyed. Setting the listener before
         * finishing the old instance makes that instance's onDestroy skip onClose.
         */
        fun show(activity: Activity, placeId: String, listener: AdListener) {
            if (activity.isFinishing) return
            if (activity.isDestroyed) return
            NativeOpenActivity.adInterCallBack = listener
            CtxActivityManger.finishActivity(NativeOpenActivity::class.java)
            val intent = Intent(activity, NativeOpenActivity::class.java)
            intent.putExtra(KEY_DATA, placeId)
            activity.startActivity(intent)
        }
    }

    lateinit var mViewBind: ActivityNativeOpenAdBinding
    /**
     * Empty string when no placement id was passed.
     */
    private val placeId: String by lazy { this.intent.getStringExtra(KEY_DATA) ?: "" } // 获取广告id
    /**
     * Read at construction, after show has assigned the static, so it holds this screen's own
     * listener.
     */
    private val ownCallBack: AdListener? = adInterCallBack

    /**
     * Back press is ignored; closing goes through llOpen or finishing.
     */
    override fun onBackPressed() {
    }

    /**
     * Called after setContentView, so the window takes the full screen width with top gravity.
     */
    private fun initWindow() {
        val wl: WindowManager.LayoutParams = window.attributes
        wl.gravity = Gravity.TOP
        wl.width = DisplayUtil.getScreenWidth()
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.attributes = wl
        window.setFlags(32, 32)
    }

    private var isFinish = false

    private fun showNative() {
        mViewBind.let { viewbind ->
            AdControl.showNative(
                viewbind.rlAd,
                NativeType.NativeOpen,
                placeId,
                false,
                {},
                ADType.OPEN,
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
                        // Only reveals the container; no timer runs here, so a failed load leaves
                        // the screen open until llOpen is tapped.
                        updateView()
                    }

                    override fun onFail() {
                        super.onFail()
                        // Clears the listener after reporting, so a later close or destroy sends
                        // nothing more.
                        adInterCallBack?.onFail()
                        adInterCallBack = null
                    }

                    override fun onClick(platform: Platform) {
                        super.onClick(platform)
                        adInterCallBack?.onClick(platform)
                    }

                    // Rendering is refused once isFinish is set or the activity is destroyed.
                    override fun isCanShow(): Boolean {
                        return !isFinish && !this@NativeOpenActivity.isDestroyed
                    }
                }
            )
        }
    }

    private fun updateView() {
        mViewBind.rlAd.alpha = 1f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.fullScreen(true,true)

        super.onCreate(savedInstanceState)

        EventReport.track("AD_NoInters_ShowNative")

        mViewBind = ActivityNativeOpenAdBinding.inflate(layoutInflater)
        val view = mViewBind.root

        setContentView(view)

        EdgeToEdge.fitStatusBarsMargin(mViewBind.llOpen)

        EdgeToEdge.fitNavigationBarsMargin(mViewBind.rlAd, 21)

        initWindow()

        showNative()
        isFinish = false

        // Finishes the screen, reports onClose and clears the listener, so onDestroy then finds
        // null and returns early.
        mViewBind.llOpen.bindClick {
            finish()
            adInterCallBack?.onClose()
            adInterCallBack = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // If a newer show replaced the listener, this instance leaves it alone; otherwise any
        // remaining listener gets onClose once.
        if (adInterCallBack !== ownCallBack) return
        adInterCallBack?.onClose()
        adInterCallBack = null
    }

    override fun onPause() {
        super.onPause()
        // onClose is sent on pause only when isFinish is true.
        if (isFinish) {
            adInterCallBack?.onClose()
            adInterCallBack = null
        }
    }
}
