/*
 * Sends OM_SUCCESS with the loader's adReport to the strategy config's callback, cast to
 * AdCallback; does nothing when the callback is null.
 */
package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMStatus
import com.mitavio.sdk.listener.AdCallback

internal fun reportSuccess(adapter: BidAuctionWorker, loader: AdInstance) {
    val callback = adapter.strategyConfig.callback
    if (callback != null) {
        (callback as AdCallback).onResult(OMStatus.OM_SUCCESS, loader.adReport, null)
    }
}
