/*
 * Runs one ad load for an instance. canLoad first gates the load on the placement's frequency cap.
 * One of three loaders, chosen by the kind of ad info the caller holds, then maps the network to
 * an id, reports an event and launches a load coroutine with a result handler that carries the
 * listener. Each loader notifies success up front when ShowLimitRules reports the policy as off,
 * and invokes its handler with null when launching fails. reportEvent later sends a count pair
 * using the codes loadBidding (26), loadAd (4) and loadWithInfo (22) report, once per setting of
 * reported.
 */
package com.mitavio.sdk;

import app.ads.AdLoadCallback;
import app.ads.AdLoadResultHandler;
import app.ads.AdMobHelper;
import app.ads.EcpmHelper;
import app.ads.EventReporter;
import app.ads.LoadAdCallback;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScopeHolder;
import app.util.DivViewUtils;

import com.anythink.core.api.ATAdInfo;
import com.tradplus.ads.base.bean.TPAdInfo;

import kotlin.Result;
import kotlin.jvm.functions.Function0;

public final class AdLoadTask {

    public final int adFormat;
    /**
     * Cleared by reportEvent before it reports, so each time it is set true yields at most one
     * count-pair report.
     */
    public boolean reported;

    /**
     * Passed to every EventReporter call, so events are grouped per instance.
     */
    public final int instanceId;

    /**
     * Handed to each load coroutine as its config; this task only reads it.
     */
    public final AdConfig owner;

    public AdLoadTask(
            int instanceId, AdConfig itemAdapter, int adFormat
    ) {
        this.adFormat = adFormat;
        this.instanceId = instanceId;
        owner = itemAdapter;

    }

    /**
     * Every adFormat branch runs the same check. A capped placement is reported once, the listener
     * gets -10011 ERROR_LOAD_AD_BLOCKED and the caller gets false; otherwise the result is true.
     */
    public final boolean canLoad(String placementId, AdEventDispatcher listener) {
        switch (adFormat) {
            case 0:
                if (ShowLimitRules.isFrequencyCapped(placementId)) {
                    EventReporter.reportOnce(instanceId);
                    listener.notifyError(-10011, "ERROR_LOAD_AD_BLOCKED");
                    return false;
                }
                break;
            case 1:
                if (ShowLimitRules.isFrequencyCapped(placementId)) {
                    EventReporter.reportOnce(instanceId);
                    listener.notifyError(-10011, "ERROR_LOAD_AD_BLOCKED");
                    return false;
                }
                break;
            default:
                if (ShowLimitRules.isFrequencyCapped(placementId)) {
                    EventReporter.reportOnce(instanceId);
                    listener.notifyError(-10011, "ERROR_LOAD_AD_BLOCKED");
                    return false;
                }
                break;
        }
        return true;
    }

    public void loadWithInfo(String adSourceId, String adId, TPAdInfo adInfo, String extraData, double priceFloor, AdEventDispatcher listener, Function0 callBack) {
        String adNetworkId;
        // A null adInfo and a null adNetworkId both fall back to an empty id before EcpmHelper
        // maps it to a network id.
        if (adInfo == null || (adNetworkId = adInfo.adNetworkId) == null) {
            adNetworkId = "";
        }
        int networkFirmId = EcpmHelper.toNetworkId(adNetworkId);
        boolean policyEnabled = ShowLimitRules.isPolicyEnabled();
        CoroutineScopeHolder scope = CoroutineScopeHolder.INSTANCE;

        // With the policy off, success is notified and InitTaskRunner is launched, but the method
        // does not return, so the load below still runs.
        if (!policyEnabled) {
            listener.notifyLoadSuccess(networkFirmId);
            CoroutineLauncher.launch(
                    scope,
                    null, null,
                    new InitTaskRunner(listener, null), 3);
        }
        // A missing adInfo counts as non-bidding.
        boolean isBidding = adInfo != null && adInfo.isBiddingNetwork;
        EventReporter.reportTriple(instanceId, 22, networkFirmId);
        Object result;
        AdConfig config = owner;
        // The handler keeps networkFirmId, policyEnabled, both ids, the listener and callBack so
        // the coroutine's outcome can reach the listener; the same object serves as the fallback
        // below.
        AdLoadResultHandler callback = new AdLoadResultHandler(this, networkFirmId, policyEnabled, adSourceId, adId, listener, callBack);
        try {
            result = CoroutineLauncher.launch(
                    scope,
                    null, null,
                    new AdLoadCoroutine(
                            adSourceId, config, callback, extraData,
                            networkFirmId, priceFloor, isBidding
                    ), 3);

        } catch (Throwable throwable) {
            result = new Result.Failure(throwable);
        }

        // A failed launch still reports through the callback.
        if (Result.a(result) != null) {
            callback.invoke(null);

        }
    }

    public void loadBidding(String winnerUrl, String urlServer, Object adAdapter, ATAdInfo adInfo, String floor, double priceFloor, AdEventDispatcher listener, Function0 callback) {
        int networkFirmId = DivViewUtils.mapNetworkFirmId(adInfo.getNetworkFirmId());
        boolean policyEnabled = ShowLimitRules.isPolicyEnabled();
        // Success and shown are notified when the policy is off or there is no adapter. With a
        // null adapter the method then returns at the next check, so that case reports success and
        // shown without any load.
        boolean isLoadSuccess = (policyEnabled && adAdapter != null);
        if (!isLoadSuccess) {
            listener.notifyLoadSuccess(networkFirmId);
            listener.notifyShown();
        }

        if (adAdapter == null) return;
        // Header bidding is flagged only when the ad info reports 1.
        boolean isBidding = adInfo.isHeaderBiddingAdsource() == 1;
        // Event code 26 here matches what reportEvent sends for adFormat 0.
        EventReporter.reportTriple(instanceId, 26, networkFirmId);
        AdConfig owner = this.owner;
        AdLoadCallback callbackHandler = new AdLoadCallback(
                this, networkFirmId, policyEnabled, winnerUrl,
                urlServer, adInfo, listener, callback
        );

        Object result;
        try {
            result = CoroutineLauncher.launch(
                    CoroutineScopeHolder.INSTANCE,
                    null, null,
                    new PlatformAdLambda(
                            adAdapter, owner, callbackHandler, floor,
                            networkFirmId, priceFloor,
                            isBidding, null
                    ), 3);

        } catch (Throwable throwable) {
            result = new Result.Failure(throwable);
        }
        // As in loadWithInfo, a failed launch reaches the listener through callbackHandler with a
        // null argument.
        if (Result.a(result) != null) {
            callbackHandler.invoke(null);
        }
    }

    public void loadAd(String winnerUrl, String urlServer, Object nativeAd, String impressionData, String revenue, double priceFloor, AdEventDispatcher eventDispatcher) {
        // The network id is derived from impressionData, not from the ad object.
        int netId = AdMobHelper.getNetworkId(impressionData);
        boolean policyEnabled = ShowLimitRules.isPolicyEnabled();
        // Same early-notification rule as loadBidding: a disabled policy or a null nativeAd
        // notifies success and shown, and a null nativeAd then stops the method.
        if (!policyEnabled || nativeAd == null) {
            eventDispatcher.notifyLoadSuccess(netId);
            eventDispatcher.notifyShown();
        }

        if (nativeAd == null) return;
        // Event code 4 matches what reportEvent sends for adFormat 1.
        EventReporter.reportTriple(instanceId, 4, netId);
        AdConfig config = owner;
        LoadAdCallback callBack = new LoadAdCallback(
                this, netId, policyEnabled, winnerUrl,
                urlServer, eventDispatcher
        );


        Object result;
        try {
            result = CoroutineLauncher.launch(CoroutineScopeHolder.INSTANCE,
                            null, null,
                            new PlatformLoadCallback(
                            nativeAd, config, callBack, revenue, netId,
                            priceFloor, null
                    ), 3);
        } catch (Throwable throwable) {
            result = new Result.Failure(throwable);
        }
        // A failed launch invokes callBack with null, like the other loaders.
        if (Result.a(result) != null) {
            callBack.invoke(null);
        }
    }

    public final void reportEvent() {
        // Each branch consumes reported before sending, so two calls in a row send one report. The
        // codes mirror the loaders: 26 for format 0, 4 for format 1 and 22 otherwise.
        switch (adFormat) {
            case 0:
                if (reported) {
                    reported = false;
                    EventReporter.reportCountPair(instanceId, 26);
                }
                break;
            case 1:
                if (reported) {
                    reported = false;
                    EventReporter.reportCountPair(instanceId, 4);
                }
                break;
            default: {
                if (reported) {
                    reported = false;
                    EventReporter.reportCountPair(instanceId, 22);
                }
            }

            break;
        }
    }

}
