/*
 * Starts an AdMob interstitial load for an InterstitialAdapter2 with a request built from its
 * priceText, and reports the result through InterstitialLoadCallback.
 */
package com.mitavio.sdk

import android.content.Context
import app.ads.AdMobHelper
import ads.InterstitialLoadCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

internal fun loadInterstitial(context: InterstitialAdapter2, id: String, context2: Context) {
    try {
        val adRequest = AdMobHelper.buildRequest(context.priceText)
        InterstitialAd.load(
            context2,
            id,
            adRequest,
            InterstitialLoadCallback(context, id)
        )
    } catch (th: Throwable) {
        // Any Throwable from building the request or starting the load is reported as -10007.
        context.onLoadFailed(-10007, "ERROR_LOAD_EXCEPTION")
    }
}
