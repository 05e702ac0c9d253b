/*
 * Suspending wrapper that calls AuctionManager.refreshAuction for the auction, with a null second
 * argument.
 */
package com.mitavio.sdk

internal suspend fun refreshContinuation(auction: AuctionManager) = AuctionManager.refreshAuction(auction, null)
