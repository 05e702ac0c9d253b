package app.ads;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;

import bidding.BidItem;
import callbacks.AdCallbackAdapter;

/**
 * Handles PAGRewardedAd load results for a PagRewardedAdapter. Errors go to the adapter's d. A
 * loaded ad is stored in rewardedAd, after a positive price, if any, is passed to b and recorded
 * as BidInfo on the bid item.
 */
public final class PagRewardedLoadListener implements PAGRewardedAdLoadListener {
    public final PagRewardedAdapter adapter;
    public final BidItem bidItem;

    public PagRewardedLoadListener(String str, PagRewardedAdapter adapter, BidItem bidItem) {
        this.adapter = adapter;
        this.bidItem = bidItem;
    }

    @Override
    public final void onError(int code, String message) {
        this.adapter.d(code, message);
    }

    @Override
    public final void onAdLoaded(PAGRewardedAd ad) {
        PagRewardedAdapter rewardedAdapter = this.adapter;
        if (ad != null && ad.getMediaExtraInfo() != null) {
            Double extraPrice = 0.0d;
            try {
                // A missing "price" gives null and a non-Double value throws ClassCastException,
                // which is caught; both end with a price of 0.
                extraPrice = (Double) ad.getMediaExtraInfo().get("price");
            } catch (Exception unused) {
            }
            double price = extraPrice != null ? extraPrice.doubleValue() : 0.0d;
            // Values under 1e-10 are treated as no price, so b and bidInfo are skipped; 1.2 would
            // call b(1.2) and set BidInfo(1.2, ...).
            if (!(price < 1.0E-10d)) {
                rewardedAdapter.b(price);
                BidItem bidItem = this.bidItem;
                if (bidItem != null) {
                    bidItem.bidInfo = new BidInfo(price, new AdCallbackAdapter(ad, 14));
                }
            }
        }
        // Set for every load, even when ad is null or carries no extra info.
        rewardedAdapter.rewardedAd = ad;
        rewardedAdapter.n(6);
        rewardedAdapter.h();
    }
}
