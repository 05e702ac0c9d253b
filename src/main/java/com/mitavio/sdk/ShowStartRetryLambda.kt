/*
 * Makes the same loadManager request as showStart, passing true.
 */
package com.mitavio.sdk

internal fun showStartRetry(owner: AdRequestTask) {
    owner.loadManager.requestLoad(true)
}
