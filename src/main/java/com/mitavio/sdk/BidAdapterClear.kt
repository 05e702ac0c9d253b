/*
 * Destroys the proxy's bidding adapter, if any, then clears the adapter and its data.
 */
package com.mitavio.sdk

import app.ads.BiddingAdapterProxy

suspend fun clearBiddingAdapter(proxy: BiddingAdapterProxy) {
    proxy.adapter?.destroy()
    proxy.adapter = null
    proxy.adapterData = null
}
