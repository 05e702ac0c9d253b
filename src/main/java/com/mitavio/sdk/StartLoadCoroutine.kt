/*
 * Runs the start of a load round as four concurrent async branches on the given scope and waits
 * for all of them. Three branches each send at most one bid: for the first not-ready item, and for
 * the first rewarded or banner item only when no matching cached instance exists. The fourth
 * starts the traffic bid, loads interstitial and native items that have no cached instance, then
 * waits on the owner's shared job lists in a fixed order. If uuid items exist and nothing is
 * cached afterwards, a final step may prepare them.
 */
package com.mitavio.sdk

import app.ads.AdServiceHelper
import app.ads.JobDelegate2
import app.ads.SwitchCallback
import android.content.Context
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

internal class StartLoadCoroutine(
    private val owner: AdCacheManager,
    private val bidSource: Context
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val job1 = scope.async {
            val firstUnready = owner.notReadyItems.firstOrNull()
            if (firstUnready != null) {
                owner.requestBid(firstUnready, -1.0)
            }
        }
        val job2 = scope.async {
            if (owner.waterfallItems.isEmpty()) {
                // Clearing the shared job here means the join below is skipped rather than waiting
                // on a job left from before.
                owner.job = null
            }
            if (owner.waterfallItems.isNotEmpty()) {
                // The traffic bid runs in its own non-cancellable scope on Dispatchers.Default, so
                // cancelling the caller's scope does not stop it; this branch waits for it only
                // through owner.job below.
                owner.job = CoroutineScope(Dispatchers.Default + NonCancellable).async {
                    AdCacheManager.requestTrafficBid(
                        owner,
                        bidSource,
                        owner.appKey,
                        owner.unitKey,
                        owner.placementId,
                        owner.sessionId,
                        owner.abTestId,
                        owner.countryCode
                    )
                }
            }
            val instances = owner.dataSource.y(owner.appKey)
            for (item in owner.interstitialItems) {
                val instance = instances.firstOrNull {
                    it.adInfo.placementId == item.placementId
                }
                if (instance == null) {
                    val traceId = UUID.randomUUID().toString()
                    // The same placement is registered in both completedItems and processedItems,
                    // which are awaited at different points further down.
                    owner.completedItems.add(JobDelegate2(item.placementId))
                    owner.processedItems.add(JobDelegate2(item.placementId))
                    owner.request.load(
                        item,
                        -1.0,
                        BidCountdownTask(owner, item, traceId)
                    ).start()
                }
            }
            val nativeInstances = owner.dataSource.y(owner.appKey)
            for (item in owner.nativeItems) {
                val instance = nativeInstances.firstOrNull {
                    it.adInfo.placementId == item.placementId
                }
                if (instance == null) {
                    SwitchCallback(0, owner, item).invoke()
                }
            }
            var readyCheckJob: Deferred<Unit>? = null
            val job = owner.job
            if (job != null) {
                // The not-ready bid in this branch starts only after the traffic bid has finished,
                // so the two never overlap here.
                job.join()
                readyCheckJob = CoroutineScope(Dispatchers.Default).async {
                    val firstUnready = owner.notReadyItems.firstOrNull()
                    if (firstUnready != null) {
                        owner.requestBid(firstUnready, -1.0)
                    }
                }
            }
            // Order matters: the completed and expired lists are awaited before the price bid
            // starts, while the processed and retry lists are awaited only after both extra bids.
            owner.completedItems.awaitAll()
            owner.expiredItems.awaitAll()
            // coroutineScope does not return until its child finishes, so the price bid has
            // already completed when priceJob.await() runs.
            val priceJob = coroutineScope {
                async {
                    val first = owner.hbPriceItems.firstOrNull()
                    if (first != null) {
                        owner.requestBid(first, -1.0)
                    }
                }
            }
            if (readyCheckJob != null) {
                readyCheckJob.await()
            }
            priceJob.await()
            owner.processedItems.awaitAll()
            owner.retryItems.awaitAll()
        }
        val job3 = scope.async {
            val item = owner.rewardedItems.firstOrNull()
            if (item == null) {
                return@async
            }
            // Counts cached instances marked isPriority; the rewarded bid is sent only when there
            // are none.
            val count = owner.dataSource.y(owner.appKey).count { it.adInfo.isPriority }
            if (count == 0) {
                owner.requestBid(item, -1.0)
            }
        }
        val job4 = scope.async {
            val item = owner.bannerItems.firstOrNull()
            if (item == null) {
                return@async
            }
            // Only cached instances whose type is 6 block the banner bid.
            val count = owner.dataSource.y(owner.appKey).count { it.adInfo.type == 6 }
            if (count == 0) {
                owner.requestBid(item, -1.0)
            }
        }
        // awaitAll waits for all four branches whatever their order in the list, and throws if any
        // of them fails.
        listOf(job1, job3, job4, job2).awaitAll()
        // Nothing was loaded yet: start the first items once their adapter is ready
        if (owner.uuidItems.isNotEmpty() && owner.dataSource.y(owner.appKey).isEmpty()) {
            scope.async {
                BidFetcher.notifyAdsLoaded(owner.uuidItems)
                val adapter = AdServiceHelper.getInstanceByType(owner.uuidItems[0].type)
                // With no adapter, or one that is not initialised, it waits a single fixed 2000 ms
                // and then carries on without checking the adapter again.
                if (adapter == null || !adapter.isInitialized) {
                    delay(2000L)
                }
                // Preparation is skipped when any cached instance has type 60 and is bidding.
                val count = owner.dataSource.y(owner.appKey).count {
                    it.adInfo.type == 60 && it.adInfo.isBidding()
                }
                if (count == 0) {
                    AdCacheManager.prepareFirst(owner, bidSource, owner.uuidItems)
                }
            }.join()
        }
    }
}
