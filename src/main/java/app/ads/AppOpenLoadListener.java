/*
 * Takes Pangle app-open load results and passes them to PangleAppOpenAdapter. A loaded ad's price
 * is read from its media extra info. When the price passes the threshold, it goes to the adapter's
 * b and is recorded as a LoadRequest on the bid item. Then the ad is stored and the adapter's n(6)
 * and h() run.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;

import app.ads.adapter.AdListenerAdapter;
import bid.BidItem;

public final class AppOpenLoadListener implements PAGAppOpenAdLoadListener {

    public final PangleAppOpenAdapter adapter;
    public final BidItem callback;

    public AppOpenLoadListener(String placementId, PangleAppOpenAdapter pangleAppOpenAdapter, BidItem bidItem) {
        this.adapter = pangleAppOpenAdapter;
        this.callback = bidItem;
    }

    @Override
    public void onAdLoaded(Object obj) {
        PAGAppOpenAd pAGAppOpenAd = (PAGAppOpenAd) obj;
        PangleAppOpenAdapter pangleAppOpenAdapter = this.adapter;
        pangleAppOpenAdapter.getClass();
        if (pAGAppOpenAd != null && pAGAppOpenAd.getMediaExtraInfo() != null) {
            double price = 0.0d;
            try {
                // If the "price" entry is missing or is not a Double, the exception is swallowed
                // and price stays 0.0, which fails the threshold test below.
                price = ((Double) pAGAppOpenAd.getMediaExtraInfo().get("price")).doubleValue();
            } catch (Exception ignored) {
            }
            // Prices below the threshold are treated as missing
            if (!(price < 1.0E-10d)) {
                pangleAppOpenAdapter.b(price);
                BidItem bidItem = this.callback;
                if (bidItem != null) {
                    bidItem.loadRequest = new LoadRequest(price, new AdListenerAdapter(pAGAppOpenAd, 22));
                }
            }
        }
        // These three steps run even when the ad or its extra info is null, so appOpenAd can end
        // up null.
        pangleAppOpenAdapter.appOpenAd = pAGAppOpenAd;
        pangleAppOpenAdapter.n(6);
        pangleAppOpenAdapter.h();
    }

    @Override
    public void onError(int code, String message) {
        // The SDK's error code and message go unchanged to the adapter's d.
        adapter.d(code, message);
    }
}
