/*
 * A LoaderFactory of type 3 whose createLoader returns a new AdSourceFactory for each name, every
 * one sharing PlacementLocks.interstitialLock.
 */
package app.ads;

import loaders.LoaderFactory;

public final class AdapterFactory extends LoaderFactory {
    /**
     * Shared instance built with type 3, the same value each created AdSourceFactory receives.
     */
    public static final AdapterFactory instance = new AdapterFactory(3);

    public AdapterFactory(int type) {
        super(type);
    }

    @Override
    public final com.mitavio.sdk.f createLoader(String str) {
        return new AdSourceFactory(str, PlacementLocks.interstitialLock, 3);
    }
}
