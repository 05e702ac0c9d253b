/*
 * Loads a banner for a bid item: it picks the concrete adapter class from the item's network id,
 * wraps itself in a listener for that adapter, and starts the load with the item's unit id, banner
 * config and extra parameters. Its k() override runs the base check and then drops the adapter
 * when the check reports expiry, when no adapter exists, or when the adapter is no longer ready.
 */
package app.ads;

import java.util.HashMap;

import bid.BidItem;

public final class BannerAdLoader extends com.mitavio.sdk.H_2 {
    public BaseAdAdapter loader;

    public BannerAdLoader(BidItem adInfo, double loadWeight, AdEventReporter2 eventDispatcher) {
        super(adInfo, loadWeight, eventDispatcher);
    }

    @Override
    public final void e(HashMap param) {
        BidItem adInfo = this.a_5;
        int i = adInfo.networkId;
        com.mitavio.sdk.y_2 adapterListener = new com.mitavio.sdk.y_2(this);
        // Ids 11, 20 and 60, and any unlisted id, all fall back to BannerAdAdapter with mode 0. Id
        // 14 uses the same class with mode 1.
        this.loader = 
                switch (i) {
                    case 4 -> new com.mitavio.sdk.n0_2(adapterListener);
                    case 6 -> new com.mitavio.sdk.G_2(adapterListener);
                    case 11, 20 -> new BannerAdAdapter(adapterListener, 0);
                    case 14 -> new BannerAdAdapter(adapterListener, 1);
                    case 22 -> new com.mitavio.sdk.z_2(adapterListener);
                    case 26 -> new BannerAd(adapterListener);
                    case 60 -> new BannerAdAdapter(adapterListener, 0);
                    default -> new BannerAdAdapter(adapterListener, 0);
                };
        // The banner type goes into the caller's map before loading, so the adapter receives it
        // with the other parameters. The caller's map is changed in place.
        param.put("type_banner", adInfo.bannerType);
        this.loader.loadWithOptions(adInfo.unitId, adInfo.bannerConfig, param);
    }

    @Override
    public final void a() {
    }

    @Override
    public final boolean k() {
        BaseAdAdapter adapter;
        // release() runs only when the base check reports expiry. The destroy() below runs for
        // every discarded case, so an adapter that is merely not ready is destroyed without being
        // released first.
        boolean expired = super.k();
        if (expired && (adapter = this.loader) != null) {
            adapter.release();
        }
        // Discarded when expired, missing or no longer ready
        boolean z2 = expired || ((adapter = this.loader) == null || adapter.isNotReady());
        // After a discard the loader field is null, so a later k() call finds no adapter and
        // discards again.
        if (z2) {
            BaseAdAdapter adapter2 = this.loader;
            if (adapter2 != null) {
                adapter2.destroy();
            }
            this.loader = null;
            this.d = null;
        }
        return z2;
    }
}
