/*
 * Runs one load round for a placement by launching six tasks on the caller's scope and waiting for
 * all of them. The load task launches four more jobs, then also waits on the manager's request
 * jobs. Three check tasks share one pattern: take the first bid of a list, wait while candidates
 * exist, count matching repository entries, and request the bid only when none match. A
 * pending-bid pass runs only after every task finishes, and only if other bids remain and the
 * placement is empty.
 */
package com.mitavio.sdk

import android.content.Context
import app.ads.AbTestConfig
import app.ads.AdServiceHelper
import app.ads.C2SBidListener
import app.ads.DelegatingJob
import app.ads.UnitFunction
import model.BidItem
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal class LoadCoordinatorCoroutine(
    private val bidManager: BiddingManager,
    private val context: Context
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // concurrent phase
        listOf(
            scope.launch { loadAll(this) },
            scope.launch { updatePriority() },
            scope.launch { firstCheck() },
            scope.launch { secondCheck() },
            scope.launch { expiredCheck() },
            scope.launch { refreshWaiting() }
        ).joinAll()

        // pending bids load after the concurrent phase
        if (bidManager.premiumOtherBids.isNotEmpty() && bidManager.isPlacementEmpty()) {
            // Joined so invoke returns only after the pending pass completes.
            scope.launch { loadPending() }.join()
        }
    }

    /**
     * All four jobs start before any join, so they run concurrently; the joins only order the
     * waiting.
     */
    private suspend fun loadAll(scope: CoroutineScope) {
        val j1 = scope.launch { checkLoaded() }
        val j2 = scope.launch { retryLoad() }
        val j3 = scope.launch { loadInstance() }
        val j4 = scope.launch { supervisedLoad(this) }

        j1.join()
        j2.join()
        j3.join()
        j4.join()
        // Also waits on the manager's requestIds jobs, as the list stands once the four jobs have
        // finished.
        bidManager.requestIds.joinAll()
    }

    private suspend fun checkLoaded() {
        bidManager.rotateBids()
    }

    private suspend fun retryLoad() {
        bidManager.refreshQueue(context)
    }

    private suspend fun loadInstance() {
        // Every path through the body ends in break, so at most one pending reward bid is handled
        // per call.
        while (bidManager.pendingRewardBids.isNotEmpty()) {
            val target = bidManager.pendingRewardBids.first()
            val exists = bidManager.bidRepository.getBids(bidManager.placementId)
                .find { it.adInfo.id == target.id }
            if (exists != null) break

            // Stays suspended until the C2SBidListener resumes cont, so loadAll cannot finish
            // before then.
            suspendCoroutine<Unit> { cont ->
                val completed = Ref.BooleanRef()
                val unitFunction = UnitFunction(0)
                // Adds a listener job only when none with this label exists, so repeated calls add
                // no duplicates.
                if (bidManager.listeners.find { it.label == target.id } == null) {
                    val job = DelegatingJob(target.id)
                    bidManager.listeners.add(job)
                }
                val inst = Ref.ObjectRef<AdInstance>()
                val callback = C2SBidListener(
                    bidManager, completed, unitFunction, target, inst, cont
                )
                // Stored in the ref the callback already holds, so the callback can reach the
                // instance when loading reports back.
                inst.element = bidManager.bidPool.createInstance(target, -1.0, callback)
                inst.element.checkPlatformAndLoad()
            }
            break
        }
    }

    private suspend fun supervisedLoad(scope: CoroutineScope) {
        val a = scope.launch { bidManager.checkSecondaryBid() }
        val b = scope.launch {
            // Starts the alternate attempt one second after its two sibling jobs.
            delay(1000L)
            bidManager.tryAlternateBid()
        }
        val c = scope.launch { bidManager.requestPrimaryBid() }
        a.join()
        b.join()
        c.join()
    }

    private suspend fun updatePriority() {
        val top = bidManager.getMaxPrice()
        val tiers = bidManager.premiumWaterfallBids
        // Only indices 1 and 2 change; with three tiers, tiers[0] keeps its level, tiers[1] gets
        // adjust(top, 0) and tiers[2] gets adjust(top, 2).
        for (i in tiers.indices) {
            if (i == 1) tiers[i].priceLevel = AbTestConfig.adjust(top, 0)
            if (i == 2) tiers[i].priceLevel = AbTestConfig.adjust(top, 2)
        }
        val secondary = bidManager.premiumFillBids
        for (i in secondary.indices) {
            if (i == 1) secondary[i].priceLevel = AbTestConfig.adjust(top, 0)
            if (i == 2) secondary[i].priceLevel = AbTestConfig.adjust(top, 2)
        }

        val allBids = ArrayList<BidItem>()
        allBids.addAll(tiers)
        allBids.addAll(secondary)
        if (allBids.isEmpty()) return

        BidFetcher.notifyAdsLoaded(allBids)
        delay(1000L)

        // One second after notifying, or three in total when candidates exist, before reading the
        // repository.
        if (bidManager.hasBidCandidates) delay(2000L)
        val bids = bidManager.bidRepository.getBids(bidManager.placementId)
        val count = bids.count {
            (it.adInfo.adType == 6 || it.adInfo.adType == 14) && it.adInfo.isValid()
        }
        // Rejects lower bids only if no valid entry of type 6 or 14 appeared during the wait.
        if (count == 0) {
            bidManager.rejectLowerBids(context, allBids)
        }
    }

    /**
     * Returns at once if lockedBids is empty; otherwise requests its first bid only when no
     * flagged type 26 entry is found.
     */
    private suspend fun firstCheck() {
        val first = bidManager.lockedBids.firstOrNull() ?: return
        if (bidManager.hasBidCandidates) delay(3000L)
        val flagged = bidManager.bidRepository.getBids(bidManager.placementId)
            .count { it.adInfo.adType == 26 && it.adInfo.flagged }
        if (flagged == 0) {
            bidManager.requestBid(first)
        }
    }

    private suspend fun secondCheck() {
        val first = bidManager.lockedPriorityBids.firstOrNull() ?: return
        if (bidManager.hasBidCandidates) delay(3000L)
        val flagged = bidManager.bidRepository.getBids(bidManager.placementId)
            .count { it.adInfo.adType == 22 && it.adInfo.flagged }
        if (flagged == 0) {
            bidManager.requestBid(first)
        }
    }

    private suspend fun expiredCheck() {
        val first = bidManager.waterfallBids.firstOrNull() ?: return
        if (bidManager.hasBidCandidates) delay(3000L)
        // Counts type 6 entries that are no longer valid; any such entry blocks the request.
        val expired = bidManager.bidRepository.getBids(bidManager.placementId)
            .count { it.adInfo.adType == 6 && !it.adInfo.isValid() }
        if (expired == 0) {
            bidManager.requestBid(first)
        }
    }

    private suspend fun refreshWaiting() {
        if (bidManager.filteredBids.isNotEmpty()) {
            // coroutineScope keeps refreshWaiting suspended until every child launched in this
            // scope has finished.
            coroutineScope {
                ParallelLoadRunner(bidManager, this).run()
            }
        }
    }

    private suspend fun loadPending() {
        // A copy, so later changes to premiumOtherBids do not affect this pass.
        val pending = ArrayList(bidManager.premiumOtherBids)
        if (pending.isEmpty()) return

        BidFetcher.notifyAdsLoaded(pending)

        val sdk = AdServiceHelper.getInstanceByType(pending[0].adType)
        // The first pending bid's type picks the SDK; a missing or uninitialized one adds a
        // two-second wait.
        if (sdk == null || !sdk.isInitialized) {
            delay(2000L)
        }
        val bids = bidManager.bidRepository.getBids(bidManager.placementId)
        val count = bids.count { it.adInfo.adType == 60 && it.adInfo.isValid() }
        // Starts bidding on the copied list only when no valid type 60 entry exists.
        if (count == 0) {
            bidManager.startBidding(context, pending)
        }
    }
}
