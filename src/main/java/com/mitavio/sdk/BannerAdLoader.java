/*
 * Loads a 320x50 PAG banner and later places it in a container. When the options carry a non-empty
 * ad string, the request is built with that string and PangleBannerLoadListener receives the
 * result. Otherwise a plain request is sent with PagBannerLoadListener and any AdConfig2 found
 * under ad_info. showBanner and isNotReady both depend on bannerAd being non-null, and destroy
 * runs BannerDestroyLambda on the main dispatcher.
 */
package com.mitavio.sdk;

import app.ads.adapter.AdListenerAdapter;
import app.ads.BaseAdAdapter;
import app.ads.PagBannerLoadListener;
import app.ads.PangleBannerLoadListener;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScopeHolder;
import dispatch.UiDispatchers;
import model.AdConfig2;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;

import java.util.HashMap;

public final class BannerAdLoader extends BaseAdAdapter {

    /**
     * Set when showBanner succeeds; nothing in this class resets it.
     */
    public boolean isShowed;
    public PAGBannerAd bannerAd;

    public BannerAdLoader(BannerAdapterListener bannerAdapterListener) {
        super(bannerAdapterListener);
    }

    @Override
    public final void loadWithOptions(String adSourceId, boolean autoRefresh, HashMap options) {
        // The ad-string path is taken only for a value whose string form is non-empty; a missing
        // or empty value falls through to the plain request.
        Object adStringValue = options.get("jyMxHmZy");
        if (adStringValue != null) {
            String adStringText = adStringValue.toString();
            if (adStringText != null && adStringText.length() > 0) {
                PAGBannerRequest request = new PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50);
                Object adStringAgain = options.get("jyMxHmZy");
                String adString;
                if (adStringAgain == null || (adString = adStringAgain.toString()) == null) {
                    adString = "";
                }
                request.setAdString(adString);
                PAGBannerAd.loadAd(adSourceId, request, new PangleBannerLoadListener(adSourceId, this));
                // Returns so the plain request below is not also sent.
                return;
            }
        }
        Object adInfoValue = options.get("ad_info");
        // A value of any other type, or no value, gives the listener a null ad config.
        AdConfig2 adInfo = adInfoValue instanceof AdConfig2 ? (AdConfig2) adInfoValue : null;
        PAGBannerAd.loadAd(adSourceId, new PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50), new PagBannerLoadListener(adSourceId, this, adInfo));
    }

    @Override
    public final void release() {
    }

    @Override
    public final boolean showBanner(Activity activity, ViewGroup container) {
        if (bannerAd != null) {
            isShowed = true;
            // A new AdListenerAdapter is set on the banner on each successful show.
            bannerAd.setAdInteractionListener(new AdListenerAdapter(this, 23));
            performBannerShowLayout(container);
            return true;
        } else {
            return false;
        }
    }

    private void performBannerShowLayout(ViewGroup parent) {
        // The layout params are built but never applied to the banner view.
        new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).addRule(17);
        // Clearing the container first leaves the banner view as its only child.
        parent.removeAllViews();
        parent.addView(bannerAd != null ? bannerAd.getBannerView() : null);
    }

    /**
     * Reports not ready until bannerAd has been set.
     */
    @Override
    public final boolean isNotReady() {
        return bannerAd == null;
    }

    @Override
    public final void destroy() {
        CoroutineLauncher.launch(
                CoroutineScopeHolder.INSTANCE,
                UiDispatchers.main, null,
                new BannerDestroyLambda(this, null), 2
        );
    }
}
