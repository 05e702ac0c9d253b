/*
 * Loads a TradPlus interstitial or splash ad for a bid item and turns the fetched payload into a
 * ready CacheInfo. Both methods follow the same order: get the context, build the ad, attach an
 * optional custom bid price, and register a HighestEcpmListener that fills the shared price and
 * network refs. They then await the payload under a 15-second timeout. The refs are read only
 * after the payload arrives, so rank and price reflect whatever the listener wrote by then.
 */
package com.mitavio.sdk

import bidding.BidItem
import app.ads.CacheInfo
import app.ads.EcpmHelper
import app.ads.HighestEcpmListener
import com.tradplus.ads.open.interstitial.TPInterstitial
import com.tradplus.ads.open.splash.TPSplash
import com.yandex.div.internal.util.b_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

object BidAdLoader {

    /**
     * 加载 Tradplus 插屏广告并提取 payload
     */
    suspend fun loadInterstitial(bidItem: BidItem, customBidPrice: Double?): CacheInfo? {
        val unitId = bidItem.unitId
        val networkName = bidItem.networkName
        b_2.h(unitId)
        // Without a context, no ad object is created and the method returns null.
        val ctx = SdkGlobals.getContext() ?: return null
        val interstitial = TPInterstitial(ctx, unitId)
        com.bumptech.glide.c.f(interstitial)
        if (customBidPrice != null) {
            // Custom params are set only when the caller passes a price, under the key
            // customBidPrice.
            interstitial.setCustomParams(HashMap<String, Any>().apply { put("customBidPrice", customBidPrice) })
        }
        // The listener writes the winning price and network name into these refs; they stay null
        // if it never does.
        val priceRef  = Ref.ObjectRef<Double>()
        val sdkRef    = Ref.ObjectRef<String?>()
        interstitial.setAllAdLoadListener(HighestEcpmListener(priceRef, sdkRef, networkName, unitId, 0))

        // A timeout after 15 seconds is caught and gives null, and a null payload from the fetcher
        // likewise ends the method with null.
        val payload = try {
            withTimeout(15_000L) {
                InterstitialPayloadFetcher(interstitial, networkName, unitId)
            }
        } catch (e: TimeoutCancellationException) {
            e.printStackTrace()
            null
        } ?: return null

        // An unset network name is ranked as the empty string, and an unset price becomes 0.0.
        val rank  = EcpmHelper.rankOf(sdkRef.element ?: "")
        val price = priceRef.element ?: 0.0

        return CacheInfo(0).apply {
            setUnitId(unitId)
            setPrice(price)
            setToken(payload)
            setTimestamp(System.currentTimeMillis())
            markReady()
            setRank(rank)
        }
    }

    /**
     * 加载 Tradplus 开屏广告并提取 payload
     */
    suspend fun loadSplash(bidItem: BidItem, customBidPrice: Double?): CacheInfo? {
        val unitId = bidItem.unitId
        val networkName = bidItem.networkName
        b_2.h(unitId)
        val ctx = SdkGlobals.getContext() ?: return null
        val splash = TPSplash(ctx, unitId)
        com.bumptech.glide.c.g(splash)
        if (customBidPrice != null) {
            splash.setCustomParams(HashMap<String, Any>().apply { put("customBidPrice", customBidPrice) })
        }
        val priceRef  = Ref.ObjectRef<Double>()
        val sdkRef    = Ref.ObjectRef<String?>()
        // The flow matches loadInterstitial; only the listener's last argument differs, 1 here
        // instead of 0.
        splash.setAllAdLoadListener(HighestEcpmListener(priceRef, sdkRef, networkName, unitId, 1))

        val payload = try {
            withTimeout(15_000L) {
                SplashPayloadFetcher(splash, networkName, unitId)
            }
        } catch (e: TimeoutCancellationException) {
            e.printStackTrace()
            null
        } ?: return null

        val rank  = EcpmHelper.rankOf(sdkRef.element ?: "")
        val price = priceRef.element ?: 0.0

        return CacheInfo(0).apply {
            setUnitId(unitId)
            setPrice(price)
            setToken(payload)
            setTimestamp(System.currentTimeMillis())
            markReady()
            setRank(rank)
        }
    }
}
