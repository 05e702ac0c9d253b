/*
 * Passes the given price and the adapter's adReport to onLoaded; does nothing when no callback is
 * set.
 */
package com.mitavio.sdk

internal fun notifyPrice(adapter: AdInstance, price: Double) {
    val callback = adapter.callback
    if (callback != null) {
        val adData = adapter.adReport
        callback.onLoaded(price, adData)
    }
}
