package com.mitavio.sdk

import bid.BidItem

/**
 * Per-slot probe coroutine.
 * Runs [tryAddIfNotLoaded] for a single bid item.
 *
 * @property loader Owning [AuctionManager].
 * @property source The [BidItem] being probed.
 */
internal class ProbeCoroutine(
    private val loader: AuctionManager,
    private val source: BidItem
) {
    /** Checks the source and returns the result of [tryAddIfNotLoaded]. */
    suspend fun run(): Boolean {
        // Returns the result of tryAddIfNotLoaded unchanged. Anything it throws reaches the caller
        // awaiting this probe.
        return tryAddIfNotLoaded(loader, source)
    }
}
