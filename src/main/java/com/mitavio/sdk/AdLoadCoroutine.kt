/*
 * Runnable that looks up a stored ad for this placement on the TradPlus platform and passes it to
 * the load callback. A miss passes null and reports nothing.
 */
package com.mitavio.sdk

import ads.AdContentCheckHolder
import app.ads.AdLoadResultHandler
import app.util2.AppUtils

internal class AdLoadCoroutine(
    private val placementId: String,
    private val adConfig: AdConfig,
    private val callback: AdLoadResultHandler,
    private val adId: String,
    private val rank: Int,
    private val price: Double,
    private val bidFlag: Boolean
) : Runnable {
    override fun run() {
        val ad =
            AdContentCheckHolder.instance.value.findAd(placementId, AdPlatform.PLATFORM_TRADPLUS, adConfig)
        if (ad != null) {
            callback.invoke(ad)
            // Reporting runs only after the callback has received the ad, and it carries the bid
            // rank, price and flag.
            AppUtils.reportCreativeBundle(
                ad,
                adId,
                adConfig.isBidding,
                22,
                rank,
                price,
                bidFlag
            )
        } else {
            callback.invoke(null)
        }
    }
}
