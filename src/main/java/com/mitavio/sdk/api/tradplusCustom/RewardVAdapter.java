/*
 * Rewarded adapter that never has an ad: loads fail immediately, isReady always returns false, and
 * the network is given as "V" with an empty version.
 */
package com.mitavio.sdk.api.tradplusCustom;

import app.iap.StringConcat;

import android.content.Context;

import com.tradplus.ads.base.adapter.reward.TPRewardAdapter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class RewardVAdapter extends TPRewardAdapter {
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
        // Skips any request and passes the fixed message with the inherited mLoadAdapterListener
        // to StringConcat.notifyLoadFailed.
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
