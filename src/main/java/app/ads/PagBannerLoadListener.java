package app.ads;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;

import bidding.BidItem;
import callbacks.AdCallbackAdapter;

/**
 * Handles PAGBannerAd load results for a G_2 loader. Errors go to the loader's d. A loaded ad is
 * stored on the loader. Before that, a positive price, when present, is passed to b and attached
 * to the bid item.
 */
public final class PagBannerLoadListener implements PAGBannerAdLoadListener {
    public final com.mitavio.sdk.G_2 loader;
    public final BidItem bidItem;

    public PagBannerLoadListener(String str, com.mitavio.sdk.G_2 bannerAdLoader, BidItem bidItem) {
        this.loader = bannerAdLoader;
        this.bidItem = bidItem;
    }

    @Override
    public final void onError(int code, String message) {
        this.loader.d(code, message);
    }

    @Override
    public final void onAdLoaded(PAGBannerAd ad) {
        com.mitavio.sdk.G_2 bannerAdLoader = this.loader;
        if (ad != null && ad.getMediaExtraInfo() != null) {
            double price = 0.0d;
            Double extraPrice = 0.0d;
            try {
                // A missing "price" entry leaves null and a non-Double value throws
                // ClassCastException, which is caught; either way the price stays 0.
                extraPrice = (Double) ad.getMediaExtraInfo().get("price");
            } catch (Exception unused) {
            }
            if (extraPrice != null) {
                price = extraPrice;
            }
            // Prices below 1e-10, including the 0 default, count as no price: b is skipped and
            // bidItem.bidInfo is left alone. For example, 0.35 passes and sets BidInfo(0.35, ...).
            if (!(price < 1.0E-10d)) {
                bannerAdLoader.b(price);
                BidItem bidItem = this.bidItem;
                if (bidItem != null) {
                    bidItem.bidInfo = new BidInfo(price, new AdCallbackAdapter(ad, 24));
                }
            }
        }
        // Runs for every load, including a null ad or one without extra info.
        bannerAdLoader.d = ad;
        bannerAdLoader.n(6);
        bannerAdLoader.h();
    }
}
