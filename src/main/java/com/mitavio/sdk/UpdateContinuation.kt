/*
 * Suspending wrapper that delegates to host.loadSuspend.
 */
package com.mitavio.sdk

internal suspend fun updateContinuation(host: BidAuctionWorker) = host.loadSuspend()
