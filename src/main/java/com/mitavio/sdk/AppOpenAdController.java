/*
 * Loads and shows app-open ads through the Google Mobile Ads preloader for one ad unit. load
 * records the unit and a placement id and launches LoadRequestSuspendLambda on the main
 * dispatcher, or fails with -10008 when there is no context. show takes an ad from the preloader
 * and fills in a missing source id from the loaded adapter's response. It then sets the network id
 * and attaches paid-event and full-screen callbacks before showing. adUnitId is set only in load,
 * so show and isNotReady depend on load having run.
 */
package com.mitavio.sdk;

import app.ads.AdMobHelper;
import app.ads.BaseAdAdapter;
import app.ads.FullScreenCallbackAdapter;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScopeHolder;
import dispatch.UiDispatchers;
import app.listeners.ListenerAdapter;

import android.app.Activity;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAdPreloader;

import java.util.HashMap;

public final class AppOpenAdController extends BaseAdAdapter {
  public String adUnitId;
  public String adSourceId;

  /**
   * Defaults to the ad unit id; load replaces it with the option map's value when one is present.
   */
  public String placementId;

  public AppOpenAdController(AdDelegateProxy delegate) {
    super(delegate);
  }

  @Override
  public final boolean show(Activity activity) {
    final AppOpenAd preloadedAd = AppOpenAdPreloader.pollAd(adUnitId);
    AppOpenAdPreloader.getNumAdsAvailable(adUnitId);
    AppOpenAdPreloader.isAdAvailable(adUnitId);
    if (preloadedAd != null) {
      // The source id is taken from the ad's response only when none is set. It falls back to an
      // empty string when the response has no loaded adapter or no id.
      if (adSourceId == null || adSourceId.length() == 0) {
        String adSrcId;
        AdapterResponseInfo adResponseInfo = preloadedAd.getResponseInfo().getLoadedAdapterResponseInfo();
        if (adResponseInfo != null) {
          adSrcId = adResponseInfo.getAdSourceId();
          if (adSrcId == null) {
            adSrcId = "";
          }
        } else {
          adSrcId = "";
        }

        adSourceId = adSrcId;
      }
      int netId = AdMobHelper.getNetworkId(adSourceId);
      setNetworkId(netId);
      // Both callbacks are attached before show is called, so they are in place for the ad's first
      // events.
      preloadedAd.setOnPaidEventListener(new ListenerAdapter(5, this, preloadedAd));
      preloadedAd.setFullScreenContentCallback(new FullScreenCallbackAdapter(this, 1));
      preloadedAd.show(activity);
      return true;
    } else {
      // An empty preloader means nothing is shown and false is returned.
      return false;
    }
  }

  @Override
  public final void load(final String adUnitId, HashMap hashMap) {
    this.adUnitId = adUnitId;
    placementId = adUnitId;
    Object adUnitO = hashMap.get("wbwe");
    if (adUnitO != null) {
      String adUnit = adUnitO.toString();
      if (adUnit != null) {
        this.placementId = adUnit;
      }
    }
    if (SdkGlobals.getContext() != null) {
      CoroutineLauncher.launch(
              CoroutineScopeHolder.INSTANCE,
              UiDispatchers.main,
              null,
              new LoadRequestSuspendLambda(this, adUnitId, null),
              2);
    } else {
      onLoadFailed(-10008, "ERROR_LOAD_NULL");
    }
  }

  @Override
  public final boolean isNotReady() {
    return !AppOpenAdPreloader.isAdAvailable(adUnitId);
  }

  @Override
  public final void destroy() {
  }

  @Override
  public final void release() {
  }
}
