/*
 * Shows an interstitial for an ad unit and scene. A blocked scene fails at once; otherwise the
 * instance matching the callback and scene is bound to the callback, unit, scene and show options.
 * It is then checked in order for network initialization, load state, expiry and a loader, and the
 * first failed check is reported on the instance with its error code. Only when all pass is
 * ShowAdTask launched on the main dispatcher. Any found instance is tracked and returned, even
 * after a show error; null means blocked or not found.
 */
package com.mitavio.sdk;

import android.app.Activity;

import com.mitavio.sdk.api.bean.OMAdSceneType;

import app.ads.BaseInterstitialAdapter;
import ads.InterstitialAdInstance;
import ads.NetworkInitializer;
import ads.NetworkRegistry;
import callbacks.AdCallback2;
import app.util2.AppUtils;
import core.ControllerContext;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScopeHolder;
import dispatch.UiDispatchers;
import events.AdListener;
import model.AdConfig2;
import model.ShowOptions;
import ads.manager.AdManager;
import app.multi.SlotHolder;

public final class AdShowController extends AdShowBase {
    @Override
    public final void log(String msg) {
        AppUtils.log(tag, msg, 2);
    }

    public final AdInstance showAd(Activity activity, String adUnitId, OMAdSceneType adSceneType, AdCallback2 adCallback) {
        if (SdkGlobals.isShowBlocked(adUnitId, 2)) {
            // Assumes adCallback is a SlotHolder whose primary is an AdListener; a blocked show
            // fails with -20014 before any instance lookup.
            AdListener adListener2 = (AdListener) ((SlotHolder) adCallback).primary;
            adListener2.onShowFail(AdManager.platformFromId(0), null, -20014, "ERROR_AD_SHOW_SCENE_BLOCK");
            return null;
        }
        InterstitialAdInstance adInstance = (InterstitialAdInstance) findInstance(adCallback, adSceneType);
        if (adInstance != null) {
            adInstance.callback = adCallback;
            adInstance.host.attach(adInstance);
            AdConfig2 adConfig = adInstance.instance;
            adConfig.adUnitId = adUnitId;
            ShowOptions showOptions = adInstance.showOptions;
            adConfig.sceneType = adSceneType;

            adConfig.applyShowOptions(true, showOptions);
            AppUtils.record(adConfig);
            NetworkInitializer initializer = NetworkRegistry.INSTANCE.find(adConfig.networkId);
            // A network with no registered initializer is treated the same as an uninitialized one
            // and gives -20008.
            if (initializer == null || !initializer.isInitialized()) {
                adInstance.onShowError(-20008, "ERROR_AD_SHOW_SDK_NO_INIT");
            } else if (!adInstance.isLoaded()) {
                adInstance.onShowError(-20009, "ERROR_AD_SHOW_NO_LOAD");
            } else if (adInstance.isExpired()) {
                adInstance.onShowError(-20010, "ERROR_AD_SHOW_EXPIRED");
            } else {
                BaseInterstitialAdapter interstitialLoader = adInstance.loader;
                if (interstitialLoader == null) {
                    adInstance.onShowError(-20011, "ERROR_AD_SHOW_NULL");
                } else {
                    CoroutineLauncher.launch(CoroutineScopeHolder.INSTANCE, UiDispatchers.main, null, new ShowAdTask(adInstance, activity, interstitialLoader, null), 2);
                }
            }
        }
        if (adInstance != null) {
            // Tracking happens whether the show was launched or an error was reported above.
            showTracker.track(adInstance);
        }
        return adInstance;
    }

    public AdShowController(String str, ControllerContext controllerContext, com.google.firebase.messaging.r_2 multiHolder) {
        super(str, controllerContext, multiHolder);
    }

}
