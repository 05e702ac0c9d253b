/*
 * Feeds the load callbacks of one ad request task back into that task. Instances that load or are
 * clicked go into the task's queue unless the task blocks them. A failure removes the instance
 * from the shared pendingWorkers list under its lock, then either checks completion or reschedules
 * the rest. An impression reports a bid win and reports bid losses for cheaper pending ads. Price
 * and code callbacks raise highestPrice and move to the next request, and several callbacks post
 * work to the main thread through GlobalScope.
 */
package com.mitavio.sdk

import app.ads.AdEventReporter2
import bidding.BidItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Listener for the load events of one auction: queues loaded ads, reports bid wins and losses
 * and moves the request on when an instance fails.
 */
internal class AuctionListener(
    private val manager: AdRequestTask,
    private val pendingWorkers: MutableList<BidItem>
) : AdEventReporter2 {
    /**
     * setPrice resets the task state only while this is false, so it skips the reset once setCode,
     * setPriceWithCurrency or an earlier setPrice has done it.
     */
    private var reported = false

    override fun setFlag(flag: Boolean) {}

    override fun setRetryCount(count: Int) {}

    override fun setReason(reason: String?) {}

    override fun setCode(code: Int) {
        // Only code 4 acts: it resets the task and requests the next one, and other codes are
        // ignored.
        if (code == 4) {
            AdRequestTask.resetState(manager)
            manager.requestNext()
            reported = true
        }
    }

    override fun setPriceWithCurrency(price: Double, unit: Int) {
        if (unit == 4) {
            // highestPrice is a running maximum, so prices 1.5 then 0.8 leave it at 1.5.
            if (price > manager.highestPrice) {
                manager.highestPrice = price
            }
            AdRequestTask.resetState(manager)
            manager.requestNext()
            reported = true
        }
    }

    override fun setPrice(price: Double) {
        if (price > manager.highestPrice) {
            manager.highestPrice = price
        }
        // Unlike the guarded reset below, requestNext runs on every price.
        manager.requestNext()
        if (!reported) {
            reported = true
            AdRequestTask.resetState(manager)
        }
    }

    override fun setPlacement(placement: String?) {}

    override fun setErrorDetail(name: String?, detail: String?) {}

    override fun setContent(content: String?) {
        // The unready callback fires at most once, because clearing the reference makes later
        // calls find null.
        val notify = manager.toponNotify
        notify?.onToponCustomUnReady()
        manager.toponNotify = null
    }

    override fun setSuccess(success: Boolean) {}

    override fun onAdRequest(instance: BidItem?) {}

    override fun onAdLoaded(instance: AdInstance) {
        val bidItem = instance.adInfo
        // Blocked bid items are dropped instead of being queued under the task's unit id.
        if (!manager.isBlocked(bidItem)) {
            manager.queue.r(manager.unitId, instance)
        }
    }

    override fun onAdError(errorCode: Int, instance: BidItem?, message: String?) {
        val loader = manager.loader
        // The restart runs on the main thread only when the loader auto-reloads and is enabled,
        // and the failed item has code 22.
        if (loader.autoReload && loader.enabled && instance != null && instance.code == 22) {
            GlobalScope.launch(Dispatchers.Main) {
                ShowSwitch.showStart(manager.loader)
            }
        }
    }

    override fun onAdFailed(
        instance: AdInstance,
        bidItem: BidItem?,
        errorCode: Int,
        message: String?
    ) {
        val task = manager
        val workers = pendingWorkers
        try {
            val safeMsg = message ?: ""
            GlobalScope.launch(Dispatchers.Main) {
                task.notifyAdFailed(instance, errorCode, safeMsg)
            }

            val bid = instance.adInfo
            bid.loadRequest?.adInfo?.reportBidLoss(bid, null, LossReason.INTERNAL)

            // Removal and the emptiness check share one lock, so another failure can't change the
            // list between them.
            val empty = synchronized(workers) {
                workers.remove(instance.adInfo)
                workers.isEmpty()
            }
            if (empty) {
                task.checkCompletion()
            } else {
                task.scheduleRequest(workers)
            }

            task.queue.o()
        } catch (e: Throwable) {
            // Even if reporting or scheduling throws, the task still gets a completion check.
            e.printStackTrace()
            task.checkCompletion()
        }

        // This runs after the try/catch, so a code-26 item requests the next one even when the
        // block above threw.
        if (instance.adInfo.code == 26) {
            manager.requestNext()
        }
    }

    override fun onAdShown(instance: AdInstance) {}

    override fun onAdImpression(instance: AdInstance, bidItem: BidItem?) {
        val loader = manager.loader
        if (loader.autoReload && loader.enabled && bidItem != null && bidItem.code == 22) {
            GlobalScope.launch(Dispatchers.Main) {
                ShowSwitch.showStartRetry(manager.loader)
            }
        }
        val task = manager
        val bid = instance.adInfo
        bid.loadRequest?.adInfo?.reportBidWin(bid)

        // Every other pending ad with a lower price lost to this one.
        synchronized(task.pendingAds) {
            // The comparison is strict, so with a winning price of 2.0, pending ads at 1.5 are
            // reported lost but those at 2.0 are not.
            task.pendingAds.forEach { pending ->
                if (pending.adInfo.id != bid.id && pending.adInfo.price < bid.price) {
                    pending.adInfo.loadRequest?.adInfo?.reportBidLoss(
                        pending.adInfo,
                        bid,
                        LossReason.LOST_TO_HIGHER_BIDDER
                    )
                }
            }
            // Every pending ad is dropped, whether or not a loss was reported for it.
            task.pendingAds.clear()
        }
    }

    override fun onAdClicked(sender: AdInstance, payload: BidItem?) {
        val task = manager
        try {
            if (!task.isBlocked(sender.adInfo)) {
                task.queue.r(task.unitId, sender)
            }

            // Only ads with a loadRequest are kept, so only they can get loss reports on a later
            // impression.
            if (sender.adInfo.loadRequest != null) {
                task.pendingAds.add(sender)
            }

            GlobalScope.launch(Dispatchers.Main) {
                AdRequestTask.onLoadSuccess(task, sender)
            }

            task.loader.active = true
            task.queue.o()
            task.checkCompletion()
        } catch (e: Throwable) {
            e.printStackTrace()
            task.checkCompletion()
        }
    }

    override fun onAdClosed(instance: AdInstance) {}

    override fun onRevenue(info: Double, adUnit: String?) {}
}
