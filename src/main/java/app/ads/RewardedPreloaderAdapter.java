/*
 * Singleton bridge from the J_2 preloader contract to the AdMob RewardedAdPreloader static API.
 */
package app.ads;

import com.google.android.gms.ads.preload.PreloadConfiguration;
import com.google.android.gms.ads.rewarded.RewardedAdPreloader;

public final class RewardedPreloaderAdapter extends com.mitavio.sdk.J_2 {

    public static final RewardedPreloaderAdapter preloaderInstance = new RewardedPreloaderAdapter();

    @Override
    public final boolean b(String str) {
        // Reports whether a preloaded ad is ready for the given placement.
        return RewardedAdPreloader.isAdAvailable(str);
    }

    @Override
    public final boolean c(String placementName, PreloadConfiguration config, RewardedPreloadCallback callback) {
        // Starts preloading with the given configuration and callback, and returns the SDK's
        // result.
        return RewardedAdPreloader.start(placementName, config, callback);
    }
}
