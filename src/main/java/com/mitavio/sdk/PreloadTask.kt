/*
 * Runs a channel check and a bid-loading step at the same time and returns only after both finish.
 */
package com.mitavio.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.preloadTask(
    listenerHolder: ListenerHolder
) {
    val channelCheckJob = async { listenerHolder.checkChannel("doNotApplovinChannel") }
    val loadJob = async {
        val primaryBid = listenerHolder.primaryBid
        if (primaryBid != null) {
            val count = listenerHolder.adManager.getAdInstances(listenerHolder.placementId)
                .count { (it as AdInstance).adInfo.networkFirmId == 22 }
            // The primary bid is loaded only if no cached instance for this placement has network
            // firm id 22.
            if (count == 0) {
                listenerHolder.loadBid(primaryBid, -1.0, 20000L)
            }
        }
        val fallbackBid = listenerHolder.fallbackBid
        // The fallback bid is loaded only while pendingCount() is zero.
        if (fallbackBid != null && listenerHolder.pendingCount() == 0) {
            listenerHolder.loadBid(fallbackBid, -1.0, 20000L)
        }
    }
    // Awaiting both jobs rethrows a failure from either of them.
    channelCheckJob.await()
    loadJob.await()
}
