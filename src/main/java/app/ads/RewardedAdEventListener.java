/*
 * Handles paid and reward events for the rewarded ad owner. On a paid event it fills in the ad
 * source id if it is still empty, converts the AdValue to a price step, adds revenue to StatsCache
 * when a bid price is set and the converted price differs from the stored one, and then passes the
 * step to the owner. Reward events forward the reward amount.
 */
package app.ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdEventListener implements OnPaidEventListener, OnUserEarnedRewardListener {

    public final com.mitavio.sdk.Y_2 owner;

    public RewardedAdEventListener(com.mitavio.sdk.Y_2 owner) {
        this.owner = owner;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        com.mitavio.sdk.Y_2 rewardedAdAdapter = this.owner;
        // The ad source id is resolved only once, and any missing link in the response chain gives
        // an empty string.
        if (rewardedAdAdapter.f.length() == 0) {
            RewardedAd rewardedAd = rewardedAdAdapter.d;
            ResponseInfo responseInfo;
            AdapterResponseInfo loadedAdapterResponseInfo;
            String adSourceId;
            if (rewardedAd == null || (responseInfo = rewardedAd.getResponseInfo()) == null
                    || (loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo()) == null
                    || (adSourceId = loadedAdapterResponseInfo.getAdSourceId()) == null) {
                adSourceId = "";
            }
            rewardedAdAdapter.f = adSourceId;
        }
        // The conversion uses the owner's session l.
        PriceStep priceStep = AdMobHelper.toPriceStep(adValue, rewardedAdAdapter.l);
        // Revenue is added only for a positive bid price g, and only when the converted price
        // value differs from the value stored at load time in i.
        if (rewardedAdAdapter.g > 1.0E-9d && com.bumptech.glide.c.c(priceStep.price) != rewardedAdAdapter.i) {
            StatsCache.addRevenue(priceStep.price, rewardedAdAdapter.e);
        }
        rewardedAdAdapter.e(priceStep);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        int amount = rewardItem.getAmount();
        this.owner.m(amount);
    }
}
