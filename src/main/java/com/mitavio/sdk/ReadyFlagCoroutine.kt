/*
 * Marks the manager's load state as ready without suspending.
 */
package com.mitavio.sdk

internal suspend fun ReadyFlagCoroutine(manager: AuctionManager) {
    manager.loadState.setReady(true)
}
