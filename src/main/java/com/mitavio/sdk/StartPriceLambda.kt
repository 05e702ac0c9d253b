/*
 * Launches a coroutine that requests a bid for the first ready item, only if that item is active.
 * The bid is derived from the unit's cached statistics and the manager's computed floor.
 */
package com.mitavio.sdk

import app.ads.StatsCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun startPrice(scope: CoroutineScope, auction: AdCacheManager): Job {
    return scope.launch {
        val item = auction.readyItems.firstOrNull() ?: return@launch
        if (!item.active) return@launch
        val floor = auction.computeFloor()
        val statsMap = StatsCache.cache
        val stats = StatsCache.getOrCreate(item.unitId)
        // bid 10% above the higher of the stored value and the floor
        val bid = kotlin.math.max(stats?.findHighConfidence() ?: 0.01, floor) * 1.1
        auction.requestBid(item, bid)
    }
}
