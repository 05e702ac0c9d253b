/*
 * Initializes the ad SDKs and reports the outcome to the owner of the adapter passed to startInit.
 * It needs both an Android context and a session from SdkGlobals. With them it sets the local
 * strategy asset path when one is given, turns off ATSDK network debug logging and initializes
 * MobileAds only for the first caller to flip AdMobHelper.initialized. It then initializes ATSDK
 * with the session's app id and key and reports success. A missing context or session, or any
 * thrown error, reports failure with a message; the remaining overrides return null or empty
 * strings.
 */
package com.mitavio.sdk;

import app.ads.AdMobHelper;
import app.ads.InitCallbackAdapter;
import ads.NetworkInitializer;
import app.ads.NumberFormatter;
import ad.bridge.Session;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScopeHolder;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.google.android.gms.ads.MobileAds;

import java.util.Set;

public final class SdkInitializer extends NetworkInitializer {

    public static boolean initialized;
    public final Set sdkNames = androidx.window.embedding.d_2.w();

    @Override
    public final void startInit(InitCallbackAdapter adapter) {
        NetworkInitializer sdkInitializer = adapter.owner;
        try {
            Context context = SdkGlobals.getContext();
            if (context != null) {
                Session setting = SdkGlobals.session;
                if (setting != null) {
                    String androidScene = (String) setting.strategyAssetPath;
                    if (!kotlin.text.x_2.B(androidScene)) {
                        ATSDK.setLocalStrategyAssetPath(context, androidScene);
                    }

                    ATSDK.setNetworkLogDebug(false);
                    NumberFormatter.setEnabled(true);
                    // getAndSet lets only the first caller run MobileAds.initialize and launch
                    // DelayedInitCoroutine; later inits skip both but still initialize ATSDK.
                    if (!AdMobHelper.initialized.getAndSet(true)) {
                        MobileAds.initialize(context);
                        CoroutineScopeHolder scope = CoroutineScopeHolder.INSTANCE;
                        CoroutineLauncher.launch(scope, null, null, new DelayedInitCoroutine(2, null), 3);
                    }

                    Session appSetting = SdkGlobals.session;
                    ATSDK.init(context, appSetting != null ? (String) appSetting.appId : null, appSetting != null ? (String) appSetting.appKey : null);
                    // Success is reported as soon as ATSDK.init returns; no completion callback is
                    // awaited here.
                    sdkInitializer.onInitResult(true, "");
                    return;
                }

                sdkInitializer.onInitResult(false, "init error by empty info");
                return;
            }

            sdkInitializer.onInitResult(false, "init error by context is null");
        } catch (Throwable e) {
            // The thrown error's message, which may be null, becomes the failure message.
            String errMsg = e.getMessage();
            sdkInitializer.onInitResult(false, errMsg);
        }
    }

    @Override
    public final String getSdkVersion() {
        return null;
    }

    @Override
    public final String formatRevenue(double priceFloor, String ecpm) {
        return "";
    }

    @Override
    public final String formatPrice(double ecpm, String value) {
        return "";
    }

    @Override
    public final String buildBidRequest(String priceFloor, double lossNotification, LossReason reason) {
        return "";
    }
}
