/*
 * Loads and shows a Pangle app-open ad. load takes one of two routes. When extraParams holds a
 * non-empty value under "jyMxHmZy", that value becomes the request's ad string and
 * PangleAppOpenLoadListener stores the loaded ad. Otherwise the request uses a 25-second timeout
 * and goes to AppOpenLoadListener, along with any BidItem found under "ad_info". showFullscreen
 * attaches an AdListenerAdapter of type 19 and shows the stored ad.
 */
package app.ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;

import app.ads.adapter.AdListenerAdapter;
import app.bid.BidItem;

import java.util.HashMap;

public final class PangleAppOpenAdapter extends BaseAdAdapter {
    public PAGAppOpenAd appOpenAd;

    public PangleAppOpenAdapter(com.mitavio.sdk.d_2 instance) {
        super(instance);
    }

    @Override
    public void destroy() {
        this.appOpenAd = null;
    }

    @Override
    public boolean isNotReady() {
        // Always returns false, whether or not an ad has loaded.
        return false;
    }

    @Override
    public void load(String adUnitId, HashMap extraParams) {
        String requestString;
        Object adStringValue = extraParams.get("jyMxHmZy");
        if(adStringValue != null) {
            String adString = adStringValue.toString();
            // An empty string does not qualify, so it falls through to the timeout route below.
            if(adString != null && adString.length() > 0) {
                PAGAppOpenRequest request0 = new PAGAppOpenRequest();
                Object adStringObj = extraParams.get("jyMxHmZy");
                if(adStringObj == null) {
                    requestString = null;
                }
                else {
                    requestString = adStringObj.toString();
                }

                if(requestString == null) {
                    requestString = "";
                }

                request0.setAdString(requestString);
                PAGAppOpenAd.loadAd(adUnitId, request0, new PangleAppOpenLoadListener(adUnitId, this));
                return;
            }
        }

        Object obj = extraParams.get("ad_info");
        // A missing value, or a value that is not a BidItem, reaches the listener as null.
        BidItem bidItem = obj instanceof BidItem ? ((BidItem)obj) : null;
        PAGAppOpenRequest request1 = new PAGAppOpenRequest();
        // The timeout is in milliseconds, so 25000 means 25 seconds.
        request1.setTimeout(25000);
        PAGAppOpenAd.loadAd(adUnitId, request1, new AppOpenLoadListener(adUnitId, this, bidItem));
    }

    @Override
    public void release() {
    }

    @Override
    public boolean showFullscreen(Activity activity) {
        // Returns false without showing anything when no ad is stored or activity is null; after
        // destroy, appOpenAd is null, so later calls also return false.
        if(this.appOpenAd != null && activity != null) {
            this.appOpenAd.setAdInteractionListener(new AdListenerAdapter(this, 19));
            if(this.appOpenAd != null) {
                this.appOpenAd.show(activity);
            }

            // The result is true once show has been requested; it does not confirm that the ad
            // appeared.
            return true;
        }
        return false;
    }
}
