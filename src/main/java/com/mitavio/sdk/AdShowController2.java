/*
 * Shows a previously loaded bidding ad for a placement after a series of checks: the placement
 * must not be blocked for kind 5, an instance must be available, and its SDK must be initialized,
 * the ad loaded and not expired. Each failed check ends in a show-failure callback with its own
 * code. A passing check hands the show to B7.F_2.o. The obtained proxy goes back to proxyPool
 * before the method returns.
 */
package com.mitavio.sdk;

import android.app.Activity;

import adinfo.AdData2;
import adinfo.BidItem;
import ads.manager.AdManager;
import app.ads.AdServiceHelper;
import app.ads.BaseAdAdapter;
import app.ads.BiddingAdapterProxy;
import app.ads.SdkInitializer;
import app.net.NetworkClient;
import app.util2.AppUtils;
import bridge.CallbackBridge;
import callback.AdCallback2;
import listener.AdEventListener;

import com.mitavio.sdk.api.bean.OMAdSceneType;

import poly.ad.model.Platform;

public final class AdShowController2 extends AdShowBase {
    public AdShowController2(String controllerName, NetworkClient networkClient, com.google.firebase.messaging.r_2 slotHolder) {
        super(controllerName, networkClient, slotHolder);
    }

    @Override
    public final void logMessage(String message) {
        AppUtils.reportShouldShow(this.name, message, 5);
    }

    public final AdInstance showAd(
            Activity activity, String placementName, OMAdSceneType sceneType, AdCallback2 callback) {
        // When this returns true, the show is refused: the listener behind the CallbackBridge gets
        // onShowFail with code -20014 and the platform for id 0, and null is returned without
        // touching the pool.
        boolean blocked = SdkGlobals.isAdSourceEnabled(placementName, 5);
        AdInstance instance = null;
        if (blocked) {
            CallbackBridge bridge = (CallbackBridge) callback;
            Platform platform = AdManager.platformFromId(0);
            Integer code = -20014;
            ((AdEventListener) bridge.listener).onShowFail(platform, null, code, "ERROR_AD_SHOW_SCENE_BLOCK");
            return null;
        }
        // obtainProxy may return null; then nothing is reported and null comes back.
        BiddingAdapterProxy instance2 = (BiddingAdapterProxy) obtainProxy(callback, sceneType);
        if (instance2 != null) {
            instance2.callback = callback;
            // The instance is prepared and its BidItem filled with placement and scene before the
            // checks, so even a failed show carries them in the show-request report.
            instance2.listener2.prepare(instance2);
            BidItem bidItem = instance2.adInfo;
            bidItem.placementId = placementName;
            AdData2 adData = instance2.adReport;
            bidItem.sceneType = sceneType;
            bidItem.applyAdData(true, adData);
            AppUtils.reportShowRequest(bidItem);
            SdkInitializer instanceByType = AdServiceHelper.INSTANCE.getInstanceByType(bidItem.type);
            // Checks run in order and the first failure wins: a missing or uninitialized SDK gives
            // -20008, not loaded gives -20009, expired gives -20010, and no adapter gives -20011.
            if (instanceByType == null || !instanceByType.isInitialized()) {
                instance2.onShowFailed(-20008, "ERROR_AD_SHOW_SDK_NO_INIT");
            } else if (!instance2.isSuccess()) {
                instance2.onShowFailed(-20009, "ERROR_AD_SHOW_NO_LOAD");
            } else if (instance2.isExpired()) {
                instance2.onShowFailed(-20010, "ERROR_AD_SHOW_EXPIRED");
            } else {
                BaseAdAdapter baseAdAdapter = instance2.adapter;
                if (baseAdAdapter != null) {
                    B7.F_2.o(B7.d0_2.n, F7.n_2.a, null, new ShowCoroutine(instance2, baseAdAdapter, activity, null), 2);
                } else {
                    instance2.onShowFailed(-20011, "ERROR_AD_SHOW_NULL");
                }
            }
            instance = instance2;
        }
        // The proxy is released even when a show job was just scheduled, and the same reference is
        // still returned to the caller.
        if (instance2 != null) {
            proxyPool.release(instance2);
        }
        return instance;
    }
}
