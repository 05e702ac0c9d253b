/*
 * Abstract base for interstitial adapters. It fixes adType at 2 and leaves loading, showing,
 * readiness and teardown to subclasses. onPrepare is an empty hook that subclasses may override.
 */
package app.ads;

import android.app.Activity;

import com.mitavio.sdk.d_2;
import com.mitavio.sdk.i0;

import java.util.HashMap;

public abstract class BaseInterstitialAdapter extends i0 {
    public final int adType;

    public BaseInterstitialAdapter(d_2 delegate) {
        super(delegate);
        this.adType = 2;
    }

    public abstract void loadAd(String adUnitId, HashMap extras);

    public abstract boolean showAd(Activity activity);

    public abstract void destroy();

    public abstract boolean isReady();

    public abstract void release();

    public void onPrepare() {
    }
}
