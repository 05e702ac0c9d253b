/*
 * Suspends until a bid load finishes and resumes with its Boolean result. A ResumeOnceCallback
 * wraps the continuation, and BidAuctionListener receives it.
 */
package com.mitavio.sdk

import app.ads.ResumeOnceCallback
import app.model.BidItem
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope

internal class BidLoadSuspendLambda(
    private val adapter: BidAuctionWorker,
    private val ad: BidItem?,
    private val price: Double
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = suspendCoroutine { cont ->
        val callback = ResumeOnceCallback(AtomicBoolean(false), cont, 0)
        if (adapter.strategyConfig.isEnabled && ad != null) {
            // An item without a bid price is loaded at -1.0 instead; for example, a price of 2.5
            // becomes -1.0.
            val price = if (ad.hasBidPrice) price else -1.0
            adapter.strategyConfig.load(ad, price, BidAuctionListener(adapter, callback, ad)).start()
        } else {
            // A disabled strategy or a null item resumes at once with false.
            callback.invoke(false)
        }
    }
}
