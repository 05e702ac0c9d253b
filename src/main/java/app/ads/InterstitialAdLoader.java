/*
 * Loads an interstitial for a bid item. It chooses the adapter class from the item's network id,
 * and for id 4 also from the bidding flag, then starts the load with the item's unit id and local
 * extras. a() forwards to the adapter's onPrepare. k() drops the adapter when the base check
 * reports expiry, when no adapter exists, or when the adapter is not ready; it releases, destroys
 * and clears the adapter as needed.
 */
package app.ads;

import java.util.HashMap;

import bid.BidItem;

public final class InterstitialAdLoader extends com.mitavio.sdk.H_2 {
    public BaseInterstitialAdapter loader;
    public boolean hasLoaded;

    public InterstitialAdLoader(BidItem adInfo, double loadWeight, AdEventReporter2 eventDispatcher) {
        super(adInfo, loadWeight, eventDispatcher);
    }

    @Override
    public final void e(HashMap localExtras) {
        BidItem adInfo = this.a_5;
        int i = adInfo.networkId;
        com.mitavio.sdk.d_2 delegate = new com.mitavio.sdk.d_2(this, 0);
        this.loader = 
                switch (i) {
                    case 4 -> {
                        // For id 4, the bidding flag chooses between the bidding adapter, whose d,
                        // e and f fields are set to empty strings, and the plain adapter.
                        if (adInfo.bidding) {
                            com.mitavio.sdk.V_2 biddingAdapter = new com.mitavio.sdk.V_2(delegate);
                            biddingAdapter.d = "";
                            biddingAdapter.e = "";
                            biddingAdapter.f = "";
                            yield biddingAdapter;
                        }
                        yield new com.mitavio.sdk.x_2(delegate);
                    }
                    // Id 6 matches the network id that PagLoadListener sets on this adapter when
                    // an ad has loaded.
                    case 6 -> new PagInterstitialAdapter(delegate);
                    case 11, 20 -> new FbInterstitialAdapter(delegate);
                    case 14 -> new com.mitavio.sdk.h(delegate);
                    // Ids 22 and 26 share InterstitialAdapter2; the mode is 0 for 22 and 1 for 26.
                    case 22, 26 -> new InterstitialAdapter2(delegate, i == 22 ? 0 : 1);
                    case 60, 99 -> new FbInterstitialAdapter(delegate);
                    // Ids 11, 20, 60 and 99, and any other id, fall back to FbInterstitialAdapter.
                    default -> new FbInterstitialAdapter(delegate);
                };
        this.loader.loadAd(adInfo.unitId, localExtras);
    }

    @Override
    public final void a() {
        // Does nothing when e() has not created an adapter yet or when k() has cleared it.
        BaseInterstitialAdapter adAdapterInterstitial = this.loader;
        if (adAdapterInterstitial != null) {
            adAdapterInterstitial.onPrepare();
        }
    }

    @Override
    public final boolean k() {
        BaseInterstitialAdapter adAdapterInterstitial;
        boolean expired = super.k();
        // release() runs only on expiry. An adapter that is only not ready goes straight to
        // destroy() below.
        if (expired && (adAdapterInterstitial = this.loader) != null) {
            adAdapterInterstitial.release();
        }
        boolean z2 = expired || ((adAdapterInterstitial = this.loader) == null || adAdapterInterstitial.isNotReady());
        if (z2) {
            BaseInterstitialAdapter adAdapterInterstitial2 = this.loader;
            if (adAdapterInterstitial2 != null) {
                adAdapterInterstitial2.destroy();
            }
            this.loader = null;
            this.d = null;
        }
        return z2;
    }
}
