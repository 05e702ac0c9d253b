/*
 * Loads a banner ad and moves it into a caller's container. loadWithOptions reads the placement,
 * price and banner type from the config map. It then hands the actual load to BannerLoadLambda on
 * the main thread, once an application context can be found. showBanner re-parents the loaded
 * adView into the given container, and destroy schedules teardown on the main thread. The shown
 * and pendingShow flags tie these calls together.
 */
package com.mitavio.sdk

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ads.BaseAdAdapter
import ad.bridge.Session
import com.google.android.gms.ads.AdView
import java.util.HashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BannerAdAdapter(listener: BannerAdapterListener) : BaseAdAdapter(listener) {
    /**
     * Null until a load has produced a view; isNotReady and showBanner both depend on this.
     */
    var adView: AdView? = null
    var shown: Boolean = false
    /**
     * When true at show time, showBanner also calls notifyShown; destroy clears it.
     */
    var pendingShow: Boolean = false
    var bannerType: Int = 0
    var lastSource: String = ""
    /**
     * Stays -1.0 unless the price parses; for example, a price text of "150" gives 1.5.
     */
    var priceFactor: Double = -1.0
    var priceText: String = ""
    var priceValue: Double = -1.0
    var placement: String = ""
    var extraInfo: String = ""
    val buffer = Session(10)
    val loader = AdLoadTask(adFormat, AdConfig.TYPE_BANNER, 1)

    override fun loadWithOptions(
        adSource: String,
        checkBidding: Boolean,
        config: HashMap<String, Any?>
    ) {
        // Uses the config's placement when present and otherwise the ad source itself.
        placement = config["wbwe"]?.toString() ?: adSource
        // The loader may refuse the request, and then nothing below runs, not even a failure
        // callback.
        if (!loader.canLoad(adSource, this)) return

        try {
            // A missing key leaves priceText empty, so no parse is attempted and
            // priceFactor stays at -1.0.
            priceText = config["wqUIvwSr"]?.toString() ?: ""
            if (priceText.isNotEmpty()) {
                priceFactor = priceText.toDouble() / 100
            }

            // Reached only if the price parsed or is absent; a bad price skips this. A non-Number value
            // throws and is caught too.
            config["type_banner"]?.let { bannerType = (it as Number).toInt() }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // A non-String value is treated as missing and gives an empty string.
        extraInfo = (config["yhxx"] as? String) ?: ""

        val contextRef = Ref.ObjectRef<Context?>()
        // getContext is called a second time if the first call returns null; a ref object carries
        // the context into the load lambda.
        contextRef.element = SdkGlobals.getContext()
        if (contextRef.element == null) {
            contextRef.element = SdkGlobals.getContext()
        }
        val context = contextRef.element
        if (context != null) {
            // The load runs on the main thread and is given the adapter, the source and the
            // context.
            GlobalScope.launch(
                Dispatchers.Main,
                block = BannerLoadLambda(adSource, this, context, contextRef)
            )
        } else {
            // Without any context the load is reported as failed with -10008 at once.
            onLoadFailed(-10008, "ERROR_LOAD_NULL")
        }
    }

    override fun showBanner(activity: Activity, container: ViewGroup): Boolean {
        // Set even when no banner is loaded, so a show attempt is recorded either way.
        shown = true

        val banner = adView
        if (banner != null) {
            // An Android View can have only one parent, so the banner is detached first; otherwise
            // addView would throw.
            if (banner.parent != null && banner.parent is ViewGroup) {
                (banner.parent as ViewGroup).removeView(banner)
            }
            container.visibility = View.VISIBLE
            // Clears earlier children so that only this banner stays in the container.
            container.removeAllViews()
            container.addView(banner)

            if (pendingShow) {
                notifyShown()
            }
            return true
        } else {
            return false
        }
    }

    override fun destroy() {
        // Teardown is queued on the main thread, while the flags below reset right away on the
        // calling thread, before the lambda runs.
        GlobalScope.launch(
            Dispatchers.Main,
            block = BannerDestroyLambda(this)
        )

        shown = false
        pendingShow = false
    }

    override fun isNotReady(): Boolean {
        return adView == null
    }

    override fun release() {}
}
