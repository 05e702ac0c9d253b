/*
 * Runs one auction round for an AdCacheManager. It first evicts pending entries older than the age
 * limit. It then fetches bids and compares the first against the highest-priced pending entry. A
 * higher new bid is added to pending, and the displaced entry is dropped from pending and from
 * ReportHub's score table. A bid that is not higher, and every later fetched bid, is reported lost
 * through reportResult. Each admitted bid with a load request is announced through reportEvent.
 */
package com.mitavio.sdk

import android.content.Context
import app.ads.ReportHub
import app.bid.BidItem

internal suspend fun runAuctionRound(auction: AdCacheManager, context: Context) {
    val manager = auction
    // With no waterfall items the round returns before any pending entry is evicted or any bid
    // fetched.
    val items = manager.waterfallItems.takeIf { it.isNotEmpty() } ?: return
    val request = manager.request
    val pending = request.pending
    // Stale entries are collected first and removed in a second loop, so pending is not changed
    // while it is being iterated.
    val stale = ArrayList<Pair<Long, BidItem>>()
    for (entry in pending) {
        // Each entry's first value is its insertion time in milliseconds, so 3000000 ms is a
        // 50-minute limit: an entry added at time t is stale from t + 3000001 on.
        if (System.currentTimeMillis() - entry.first > 3000000L) stale.add(entry)
    }
    for (pair in stale) {
        // Only entries that were actually removed are reported, with a null reason, so an entry
        // already taken out elsewhere is not reported twice.
        if (request.pending.remove(pair)) {
            manager.reportResult(pair.second, null)
        }
    }
    val list = BidFetcher.fetchBids(context, items, 2)
    // every bid after the first one has lost
    for (lost in list.drop(1)) {
        manager.reportResult(lost, LossReason.LOST_TO_HIGHER_BIDDER)
    }
    val best = list.firstOrNull()
    if (best != null) {
        // A linear scan finds the highest-priced pending entry; a missing loadRequest counts as
        // 0.0, and the strict comparison keeps the earliest of equal prices, so prices 1.0, 2.5,
        // 2.5 select the first 2.5.
        val iterator = manager.request.pending.iterator()
        var top: Pair<Long, BidItem>? = null
        if (iterator.hasNext()) {
            top = iterator.next()
            if (iterator.hasNext()) {
                var topPrice = top.second.loadRequest?.price ?: 0.0
                do {
                    val candidate = iterator.next()
                    val price = candidate.second.loadRequest?.price ?: 0.0
                    if (topPrice.compareTo(price) < 0) {
                        top = candidate
                        topPrice = price
                    }
                } while (iterator.hasNext())
            }
        }
        val current: BidItem? = top?.second
        if (current != null) {
            val bestPrice = best.loadRequest?.price ?: 0.0
            val currentPrice = current.loadRequest?.price ?: 0.0
            // The comparison is strict, so a new bid equal in price to the current top is reported
            // lost and pending stays unchanged.
            if (bestPrice > currentPrice) {
                val pendingList = request.pending
                val currentTimeMillis = System.currentTimeMillis()
                val timestamp = currentTimeMillis
                val pair: Pair<Long, BidItem> = Pair(timestamp, best)
                pendingList.add(pair)
                val bestRequest = best.loadRequest
                if (bestRequest != null) {
                    // The load request's hash code, as a decimal string, is the identifier passed
                    // to reportEvent.
                    val hashCode = bestRequest.hashCode()
                    val hash = hashCode.toString()
                    val num = bestRequest.price
                    manager.reportEvent(best.unitId, hash, num)
                }
                val scoreTable = ReportHub.scoreTable
                val config = manager.config
                val aTScoreKind = config.scoreKind
                val unitId = current.unitId
                val appKey = manager.appKey
                scoreTable.remove(aTScoreKind, unitId, appKey, "")
                val remaining = request.pending
                val loser = current
                val lostItem = loser
                // The match is by identity, so every pending entry holding this same BidItem
                // instance is removed, not just the scanned one.
                val lambda: (Pair<Long, BidItem>) -> Boolean = { it.second === lostItem }
                remaining.removeIf(lambda)
                manager.reportResult(current, LossReason.LOST_TO_HIGHER_BIDDER)
            } else {
                manager.reportResult(best, LossReason.LOST_TO_HIGHER_BIDDER)
            }
        } else {
            // With nothing pending, the best bid is admitted without any price comparison.
            val target = request.pending
            val now = System.currentTimeMillis()
            val loadRequest = best.loadRequest
            val added = target.add(kotlin.Pair(now, best))
            if (loadRequest != null) {
                val hash = loadRequest.hashCode().toString()
                manager.reportEvent(best.unitId, hash, loadRequest.price)
            }
        }
    }
}
