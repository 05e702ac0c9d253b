/*
 * Relays ad lifecycle events for one BidAuctionWorker back to that worker and to a
 * LoadResultCallback. Load and click events pass the ad to bidCache.r unless its instanceId is
 * already in the worker's list, and shown events feed ecpm and load type to AbTestConfig. Click
 * and failure events launch reporting on the main dispatcher and end by invoking the callback with
 * true or false. Request, error and impression events launch network-specific handlers only while
 * strategyConfig has both autoReload and enabled set. The remaining setters ignore their
 * arguments.
 */
package com.mitavio.sdk

import app.ads.AbTestConfig
import app.ads.AdEventReporter2
import app.ads.LoadResultCallback
import bidding.BidItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BidAuctionListener(
    val owner: BidAuctionWorker,
    val callback: LoadResultCallback,
    item: BidItem
) : AdEventReporter2 {

    override fun onAdLoaded(result: AdInstance) {
        val placementName = result.adInfo.instanceId
        // bidCache.r is called only when no cached entry for placementId has this instanceId, so a
        // repeated event for the same instance is not passed on twice.
        if (!owner.isCachedPlacement(placementName)) {
            owner.bidCache.r(owner.placementId, result)
        }
    }

    override fun onAdShown(result: AdInstance) {
        val info = result.adInfo
        AbTestConfig.recordShown(info.ecpm, info.loadType)
    }

    override fun onAdClosed(result: AdInstance) {}

    override fun onAdRequest(item: BidItem?) {
        val config = owner.strategyConfig
        if (config.autoReload && config.enabled && item != null && item.networkId == 20 && item.loadType == 4) {
            // Launched in GlobalScope, so the handler is not cancelled when the worker's load
            // finishes.
            GlobalScope.launch(Dispatchers.Main) { onNetwork20Request(owner) }
        }
    }

    override fun onAdError(code: Int, item: BidItem?, message: String?) {
        val config1 = owner.strategyConfig
        if (config1.autoReload && config1.enabled && item != null && item.networkId == 20 && item.loadType == 4) {
            GlobalScope.launch(Dispatchers.Main) { onNetwork20Error(owner) }
        }

        val config2 = owner.strategyConfig
        // Independent of the network-20 check above; a network-22 error launches its handler
        // whatever the loadType.
        if (config2.autoReload && config2.enabled && item != null && item.networkId == 22) {
            GlobalScope.launch(Dispatchers.Main) { onNetwork22Error(owner) }
        }
    }

    override fun onAdFailed(result: AdInstance, item: BidItem?, code: Int, message: String?) {
        // Everything that can throw is guarded, so callback.invoke(false) below still runs if
        // reporting or the loss report fails.
        try {
            val reason = message ?: ""

            GlobalScope.launch(Dispatchers.Main) { reportLoadFailure(owner, result, code, reason) }

            owner.bidCache.o()

            val info = result.adInfo
            // With no adapterInfo or adapter, no loss is reported.
            info.adapterInfo?.adapter?.reportBidLoss(info, null, LossReason.INTERNAL)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        callback.invoke(false)
    }

    override fun onAdImpression(result: AdInstance, item: BidItem?) {
        val config = owner.strategyConfig
        if (config.autoReload && config.enabled && item != null && item.networkId == 22) {
            GlobalScope.launch(Dispatchers.Main) { onNetwork22Impression(owner) }
        }
    }

    override fun onAdClicked(result: AdInstance, item: BidItem?) {
       
        try {
            // Success path: if any step throws, the catch invokes the callback with false instead.
            if (!owner.isCachedPlacement(result.adInfo.instanceId)) {
                owner.bidCache.r(owner.placementId, result)
            }
            GlobalScope.launch(Dispatchers.Main) { reportLoadSuccess(owner, result) }
            
            // Set before the callback sees true.
            owner.strategyConfig.active = true
            owner.bidCache.o()
            callback.invoke(true)
        } catch (e: Throwable) {
            callback.invoke(false)
        }
    }

    
    /**
     * These AdEventReporter2 setters ignore their arguments in this listener.
     */
    override fun onRevenue(revenue: Double, currency: String?) {}
    override fun setPrice(price: Double) {}
    override fun setPriceWithCurrency(price: Double, code: Int) {}
    override fun setErrorDetail(code: String?, message: String?) {}
    override fun setFlag(flag: Boolean) {}
    override fun setRetryCount(count: Int) {}
    override fun setPlacement(placement: String?) {}
    override fun setCode(code: Int) {}
    override fun setReason(reason: String?) {}
    override fun setMessage(message: String?) {}
    override fun setSuccess(success: Boolean) {}
}
