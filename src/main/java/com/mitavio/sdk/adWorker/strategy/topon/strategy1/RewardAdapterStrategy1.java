/*
 * Answers a rewarded bidding request by reading the slot id under key "wbwe" from the third
 * argument map. It looks that id up in the shared rewarded loader map and fails the bid
 * immediately unless the loader exists and is enabled. An enabled loader's handler then gets, via
 * reportToponStrategy, a callback holding this adapter and the listener. No view is returned.
 */
package com.mitavio.sdk.adWorker.strategy.topon.strategy1;

import app.ads.BidStrategy;
import app.ads.BiddingBannerAd;
import ads.RewardAdapterFactory;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.mitavio.sdk.AdUnitLoader;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class RewardAdapterStrategy1 implements BiddingBannerAd {

    /**
     * Final value taken from the constructor argument.
     */
    public final String sourceKey;
    public String placementId = "";
    /**
     * Cleared on the failure branch; never set true inside this class.
     */
    public boolean bidReady;
    /**
     * Created with one fixed entry in the constructor and returned unchanged.
     */
    public final HashMap networkInfoMap;

    public RewardAdapterStrategy1(String sourceKey) {
        this.sourceKey = sourceKey;
        this.networkInfoMap = MapsKt.hashMapOf(new Pair<>("custom", "admob"));
    }

    @Override
    public final String getNetworkPlacementId() {
        return this.placementId;
    }

    @Override
    public final HashMap getNetworkInfoMap() {
        return this.networkInfoMap;
    }

    @Override
    public final View getBannerView() {
        // Rewarded slots here have no view; always null.
        return null;
    }

    @Override
    public final boolean isAdReady() {
        return this.bidReady;
    }

    @Override
    public final void startBiddingRequest(Context context, Map unused, Map adDataMap, ATBiddingListener bidListener) {
        // A null third map is allowed; it, or an absent "wbwe" key, gives an empty id.
        String originalId = adDataMap != null ? (String) adDataMap.get("wbwe") : null;
        if (originalId == null) {
            originalId = "";
        }
        this.placementId = originalId;
        AdUnitLoader adData = (AdUnitLoader) ((HashMap) RewardAdapterFactory.instance.loaders).get(originalId);
        // Both an id with no loader and a loader with enabled false reach this branch, which
        // clears bidReady and sends a failed result.
        if (adData == null || !adData.enabled) {
            this.bidReady = false;
            if (bidListener != null) {
                bidListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
                return;
            }
            return;
        }

        // Reached only for enabled loaders; if the handler is null, no result reaches the
        // listener.
        RewardAdapterStrategy1$startBiddingRequest$1 callback = new RewardAdapterStrategy1$startBiddingRequest$1(this, bidListener);
        BidStrategy bidStrategy = adData.handler;
        if (bidStrategy != null) {
            bidStrategy.reportToponStrategy(callback);
        }
    }
}
