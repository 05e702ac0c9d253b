/*
 * Bridges client-side bid results for a SplashBiddingAdapter to a TradPlus OnC2STokenListener.
 * Each outcome first records bidSucceeded on the adapter. Then, if a token listener was given, it
 * reports either a failure with an empty first argument or a one-entry map holding the eCPM.
 */
package com.mitavio.sdk;

import app.ads.SplashBiddingAdapter;

import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify;
import com.tradplus.ads.base.adapter.TPBaseAdapter;

import java.util.HashMap;

public final class PlatformBidListener implements TradplusBidNotify {

   public final SplashBiddingAdapter bidInfo;

   public final TPBaseAdapter.OnC2STokenListener tokenListener;

    public PlatformBidListener(SplashBiddingAdapter splashBiddingAdapter, TPBaseAdapter.OnC2STokenListener onC2STokenListener) {
          this.bidInfo = splashBiddingAdapter;
          this.tokenListener = onC2STokenListener;
    }


    @Override
    public final String getRequestId() {
        // The request id is the adapter's adUnitId.
        return bidInfo.adUnitId;
    }

    @Override
    public final void onC2SFailed() {
          // The flag is cleared before the null check, so the adapter records the failure even
          // without a token listener.
          bidInfo.bidSucceeded = false;
          TPBaseAdapter.OnC2STokenListener listener = tokenListener;
          if (listener != null) {
              listener.onC2SBiddingFailed("", "bid failed");
          }

    }

    @Override
    public final void onC2SSuccess(double ecpm) {
          // The flag is set before the listener is called, so it reflects success even when
          // tokenListener is null.
          bidInfo.bidSucceeded = true;
          TPBaseAdapter.OnC2STokenListener listener = tokenListener;
          if (listener != null) {
              HashMap<String, Object> map = new HashMap<>();
              String key = kotlin.text.u.o("+++++ecpm+++++", "+", "", false);
              // The eCPM is stored as a boxed Double under a key derived from a fixed string.
              map.put(key, ecpm);
              listener.onC2SBiddingResult(map);
          }

    }

    @Override
    public final void onCustomUnReady() {
         // Unready marks the bid failed without notifying tokenListener.
         bidInfo.bidSucceeded = false;
    }

}
