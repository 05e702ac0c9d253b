/*
 * Loads a Google Mobile Ads native ad and binds it into the SDK's own native ad layout. load reads
 * the request id, price and extra info from the data map, asks loadTracker whether to proceed, and
 * starts NativeAdLoadRunner on the main thread. showNative needs a non-null nativeAd, which
 * isNotReady reports. It builds a fresh GMS NativeAdView and maps the SDK view's title,
 * description, call-to-action, media, icon and advertiser slots onto it. It then nests the SDK
 * view inside it and puts it into the wrapper. destroy releases the GMS view and ad.
 */
package com.mitavio.sdk

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.ads.BaseAdAdapter
import app.ads.adapter.AdListenerAdapter
import delegates.IsClickDelegate
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NativeAdAdapter(listener: AdListenerAdapter) : BaseAdAdapter(listener) {

    private val adInfoHolder = IsClickDelegate(10, 0.toByte())
    private val loadTracker = AdLoadTask(adFormat, AdConfig.TYPE_NATIVE, 1)

    private var adId: String = ""
    private var nativeAd: NativeAd? = null
    private var nativeAdView: NativeAdView? = null
    private var adBadgeView: TextView? = null
    /**
     * Holds the raw value divided by 100 and stays -1.0 until a price parses.
     */
    private var price = -1.0
    private var priceString = ""
    private var rawPrice = -1.0
    private var requestId = ""
    private var extraInfo = ""

    override fun load(key: String, data: HashMap<String, Any>) {
        // Falls back to key when "wbwe" is absent. It is set before the canLoad check, so it
        // changes even for a refused load.
        requestId = if (data["wbwe"] == null) {
            key
        } else {
            val localVar = data["wbwe"]
            localVar.toString()
        }

        if (!loadTracker.canLoad(key, this)) {
            return
        }
        try {
            priceString = data["wqUIvwSr"].toString()
            if (priceString.isNotEmpty()) {
                price = priceString.toDouble() / 100
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        extraInfo =
            if (data["yhxx"] != null && data["yhxx"] is String) {
                data["yhxx"].toString()
            } else ""
        // Without an app context the load fails at once with code -10008.
        val context = AppContext.getContext()
        if (context != null) {
            // Launched in GlobalScope on the main dispatcher, so the load outlives this call and
            // is not tied to any caller's scope.
            GlobalScope.launch(
                Dispatchers.Main,
                block = { NativeAdLoadRunner(key, this@NativeAdAdapter, context).run() }
            )
        } else {
            onLoadFailed(-10008, "ERROR_LOAD_NULL")
        }
    }

    override fun isNotReady(): Boolean {
        return nativeAd == null
    }

    override fun showNative(
        wrapper: ViewGroup,
        nativeAdView: com.mitavio.sdk.api.nativead.NativeAdView
    ): Boolean {
        // Returns false when no ad is present.
        val ad = nativeAd ?: return false
        var result = false
        try {
            // Detaches the SDK view from any earlier parent, because it is added into the new GMS
            // container below and an Android view can have only one parent.
            if (nativeAdView.parent is ViewGroup) {
                (nativeAdView.parent as ViewGroup).removeView(nativeAdView)
            }
            wrapper.visibility = View.VISIBLE
            nativeAdView.visibility = View.VISIBLE
            (AppContext.getContext() ?: nativeAdView.context).let {
                // Each show destroys the previous GMS container and creates a new one, preferring
                // the application context.
                this.nativeAdView?.destroy()
                this.nativeAdView = NativeAdView(it)
            }
            val titleView = nativeAdView.titleView
            if (titleView != null) {
                if (titleView is TextView) {
                    (titleView as TextView).text = ad.headline
                }
                // Registers the SDK's own views as the GMS asset views so the ad library tracks
                // clicks on them.
                this.nativeAdView?.headlineView = titleView
            }
            val descView = nativeAdView.descView
            if (descView != null) {
                if (descView is TextView) {
                    (descView as TextView).text = ad.body
                }
                this.nativeAdView?.bodyView = descView
            }
            val actionView = nativeAdView.callToActionView
            if (actionView != null) {
                if (actionView is TextView) {
                    (actionView as TextView).text = ad.callToAction
                }
                this.nativeAdView?.callToActionView = actionView
            }
            val mediaView = nativeAdView.mediaView
            if (mediaView != null) {
                // Clears earlier children so repeated shows do not stack media views. The GMS
                // MediaView fills the width, wraps its height and is centred.
                mediaView.removeAllViews()
                val gmsMediaView = MediaView(nativeAdView.context)
                mediaView.addView(gmsMediaView)
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                params.addRule(RelativeLayout.CENTER_IN_PARENT)
                gmsMediaView.layoutParams = params
                this.nativeAdView?.mediaView = gmsMediaView
            }
            val iconView = nativeAdView.adIconView
            if (iconView != null) {
                iconView.removeAllViews()
                val gmsIconView = ImageView(nativeAdView.context)
                iconView.addView(gmsIconView)
                // These params are non-null because addView just assigned default params, and they
                // are changed in place.
                val lp = gmsIconView.layoutParams
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                if (ad.icon != null && ad.icon!!.drawable != null) {
                    gmsIconView.setImageDrawable(ad.icon!!.drawable)
                }
                this.nativeAdView?.iconView = gmsIconView
            }
            val adFlag = nativeAdView.adFlagView
            if (adFlag != null) {
                this.nativeAdView?.advertiserView = adFlag;
            } else {
                // No advertiser label supplied: add a small "Ad" badge at the top.
                (adBadgeView?.parent as? ViewGroup)?.removeView(adBadgeView)
                val advertiserView = TextView(nativeAdView.context)
                adBadgeView = advertiserView
                // The width, height and margins are raw pixels, not dp.
                val params = RelativeLayout.LayoutParams(50, 35)
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                params.setMargins(15, 0, 15, 0)
                advertiserView.layoutParams = params
                advertiserView.setBackgroundColor(Color.argb(255, 234, 234, 234))
                advertiserView.gravity = Gravity.CENTER
                advertiserView.text = "Ad"
                advertiserView.textSize = 10f
                advertiserView.setTextColor(Color.argb(255, 45, 174, 201))
                this.nativeAdView?.advertiserView = advertiserView
                advertiserView.bringToFront()
                // The badge goes into the SDK view, which is then nested inside the GMS container.
                nativeAdView.addView(advertiserView)
            }
            // Called after all asset views are assigned, so the ad is registered against the views
            // set above.
            this.nativeAdView?.setNativeAd(ad)
            this.nativeAdView?.adChoicesView?.bringToFront()

            val adParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )

            adParams.addRule(RelativeLayout.END_OF)
            // Nests the SDK view inside the GMS container, then replaces everything in the wrapper
            // with that container.
            this@NativeAdAdapter.nativeAdView?.addView(nativeAdView, adParams)
            wrapper.removeAllViews()
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.addRule(RelativeLayout.END_OF)
            wrapper.addView(this@NativeAdAdapter.nativeAdView, layoutParams)
            return true
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return result
    }

    override fun release() {

    }

    /**
     * Clears nativeAd, so isNotReady becomes true and showNative returns false until another ad is
     * set.
     */
    override fun destroy() {
        nativeAdView?.destroy()
        nativeAd?.destroy()
        nativeAd = null
    }
}
