/*
 * Bidding adapter for one banner unit. It answers a client-side bid request by looking up the
 * loader registered for its placement in AppOpenManager's shared loader map. If that loader exists
 * and its e flag is set, the request is passed on with a wrapper around the listener; otherwise
 * the bid is marked not ready and a failure is reported.
 */
package app.ads;

import android.content.Context;

import com.mitavio.sdk.api.tradplusCustom.BannerAdapter;
import com.mitavio.sdk.x1$a;
import com.tradplus.ads.base.adapter.TPBaseAdapter;

import java.util.HashMap;
import java.util.Map;

public final class BannerBidAdapter extends BaseBiddingAdapter {
    public final String adUnitId;

    public BannerBidAdapter(BannerAdapter adapter, String str) {
        super(adapter);
        this.adUnitId = str;
    }

    @Override
    public final boolean isAdReady() {
        // Readiness is only the flag that fetchBid sets; no ad object is checked.
        return this.bidReady;
    }

    @Override
    public final void fetchBid(Context context, Map map, Map map2, TPBaseAdapter.OnC2STokenListener listener) {
        super.fetchBid(context, map, map2, listener);
        com.mitavio.sdk.f bidLoader = (com.mitavio.sdk.f) ((HashMap) AppOpenManager.instance.loaders).get(this.placementId);
        if (bidLoader != null && bidLoader.e) {
            bidLoader.c(new x1$a(this, listener));
        } else {
            this.bidReady = false;
            // A null listener is allowed; in that case the failure is recorded only in bidReady.
            if (listener != null) {
                listener.onC2SBiddingFailed("", "bid failed");
            }
        }
    }
}
