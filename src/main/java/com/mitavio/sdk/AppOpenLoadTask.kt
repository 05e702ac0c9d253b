/*
 * Starts an app-open ad load for the given ad id, with a request built from the adapter's price
 * string.
 */
package com.mitavio.sdk

import android.content.Context
import app.ads.AdMobHelper
import app.ads.AppOpenLoadCallback
import com.google.android.gms.ads.appopen.AppOpenAd

internal fun appOpenLoadTask(adapter: AppOpenAdAdapter, adId: String, context: Context) {
    try {
        val request = AdMobHelper.buildRequest(adapter.priceString)
        AppOpenAd.load(context, adId, request, AppOpenLoadCallback(adapter, adId))
    } catch (e: Throwable) {
        // Any throw from building the request or starting the load is reported to the adapter as a
        // load error and is not rethrown.
        adapter.reportLoadError(-10007, "ERROR_LOAD_EXCEPTION")
    }
}
