/*
 * Splash adapter that never loads: every request reports a failure at once, isReady is always
 * false, and the network is given as "V" with an empty version.
 */
package com.mitavio.sdk.api.tradplusCustom;

import app.iap.StringConcat;

import android.content.Context;

import com.tradplus.ads.base.adapter.splash.TPSplashAdapter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class SplashVAdapter extends TPSplashAdapter {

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
        // No ad is fetched; the fixed failure message and the inherited mLoadAdapterListener go
        // straight to StringConcat.notifyLoadFailed.
        StringConcat.notifyLoadFailed("Third-party network failed to provide an ad.", mLoadAdapterListener);
    }

    @Override
    public void showAd() {

    }

    @Override
    public void clean() {

    }

    @Override
    public boolean isReady() {
        return false;
    }

}
