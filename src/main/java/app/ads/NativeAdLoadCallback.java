/*
 * Receives Pangle native-ad load results for one of two targets, chosen by which constructor ran:
 * type 0 for a PangleFeedAdLoader and type 1 for a mediation PangleNativeLoader. Feed loads store
 * the ad and report either success or a no-fill failure. Mediation loads copy the ad's title,
 * description, button text, icon, media view and logo onto the loader's PangleNativeAd, then
 * report success to its u. Errors go to the feed loader unchanged, or are turned into a Google
 * Mobile Ads AdError, logged and passed to u.onFailure.
 */
package app.ads;

import android.net.Uri;
import android.util.Log;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.google.ads.mediation.pangle.PangleConstants;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.ads.mediation.pangle.renderer.PangleNativeAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

public final class NativeAdLoadCallback implements PAGNativeAdLoadListener {
    public final int type;
    public final Object target;

    public NativeAdLoadCallback(String str, PangleFeedAdLoader feedAdLoader) {
        this.type = 0;
        this.target = feedAdLoader;
    }

    @Override
    public final void onAdLoaded(PAGNativeAd pagNativeAd) {
        switch (this.type) {
            case 0:
                PangleFeedAdLoader feedAdLoader = (PangleFeedAdLoader) this.target;
                feedAdLoader.nativeAd = pagNativeAd;
                // A callback with a null ad is treated as no fill and reported with code -1.
                if (pagNativeAd == null) {
                    feedAdLoader.notifyLoadFailed(-1, "feedAdListener loaded success .but ad no fill ");
                    return;
                } else {
                    feedAdLoader.notifyLoaded();
                    return;
                }
            default:
                mediation.PangleNativeLoader nativeLoader = (mediation.PangleNativeLoader) this.target;
                PangleNativeAd pangleNativeAd = nativeLoader.nativeAd;
                pangleNativeAd.z = pagNativeAd;
                PAGNativeAdData nativeAdData = pagNativeAd.getNativeAdData();
                pangleNativeAd.setHeadline(nativeAdData.getTitle());
                pangleNativeAd.setBody(nativeAdData.getDescription());
                pangleNativeAd.setCallToAction(nativeAdData.getButtonText());
                // The icon is set only when the ad data has one, so a missing icon leaves the
                // mapped ad without an icon.
                if (nativeAdData.getIcon() != null) {
                    pangleNativeAd.setIcon(new PangleNativeAd.PangleNativeMappedImage(Uri.parse(nativeAdData.getIcon().getImageUrl())));
                }
                pangleNativeAd.setOverrideClickHandling(true);
                pangleNativeAd.setMediaView(nativeAdData.getMediaView());
                pangleNativeAd.setAdChoicesContent(nativeAdData.getAdLogoView());
                PangleNativeAd pangleNativeAd2 = nativeLoader.nativeAd;
                // Success is reported only after every field is set, and the callback returned by
                // u.onSuccess is kept in y.
                pangleNativeAd2.y = (MediationNativeAdCallback) pangleNativeAd2.u.onSuccess(pangleNativeAd2);
                return;
        }
    }

    @Override
    public final void onError(int i, String str) {
        switch (this.type) {
            case 0:
                ((PangleFeedAdLoader) this.target).notifyLoadFailed(i, str);
                return;
            default:
                AdError createSdkError = PangleConstants.createSdkError(i, str);
                Log.w(PangleMediationAdapter.TAG, createSdkError.toString());
                ((mediation.PangleNativeLoader) this.target).nativeAd.u.onFailure(createSdkError);
                return;
        }
    }

    public NativeAdLoadCallback(mediation.PangleNativeLoader nativeLoader) {
        this.type = 1;
        this.target = nativeLoader;
    }
}
