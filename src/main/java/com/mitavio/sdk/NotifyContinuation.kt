/*
 * Suspending wrapper that calls AuctionManager.notifyLosers for host, with both other arguments
 * null.
 */
package com.mitavio.sdk

internal suspend fun notifyContinuation(host: AuctionManager) = AuctionManager.notifyLosers(host, null, null)
