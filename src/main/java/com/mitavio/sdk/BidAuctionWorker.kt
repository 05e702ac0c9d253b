/*
 * Runs a sequential bid waterfall for one ad unit until the cached list for placementId holds
 * minBidCount entries. onBidsReady splits incoming bids by networkId into unpriced and priced
 * lists and recomputes minBidCount. loadSuspend picks a routine by device grade, and on low-end
 * devices runAuction walks the networks in order through processBids. processBids tries each
 * unpriced bid, then a small price-selected subset of priced ones, each through checkBid with a 20
 * s timeout and a 1 s pause between tries. isBidding, reread after every step, is the stop
 * condition shared by all of these.
 */
package com.mitavio.sdk

import app.ads.AbTestConfig
import app.ads.AdServiceHelper
import app.ads.BidStrategy
import app.ads.DeviceLevel
import app.ads.ItemComparator
import bidding.AuctionConfig
import bidding.BidItem
import com.mitavio.sdk.api.toponCustom.ToponNotify
import com.mitavio.sdk.api.toponCustom.ToponStrategy1Notify
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class BidAuctionWorker(
    val params: AuctionConfig,
    val strategyConfig: AdLoader2
) : BidStrategy(params.adFormat) {

    val placementId = strategyConfig.adUnitId
    val bidCache = strategyConfig.registry

    val lowBids20 = ArrayList<BidItem>()
    val highBids20 = ArrayList<BidItem>()
    val lowBids26 = ArrayList<BidItem>()
    val highBids26 = ArrayList<BidItem>()
    val lowBids22 = ArrayList<BidItem>()
    val highBids22 = ArrayList<BidItem>()
    
    /**
     * Starts at cacheLimit and is only lowered by onBidsReady; isBidding compares the cache size
     * against it.
     */
    var minBidCount = params.cacheLimit

    /**
     * Entry point to load the ad.
     */
    override suspend fun loadSuspend() {
        AppContext.ensureInitialized()
        // Returns at once when the cache already meets the target.
        if (isBidding) return

        when {
            // Only low-end devices use runAuction here; the other grades hand the worker to
            // separate routines inside coroutineScope, which waits for any children they start.
            DeviceLevel.isLowEnd() -> runAuction()
            DeviceLevel.getDeviceLevel() == DevicePerformance.Grade.MID -> 
                coroutineScope { runMidTierAuction(this@BidAuctionWorker) }
            else -> 
                coroutineScope { runHighTierAuction(this@BidAuctionWorker) }
        }
        bidCache.y(placementId).size
    }

    /**
     * Shares its monitor with isCached, so a cache check does not run while this method is
     * rebuilding the lists.
     */
    @Synchronized
    override fun onBidsReady(bids: ArrayList<BidItem>) {
        lowBids20.clear()
        highBids20.clear()
        lowBids26.clear()
        highBids26.clear()
        lowBids22.clear()
        highBids22.clear()

        bids.forEach { item ->
            when (item.networkId) {
                // A price above 1e-9 counts as priced; zero or negative goes to the low list,
                // which processBids tries first. Bids of any other networkId are dropped.
                20 -> if (item.bidPrice > 1.0E-9) highBids20.add(item) else lowBids20.add(item)
                26 -> if (item.bidPrice > 1.0E-9) highBids26.add(item) else lowBids26.add(item)
                22 -> if (item.bidPrice > 1.0E-9) highBids22.add(item) else lowBids22.add(item)
            }
        }

        // All priced bids of a network count as a single slot
        val count20 = lowBids20.size + if (highBids20.isNotEmpty()) 1 else 0
        val count26 = lowBids26.size + if (highBids26.isNotEmpty()) 1 else 0
        val count22 = lowBids22.size + if (highBids22.isNotEmpty()) 1 else 0

        // The target is recomputed from cacheLimit on each round. It is capped at the slots actually available, so the cache
        // counts as full with fewer ads than cacheLimit. Example: cacheLimit 3, two unpriced and
        // four priced network-20 bids, nothing else, gives 2 + 1 = 3. One unpriced and nothing
        // priced gives 1.
        minBidCount = minOf(params.cacheLimit, count20 + count26 + count22)
    }

    /**
     * Also true when minBidCount is 0, for example after a round with no bids from the three
     * networks, so nothing is requested.
     */
    override val isBidding: Boolean
        get() = bidCache.y(placementId).size >= minBidCount

    override val isReady: Boolean
        get() = false

    suspend fun checkBid(item: BidItem, price: Double, timeout: Long): Boolean {
        // A request still running after timeout ms yields null, which becomes false.
        return withTimeoutOrNull(timeout) { requestBid(this@BidAuctionWorker, item, price) } ?: false
    }

    suspend fun processBids(list: ArrayList<BidItem>, candidates: ArrayList<BidItem>) {
        for (item in list) {
            // Stops once the target is met; already-cached items are skipped without the 1 s
            // pause.
            if (isBidding) break
            if (isCached(item)) continue
            checkBid(item, -1.0, 20000L)
            delay(1000L)
        }
        
        if (isBidding) return
        if (candidates.isEmpty()) return
        
        if (candidates.size > 1) {
            // The order from ItemComparator(5) decides which two low-priced items take(2) keeps
            // below.
            candidates.sortWith(ItemComparator(5))
        }

        // The reference price is the larger of a positive floor from AbTestConfig and the ecpm of
        // bidCache.v(placementId); if neither is positive, no priced bid is requested. Example:
        // floor 0.5 and cached ecpm 0.8 give 0.8; if candidates are sorted as 0.3, 0.6, 0.7, 0.9,
        // 1.2, the selection is 0.3, 0.6 and 0.9.
        val isTieredStrategy = AbTestConfig.getPriceFloor(params.unitKey, null)
          
        var topBidPrice = 0.0
        val cachedItem = bidCache.v(placementId)
        
        if (cachedItem != null) {
            topBidPrice = cachedItem.adInfo.ecpm
        }
        
        if (isTieredStrategy > 0.0) {
            topBidPrice = maxOf(isTieredStrategy, topBidPrice)
        }
        
        if (topBidPrice > 0.0) {
            // Up to two candidates at or below the reference price, plus the cheapest one above it
            val selected = ArrayList<BidItem>()
            
            val lowItems = ArrayList<BidItem>()
            for (item in candidates) {
                if (item.bidPrice <= topBidPrice) {
                    lowItems.add(item)
                }
            }
            
            val lowItemsView = lowItems.take(2)
            if (lowItemsView.isNotEmpty()) {
                selected.addAll(lowItemsView)
            }
            
            val highItems = ArrayList<BidItem>()
            for (item in candidates) {
                if (item.bidPrice > topBidPrice) {
                    highItems.add(item)
                }
            }
            
            if (highItems.isNotEmpty()) {
                // Cheapest bid above the reference; on equal prices minBy keeps the first.
                selected.add(highItems.minBy { it.bidPrice })
            }

            val highItem = selected.toList()
            if (highItem.isEmpty()) return

            val finalSelected = ArrayList<BidItem>()
            for (item in highItem) {
                // Already-cached instances are dropped before the final ordering by
                // ItemComparator(6).
                if (!isCached(item)) {
                    finalSelected.add(item)
                }
            }
            
            val sortedSelected = finalSelected.sortedWith(ItemComparator(6))
            if (sortedSelected.isEmpty()) {
                AdServiceHelper.MODE_DEFAULT
                return
            }
            
            for (item in sortedSelected) {
                // Stops after the first request that returns true or once the target is met; a
                // false or timed-out request is followed by a 1 s pause.
                if (checkBid(item, -1.0, 20000L) == true || isBidding) return
                delay(1000L)
            }
        }
    }

    suspend fun runAuction() {
        // Networks run in the fixed order 20, 22, 26, each with its unpriced list first; later
        // networks are skipped once the target is met.
        processBids(lowBids20, highBids20)
        if (isBidding) return
        
        processBids(lowBids22, highBids22)
        if (isBidding) return
        
        processBids(lowBids26, highBids26)
    }

    @Synchronized
    fun isCached(item: BidItem): Boolean {
        // Matches by instanceId against every cached entry for placementId.
        val list = bidCache.y(placementId)
        for (cached in list) {
            if (item.instanceId == cached.adInfo.instanceId) {
                return true
            }
        }
        return false
    }

    /**
     * Same check as isCached but takes an instanceId string and is not synchronized; the listener
     * calls it.
     */
    fun isCachedPlacement(placementName: String): Boolean {
        val list = bidCache.y(placementId)
        for (cached in list) {
            if (cached.adInfo.instanceId == placementName) {
                return true
            }
        }
        return false
    }

    /**
     * These BidStrategy report hooks ignore their notifications here.
     */
    override fun reportTradplusBid(notify: TradplusBidNotify) {}

    override fun reportTopon(notify: ToponNotify) {}

    override fun reportToponStrategy(notify: ToponStrategy1Notify) {}

}
