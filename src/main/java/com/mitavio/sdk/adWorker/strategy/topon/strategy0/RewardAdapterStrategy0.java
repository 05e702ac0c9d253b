/*
 * Answers a bidding request for a rewarded slot: it reads the slot id from the request map and
 * looks it up in the shared rewarded loader map. A missing or disabled loader gives an immediate
 * failed bid and clears the ready flag. An enabled loader's handler gets a callback holding this
 * adapter and the listener. The adapter returns no view.
 */
package com.mitavio.sdk.adWorker.strategy.topon.strategy0;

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

public final class RewardAdapterStrategy0 implements BiddingBannerAd {

    /**
     * Id from the latest startBiddingRequest call; empty before the first call.
     */
    public String placementId = "";
    /**
     * Cleared on both failure paths; no code in this class sets it true.
     */
    public boolean bidReady;
    /**
     * Fixed single-entry map, one per instance, returned unchanged by getNetworkInfoMap.
     */
    public final HashMap networkInfoMap = MapsKt.hashMapOf(new Pair<>("custom", "admob"));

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
        // This ad type has no view; always null.
        return null;
    }

    @Override
    public final boolean isAdReady() {
        return this.bidReady;
    }

    @Override
    public final void startBiddingRequest(Context context, Map adDataMap, Map unused, ATBiddingListener bidListener) {
        // A null "unit_id" becomes an empty string, which is then both stored and used as the
        // lookup key.
        String placement = (String) adDataMap.get("unit_id");
        if (placement == null) {
            placement = "";
        }
        this.placementId = placement;
        AdUnitLoader adData = (AdUnitLoader) ((HashMap) RewardAdapterFactory.instance.loaders).get(placement);
        // A disabled loader is refused before its handler runs; for example, an id whose loader
        // has enabled false leaves bidReady false and sends a failed result.
        if (adData != null && !adData.enabled) {
            this.bidReady = false;
            if (bidListener != null) {
                bidListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
                return;
            }
            return;
        }

        if (adData != null) {
            // From here the handler owns the outcome through the callback; without a handler the
            // listener gets no call.
            RewardAdapterStrategy0$startBiddingRequest$1 callback = new RewardAdapterStrategy0$startBiddingRequest$1(this, bidListener);
            BidStrategy bidStrategy = adData.handler;
            if (bidStrategy != null) {
                bidStrategy.reportTopon(callback);
            }
        } else {
            // An unknown id fails in the same way as a disabled loader.
            this.bidReady = false;
            if (bidListener != null) {
                bidListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
            }
        }
    }
}
