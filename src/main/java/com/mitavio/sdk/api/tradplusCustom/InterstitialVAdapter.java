/*
 * Interstitial adapter that never holds an ad: loads fail immediately, isReady is always false,
 * and the network is given as "V" with an empty version.
 */
package com.mitavio.sdk.api.tradplusCustom;

import app.iap.StringConcat;

import android.content.Context;

import com.tradplus.ads.base.adapter.interstitial.TPInterstitialAdapter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class InterstitialVAdapter extends TPInterstitialAdapter {

    @NotNull
    @Override
    public String getNetworkName() {
        return "V";
    }

    @NotNull
    @Override
    public String getNetworkVersion() {
        return "";
    }

    @Override
    public void loadCustomAd(Context context, Map<String, Object> map, Map<String, String> map1) {
        // Nothing is requested; the fixed message and the inherited mLoadAdapterListener go
        // straight to StringConcat.notifyLoadFailed.
        StringConcat.notifyLoadFailed("Third-party network failed to provide an ad.", mLoadAdapterListener);
    }

    @Override
    public void showAd() {

    }

    @Override
    public boolean isReady() {
        return false;
    }


}
