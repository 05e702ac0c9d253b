/*
 * Bridges client-side bid outcomes for a BiddingRewardAdapter to a TradPlus C2S token listener.
 * Each outcome first records success or failure in the bidder's bidSucceeded flag, then forwards
 * the price or a "bid failed" message if a listener exists. The bidder must be non-null, while the
 * listener may be null.
 */
package com.mitavio.sdk;

import app.ads.BiddingRewardAdapter;

import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify;
import com.tradplus.ads.base.adapter.TPBaseAdapter;

public final class BidNotifierWrapperB implements TradplusBidNotify {
   public final BiddingRewardAdapter bidder;
   public final TPBaseAdapter.OnC2STokenListener listener;

   public BidNotifierWrapperB(BiddingRewardAdapter bidder, TPBaseAdapter.OnC2STokenListener listener) {
      this.bidder = bidder;
      this.listener = listener;
   }

   @Override
   public final String getRequestId() {
      // The bidder's placementId serves as the request id.
      return this.bidder.placementId;
   }

   @Override
   public final void onC2SFailed() {
      this.bidder.bidSucceeded = false;
      TPBaseAdapter.OnC2STokenListener listener = this.listener;
      if (listener != null) {
         listener.onC2SBiddingFailed("", "bid failed");
      }
   }

   @Override
   public final void onC2SSuccess(double price) {
      // The flag is set before the price is forwarded, so the bidder already reads as successful
      // when onC2SBiddingResult runs.
      this.bidder.bidSucceeded = true;
      TPBaseAdapter.OnC2STokenListener listener = this.listener;
      if (listener != null) {
         listener.onC2SBiddingResult(price);
      }
   }

   @Override
   public final void onCustomUnReady() {
      // Marks the bid as not succeeded without telling the listener, unlike onC2SFailed.
      this.bidder.bidSucceeded = false;
   }
}
