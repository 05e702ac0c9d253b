/*
 * Requests bids in parallel for the owner's filtered bids that have no ad loaded for its placement
 * yet. Each request runs in its own async job on the holder's dispatcher, and the results come
 * back as one list.
 */
package com.mitavio.sdk

import coroutines.ContextElement
import coroutines.CoroutineScope
import coroutines.async
import kotlinx.coroutines.awaitAll
import scheduling.DispatcherHolder

class ParallelLoadRunner(private val owner: BiddingManager) {
    suspend fun run(scope: CoroutineScope): List<Boolean> {
        // Only bids that have no loaded ad for this placement yet
        val newItems = owner.filteredBids.filter { bidItem ->
            owner.bidRepository.getAdsForPlacement(owner.placementId).none { it.adInfo.id == bidItem.id }
        }

        val jobs = newItems.map { item ->
            scope.async(DispatcherHolder + ContextElement) {
                DelayedAdLoader(owner, item).load()
            }
        }

        // Results keep the order of newItems; when every bid is already loaded, the list is empty.
        return jobs.awaitAll()
    }
}
