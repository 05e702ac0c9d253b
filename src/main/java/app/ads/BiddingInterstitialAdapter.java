/*
 * Interstitial bidding adapter that answers a bid-token request by looking up the loader
 * registered in AdFactoryRegistry for its placement key. Invalid parameters, a missing loader or a
 * loader whose e flag is false all clear adReady and report "bid failed" to the listener.
 * Otherwise the loader is asked to run a callback that receives this adapter and the listener.
 */
package app.ads;

import android.content.Context;

import com.mitavio.sdk.a5$a;
import com.mitavio.sdk.api.tradplusCustom.InterstitialAdapter;
import com.tradplus.ads.base.adapter.TPBaseAdapter;

import java.util.HashMap;
import java.util.Map;

public final class BiddingInterstitialAdapter extends BaseBiddingAdapter {

    public final String unitId;

    public BiddingInterstitialAdapter(InterstitialAdapter adapter, String unitId) {
        super(adapter);
        this.unitId = unitId;
    }

    @Override
    public final void requestBidToken(Context context, Map map, Map map2, TPBaseAdapter.OnC2STokenListener c2STokenListener) {
        // The parent handler always runs before the checks below.
        super.requestBidToken(context, map, map2, c2STokenListener);
        if (BaseBiddingAdapter.hasInvalidParams(map)) {
            this.adReady = false;
            if (c2STokenListener != null) {
                c2STokenListener.onC2SBiddingFailed("", "bid failed");
                return;
            }
            return;
        }
        // The registry's loaders map is cast to a HashMap and read by this adapter's placementKey,
        // not by unitId.
        com.mitavio.sdk.f loader = (com.mitavio.sdk.f) ((HashMap) AdFactoryRegistry.instance.loaders).get(this.placementKey);
        if (loader == null || !loader.e) {
            this.adReady = false;
            if (c2STokenListener != null) {
                c2STokenListener.onC2SBiddingFailed("", "bid failed");
                return;
            }
            return;
        }
        // The listener is completed later by the callback object, not inside this method.
        loader.c(new a5$a(this, c2STokenListener));
    }

    @Override
    public final boolean isAdReady() {
        return this.adReady;
    }
}
