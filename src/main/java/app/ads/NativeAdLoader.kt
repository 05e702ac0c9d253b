/*
 * Loads and shows a TradPlus native ad for one placement and reports failures through
 * onLoadFailed. load checks for a context, may read asset text as a default config, and then
 * delegates to loadNativeAd. loadNativeAd stores the request fields, builds the TPNative, applies
 * custom params and listeners, and starts loading. showNative, isNotReady, destroy and release all
 * act on the single nativeAd field. removeCachedAd removes this placement from a registry-held map
 * whenever the ad is found not ready.
 */
package app.ads

import android.view.ViewGroup
import app.ads.adapter.AdListenerAdapter
import com.mitavio.sdk.api.nativead.NativeAdView
import com.tradplus.ads.open.nativead.TPNative

class NativeAdLoader(adListener: AdListenerAdapter) : BaseAdAdapter(adListener) {
    var nativeAd: TPNative? = null
    var ecpm = 0.0
    var placementId = ""
    var bidToken = ""
    var fallbackBid = ""
    val requestTracker = AdEventReporter()
    val adRequest = com.mitavio.sdk.I(adFormat, com.mitavio.sdk.q0_2.TYPE_NATIVE, 2)

    /**
     * With no context this reports ERROR_LOAD_NULL. When EcpmHelper allows it, the asset text is
     * passed on as the default config.
     */
    override fun load(placementId: String, extras: HashMap<String, Any?>) {
        val ctx = com.mitavio.sdk.o0_2.e()
        if (ctx == null) {
            onLoadFailed(-10008, "ERROR_LOAD_NULL")
            return
        }
        if (EcpmHelper.shouldRequest(placementId)) {
            val raw = EcpmHelper.readAssetText(ctx, placementId)
            loadNativeAd(placementId, extras, raw)
            return
        }
        loadNativeAd(placementId, extras, null)
    }

    override fun showNative(container: ViewGroup, nativeView: NativeAdView): Boolean {
        // Returns false without touching the view when no ad has been created.
        if (nativeAd == null) return false
        var shown = false
        try {
            val oldParent = nativeView.parent
            // Detaches nativeView from any earlier parent first, because an Android View can have
            // only one parent and adding it again would throw.
            if (oldParent is ViewGroup) {
                oldParent.removeView(nativeView)
            }
            nativeAd?.showAd(nativeView, NativeAdRenderer(container, nativeView), "")
            shown = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return shown
    }

    override fun destroy() {
        // The listener is cleared before onDestroy so that no later callback reaches
        // NativeAdEventListener.
        nativeAd?.apply {
            setAdListener(null)
            onDestroy()
        }
        nativeAd = null
    }

    override fun isNotReady(): Boolean {
        val ad = nativeAd ?: return true
        // An ad that exists but is no longer ready also removes this placement's cached entry.
        if (!ad.isReady()) {
            removeCachedAd()
            return true
        }
        return false
    }

    override fun release() {
        removeCachedAd()
    }

    fun loadNativeAd(placementId: String, extras: HashMap<String, Any?>, defaultConfig: String?) {
        com.yandex.div.internal.util.b_2.h(placementId)
        this.placementId = placementId
        bidToken = extras["yhxx"]?.toString() ?: ""
        fallbackBid = extras["wbwe"] as? String ?: ""

        // When adRequest.e returns false the load ends quietly, with no failure reported.
        if (!adRequest.e(placementId, this)) return

        val ctx = com.mitavio.sdk.o0_2.e()
        if (ctx == null) {
            onLoadFailed(-10008, "ERROR_LOAD_NULL")
            return
        }

        nativeAd = TPNative(ctx, placementId)
        var config: Map<String, Any?> = extras
        // Example: a value "1.5" is copied into customBidPrice on a new map, leaving extras
        // unchanged. "0", "abc" or a non-String value passes extras as it is.
        val bidPriceStr = extras["B1MoBq4mJ"] as? String
        if (bidPriceStr != null) {
            val bidPrice = bidPriceStr.toDoubleOrNull() ?: 0.0
            if (bidPrice > 0.0) {
                val withBidPrice = LinkedHashMap(extras)
                withBidPrice["customBidPrice"] = bidPriceStr
                config = withBidPrice
            }
        }
        nativeAd?.setCustomParams(config)
        // A null or blank default config is not applied.
        if (defaultConfig != null && !defaultConfig.isBlank()) {
            nativeAd?.setDefaultConfig(defaultConfig)
        }
        nativeAd?.setAutoLoadCallback(true)
        nativeAd?.setAdListener(NativeAdEventListener(placementId, this))
        nativeAd?.setAllAdLoadListener(EmptyBiddingListener(1))
        if (nativeAd?.isReady() == false) {
            removeCachedAd()
        }
        if (nativeAd?.loadAd() == null) {
            onLoadFailed(-10008, "ERROR_LOAD_NULL")
        }
    }

    fun removeCachedAd() {
        val adManager = AdRegistry.instance.get(22)
        if (adManager is com.mitavio.sdk.a_2) {
            adManager.c.remove(placementId)
        }
    }
}
