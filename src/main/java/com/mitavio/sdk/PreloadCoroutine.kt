package com.mitavio.sdk

import app.bean.BidItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay

/**
 * Starts a bid for each sorted bid that has no instance yet in the task store for this placement
 * and waits for all of them.
 */
internal class PreloadCoroutine(private val loader: AuctionManager) {

    suspend fun invokeSuspend(scope: CoroutineScope): List<Unit> {
        // Only the bid that runs first starts at once; the others wait a second.
        var first = true
        val list = ArrayList<BidItem>()
        val bids = loader.sortedBids
        for (bid in bids) {
            var existing: AdInstance? = null
            for (instance in loader.taskStore.y(loader.placementId)) {
                if ((instance as AdInstance).adInfo.id == bid.id) { existing = instance; break }
            }
            if (existing == null) list.add(bid)
        }
        val jobs = list.map { bid ->
            scope.async(Dispatchers.IO + NonCancellable) {
                if (!first) {
                    delay(1000L)
                }
                first = false
                loader.startBid(bid)
            }
        }
        return jobs.awaitAll()
    }
}
