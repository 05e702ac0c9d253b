/*
 * Tells the splash adapter's listener which ad source served the ad. It reports the network firm
 * id, adsource id, extra data and a header-bidding flag.
 */
package com.mitavio.sdk

import app.ads.SplashAdAdapter
import com.anythink.core.api.ATAdInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedBidUpdateSuspendLambda(
    private val adapter: SplashAdAdapter,
    private val info: ATAdInfo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 100 ms before reading the ad info and reporting.
        delay(100L)

        // The info gives an Int, and only 1 counts as header bidding.
        val isHeaderBidding = info.isHeaderBiddingAdsource() == 1
        val adsourceId = info.adsourceId
        val networkFirmId = info.networkFirmId
        adapter.listener.onAdSourceUpdated(networkFirmId, adsourceId, adapter.extraData, isHeaderBidding)
    }
}
