/*
 * Singleton factory that creates, for each placement id, an AdSourceFactory of type 4 that shares
 * PlacementLocks.nativeLock, so its ads are built as NativeAdWrapper.
 */
package app.ads;

import app.net.BaseFactory;

public final class AdapterFactory2 extends BaseFactory {
    public static final AdapterFactory2 instance = new AdapterFactory2(4);

    public AdapterFactory2(int i) {
        super(i);
    }

    @Override
    public final com.mitavio.sdk.f createAdapter(String placementId) {
        return new AdSourceFactory(placementId, PlacementLocks.nativeLock, 4);
    }
}
