/*
 * Launched as a coroutine body, it runs processBids over the worker's lowBids20 and highBids20
 * lists.
 */
package com.mitavio.sdk

import kotlinx.coroutines.CoroutineScope

class ListSyncLambda(
    private val owner: BidAuctionWorker
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.processBids(lows = owner.lowBids20, highs = owner.highBids20)
    }
}
