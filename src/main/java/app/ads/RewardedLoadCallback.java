/*
 * Load callback for a rewarded ad. On failure it counts the attempt when a bid price is set and
 * forwards the code and message. On success it stores the ad and its ad source id, records the
 * response in the session, chooses a price and then hands everything to the owner's m.d. The price
 * comes from the session's last revenue or, failing that, from the stored rolling average.
 */
package app.ads;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ad.bridge.Session;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    public final com.mitavio.sdk.Y_2 adapter;

    public final String placementId;

    public RewardedLoadCallback(com.mitavio.sdk.Y_2 adapter, String placementId) {
        this.placementId = placementId;
        this.adapter = adapter;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        com.mitavio.sdk.Y_2 rewardedAdAdapter = this.adapter;
        double d = rewardedAdAdapter.g;
        // The 1e-9 threshold treats g as a bid price only when it is positive.
        if (d > 1.0E-9d) {
            String str = this.placementId;
            StatsCache.addCount(d, str);
        }
        rewardedAdAdapter.d(error.getCode(), error.getMessage());
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        com.mitavio.sdk.Y_2 rewardedAdAdapter = this.adapter;
        // The ad is stored before anything else, so later paid events can read its response info.
        rewardedAdAdapter.d = rewardedAd;
        ResponseInfo responseInfo;
        AdapterResponseInfo loadedAdapterResponseInfo;
        String adSourceId;
        if (rewardedAd == null || (responseInfo = rewardedAd.getResponseInfo()) == null
                || (loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo()) == null
                || (adSourceId = loadedAdapterResponseInfo.getAdSourceId()) == null) {
            adSourceId = "";
        }
        rewardedAdAdapter.f = adSourceId;
        Session session = rewardedAdAdapter.l;
        session.recordResponse(this.placementId, adSourceId, rewardedAd.getResponseInfo());
        Double lastRevenue = (Double) session.lastRevenue;
        // The session's last revenue takes priority; the stored average is used only when that is
        // null.
        double averagePrice = lastRevenue != null ? lastRevenue.doubleValue() : PriceHistoryStore.getAverage(this.placementId);
        double d = rewardedAdAdapter.g;
        // Use the higher of the bid price and the known average
        if (d > 1.0E-9d) {
            String str = this.placementId;
            StatsCache.addCost(d, str);
            // i holds the converted bid price, which the paid-event handler compares with later
            // prices.
            rewardedAdAdapter.i = com.bumptech.glide.c.c(rewardedAdAdapter.g);
            double d2 = rewardedAdAdapter.g;
            // For example, a bid of 0.8 with an average of 1.2 sends 1.2 to b.
            if (d2 > averagePrice) {
                averagePrice = d2;
            }
            rewardedAdAdapter.b(averagePrice);
        } else if (averagePrice > 1.0E-9d) {
            rewardedAdAdapter.b(averagePrice);
        } else {
            // With neither a bid nor an average, b is not called and 0 is passed on.
            averagePrice = 0.0d;
        }
        rewardedAdAdapter.m.d(this.placementId, rewardedAdAdapter.j, rewardedAd, rewardedAdAdapter.f, rewardedAdAdapter.k, averagePrice, rewardedAdAdapter);
    }
}
