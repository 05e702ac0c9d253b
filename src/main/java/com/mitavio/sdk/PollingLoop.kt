/*
 * Launches the lowBids20 pass as a child coroutine and waits one second. If the worker is not
 * bidding, it runs the 22 lists, then the 26 lists, checking isBidding again between them. It
 * joins the child before returning.
 */
package com.mitavio.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PollingLoop(
    private val tracker: BidAuctionWorker,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val watcher = scope.launch(block = ListSyncLambda(tracker))
        delay(1000L)
        if (!tracker.isBidding) {
            tracker.processBids(
                lows = tracker.lowBids22,
                highs = tracker.highBids22
            )
            if (!tracker.isBidding) {
                tracker.processBids(
                    lows = tracker.lowBids26,
                    highs = tracker.highBids26,
                )
            }
        }
        watcher.join()
    }

}
