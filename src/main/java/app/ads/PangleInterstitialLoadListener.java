/*
 * Receives Pangle interstitial load results for one of two owners, chosen by constructor. Kind 0
 * serves a PagInterstitialAdapter, storing the loaded ad in it and calling notifyLoaded or
 * notifyLoadError. Kind 1 serves a LoadHolder, whose PangleInterstitialAd is completed through its
 * u callback. Any kind other than 0 takes the holder path, and target is cast to the type its kind
 * implies, so the two must match.
 */
package app.ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.google.ads.mediation.pangle.PangleConstants;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.ads.mediation.pangle.renderer.PangleInterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

import interstitial.LoadHolder;

/**
 * Pangle插屏广告加载监听器
 * 处理Pangle插屏广告的加载成功和失败回调
 */
public final class PangleInterstitialLoadListener implements PAGInterstitialAdLoadListener {
    /** 监听器类型：0=插屏适配器, 1=持有者 */
    public final int kind;
    /** 目标对象 */
    public final Object target;

    /** 构造函数：用于插屏适配器 */
    public PangleInterstitialLoadListener(String placementId, PagInterstitialAdapter adapter) {
        this.kind = 0;
        this.target = adapter;
    }

    /** 构造函数：用于持有者 */
    public PangleInterstitialLoadListener(LoadHolder holder) {
        this.kind = 1;
        this.target = holder;
    }

    /** 
     * 广告加载成功回调
     * @param obj Pangle插屏广告对象
     */
    @Override
    public final void onAdLoaded(Object obj) {
        switch (this.kind) {
            case 0:
                PAGInterstitialAd pAGInterstitialAd = (PAGInterstitialAd) obj;
                PagInterstitialAdapter pagInterstitialAdapter = (PagInterstitialAdapter) this.target;
                // The ad is stored first, so it is already set when notifyLoaded runs.
                pagInterstitialAdapter.interstitialAd = pAGInterstitialAd;
                pagInterstitialAdapter.notifyLoaded();
                return;
            default:
                PAGInterstitialAd pAGInterstitialAd2 = (PAGInterstitialAd) obj;
                LoadHolder loadHolder = (LoadHolder) this.target;
                PangleInterstitialAd pangleInterstitialAd = loadHolder.pangleAd;
                // u.onSuccess receives the renderer itself. Its return is cast and kept in y
                // before the loaded ad goes into z.
                pangleInterstitialAd.y = (MediationInterstitialAdCallback) pangleInterstitialAd.u.onSuccess(pangleInterstitialAd);
                loadHolder.pangleAd.z = pAGInterstitialAd2;
                return;
        }
    }

    /** 
     * 广告加载失败回调
     * @param i 错误码
     * @param str 错误信息
     */
    @Override
    public final void onError(int i, String str) {
        switch (this.kind) {
            case 0:
                ((PagInterstitialAdapter) this.target).notifyLoadError(i, str);
                return;
            default:
                // The Pangle code and message become an AdError that is logged as a warning under
                // the mediation adapter's tag and then passed to u.onFailure.
                AdError createSdkError = PangleConstants.createSdkError(i, str);
                Log.w(PangleMediationAdapter.TAG, createSdkError.toString());
                ((LoadHolder) this.target).pangleAd.u.onFailure(createSdkError);
                return;
        }
    }
}
