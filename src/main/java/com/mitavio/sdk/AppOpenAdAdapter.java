/*
 * Loads and shows an app open ad through the Google Mobile Ads AppOpenAd type for the
 * BaseAdAdapter contract. load reads the placement, a token, a price and extra data from the
 * params map. It then asks loadGuard for permission and launches AppOpenLoadTask on the default
 * dispatcher with the app context. showFullscreen, isNotReady and destroy all work from the
 * appOpenAd field, which load itself never assigns.
 */
package com.mitavio.sdk;

import async.CoroutineLauncher;
import async.CoroutineScopeHolder;
import async.DispatcherProvider;
import ad.bridge.Session;
import callbacks.ConsentFailureCallback;
import mainthread.DefaultDispatcher;
import app.ads.BaseAdAdapter;
import app.ads.FullScreenCallbackAdapter;
import scheduling.WorkerScheduler;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.HashMap;

public final class AppOpenAdAdapter extends BaseAdAdapter {
   public AppOpenAd appOpenAd;
   public String placementId = "";
   public String requestId = "";
   /**
    * Stays -1.0 until a price string parses, so -1.0 marks "no price known".
    */
   public double revenue = -1.0D;
   public String priceString = "";
   public double bidPrice = -1.0D;
   public String token = "";
   public String extraData = "";
   public final Session cacheTimer = new Session(10, (byte)0);
   public final AdLoadTask loadGuard = new AdLoadTask(this.adFormat, AdType.TYPE_OPEN, 1);

   public AppOpenAdAdapter(AdapterCallback callback) {
      super(callback);
   }

   @Override
   public final void load(String placementId, HashMap params) {
      this.placementId = placementId;
      Object tokenValue = params.get("wbwe");
      String token;
      // When the token key is absent the placement id doubles as the token.
      if (tokenValue == null || (token = tokenValue.toString()) == null) {
         token = placementId;
      }

      this.token = token;
      // placementId and token are stored before this check, so a load the guard rejects still
      // overwrites them.
      if (!this.loadGuard.canLoad(placementId, this)) {
         return;
      }

      try {
         // The price arrives in cents.
         if ((this.priceString = String.valueOf(params.get("wqUIvwSr"))).length() > 0) {
            // For example "250" gives 2.5. If the key is absent, String.valueOf(null) yields
            // "null", which is non-empty, so parseDouble throws, the catch prints it, and revenue
            // keeps its previous value.
            this.revenue = Double.parseDouble(this.priceString) / 100;
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }

      Object extraValue = params.get("yhxx");
      String extra;
      // Non-string values count as missing, and extraData becomes "" rather than null.
      if (extraValue instanceof String) {
         extra = (String)extraValue;
      } else {
         extra = null;
      }

      this.extraData = extra == null ? "" : extra;
      Context context = AppContext.getContext();
      // Without an application context nothing is launched, and the failure is reported as -10008
      // "ERROR_LOAD_NULL".
      if (context != null) {
         CoroutineScopeHolder scope = CoroutineScopeHolder.scope;
         WorkerScheduler defaultScheduler = DispatcherProvider.defaultScheduler;
         CoroutineLauncher.launch(scope, DefaultDispatcher.dispatcher, null, new AppOpenLoadTask(this, placementId, context, null), 2);
      } else {
         this.reportLoadError(-10008, "ERROR_LOAD_NULL");
      }
   }

   @Override
   public final boolean showFullscreen(Activity activity) {
      AppOpenAd ad = this.appOpenAd;
      if (ad != null) {
         // Both callbacks are attached before show so that paid and full-screen events from this
         // showing reach the adapter. The true result only means show was called, not that the ad
         // appeared.
         ad.setOnPaidEventListener(new ConsentFailureCallback(this, 5));
         ad.setFullScreenContentCallback(new FullScreenCallbackAdapter(this, 5));
         ad.show(activity);
         return true;
      }

      return false;
   }

   @Override
   public final void destroy() {
      // Only drops the reference, after which isNotReady returns true and showFullscreen returns
      // false.
      this.appOpenAd = null;
   }

   @Override
   public final boolean isNotReady() {
      return this.appOpenAd == null;
   }

   @Override
   public final void release() {
   }
}
