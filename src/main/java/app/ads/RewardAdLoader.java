/*
 * Reward video adapter with two variants fixed at construction. Variant 0 drives an
 * ATRewardVideoAd and every other variant drives a TPReward; both are kept in the untyped
 * adInstance field and cast back on each use. A load reads the unit id and two extras, then
 * continues only if the loader's e(unitId, this) returns true. It creates or reuses the ad object,
 * attaches listeners and starts loading, and reports ERROR_LOAD_NULL when no context is available.
 * show, isNotReady, destroy and release branch on the same variant. removeFromCache removes the
 * unit id from the BidPool entry for 26 or 22.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.tradplus.ads.open.reward.TPReward;

import java.util.HashMap;

import ad.bridge.AdCallbackBridge;

public final class RewardAdLoader extends BaseAdAdapter {
    public final int variant;
    public final Object callbackHolder;
    public String unitId;
    public String userId;
    public String extraInfo;
    public double price;
    /**
     * Holds an ATRewardVideoAd for variant 0 and a TPReward otherwise. Every method casts it
     * according to the variant, so storing the other type would throw ClassCastException on the
     * next use.
     */
    public Object adInstance;
    public final Object loader;

    public RewardAdLoader(com.mitavio.sdk.d_2 delegate, int variant) {
        super(delegate, false);
        this.variant = variant;
        switch (variant) {
            case 1:
                this.unitId = "";
                this.userId = "";
                this.extraInfo = "";
                this.callbackHolder = new AdEventReporter();
                this.loader = new com.mitavio.sdk.I(this.adFormat, com.mitavio.sdk.q0_2.TYPE_REWARD, 2);
                break;
            default:
                this.unitId = "";
                this.userId = "";
                this.extraInfo = "";
                this.callbackHolder = new AdEventReporter();
                this.loader = new com.mitavio.sdk.I(this.adFormat, com.mitavio.sdk.q0_2.TYPE_REWARD, 0);
                break;
        }
    }

    @Override
    public final void load(String adUnitId, HashMap localExtras) {
        switch (variant) {
            case 0:
                AdLoadState.update(false);
                this.unitId = adUnitId;
                // Any object under "yhxx" is turned into text with toString; when the key is
                // absent the value is empty.
                Object obj = localExtras.get("yhxx");
                String str = obj != null ? obj.toString() : null;
                if (str == null) {
                    str = "";
                }
                this.extraInfo = str;
                Object obj2 = localExtras.get("wbwe");
                String str2 = obj2 instanceof String ? (String) obj2 : null;
                // The "wbwe" extra is used only when it is a String; otherwise the unit id also
                // serves as the user id.
                this.userId = str2 != null ? str2 : adUnitId;
                // Everything below, including the failure report, runs only when e returns true. A
                // false result returns without any callback.
                if (((com.mitavio.sdk.I) this.loader).e(adUnitId, this)) {
                    Context context = com.mitavio.sdk.o0_2.e();
                    if (context != null) {
                        if (this.adInstance == null) {
                            ATRewardVideoAd aTRewardVideoAd = new ATRewardVideoAd(context, this.unitId);
                            this.adInstance = aTRewardVideoAd;
                            // A newly created ad that is not ready yet has its unit id removed
                            // from the BidPool entry before its listeners are attached and it
                            // loads.
                            if (!aTRewardVideoAd.isAdReady()) {
                                removeFromCache();
                            }
                            ATRewardVideoAd aTRewardVideoAd2 = (ATRewardVideoAd) this.adInstance;
                            if (aTRewardVideoAd2 != null) {
                                aTRewardVideoAd2.setAdSourceStatusListener(new com.mitavio.sdk.O_2(4, this, adUnitId));
                            }
                            ATRewardVideoAd aTRewardVideoAd3 = (ATRewardVideoAd) this.adInstance;
                            if (aTRewardVideoAd3 != null) {
                                aTRewardVideoAd3.setAdListener(new AdCallbackBridge(26, this, adUnitId));
                            }
                        } else {
                            // A reused instance keeps the listeners it already has; the only extra
                            // step is removing the cache entry when it is not ready.
                            ATRewardVideoAd aTRewardVideoAd4 = (ATRewardVideoAd) this.adInstance;
                            if (aTRewardVideoAd4 != null && !aTRewardVideoAd4.isAdReady()) {
                                removeFromCache();
                            }
                        }
                        // load() is called on the stored instance. The null check only decides
                        // whether to fall through to the failure report.
                        ATRewardVideoAd aTRewardVideoAd5 = (ATRewardVideoAd) this.adInstance;
                        if (aTRewardVideoAd5 == null) {
                            aTRewardVideoAd5 = null;
                        } else {
                            aTRewardVideoAd5.load();
                        }
                        if (aTRewardVideoAd5 != null) {
                            return;
                        }
                    }
                    // Reached when there is no application context, or, as a fallback, when no ad
                    // instance exists.
                    onLoadFailed(-10008, "ERROR_LOAD_NULL");
                    return;
                }
                return;
            default:
                // Without a context this variant returns before calling loadAd, so no callback is
                // made.
                Context context2 = com.mitavio.sdk.o0_2.e();
                if (context2 != null) {
                    EcpmHelper ecpmHelper = EcpmHelper.instance;
                    // When EcpmHelper.shouldRequest approves the unit, the text that readAssetText
                    // returns for it becomes the default config; otherwise loadAd gets null.
                    if (ecpmHelper.shouldRequest(adUnitId)) {
                        loadAd(adUnitId, localExtras, ecpmHelper.readAssetText(context2, adUnitId));
                        return;
                    }
                    loadAd(adUnitId, localExtras, null);
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean show(Activity activity) {
        switch (variant) {
            case 0:
                // Variant 0 clears the callback and removes the cache entry before it checks
                // readiness, so both happen even when show returns false.
                setCallback(null);
                removeFromCache();
                ATRewardVideoAd aTRewardVideoAd = (ATRewardVideoAd) this.adInstance;
                if (aTRewardVideoAd == null || !aTRewardVideoAd.isAdReady()) {
                    return false;
                }
                ATRewardVideoAd aTRewardVideoAd2 = (ATRewardVideoAd) this.adInstance;
                if (aTRewardVideoAd2 != null) {
                    aTRewardVideoAd2.show(activity);
                }
                // True means show() was called on a ready ad, not that the ad has appeared.
                return true;
            default:
                // The TPReward path passes null as the second argument to showAd and leaves the
                // callback and the cache untouched.
                TPReward tPReward = (TPReward) this.adInstance;
                if (tPReward != null && tPReward.isReady()) {
                    TPReward tPReward2 = (TPReward) this.adInstance;
                    if (tPReward2 != null) {
                        tPReward2.showAd(activity, null);
                    }
                    return true;
                }
                return false;
        }
    }

    @Override
    public final void destroy() {
        switch (variant) {
            case 0:
                // Variant 0 only clears the listener and drops the reference; the TPReward path
                // also calls onDestroy.
                ATRewardVideoAd aTRewardVideoAd = (ATRewardVideoAd) this.adInstance;
                if (aTRewardVideoAd != null) {
                    aTRewardVideoAd.setAdListener(null);
                }
                this.adInstance = null;
                break;
            default:
                TPReward tPReward = (TPReward) this.adInstance;
                if (tPReward != null) {
                    tPReward.setAdListener(null);
                }
                TPReward tPReward2 = (TPReward) this.adInstance;
                if (tPReward2 != null) {
                    tPReward2.onDestroy();
                }
                this.adInstance = null;
                break;
        }
    }

    @Override
    public final boolean isNotReady() {
        switch (variant) {
            case 0:
                // Besides answering, this removes the cache entry whenever an existing ad is not
                // ready. A null ad is reported as not ready without touching the cache.
                ATRewardVideoAd aTRewardVideoAd = (ATRewardVideoAd) this.adInstance;
                if (aTRewardVideoAd != null && !aTRewardVideoAd.isAdReady()) {
                    removeFromCache();
                }
                ATRewardVideoAd aTRewardVideoAd2 = (ATRewardVideoAd) this.adInstance;
                return aTRewardVideoAd2 == null || !aTRewardVideoAd2.isAdReady();
            default:
                TPReward tPReward = (TPReward) this.adInstance;
                if (tPReward != null && !tPReward.isReady()) {
                    removeFromCache();
                }
                TPReward tPReward2 = (TPReward) this.adInstance;
                return tPReward2 == null || !tPReward2.isReady();
        }
    }

    @Override
    public final void release() {
        // Both variants remove the cache entry; only variant 0 also clears the callback.
        switch (variant) {
            case 0:
                setCallback(null);
                removeFromCache();
                break;
            default:
                removeFromCache();
                break;
        }
    }

    /**
     * Load path for the TPReward variant. It fills unitId, userId and extraInfo from the extras.
     * If the loader's e method returns true, it creates or reuses the TPReward, applies the
     * default config to a new instance, turns on the auto-load callback, attaches listeners and
     * calls loadAd. Without a context it reports ERROR_LOAD_NULL.
     */
    public void loadAd(String str, HashMap hashMap, String defaultConfig) {
        com.yandex.div.internal.util.b_2.h(str);
        String str2 = null;
        this.unitId = str;
        Object obj = hashMap.get("yhxx");
        String str3 = obj != null ? obj.toString() : null;
        if (str3 == null) {
            str3 = "";
        }
        // Here "yhxx" fills userId and "wbwe" fills extraInfo, the opposite of variant 0 in
        // load(). A missing or non-String "wbwe" value gives an empty extraInfo instead of the
        // unit id.
        this.userId = str3;
        Object obj2 = hashMap.get("wbwe");
        String str4 = obj2 instanceof String ? (String) obj2 : null;
        if (str4 != null) {
            str2 = str4;
        }
        if (str2 == null) {
            str2 = "";
        }
        this.extraInfo = str2;
        if (((com.mitavio.sdk.I) this.loader).e(str, this)) {
            Context context = com.mitavio.sdk.o0_2.e();
            if (context != null) {
                if (this.adInstance == null) {
                    TPReward tPReward = new TPReward(context, str);
                    this.adInstance = tPReward;
                    if (defaultConfig != null) {
                        // The config is replaced by null when kotlin.text.x_2.B returns true for
                        // it, so only a config for which B returns false reaches setDefaultConfig.
                        if (!(!kotlin.text.x_2.B(defaultConfig))) {
                            defaultConfig = null;
                        }
                        if (defaultConfig != null) {
                            TPReward tPReward2 = (TPReward) this.adInstance;
                            if (tPReward2 != null) {
                                // Only a newly created TPReward gets the default config, and it
                                // gets it before its listeners and before loadAd; a reused
                                // instance never receives it.
                                tPReward2.setDefaultConfig(defaultConfig);
                            }
                        }
                    }
                    TPReward tPReward3 = (TPReward) this.adInstance;
                    if (tPReward3 != null && !tPReward3.isReady()) {
                        removeFromCache();
                    }
                    TPReward tPReward4 = (TPReward) this.adInstance;
                    if (tPReward4 != null) {
                        tPReward4.setAutoLoadCallback(true);
                    }
                    TPReward tPReward5 = (TPReward) this.adInstance;
                    if (tPReward5 != null) {
                        // The bridge gets this unit id and this adapter, so the ad's events come
                        // back to this object.
                        tPReward5.setAdListener(new AdCallbackBridge(27, str, this));
                    }
                    TPReward tPReward6 = (TPReward) this.adInstance;
                    if (tPReward6 != null) {
                        tPReward6.setAllAdLoadListener(new EmptyBiddingListener(2));
                    }
                } else {
                    TPReward tPReward7 = (TPReward) this.adInstance;
                    if (tPReward7 != null && !tPReward7.isReady()) {
                        removeFromCache();
                    }
                }
                TPReward tPReward8 = (TPReward) this.adInstance;
                if (tPReward8 == null) {
                    tPReward8 = null;
                } else {
                    tPReward8.loadAd();
                }
                if (tPReward8 != null) {
                    return;
                }
            }
            // Reached only when e returned true and no context was available.
            onLoadFailed(-10008, "ERROR_LOAD_NULL");
        }
    }

    /**
     * Calls remove(unitId) on field c of the BidPool entry, which is 26 for variant 0 and 22
     * otherwise. This happens only when the entry is of the expected type; any other entry, or
     * none, leaves the cache unchanged.
     */
    public final void removeFromCache() {
        switch (variant) {
            case 0:
                ShowErrorTask showErrorTask = BidPool.instance.get(26);
                if (showErrorTask instanceof com.mitavio.sdk.M) {
                    String str = this.unitId;
                    ((com.mitavio.sdk.M) showErrorTask).c.remove(str);
                    break;
                }
                break;
            default:
                ShowErrorTask task = BidPool.instance.get(22);
                if (task instanceof com.mitavio.sdk.a_2) {
                    String str = this.unitId;
                    ((com.mitavio.sdk.a_2) task).c.remove(str);
                    break;
                }
                break;
        }
    }
}
