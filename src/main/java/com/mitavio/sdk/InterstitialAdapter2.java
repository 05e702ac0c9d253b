/*
 * Adapter for a Google Mobile Ads InterstitialAd. loadAd takes the request id, price and extra
 * data from the header map, checks the shared AdLoadTask, and then starts
 * InterstitialLoadCoroutine with this adapter, the placement and the context. showAd works only
 * while interstitialAd is non-null, and destroy clears that reference.
 */
package com.mitavio.sdk;

import app.ads.BaseInterstitialAdapter;
import app.ads.FullScreenCallbackAdapter;
import ad.bridge.Session;
import coroutine.CoroutineLauncher;
import coroutine.CoroutineScopeHolder;
import dispatch.DispatcherProvider;
import events.PaidEventCallback;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.HashMap;

public final class InterstitialAdapter2 extends BaseInterstitialAdapter {
  public InterstitialAd interstitialAd;
  public String placementId = "";
  public String extraKey = "";
  /**
   * Both prices start at -1, and price keeps its earlier value when parsing fails.
   */
  public double price = -1;
  public String priceText = "";
  public double estimatedPrice = -1;
  public String requestId = "";
  public String extraData = "";
  public final Session buffer = new Session(10, (byte) 0);
  public final AdLoadTask loader = new AdLoadTask(adFormat, AdConfig.TYPE_INTER, 1);

  public InterstitialAdapter2(InterstitialAdapterListener listener) {
    super(listener);
  }

  @Override
  public final void loadAd(String placementId, HashMap headers) {
    this.placementId = placementId;
    Object object = headers.get("wbwe");
    String value;
    // Unlike the banner adapter, a missing "wbwe" falls back to the placement id.
    if (object == null || (value = object.toString()) == null) {
      value = placementId;
    }
    this.requestId = value;

    // A refused load returns before any price or extra data is read.
    if (!this.loader.canLoad(placementId, this)) {
      return;
    }

    try {
      Object object2 = headers.get("wqUIvwSr");
      // A missing value gives the text "null". parseDouble then throws, the exception is caught,
      // and price is unchanged. For example, "250" gives 2.5.
      this.priceText = String.valueOf(object2);
      if (this.priceText.length() > 0) {
        this.price = Double.parseDouble(this.priceText) / 100;
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
    Object extra = headers.get("yhxx");
    // "yhxx" is kept only when it is a String; otherwise "" is stored.
    String extraText = extra instanceof String ? (String) extra : null;
    this.extraData = extraText == null ? "" : extraText;
    Context context = SdkGlobals.getContext();

    if (context != null) {
      CoroutineLauncher.launch(
          CoroutineScopeHolder.INSTANCE,
          DispatcherProvider.dispatcher,
          null,
          new InterstitialLoadCoroutine(this, placementId, context, null),
          2
      );
    } else {
      notifyError(-10008, "ERROR_LOAD_NULL");
    }
  }

  @Override
  public final boolean isReady() {
    InterstitialAd interstitialAd = this.interstitialAd;
    return interstitialAd == null;
  }

  @Override
  public final boolean showAd(Activity currentActivity) {
    InterstitialAd interstitialAd = this.interstitialAd;
    if (interstitialAd != null) {
      // Both callbacks are set before show so they are already in place when the ad opens.
      interstitialAd.setOnPaidEventListener(new PaidEventCallback(this, 1));
      interstitialAd.setFullScreenContentCallback(new FullScreenCallbackAdapter(this, 0));
      interstitialAd.show(currentActivity);

      return true;
    }

    return false;
  }

  @Override
  public final void release() {
  }

  /**
   * Drops the reference only; nothing is called on the ad.
   */
  @Override
  public final void destroy() {
    this.interstitialAd = null;
  }
}
