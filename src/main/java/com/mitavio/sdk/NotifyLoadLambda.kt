/*
 * Passes the step's price and the adapter's adReport to onLoaded; does nothing when no callback is
 * set.
 */
package com.mitavio.sdk

import app.ads.PriceStep

internal fun notifyLoad(adapter: AdInstance, result: PriceStep) {
    val callback = adapter.callback
    if (callback != null) {
        callback.onLoaded(result.price, adapter.adReport)
    }
}
