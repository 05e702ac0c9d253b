/*
 * Bids on the primary and fallback items at the same time and returns the fallback result, or null
 * when no fallback item is given.
 */
package com.mitavio.sdk

import bid.BidItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.priceContinuation(
    primaryBid: BidItem?,
    fallbackBid: BidItem?,
    auctionManager: AuctionManager,
    winPrice: Double
): Boolean? {
    val primaryRef = primaryBid?.let {
        async { auctionManager.bidItem(it, winPrice) }
    }
    val fallbackRef = fallbackBid?.let {
        async { auctionManager.bidItem(it) }
    }
    // The primary result is awaited so this returns after it ends, but its value is dropped.
    primaryRef?.await()
    return fallbackRef?.await()
}
