/*
 * Pangle banner load listener that serves two targets, with the variant fixed by the constructor
 * used. Variant 0 passes the loaded banner, or the error code and message, to the SDK's own banner
 * loader. Variant 1 serves the Google mediation path: it logs a converted error and fails the
 * mediation callback, or it attaches the banner view to the renderer's container and keeps the
 * callback returned on success.
 */
package app.ads;

import android.util.Log;

import banner.PangleBannerHolder;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.google.ads.mediation.pangle.PangleConstants;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.ads.mediation.pangle.renderer.PangleBannerAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;

public final class PangleBannerLoadListener implements PAGBannerAdLoadListener {

    // 0: forwards to the SDK banner loader, otherwise to the mediation banner holder
    public final int variant;

    /**
     * Either the SDK banner loader or the PangleBannerHolder; the variant decides which cast is
     * valid.
     */
    public final Object target;

    /**
     * The placement id is accepted but never stored.
     */
    public PangleBannerLoadListener(String placementId, com.mitavio.sdk.G_2 bannerAdLoader) {
        this.variant = 0;
        this.target = bannerAdLoader;
    }

    @Override
    public final void onError(int i, String message) {
        switch (this.variant) {
            case 0:
                ((com.mitavio.sdk.G_2) this.target).d(i, message);
                return;
            default: {
                // The Pangle code and message are wrapped in an AdMob AdError so that the
                // mediation callback can receive it.
                AdError adError = PangleConstants.createSdkError(i, message);
                String str = PangleMediationAdapter.TAG;
                Log.w(str, adError.toString());
                PangleBannerHolder pangleBannerHolder = (PangleBannerHolder) this.target;
                pangleBannerHolder.renderer.u.onFailure(adError);
                return;
            }
        }
    }

    public PangleBannerLoadListener(PangleBannerHolder pangleBannerHolder) {
        this.variant = 1;
        this.target = pangleBannerHolder;
    }

    @Override
    public final void onAdLoaded(PAGBannerAd pagBannerAd) {
        switch (this.variant) {
            case 0: {
                com.mitavio.sdk.G_2 bannerAdLoader = (com.mitavio.sdk.G_2) this.target;
                // The loader stores the ad before h is called, so h can use it.
                bannerAdLoader.d = pagBannerAd;
                bannerAdLoader.h();
                return;
            }
            default: {
                PangleBannerHolder pangleBannerHolder = (PangleBannerHolder) this.target;
                // The renderer becomes the banner's interaction listener before the view is added.
                pagBannerAd.setAdInteractionListener(pangleBannerHolder.renderer);
                PangleBannerAd pangleBannerAd = pangleBannerHolder.renderer;
                pangleBannerAd.z.addView(pagBannerAd.getBannerView());
                // The returned mediation callback is kept on the renderer for reporting events
                // later.
                pangleBannerAd.y = (MediationBannerAdCallback) pangleBannerAd.u.onSuccess(pangleBannerAd);
                return;
            }
        }
    }
}
