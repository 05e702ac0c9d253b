/*
 * Asks the owner's loadManager to request a load, passing true.
 */
package com.mitavio.sdk

internal fun showStart(owner: AdRequestTask) {
    owner.loadManager.requestLoad(true)
}
