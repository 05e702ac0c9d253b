package app.ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;

import java.util.HashMap;

import bidding.BidItem;
import callbacks.AdCallbackAdapter;

/**
 * Loads and shows a PAGInterstitialAd. load takes one of two paths. When the map holds a non-empty
 * "jyMxHmZy" value, that value becomes the request's ad string and PangleInterstitialLoadListener
 * handles the result. Otherwise a plain request goes out with PagLoadListener, which also receives
 * any BidItem under "ad_info". showAd needs both a loaded ad and an activity.
 */
public final class PagInterstitialAdapter extends BaseInterstitialAdapter {
    public PAGInterstitialAd interstitialAd;
    /**
     * Set true when showAd gets past its checks; nothing here resets it.
     */
    public boolean shown;

    public PagInterstitialAdapter(com.mitavio.sdk.d_2 adDelegateProxy) {
        super(adDelegateProxy);
    }

    @Override
    public final void destroy() {
        this.interstitialAd = null;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void load(String str, HashMap hashMap) {
        Object obj = hashMap.get("jyMxHmZy");
        if (obj != null) {
            String string = obj.toString();
            // Only a value whose text is non-empty takes the ad-string path; an empty one falls
            // through to the plain request.
            if (string != null && string.length() > 0) {
                PAGInterstitialRequest request = new PAGInterstitialRequest();
                Object obj2 = hashMap.get("jyMxHmZy");
                String adString = obj2 != null ? obj2.toString() : null;
                if (adString == null) {
                    adString = "";
                }
                request.setAdString(adString);
                PAGInterstitialAd.loadAd(str, request, new PangleInterstitialLoadListener(str, this));
                return;
            }
        }
        Object obj3 = hashMap.get("ad_info");
        // A missing or non-BidItem value leaves bidItem null for PagLoadListener.
        BidItem bidItem = obj3 instanceof BidItem ? (BidItem) obj3 : null;
        PAGInterstitialAd.loadAd(str, new PAGInterstitialRequest(), new PagLoadListener(str, this, bidItem));
    }

    @Override
    public final boolean showAd(Activity activity) {
        // Returns false with no side effects when nothing is loaded or the activity is null.
        if (this.interstitialAd == null || activity == null) {
            return false;
        }
        this.shown = true;
        PAGInterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            // The interaction listener, an AdCallbackAdapter built with this adapter and 25, is
            // set before show so it is in place when the ad appears.
            ad.setAdInteractionListener(new AdCallbackAdapter(this, 25));
        }
        PAGInterstitialAd currentAd = this.interstitialAd;
        if (currentAd != null) {
            currentAd.show(activity);
        }
        return true;
    }

    @Override
    public final void release() {
    }
}
