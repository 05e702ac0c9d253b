/*
 * Interstitial object for the Google Mobile Ads mediation API that keeps only the
 * MediationAdLoadCallback given at construction.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

public final class AdmobInterstitialAd implements MediationInterstitialAd {
    /**
     * Public, so code holding this object can reach the load callback it was created with.
     */
    public final MediationAdLoadCallback callback;

    public AdmobInterstitialAd(MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, MediationAdLoadCallback mediationAdLoadCallback) {
        this.callback = mediationAdLoadCallback;
    }

    @Override
    public final void showAd(Context context) {
    }
}
