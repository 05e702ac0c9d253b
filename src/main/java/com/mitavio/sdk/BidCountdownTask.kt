package com.mitavio.sdk

import bidding.BidItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Countdown task for managing bid responses.
 * Waits for the pending bid notifications, with a timeout, before sending the C2S report.
 */
class BidCountdownTask(
    val owner: AdCacheManager,
    val bid: BidItem, // Bid to process
    val adUnitId: String, // Original AdUnit ID
) : StrategyNotifyAdapter(
    owner,
    1,
) {
    // Flag to ensure C2S bidding is only executed once
    val completed = AtomicBoolean(false)

    /**
     * Timeout job to handle cases where not all responses come back in time.
     */
    val timeoutJob = CoroutineScope(Dispatchers.IO).launch {
        // Starts when the task is constructed. It is cancelled once the report is sent here.
        awaitCountdownTimeout(owner, this@BidCountdownTask, adUnitId, bid)
    }

    var pendingCount = 0

    /**
     * Every code below 100 adds one pending load. setCode and setPriceWithCurrency each remove
     * one.
     */
    override fun setRetryCount(flag: Int) {
        if (flag < 100) {
            pendingCount++
        }
    }

    override fun onAdFailed(result: AdInstance, item: BidItem?, code: Int, message: String?) {
        super.onAdFailed(result, item, code, message)

        val ri = result.adInfo

        // Releases the waiting delegate for this instance in both lists, the same way onAdClicked
        // does.
        owner.completedItems.firstOrNull { ri.instanceId == it.name }?.let {
             it.delegate.T(Unit)
        }

        owner.processedItems.firstOrNull { ri.instanceId == it.name }?.let {
            it.delegate.T(Unit)
        }
    }

    override fun onAdClicked(result: AdInstance, item: BidItem?) {
        super.onAdClicked(result, item)

        val ri = result.adInfo

        owner.completedItems.firstOrNull { ri.instanceId == it.name }?.let {
            it.delegate.T(Unit)
        }

        owner.processedItems.firstOrNull { ri.instanceId == it.name }?.let {
            it.delegate.T(Unit)
        }
    }

    /**
     * Sends the C2S report once the last pending load has finished.
     */
    override fun setCode(t: Int) {
        // The report goes out once the last pending load ends. completed keeps this path and
        // setPriceWithCurrency from both sending it.
        if (t < 100 && --pendingCount == 0) {
            if (!completed.getAndSet(true)) {
                timeoutJob.cancel(null)
                AdCacheManager.reportC2S(owner, bid, adUnitId)
            }
        }
    }

    /**
     * Sends the report on the first qualifying call whatever pendingCount is, and reports the
     * price event every time.
     */
    override fun setPriceWithCurrency(price: Double, code: Int) {
        if (code < 100) {
            pendingCount--
            val x = completed.getAndSet(true)
            val min = bid

            if (!x) {
                timeoutJob.cancel(null)

                AdCacheManager.reportC2S(owner, min, adUnitId)
            }

            AdCacheManager.reportEvent(owner, min.instanceId, null, price, 10)
        }
    }

    /**
     * Only true releases the completed item matching this bid.
     */
    override fun setFlag(flag: Boolean) {
        if (flag) {
            owner.completedItems.firstOrNull { it.name == bid.instanceId }?.delegate?.T(Unit)
        }
    }
}
