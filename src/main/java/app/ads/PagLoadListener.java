/*
 * Load listener for a PAG interstitial. It reads a price from the loaded ad's media extra info.
 * When the price is positive, it records the price on the owning adapter and attaches a BidInfo to
 * the bid item. It then stores the ad, sets network id 6 and notifies the owner. Load errors go to
 * the owner's onLoadFailed with the SDK's code and message.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;

import app.ads.adapter.AdListenerAdapter;
import bidding.BidItem;

public final class PagLoadListener implements PAGInterstitialAdLoadListener {
    public final PagInterstitialAdapter owner;
    public final BidItem adData;

    public PagLoadListener(String placementId, PagInterstitialAdapter owner, BidItem adData) {
        this.owner = owner;
        this.adData = adData;
    }

    @Override
    public final void onAdLoaded(PAGInterstitialAd interstitialAd) {
        PagInterstitialAdapter owner = this.owner;
        if (interstitialAd != null && interstitialAd.getMediaExtraInfo() != null) {
            Double price = 0.0;
            try {
                // A missing key leaves price null; a value of another type makes the cast throw,
                // which leaves 0.0. Both end up as 0.0 on the next line.
                price = (Double) interstitialAd.getMediaExtraInfo().get("price");
            } catch (Exception e) {
            }
            double d = price != null ? price : 0.0;
            // Prices below 1e-10, including 0.0 and negative values, are skipped, so neither the
            // owner's price nor the bid info changes.
            if (!(d < 1.0E-10d)) {
                owner.setPrice(d);
                BidItem adInfo = this.adData;
                if (adInfo != null) {
                    // The bid info is built only when a bid item was passed in; the owner's price
                    // is set in either case.
                    adInfo.bidInfo = new BidInfo(d, new AdListenerAdapter(interstitialAd, 26));
                }
            }
        }
        // These steps also run when the ad or its extra info is null, so the owner is notified
        // with whatever the SDK delivered.
        owner.interstitialAd = interstitialAd;
        owner.setNetworkId(6);
        owner.notifyLoaded();
    }

    @Override
    public final void onError(int i, String str) {
        this.owner.onLoadFailed(i, str);
    }
}
