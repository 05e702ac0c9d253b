package com.mitavio.sdk

import app.bids.BidItem
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// suspend lambda: counts the loaded instances of the bid's format and network; under the cap it
// asks the bidder for a bid, otherwise it resumes with false.
internal class InstanceCapCheckLambda(
    private val owner: ListenerHolder,
    private val item: BidItem?,
    private val price: Double,
) {
    /**
     * The caller stays suspended until onResult runs. Here that means the cap check or the
     * listener.
     */
    suspend operator fun invoke(): Boolean = suspendCoroutine { continuation ->
        val done = AtomicBoolean(false)
        // Resumes the caller only once.
        val onResult: (Boolean) -> Unit = { flag ->
            if (done.compareAndSet(false, true)) {
                continuation.resume(flag)
            }
        }
        val bid = item
        if (owner.bidder.enabled && bid != null) {
            val format = bid.format
            var instanceCount = 0
            for (inst in owner.instanceStore.getInstances(owner.placementId)) {
                val adInfo = inst.adInfo
                if (adInfo.format == format && adInfo.network == bid.network) {
                    instanceCount++
                }
            }
            // Example: with maxInstances 3 and three loaded instances of the same format and
            // network, no request is sent and the result is false.
            if (instanceCount >= owner.maxInstances) {
                onResult(false)
            } else {
                // Non-bidding items are requested with price -1.0.
                val finalPrice = if (bid.bidding) price else -1.0
                val listener = StrategyEventListener(owner, onResult, bid)
                owner.bidder.request(bid, finalPrice, listener).execute()
            }
        } else {
            // A disabled bidder or a null item resumes with false and sends no request.
            onResult(false)
        }
    }
}
