/*
 * Banner adapter that never serves an ad: every load reports a failure at once, and it gives its
 * network as "V" with an empty version.
 */
package com.mitavio.sdk.api.tradplusCustom;

import app.iap.StringConcat;

import android.content.Context;

import com.tradplus.ads.base.adapter.banner.TPBannerAdapter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class BannerVAdapter extends TPBannerAdapter {

    @Override
    public void loadCustomAd(Context context, Map<String, Object> map, Map<String, String> map1) {
        // No request is made; the fixed message and the inherited mLoadAdapterListener go straight
        // to StringConcat.notifyLoadFailed.
        StringConcat.notifyLoadFailed("Third-party network failed to provide an ad.", mLoadAdapterListener);
    }

    @Override
    public void clean() {

    }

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
}
