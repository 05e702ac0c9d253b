/*
 * Wraps a reward adapter for client-side bidding and answers TradPlus token requests from a loader
 * registered under the ad unit id. After the base fetch, a registered loader whose e flag is set
 * receives an n9$a built from this adapter and the listener. Otherwise the adapter is marked not
 * ready and the listener is told "bid failed" with an empty code.
 */
package app.ads;

import android.content.Context;

import com.mitavio.sdk.api.tradplusCustom.RewardAdapter;
import com.mitavio.sdk.n9$a;
import com.tradplus.ads.base.adapter.TPBaseAdapter;

import java.util.HashMap;
import java.util.Map;

public final class BiddingRewardAdapter extends BaseBiddingAdapter {
    public final String placementId;

    public BiddingRewardAdapter(RewardAdapter rewardAdapter, String str) {
        super(rewardAdapter);
        this.placementId = str;
    }

    @Override
    public final void fetchBidToken(Context context, Map map, Map map2, TPBaseAdapter.OnC2STokenListener onC2STokenListener) {
        super.fetchBidToken(context, map, map2, onC2STokenListener);
        com.mitavio.sdk.f adLoader = (com.mitavio.sdk.f) ((HashMap) AdapterFactory2.registry.loaders).get(this.adUnitId);
        if (adLoader != null && adLoader.e) {
            adLoader.c(new n9$a(this, onC2STokenListener));
        } else {
            this.adReady = false;
            if (onC2STokenListener != null) {
                onC2STokenListener.onC2SBiddingFailed("", "bid failed");
            }
        }
    }

    @Override
    public final boolean isAdReady() {
        return this.adReady;
    }
}
