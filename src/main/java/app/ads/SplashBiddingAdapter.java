package app.ads;

import android.content.Context;

import com.mitavio.sdk.api.tradplusCustom.SplashAdapter;
import com.mitavio.sdk.da$a;
import com.tradplus.ads.base.adapter.TPBaseAdapter;

import java.util.HashMap;
import java.util.Map;

import registry.LoaderRegistry;

/**
 * Splash adapter for TPBaseAdapter client-to-server bidding. startC2SBidding looks up the loader
 * registered under placementId in LoaderRegistry. When that loader exists with its e flag set, the
 * bid goes to its c with a da$a built from this adapter and the token listener. Otherwise the
 * adapter marks itself not ready and reports failure.
 */
public final class SplashBiddingAdapter extends BaseBiddingAdapter {
    public final String adUnitId;

    public SplashBiddingAdapter(SplashAdapter splashAdapter, String str) {
        super(splashAdapter);
        this.adUnitId = str;
    }

    @Override
    public final void startC2SBidding(Context context, Map map, Map map2, TPBaseAdapter.OnC2STokenListener onC2STokenListener) {
        super.startC2SBidding(context, map, map2, onC2STokenListener);
        // placementId is the key into the shared LoaderRegistry map; no entry behaves like an
        // entry whose e is false.
        com.mitavio.sdk.f auctionManager = (com.mitavio.sdk.f) ((HashMap) LoaderRegistry.loaders).get(this.placementId);
        if (auctionManager == null || !auctionManager.e) {
            this.ready = false;
            // With a null listener the failure shows only through ready being false.
            if (onC2STokenListener != null) {
                onC2STokenListener.onC2SBiddingFailed("", "bid failed");
                return;
            }
            return;
        }
        auctionManager.c(new da$a(this, onC2STokenListener));
    }

    @Override
    public final boolean isAdReady() {
        // Reports the ready flag, which a failed lookup in startC2SBidding sets to false.
        return this.ready;
    }
}
