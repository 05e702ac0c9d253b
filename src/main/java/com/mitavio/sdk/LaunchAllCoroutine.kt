package com.mitavio.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay

/**
 * Fan-out controller coroutine.
 * Launches [ProbeCoroutine] instances for each bid slot at 1-second stagger intervals,
 * then awaits all probes concurrently.
 *
 * @property loader Owning [AuctionManager].
 */
internal class LaunchAllCoroutine(private val loader: AuctionManager) {
    /** Launches all probes and awaits their completion. */
    suspend fun run(scope: CoroutineScope): List<Boolean> {
        val deferreds = arrayListOf<Deferred<Boolean>>()
        // Each bid is followed by a 1 s pause, including the last one. With three bids, awaiting
        // starts after at least 3 s.
        for (bid in loader.maxBids) {
            deferreds.add(scope.async { ProbeCoroutine(loader, bid).run() })
            delay(1000L)
        }

        // Results keep the order of maxBids, and an empty list returns at once. The await fails as
        // soon as any probe throws.
        return deferreds.awaitAll()
    }
}
