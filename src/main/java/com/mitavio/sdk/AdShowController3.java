/*
 * Shows a ready native ad for a named scene, on top of the ad lookup that AdShowBase provides. A
 * blocked scene fails at once through the request's show listener. Otherwise a found ad has the
 * request attached, is registered with its owner, and has its bid item stamped with the scene and
 * reported. The ad then passes a chain of checks and, if all pass, an AdShowRunner coroutine
 * displays it. The tracker is told about either the found ad or the unit state and request, and
 * the found ad is returned even when a check failed.
 */
package com.mitavio.sdk;

import async.CoroutineLauncher;
import async.CoroutineScopeHolder;
import async.DispatcherProvider;
import config.AdUnitOptions;
import mainthread.DefaultDispatcher;
import manager.ActivityClickListener;
import ads.manager.AdManager;
import app.ads.AdServiceHelper;
import app.ads.BaseAdAdapter;
import mediation.NativeAdInfo;
import app.ads.SdkInitializer;
import app.util2.AppUtils;
import scheduling.WorkerScheduler;
import tracking.AdData2;
import tracking.BidItem;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.firebase.messaging.r_2;
import com.mitavio.sdk.api.bean.OMAdSceneType;

import poly.ad.model.Platform;

public final class AdShowController3 extends AdShowBase {
   @Override
   public final void checkShouldShow(String sceneName) {
      // Reports the should-show check for this unit and scene through AppUtils, always with flag
      // 1.
      AppUtils.reportShouldShow(this.unitState, sceneName, 1);
   }

   public final NativeAdInfo show(Activity activity, ViewGroup container, String sceneName, OMAdSceneType sceneType, ActivityClickListener request) {
      boolean blocked = AppContext.isAdSourceEnabled(sceneName, 1);
      NativeAdInfo result = null;
      // A true result from isAdSourceEnabled is treated as a block. The caller gets onShowFail
      // with code -20014 and "ERROR_AD_SHOW_SCENE_BLOCK", and null is returned before the tracker
      // is reached.
      if (blocked) {
         Object adManager = AdManager.instance;
         Platform platform = AdManager.platformFromId(0);
         Integer errorCode = -20014;
         request.showListener.onShowFail(platform, null, errorCode, "ERROR_AD_SHOW_SCENE_BLOCK");
         return null;
      }

      // Null means no ready ad, which skips the whole show path and leads to the tracker's no-ad
      // branch and a null return.
      NativeAdInfo adInfo = (NativeAdInfo)this.findReadyAd(request, sceneType);
      if (adInfo != null) {
         adInfo.showRequest = request;
         adInfo.owner.register(adInfo);
         BidItem bidItem = adInfo.bidItem;
         // Scene name and type are written onto the bid item before applyFields and
         // reportShowRequest, so the show-request report carries this scene.
         bidItem.sceneName = sceneName;
         AdData2 eventFields = adInfo.eventFields;
         bidItem.sceneType = sceneType;
         bidItem.applyFields(true, eventFields);
         AppUtils.reportShowRequest(bidItem);
         SdkInitializer initializer = AdServiceHelper.INSTANCE.getInstanceByType(bidItem.adType);
         // Checks run in order: SDK initialized (-20008), ad loaded (-20009), not expired
         // (-20010), adapter present (-20011), and the first failure is reported and stops the
         // show. For example, an initialized and loaded but expired ad reports -20010 and is never
         // passed to AdShowRunner.
         if (initializer != null && initializer.isInitialized()) {
            if (!adInfo.isLoaded()) {
               adInfo.reportShowError(-20009, "ERROR_AD_SHOW_NO_LOAD");
            } else if (adInfo.isExpired()) {
               adInfo.reportShowError(-20010, "ERROR_AD_SHOW_EXPIRED");
            } else {
               BaseAdAdapter adapter = adInfo.adapter;
               if (adapter != null) {
                  CoroutineScopeHolder scope = CoroutineScopeHolder.scope;
                  WorkerScheduler defaultScheduler = DispatcherProvider.defaultScheduler;
                  // Display happens in the launched coroutine, so this method returns before the
                  // ad is on screen.
                  CoroutineLauncher.launch(scope, DefaultDispatcher.dispatcher, null, new AdShowRunner(adapter, activity, container, adInfo, null), 2);
               } else {
                  adInfo.reportShowError(-20011, "ERROR_AD_SHOW_NULL");
               }
            }
         } else {
            adInfo.reportShowError(-20008, "ERROR_AD_SHOW_SDK_NO_INIT");
         }

         // Set whatever the checks above decided, so a non-null return means an ad was found, not
         // that it was shown.
         result = adInfo;
      }

      r_2 tracker = this.tracker;
      if (adInfo != null) {
         tracker.p(adInfo);
      } else {
         tracker.q(this.unitState, request);
      }

      return result;
   }

   public AdShowController3(String unitId, AdUnitOptions options, r_2 tracker) {
      super(unitId, options, tracker);
   }
}
