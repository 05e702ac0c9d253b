/*
 * Starts a bid for each of the auction manager's sorted bids that has no instance yet in the task
 * store for its placement, matched by adInfo id. Each bid runs in its own async job on IO, immune
 * to cancellation, and the method waits for all of them. The first job to claim the flag starts at
 * once; every later job waits 1000 ms first.
 */
package com.mitavio.sdk

import app.bean.BidItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicBoolean

internal class PreloadCoroutine(private val loader: AuctionManager) {

    suspend fun invokeSuspend(scope: CoroutineScope): List<Unit> {
        // Only the bid that runs first starts at once; the others wait a second.
        val first = AtomicBoolean(true)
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
                if (!first.compareAndSet(true, false)) {
                    delay(1000L)
                }
                first.set(false)
                loader.startBid(bid)
            }
        }
        return jobs.awaitAll()
    }
}
