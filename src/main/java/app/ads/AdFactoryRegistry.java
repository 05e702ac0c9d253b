/*
 * Single registry instance, built with kind 2, that creates one AdSourceFactory per placement key,
 * each bound to the shared interstitial preloader.
 */
package app.ads;

import factory.AdFactory;

public final class AdFactoryRegistry extends AdFactory {

    public static final AdFactoryRegistry instance = new AdFactoryRegistry(2);

    @Override
    public final com.mitavio.sdk.f createLoader(String placementKey) {
        // Each loader receives the placement key, the shared preloader instance and the same kind
        // value 2.
        return new AdSourceFactory(placementKey, InterstitialPreloaderAdapter.preloaderInstance, 2);
    }

    public AdFactoryRegistry(int kind) {
        super(kind);
    }
}
