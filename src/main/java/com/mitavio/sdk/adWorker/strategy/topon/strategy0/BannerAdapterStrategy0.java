/*
 * Answers a bidding request for a banner slot: it reads the slot id from the request map and looks
 * up that id's loader in the shared banner loader map. It then either reports a failed bid at once
 * or hands a callback to the loader's bid handler. The callback gets this adapter, the context and
 * the listener. The getters expose the placement id, ready flag and view left on the adapter.
 */
package com.mitavio.sdk.adWorker.strategy.topon.strategy0;

import app.ads.BannerCache;
import app.ads.BidStrategy;
import app.ads.BiddingBannerAd;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.mitavio.sdk.AdUnitLoader;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class BannerAdapterStrategy0 implements BiddingBannerAd {

    /**
     * Holds the id from the latest startBiddingRequest call; empty until the first call.
     */
    public String placementId = "";
    /**
     * Cleared on both failure paths below; nothing in this class sets it true.
     */
    public boolean bidReady;
    /**
     * Not assigned in this class, so getBannerView returns null unless other code sets it.
     */
    public View bannerView;
    /**
     * One fixed entry, built once per instance and returned as the same map by getNetworkInfoMap.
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
        return this.bannerView;
    }

    @Override
    public final boolean isAdReady() {
        return this.bidReady;
    }

    @Override
    public final void startBiddingRequest(Context context, Map adDataMap, Map unused, ATBiddingListener bidListener) {
        // A missing "unit_id" becomes an empty string, so placementId is never null after this
        // call.
        String placement = (String) adDataMap.get("unit_id");
        if (placement == null) {
            placement = "";
        }
        this.placementId = placement;
        AdUnitLoader adData = (AdUnitLoader) ((HashMap) BannerCache.instance.loaders).get(placement);
        // A loader that exists but is disabled fails the bid without reaching its handler; for
        // example, unit_id "a" mapped to a loader with enabled false stops here.
        if (adData != null && !adData.enabled) {
            this.bidReady = false;
            if (bidListener != null) {
                bidListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
                return;
            }
            return;
        }

        if (adData != null) {
            // On this path the outcome is left to the handler through the callback; if the loader
            // has no handler, the listener is not called at all.
            BannerAdapterStrategy0$startBiddingRequest$1 callback = new BannerAdapterStrategy0$startBiddingRequest$1(this, context, bidListener);
            BidStrategy bidStrategy = adData.handler;
            if (bidStrategy != null) {
                bidStrategy.reportTopon(callback);
            }
        } else {
            // An id with no entry in the loader map fails the same way as a disabled loader.
            this.bidReady = false;
            if (bidListener != null) {
                bidListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
            }
        }
    }
}
