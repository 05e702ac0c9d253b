/*
 * Singleton that forwards availability checks and preload starts for an ad unit directly to the
 * Google Mobile Ads AppOpenAdPreloader static API and returns its results unchanged.
 */
package app.ads;

import com.google.android.gms.ads.appopen.AppOpenAdPreloader;
import com.google.android.gms.ads.preload.PreloadConfiguration;

public final class AppOpenPreloader extends com.mitavio.sdk.J_2 {

    public static final AppOpenPreloader instance = new AppOpenPreloader();

    @Override
    public final boolean b(String adUnitId) {
        return AppOpenAdPreloader.isAdAvailable(adUnitId);
    }

    @Override
    public final boolean c(String adUnitId, PreloadConfiguration configuration, PreloadCallbackV2 callback) {
        return AppOpenAdPreloader.start(adUnitId, configuration, callback);
    }
}
