package com.mitavio.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts three load passes concurrently and waits until all of them have finished
class AdReloadScheduler(private val owner: BidAuctionWorker) {

    suspend fun run(hostCoroutineScope: CoroutineScope) {
        // Layer L3: immediate load
        val layerL3 = hostCoroutineScope.launch { InitialLoadRunner(owner).run() }

        // Layer L2: after 1s, only if no bidding is in progress
        val layerL2 = hostCoroutineScope.launch { SecondRetryRunner(owner).run() }

        // Layer L1: after 2s, only if no bidding is in progress
        val layerL1 = hostCoroutineScope.launch { DelayedRetryRunner(owner).run() }

        // Joins in launch order, so run returns only after all three layers finish, including
        // layers that skip their load.
        layerL3.join()
        layerL2.join()
        layerL1.join()
    }
}
