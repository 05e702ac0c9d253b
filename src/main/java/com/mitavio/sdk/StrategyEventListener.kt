/*
 * Receives ad lifecycle events for one ListenerHolder and turns them into queue updates, retry
 * bookkeeping, loss notices and reload triggers. Loads and clicks add the ad to the holder's queue
 * under its placement id unless the ad id is blocked. Failures and clicks report the final outcome
 * through onResult. Reload helpers are launched on the main dispatcher only when the loader has
 * both autoReload and enabled set. The adType and bidMode of the event's item decide which helper
 * runs.
 */
package com.mitavio.sdk

import app.ads.AdEventReporter2
import config.BidItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class StrategyEventListener(
    val holder: ListenerHolder,
    val onResult: (Boolean) -> Unit,
    val bidItem: BidItem?,
) : AdEventReporter2 {
    /**
     * The reporter's setter hooks do nothing here, so values passed to them are dropped.
     */
    override fun setRetryCount(count: Int) {}
    override fun setSuccess(success: Boolean) {}
    override fun setPriceValue(value: Double) {}
    override fun setCode(code: Int) {}
    override fun setPriceWithCurrency(value: Double, count: Int) {}
    override fun setPlacement(placement: String) {}
    override fun setFlag(flag: Boolean) {}
    override fun setMessage(message: String) {}
    override fun setTag(tag: String) {}
    override fun setErrorDetail(errorCode: String, errorMessage: String) {}

    /**
     * A load only queues the ad and reports no result; onResult waits for a click or a failure.
     */
    override fun onAdLoaded(ad: AdInstance) {
        val adId = ad.adInfo.id
        val h = holder
        if (!h.isBlocked(adId)) {
            h.queue.r(h.placementId, ad)
        }
    }

    override fun onAdRequest(item: BidItem?) {
        val h = holder
        // Only adType 20 with bidMode 4 triggers EnableFirst, and a null item never does.
        if (h.loader.autoReload && h.loader.enabled && item != null && item.adType == 20 && item.bidMode == 4) {
            GlobalScope.launch(Dispatchers.Main) {
                EnableFirst(holder)
            }
        }
    }

    override fun onAdError(code: Int, item: BidItem?, message: String?) {
        val h = holder
        if (h.loader.autoReload && h.loader.enabled && item != null && item.adType == 20 && item.bidMode == 4) {
            GlobalScope.launch(Dispatchers.Main) {
                EnableSecond(holder)
            }
        }
        // An item cannot be both type 20 and type 22, so at most one reload helper runs per error.
        val h2 = holder
        if (h2.loader.autoReload && h2.loader.enabled && item != null && item.adType == 22) {
            GlobalScope.launch(Dispatchers.Main) {
                EnableThird(holder)
            }
        }
    }

    override fun onAdImpression(ad: AdInstance, item: BidItem?) {
        val h = holder
        if (h.loader.autoReload && h.loader.enabled && item != null && item.adType == 22) {
            GlobalScope.launch(Dispatchers.Main) {
                EnableFourth(holder)
            }
        }
    }

    override fun onAdFailed(ad: AdInstance, item: BidItem?, code: Int, message: String?) {
        val msg = message ?: ""
        val h = holder
        run {
            try {
                GlobalScope.launch(Dispatchers.Main) {
                    LoadFailedNotifier(h, ad, code, msg)
                }
                // If the launch or o() throws, the failure record and loss notice are skipped, but
                // onResult(false) still runs.
                h.queue.o()
            } catch (e: Throwable) {
                e.printStackTrace()
                return@run
            }
            try {
                val idx = bidItem?.id
                // The failure is recorded under this listener's own bidItem id, not the event's
                // item, and the id may be null.
                h.recordFailure(idx)
                val adInfo = ad.adInfo
                adInfo.loadRequest?.bidListener?.notifyLoss(adInfo, null, LossReason.INTERNAL)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        onResult(false)
    }

    override fun onAdClosed(ad: AdInstance) {}
    override fun onAdShown(ad: AdInstance) {}

    /**
     * A click is handled as a successful load: the ad is queued, the success notifier runs, the
     * loader is marked loaded and the retry state is cleared.
     */
    override fun onAdClicked(ad: AdInstance, item: BidItem?) {
        val h = holder
        try {
            val adId = ad.adInfo.id
            if (!h.isBlocked(adId)) {
                h.queue.r(h.placementId, ad)
            }
            GlobalScope.launch(Dispatchers.Main) {
                LoadSuccessNotifier(h, ad)
            }
            h.loader.hasLoaded = true
            h.queue.o()
            val key = ad.adInfo.id
            // Retry counters are reset under the holder's lock. A null or empty ad id leaves them
            // unchanged.
            synchronized(h) {
                if (key != null && key.isNotEmpty()) {
                    h.retryCounts[key] = 0
                    h.retryTimestamps[key] = 0L
                }
            }
            onResult(true)
        } catch (e: Throwable) {
            onResult(false)
        }
    }

    override fun onRevenue(value: Double, currency: String?) {}
}
