/*
 * Handles Pangle app-open load results for two kinds of holder, chosen by the constructor: the
 * adapter constructor sets type 0 and the holder constructor sets type 1. Type 0 stores the loaded
 * ad on the PangleAppOpenAdapter and notifies it, or forwards errors to its d(). Type 1 calls
 * onSuccess on the renderer's u and keeps the result in y and the ad in z. On error, type 1 builds
 * an AdError through PangleConstants, logs a warning and passes it to u.onFailure.
 */
package app.ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.google.ads.mediation.pangle.PangleConstants;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.ads.mediation.pangle.renderer.PangleAppOpenAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;

import app.pangle.PangleAppOpenHolder;

public final class PangleAppOpenLoadListener implements PAGAppOpenAdLoadListener {

    public final int type;
    public final Object holder;

    /**
     * The placement id is accepted but not stored.
     */
    public PangleAppOpenLoadListener(String placementId, PangleAppOpenAdapter adapter) {
        this.type = 0;
        this.holder = adapter;
    }

    @Override
    public void onAdLoaded(PAGAppOpenAd appOpenAd) {
        switch (type) {
            case 0: {
                PangleAppOpenAdapter adapter = (PangleAppOpenAdapter) holder;
                // The ad is stored before notifyLoaded, so it is already in place when the adapter
                // is notified.
                adapter.appOpenAd = appOpenAd;
                adapter.notifyLoaded();
                return;
            }
            default: {
                PangleAppOpenHolder appOpenHolder = (PangleAppOpenHolder) holder;
                PangleAppOpenAd renderer = appOpenHolder.renderer;
                // y is assigned from onSuccess before the loaded ad is stored in z.
                renderer.y = (MediationAppOpenAdCallback) renderer.u.onSuccess(renderer);
                appOpenHolder.renderer.z = appOpenAd;
                return;
            }
        }
    }

    @Override
    public void onError(int code, String message) {
        switch (type) {
            case 0:
                ((PangleAppOpenAdapter) holder).d(code, message);
                return;
            default: {
                // The error is logged under the Pangle mediation adapter's tag before failure is
                // reported.
                AdError error = PangleConstants.createSdkError(code, message);
                Log.w(PangleMediationAdapter.TAG, error.toString());
                ((PangleAppOpenHolder) holder).renderer.u.onFailure(error);
                return;
            }
        }
    }

    public PangleAppOpenLoadListener(PangleAppOpenHolder holder) {
        this.type = 1;
        this.holder = holder;
    }
}
