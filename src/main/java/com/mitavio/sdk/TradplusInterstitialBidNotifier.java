/*
 * Passes client-side bid results to the owning BannerBidAdapter and to the token listener. Success
 * sets owner.bidReady true and failure sets it false, and each then forwards to the listener when
 * it is non-null. onCustomUnReady only clears bidReady, with no listener call. getRequestId
 * answers with the owner's adUnitId.
 */
package com.mitavio.sdk;

import app.ads.BannerBidAdapter;

import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify;
import com.tradplus.ads.base.adapter.TPBaseAdapter;

public final class TradplusInterstitialBidNotifier implements TradplusBidNotify {
  public final BannerBidAdapter owner;
  public final TPBaseAdapter.OnC2STokenListener tokenListener;

  @Override
  public String getRequestId() {
    return this.owner.adUnitId;
  }

  @Override
  public void onC2SFailed() {
    this.owner.bidReady = false;

    final TPBaseAdapter.OnC2STokenListener onC2STokenListener = this.tokenListener;

    if (onC2STokenListener != null) {
      // The failure is sent with an empty code and a fixed message.
      onC2STokenListener.onC2SBiddingFailed("", "bid failed");
    }
  }

  public TradplusInterstitialBidNotifier(
      BannerBidAdapter owner,
      TPBaseAdapter.OnC2STokenListener tokenListener
  ) {
    this.owner = owner;
    this.tokenListener = tokenListener;
  }

  @Override
  public void onCustomUnReady() {
    this.owner.bidReady = false;
  }

  @Override
  public void onC2SSuccess(double price) {
    this.owner.bidReady = true;

    final TPBaseAdapter.OnC2STokenListener onC2STokenListener = this.tokenListener;

    if (onC2STokenListener != null) {
      onC2STokenListener.onC2SBiddingResult(price);
    }
  }
}
