/*
 * Wraps one bid item and, on load, creates a network-specific BaseAdAdapter chosen by the item's
 * network id, then starts loading with the given parameters. The readiness check k releases and
 * then destroys the adapter when the parent reports it expired or when the adapter is missing or
 * not ready. The adapter field is therefore valid only between e and a k call that returns true.
 */
package app.ads;

import bid.BidItem;

import java.util.HashMap;

public final class BiddingAdapterProxy extends com.mitavio.sdk.H_2 {

    public BaseAdAdapter adapter;

    public BiddingAdapterProxy(BidItem item, double minPrice, AdEventReporter2 reporter) {
        super(item, minPrice, reporter);
    }

    /**
     * Returns true when the bid can no longer be used; an expired adapter is released first, and
     * every unusable case also destroys the adapter and clears both this.adapter and the parent's
     * d.
     */
    @Override
    public final boolean k() {
        boolean expired = super.k();
        if (expired) {
            BaseAdAdapter baseAdAdapter = this.adapter;
            if (baseAdAdapter != null) {
                baseAdAdapter.release();
            }
        }
        BaseAdAdapter baseAdAdapter2 = this.adapter;
        // Without an adapter there is nothing left to keep
        boolean notReady = expired || baseAdAdapter2 == null || baseAdAdapter2.isNotReady();
        if (notReady) {
            BaseAdAdapter baseAdAdapter3 = this.adapter;
            if (baseAdAdapter3 != null) {
                baseAdAdapter3.destroy();
            }
            this.adapter = null;
            this.d = null;
        }
        return notReady;
    }

    /**
     * Clears the adapter's state without destroying it; this does nothing when no adapter is
     * loaded.
     */
    @Override
    public final void a() {
        BaseAdAdapter baseAdAdapter = this.adapter;
        if (baseAdAdapter != null) {
            baseAdAdapter.clearState();
        }
    }

    @Override
    public final void e(HashMap params) {
        BidItem bidItem = this.a_5;
        int networkId = bidItem.networkId;
        // All adapters share one delegate that points back at this proxy, so their callbacks reach
        // the proxy.
        com.mitavio.sdk.d_2 delegate = new com.mitavio.sdk.d_2(this, 1);
        BaseAdAdapter adapter;
        // Network 4 uses the custom adapter only when useCustomLoader is set, with its three
        // string fields set to empty; networks 20, 99 and any unknown id fall back to the same
        // default adapter type.
        switch (networkId) {
            case 4:
                if (bidItem.useCustomLoader) {
                    com.mitavio.sdk.P_2 customAdapter = new com.mitavio.sdk.P_2(delegate);
                    adapter = customAdapter;
                    customAdapter.d = "";
                    customAdapter.e = "";
                    customAdapter.f = "";
                } else {
                    adapter = new com.mitavio.sdk.j0_2(delegate);
                }
                break;
            case 6:
                adapter = new PangleAppOpenAdapter(delegate);
                break;
            case 14:
                adapter = new com.mitavio.sdk.m0_2(delegate);
                break;
            case 20:
                adapter = new com.mitavio.sdk.j0_2(delegate);
                break;
            case 22:
                adapter = new TradPlusSplashAdapter(delegate);
                break;
            case 26:
                adapter = new SplashAdAdapter(delegate);
                break;
            case 99:
                adapter = new com.mitavio.sdk.j0_2(delegate);
                break;
            default:
                adapter = new com.mitavio.sdk.j0_2(delegate);
                break;
        }
        // The adapter is stored before load is called, so callbacks during loading can already
        // find it through the proxy.
        this.adapter = adapter;
        adapter.load(bidItem.adUnitId, params);
    }
}
