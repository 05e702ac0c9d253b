/*
 * Delays one bid request by a random pause, then returns the owner's requestBid result for that
 * item.
 */
package com.mitavio.sdk

import coroutines.CoroutineDelay
import model.BidItem
import kotlin.random.Random

class DelayedAdLoader(
    private val owner: BiddingManager,
    private val item: BidItem
) {
    suspend fun load(): Boolean {
        // Staggers parallel requests by a random 50-100 ms
        val delayMs = Random.nextLong(50, 100)

        CoroutineDelay.delay(delayMs)

        return owner.requestBid(item)
    }
}
