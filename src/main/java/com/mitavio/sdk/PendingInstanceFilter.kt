package com.mitavio.sdk

import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay

// suspend lambda: for every reported bid that has no loaded instance yet, starts a task on
// IO + NonCancellable that waits 50–100 ms and then runs the bid; waits for all of them.
internal class PendingInstanceFilter(private val owner: AuctionManager) {
    suspend operator fun invoke(scope: CoroutineScope): List<Boolean> {
        val manager = owner
        // A bid is skipped if any instance of this placement already has the same id.
        val toRun = manager.reportedBids.filter { bid ->
            manager.taskStore.getInstances(manager.placementId).none { it.adInfo.id == bid.id }
        }
        val tasks = toRun.map { bid ->
            scope.async(Dispatchers.IO + NonCancellable) {
                // A random 50–99 ms delay (the upper bound is exclusive) staggers the bid
                // requests.
                delay(Random.nextLong(50L, 100L))
                manager.bidItem(bid)
            }
        }
        // Results come back in toRun order, and the list is empty when no bid is left.
        return tasks.awaitAll()
    }
}
