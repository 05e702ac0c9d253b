/*
 * Calls release on the owner's listener when present; the cast throws if it is not an AdCallback.
 */
package com.mitavio.sdk

import callback.AdCallback

internal fun releaseAd(owner: AdLoader2) {
    owner.listener?.let { (it as AdCallback).release() }
}
