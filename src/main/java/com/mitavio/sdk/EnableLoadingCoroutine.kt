/*
 * Marks the bidding manager's bid pool as ready when invoked.
 */
package com.mitavio.sdk

internal class EnableLoadingCoroutine(
    private val bidManager: BiddingManager
) {
    suspend operator fun invoke() {
        bidManager.bidPool.isReady = true
    }
}
