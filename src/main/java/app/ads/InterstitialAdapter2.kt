/*
 * Loads, shows and releases an interstitial ad through one of two SDK classes chosen by adType2: 0
 * uses TPInterstitial, and any other value uses ATInterstitial. The single ad field holds
 * whichever object was built, and each method casts it back by the same adType2 test. A load
 * builds the SDK object and attaches its listeners on first use, then reuses it. Readiness checks
 * remove the placement from a cached instance fetched through AdServiceHelper whenever the ad is
 * not ready. parseBidPrice stores an eCPM parsed from a TPAdInfo into bidPrice and updatePrice.
 */
package app.ads

import ad.bridge.AdCallbackBridge
import android.app.Activity
import com.anythink.core.api.ATSDKGlobalSetting
import com.anythink.interstitial.api.ATInterstitial
import com.mitavio.sdk.I
import com.mitavio.sdk.M
import com.mitavio.sdk.O_2
import com.mitavio.sdk.a_2
import com.mitavio.sdk.d_2
import com.mitavio.sdk.o0_2
import com.mitavio.sdk.q0_2
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.TradPlusSdk
import com.tradplus.ads.open.interstitial.TPInterstitial
import com.yandex.div.internal.util.b_2

/**
 * adType2 is fixed at construction, and every branch in this class tests it for 0 versus any other
 * value.
 */
class InterstitialAdapter2(proxy: d_2, val adType2: Int) : BaseInterstitialAdapter(proxy) {

    var ad: Any? = null
    var adUnitId = ""
    var placementId = ""
    var adSourceId = ""
    var bidPrice = 0.0
    /**
     * An adType2 of 1 builds adStrategy with a last argument of 0; every other value, 0 included,
     * uses 2.
     */
    val adStrategy: I = if (adType2 == 1) {
        I(adType, q0_2.TYPE_INTER, 0)
    } else {
        I(adType, q0_2.TYPE_INTER, 2)
    }
    /**
     * Never read in the shown methods.
     */
    val listener3 = AdEventReporter()

    /**
     * With adType2 0, a non-empty value under the key "jyMxHmZy" sends the load to loadWithData as
     * a payload. Otherwise it goes to loadWithConfig, which gets asset text only when
     * EcpmHelper.shouldRequest allows it for this placement and null otherwise.
     */
    override fun loadAd(placementId: String, map: HashMap<String, Any?>) {
        if (adType2 == 0) {
            val payload = (map["jyMxHmZy"] ?: "").toString()
            if (payload.isNotEmpty()) {
                val data = (map["jyMxHmZy"] ?: "").toString()
                loadWithData(placementId, map, data)
            } else {
                val context = o0_2.e()
                if (context != null) {
                    loadWithConfig(placementId, map, if (EcpmHelper.shouldRequest(placementId)) {
                        EcpmHelper.readAssetText(context, placementId)
                    } else {
                        null
                    })
                } else {
                    // No context is available, so the load fails with -10008 and no ad object is
                    // built.
                    onLoadFailed(-10008, "ERROR_LOAD_NULL")
                }
            }
        } else {
            NumberFormatter.prepare(false)
            // On this path the argument becomes adUnitId, and "wbwe" replaces placementId, which
            // falls back to the argument when that key is absent or not a String.
            adUnitId = placementId
            adSourceId = map["yhxx"] as? String? ?: ""
            this.placementId = map["wbwe"] as? String? ?: placementId
            // A false result ends the load with no failure callback, so the caller hears nothing.
            if (!adStrategy.e(placementId, this)) return
            val context = o0_2.e()
            if (context != null) {
                // Listeners are attached only when the object is first built; later loads reuse
                // it, so they are never registered twice.
                if (ad == null) {
                    val atInterstitial = ATInterstitial(context, placementId)
                    ad = atInterstitial
                    // A fresh or reused object that is not ready drops its cached entry before the
                    // load starts.
                    if (!atInterstitial.isAdReady()) removeFromCache()
                    atInterstitial.setLocalExtra(map)
                    atInterstitial.setAdSourceStatusListener(O_2(2, this, placementId))
                    atInterstitial.setAdListener(AdCallbackBridge(24, this, placementId))
                } else {
                    val atInterstitial = ad as ATInterstitial?
                    if (atInterstitial != null && !atInterstitial.isAdReady()) {
                        removeFromCache()
                    }
                }
                // The field is read again so that both new and reused objects reach load(). The
                // return means -10008 is reported only when there is no context or no ad.
                val atInterstitial3 = ad as ATInterstitial?
                if (atInterstitial3 != null) {
                    atInterstitial3.load()
                    return
                }
            }
            onLoadFailed(-10008, "ERROR_LOAD_NULL")
        }
    }

    private fun loadWithData(placementId: String, map: HashMap<String, Any?>, data: String) {
        b_2.h(placementId)
        this.placementId = placementId
        adUnitId = map["yhxx"] as? String? ?: ""
        adSourceId = map["wbwe"] as? String? ?: ""
        if (!adStrategy.e(placementId, this)) return
        val ctx = o0_2.e()
        if (ctx != null) {
            if (ad == null) {
                val interstitial = TPInterstitial(ctx, placementId)
                ad = interstitial
                if (!interstitial.isReady()) removeFromCache()
                interstitial.setAutoLoadCallback(true)
                // The last argument is 1 here, while loadWithConfig passes 0, so the listener can
                // tell the two TradPlus paths apart.
                val tpAdLoadListener = InterstitialListener(placementId, this, 1)
                interstitial.setAdListener(tpAdLoadListener)
                interstitial.setAllAdLoadListener(AdInstance())
            } else {
                val interstitial2 = ad as TPInterstitial?
                if (interstitial2 != null && !interstitial2.isReady()) {
                    removeFromCache()
                }
            }
            val interstitial3 = ad as TPInterstitial?
            if (interstitial3 != null) {
                // Loads from the payload string passed in, not through a plain loadAd().
                interstitial3.loadPayload(data)
                return
            }
        }
        onLoadFailed(-10008, "ERROR_LOAD_NULL")
    }

    fun loadWithConfig(placementId: String, effective: HashMap<String, Any?>, defaultConfig: String?) {
        b_2.h(placementId)
        this.placementId = placementId
        adUnitId = effective["yhxx"] as? String? ?: ""
        adSourceId = effective["wbwe"] as? String? ?: ""
        if (!adStrategy.e(placementId, this)) return
        val context = o0_2.e()
        if (context != null) {
            if (ad == null) {
                val interstitial = TPInterstitial(context, placementId)
                com.bumptech.glide.c.f(interstitial)
                ad = interstitial
                var effectiveParams: Map<String, Any?> = effective
                val rawBid = effective["B1MoBq4mJ"] as? String?
                if (!rawBid.isNullOrEmpty() && (rawBid.toDoubleOrNull() ?: 0.0) > 0) {
                    effectiveParams = LinkedHashMap(effectiveParams).apply { put("customBidPrice", rawBid) }
                }
                interstitial.setCustomParams(effectiveParams)
                // A null or blank default config is not passed to the SDK.
                if (!defaultConfig.isNullOrBlank()) interstitial.setDefaultConfig(defaultConfig)
                if (!interstitial.isReady()) removeFromCache()
                interstitial.setAutoLoadCallback(true)
                val tpAdLoadListener = InterstitialListener(placementId, this, 0)
                interstitial.setAdListener(tpAdLoadListener)
                // The bidding listener gets the adSourceId read from "wbwe" above.
                interstitial.setAllAdLoadListener(AdBiddingListener(placementId, this, adSourceId, 1))
            } else {
                val interstitial4 = ad as TPInterstitial?
                if (interstitial4 != null && !interstitial4.isReady()) {
                    removeFromCache()
                }
            }
            val interstitial5 = ad as TPInterstitial?
            if (interstitial5 != null) {
                interstitial5.loadAd()
                return
            }
        }
        onLoadFailed(-10008, "ERROR_LOAD_NULL")
    }

    override fun showAd(activity: Activity): Boolean {
        // For TPInterstitial nothing happens unless the ad is ready, and showAd then returns true.
        return if (adType2 == 0) {
            val interstitial = ad as TPInterstitial?
            if (interstitial != null && interstitial.isReady()) {
                interstitial.showAd(activity, null)
                true
            } else {
                false
            }
        } else {
            // For ATInterstitial the source is reported and the cache entry removed before
            // readiness is checked, so both happen even when false is returned.
            reportAdSource(adSourceId)
            removeFromCache()
            val atInterstitial = ad as ATInterstitial?
            if (atInterstitial != null && atInterstitial.isAdReady()) {
                atInterstitial.show(activity)
                true
            } else {
                false
            }
        }
    }

    override fun onPrepare() {
        if (adType2 == 0) {
            // The SDK cache is cleared by placementId for TradPlus and by adUnitId, with -1, for
            // AnyThink.
            TradPlusSdk.clearCache(placementId)
        } else {
            ATSDKGlobalSetting.clearCache(adUnitId, -1)
        }
    }

    /**
     * The listener is cleared before the reference is dropped, and onDestroy is called only on the
     * TradPlus object. With ad set to null, the next load builds a new object and attaches its
     * listeners again.
     */
    override fun destroy() {
        if (adType2 == 0) {
            val interstitial = ad as TPInterstitial?
            interstitial?.setAdListener(null)
            interstitial?.onDestroy()
            ad = null
        } else {
            val atInterstitial = ad as ATInterstitial?
            atInterstitial?.setAdListener(null)
            ad = null
        }
    }

    /**
     * The instance is looked up by type 22 or 26, and the key is removed only if that instance has
     * the expected class; otherwise nothing happens. The key is placementId for type 0 and
     * adUnitId otherwise.
     */
    fun removeFromCache() {
        if (adType2 == 0) {
            val aInstanceByType = AdServiceHelper.getInstanceByType(22)
            if (aInstanceByType is a_2) {
                aInstanceByType.c.remove(placementId)
            }
        } else {
            val aInstanceByType = AdServiceHelper.getInstanceByType(26)
            if (aInstanceByType is M) {
                aInstanceByType.c.remove(adUnitId)
            }
        }
    }

    // True while no loaded ad is available.
    override fun isReady(): Boolean {
        // The cache entry is removed as a side effect before the result is worked out, so asking
        // about readiness can change cached state.
        return if (adType2 == 0) {
            val interstitial = ad as TPInterstitial?
            if (interstitial != null && !interstitial.isReady()) {
                removeFromCache()
            }
            val interstitial2 = ad as TPInterstitial?
            interstitial2 == null || !interstitial2.isReady()
        } else {
            val atInterstitial = ad as ATInterstitial?
            if (atInterstitial != null && !atInterstitial.isAdReady()) {
                removeFromCache()
            }
            val atInterstitial2 = ad as ATInterstitial?
            atInterstitial2 == null || !atInterstitial2.isAdReady()
        }
    }

    /**
     * Both branches remove the cache entry; only the non-TradPlus branch reports adSourceId first.
     */
    override fun release() {
        if (adType2 == 0) {
            removeFromCache()
        } else {
            reportAdSource(adSourceId)
            removeFromCache()
        }
    }

    companion object {
        /**
         * Returns 0.0 for a null TPAdInfo or when parsing throws, and the error is only printed.
         * If parseEcpm throws, bidPrice keeps its old value. If updatePrice throws, bidPrice
         * already holds the new value but 0.0 is returned.
         */
        @JvmStatic
        fun parseBidPrice(adapter: InterstitialAdapter2, adParameters: TPAdInfo?): Double {
            var price = 0.0
            if (adParameters == null) return price
            try {
                val parsed = EcpmHelper.parseEcpm(adParameters)
                adapter.bidPrice = parsed
                adapter.updatePrice(parsed)
                price = parsed
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return price
        }
    }
}
