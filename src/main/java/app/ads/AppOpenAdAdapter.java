/*
 * Mediation app-open ad object that keeps only the load callback; the configuration argument is
 * not stored, and showAd has an empty body.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;

public final class AppOpenAdAdapter implements MediationAppOpenAd {

    public final MediationAdLoadCallback callback;

    public AppOpenAdAdapter(MediationAppOpenAdConfiguration appOpenAdConfiguration, MediationAdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void showAd(Context context) {
    }
}
