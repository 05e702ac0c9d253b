/*
 * Bridges client-side bid results for a SplashBiddingAdapter2 to a TradPlus OnC2STokenListener.
 * Each outcome records bidSucceeded on the adapter first. Then, if a token listener exists, it
 * reports either a failure with an empty first argument or a one-entry map holding the eCPM.
 */
package com.mitavio.sdk;

import app.ads.SplashBiddingAdapter2;

import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify;
import com.tradplus.ads.base.adapter.TPBaseAdapter;

import java.util.HashMap;

public final class TradplusBidListener implements TradplusBidNotify {

    public final SplashBiddingAdapter2 bidInfo;

    public final TPBaseAdapter.OnC2STokenListener tokenListener;

    public TradplusBidListener(SplashBiddingAdapter2 splashBiddingAdapter, TPBaseAdapter.OnC2STokenListener onC2STokenListener) {
        this.bidInfo = splashBiddingAdapter;
        this.tokenListener = onC2STokenListener;
    }

    @Override
    public final String getRequestId() {
        // The request id is taken from placementId.
        return bidInfo.placementId;
    }

    @Override
    public final void onC2SFailed() {
        // The failure is recorded on the adapter even when tokenListener is null.
        bidInfo.bidSucceeded = false;
        TPBaseAdapter.OnC2STokenListener listener = tokenListener;
        if (listener != null) {
            listener.onC2SBiddingFailed("", "bid failed");
        }

    }

    @Override
    public final void onC2SSuccess(double ecpm) {
        // Success is recorded before the listener runs, so the flag is set even without a
        // listener.
        bidInfo.bidSucceeded = true;
        TPBaseAdapter.OnC2STokenListener listener = tokenListener;
        if (listener != null) {
            HashMap<String, Object> map = new HashMap<>();
            String key = kotlin.text.u.o("+++++ecpm+++++", "+", "", false);
            // The eCPM goes into the map as a boxed Double under a key derived from a fixed
            // string.
            map.put(key, ecpm);
            listener.onC2SBiddingResult(map);
        }

    }

    @Override
    public final void onCustomUnReady() {
        // Unready clears the flag without notifying tokenListener.
        bidInfo.bidSucceeded = false;
    }

}
