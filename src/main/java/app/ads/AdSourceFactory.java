/*
 * Factory subclass that builds the ad object for a bid item and price, choosing the class from the
 * integer type fixed at construction.
 */
package app.ads;

import app.bid.BidItem;

public final class AdSourceFactory extends com.mitavio.sdk.f {
    public final int type;

    public AdSourceFactory(String placement_id, com.google.firebase.messaging.r_2 multiLocker, int type) {
        super(placement_id, multiLocker);
        this.type = type;
    }

    @Override
    public final com.mitavio.sdk.H_2 a(BidItem item, double price, AdEventReporter2 adapter) {
        // Types 0 to 3 map to the four classes below; any other value, including the 4 that
        // AdapterFactory2 passes, builds a NativeAdWrapper.
        switch (this.type) {
            case 0:
                return new BannerAdInfo(item, price, adapter);
            case 1:
                return new BannerAdLoader(item, price, adapter);
            case 2:
                return new InterstitialAdLoader(item, price, adapter);
            case 3:
                return new BidAdLoader(item, price, adapter);
            default:
                return new NativeAdWrapper(item, price, adapter);
        }
    }
}
