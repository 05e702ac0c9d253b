/*
 * Handles the result of an app-open ad request. On failure it records any positive bid in
 * StatsCache and passes the error code and message to adListener.d. On success it rejects
 * custom-event sources, stores the ad and its source id on adListener, records the response, then
 * chooses a revenue value for adListener.m.loadAd. That value is the larger of the bid and the
 * recorded or floor revenue when a bid exists; otherwise it is the recorded or floor revenue, or
 * 0.0.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.mitavio.sdk.j0_2

class AppOpenLoadCallback(val adListener: j0_2, val placementId: String) :
    AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        val bidPrice = adListener.g
        // Only a bid above 1e-09 is counted, so a zero bid leaves StatsCache unchanged.
        if (bidPrice > 1e-09) {
            StatsCache.addCount(bidPrice, placementId)
        }
        adListener.d(error.code, error.message)
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        val responseInfo = ad.responseInfo?.loadedAdapterResponseInfo
        val isCustomEvent = responseInfo != null && (responseInfo.adSourceName == "Custom Event" ||
                responseInfo.adSourceId == "18351550913290782395")

        // Ads served through a custom event source are reported as a load failure
        if (isCustomEvent) {
            adListener.d(-10007, "ERROR_LOAD_EXCEPTION")
            return
        }

        adListener.d = ad
        adListener.f = ad.responseInfo?.loadedAdapterResponseInfo?.adSourceId ?: ""
        adListener.l.recordResponse(placementId, adListener.f, ad.responseInfo)
        // Uses the placement's floor price when no last revenue has been recorded.
        val revenue = adListener.l.lastRevenue as Double? ?: FloorPrices.forPlacement(placementId)

        var actualRevenue: Double
        if (adListener.g > 1e-09) {
            StatsCache.addCost(adListener.g, placementId)
            adListener.i = com.bumptech.glide.c.c(adListener.g)
            actualRevenue = adListener.g
            // Example: a bid of 0.8 against a revenue of 0.5 passes 0.8; a bid of 0.3 against 0.5
            // passes 0.5.
            if (actualRevenue > revenue) {
                adListener.b(actualRevenue)
            } else {
                actualRevenue = revenue
                adListener.b(actualRevenue)
            }
        } else if (revenue > 1e-09) {
            actualRevenue = revenue
            adListener.b(actualRevenue)
        } else {
            actualRevenue = 0.0
        }

        adListener.m.loadAd(placementId, adListener.j, ad, adListener.f, adListener.k, actualRevenue, adListener)
    }
}
