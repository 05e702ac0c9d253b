/*
 * Loads bid items for two kinds of holder, AdRequestTask and AuctionManager. The filter methods
 * merge type-20 items from a list into the holder's bid list, sort it, and set the holder's
 * enabled or initialized flag. The load methods then walk that list and start a load for each item
 * whose id is not already among the loaded ads. On low-end devices items load one after another.
 * On other devices the loads are staggered one second apart or all launched together. The "data3"
 * check result is kept in d_2.j, and later calls reuse it once it is set.
 */
package com.mitavio.sdk

import app.ads.AdCacheStore
import app.ads.DeviceLevel
import app.ads.ItemComparator
import bids.BidItem
import util.AdManager
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import java.util.concurrent.CountDownLatch

object AdLoadUtils {

    /**
     * Returns at once for a disabled task. Otherwise it blocks the calling thread in latch.await,
     * and this method never counts the latch down itself.
     */
    suspend fun loadAdsWithDelay(task: AdRequestTask) {
        if (!task.enabled) {
            return
        }

        val isLowEnd = DeviceLevel.isLowEnd()
        val iterator = task.bidItems.iterator()

        // Low-end devices load one item at a time and wait for each to finish.
        if (isLowEnd) {
            while (iterator.hasNext()) {
                val item = iterator.next()
                // Each item gets a fresh single-count latch on the task, so the await below holds
                // the loop until that item's latch reaches zero.
                task.latch = CountDownLatch(1)

                // An item already loaded for this format is not loaded again and goes to
                // skipCurrent instead.
                if (!addIfNotLoaded(task, item)) {
                    task.skipCurrent()
                }

                try {
                    task.latch?.await()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }

            return
        }

        // Other devices start every load one second apart and wait for all of them.
        task.latch = CountDownLatch(task.bidItems.size)

        while (iterator.hasNext()) {
            val item = iterator.next()

            if (!addIfNotLoaded(task, item)) {
                task.skipCurrent()
            }

            // The delay also follows the last item, so 3 items spend about 3 seconds here before
            // the final await.
            delay(1000L)
        }

        try {
            task.latch?.await()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing until the auction is initialized. coroutineScope returns only after every child
     * coroutine started in it finishes.
     */
    suspend fun loadAdsInOrder(auction: AuctionManager) {
        if (!auction.isInitialized) {
            return
        }

        if (!DeviceLevel.isLowEnd()) {
            coroutineScope(LaunchAllCoroutine(auction))
            return
        }

        // bidItem may suspend, and the next item starts only after it returns, so items go in
        // maxBids order.
        for (item in auction.maxBids) {
            tryAddIfNotLoaded(auction, item)
        }
    }

    /**
     * Only type-20 items from list are added, and the merged list is sorted with
     * ItemComparator(8). The task is enabled only if the result is non-empty. When the flag is
     * false, the task is disabled even if bidItems already had entries.
     */
    fun filterApplovinInterstitials(task: AdRequestTask, list: ArrayList<BidItem>) {
        var enabled = com.yandex.div.core.actions.d_2.j

        // Computed once from the cached "data3" value and reused afterwards.
        if (enabled == null) {
            enabled = AdCacheStore.getString("data3")?.contains("applovin_int") ?: false
            com.yandex.div.core.actions.d_2.j = enabled
        }

        if (enabled) {
            val bidItems = task.bidItems
            val result = AdManager.bufferFor(bidItems)

            for (element in list) {
                if (element.type == 20) {
                    result.add(element)
                }
            }

            bidItems.addAll(result)

            if (task.bidItems.size > 1) {
                task.bidItems.sortWith(ItemComparator(8))
            }

            task.enabled = task.bidItems.isNotEmpty()
        } else {
            task.enabled = false
        }
    }

    /**
     * Follows the same steps as filterApplovinInterstitials, but on auction.maxBids, sorting with
     * ItemComparator(13) and setting isInitialized.
     */
    fun filterApplovinInterstitialsForLoader(auction: AuctionManager, list: ArrayList<BidItem>) {
        var enabled = com.yandex.div.core.actions.d_2.j

        // Computed once from the cached "data3" value and reused afterwards.
        if (enabled == null) {
            enabled = AdCacheStore.getString("data3")?.contains("applovin_int") ?: false
            com.yandex.div.core.actions.d_2.j = enabled
        }

        if (enabled) {
            val bidItems = auction.maxBids
            val result = AdManager.bufferFor(bidItems)

            for (element in list) {
                if (element.type == 20) {
                    result.add(element)
                }
            }

            bidItems.addAll(result)

            if (auction.maxBids.size > 1) {
                auction.maxBids.sortWith(ItemComparator(13))
            }

            auction.isInitialized = auction.maxBids.isNotEmpty()
        } else {
            auction.isInitialized = false
        }
    }

    /**
     * Compares item ids with ads already loaded for the task's format. A new item is wrapped in a
     * one-element list for loadBids. Returns true if a load started and false for a duplicate.
     */
    fun addIfNotLoaded(task: AdRequestTask, item: BidItem): Boolean {
        val isDup = task.adStore.loadedAds(task.adFormat).any { it.item.id == item.id }

        if (isDup) {
            return false
        }

        val tmpList = ArrayList<BidItem>()
        tmpList.add(item)
        task.loadBids(tmpList)

        return true
    }

    /**
     * Uses the same id check, but against the ads loaded for the auction's placementId.
     */
    suspend fun tryAddIfNotLoaded(auction: AuctionManager, item: BidItem): Boolean {
        val isLoaded = auction.taskStore.loadedAds(auction.placementId).any { it.item.id == item.id }

        if (isLoaded) {
            return false
        }

        auction.bidItem(item)
        return true
    }
}
