/*
 * Kotlin no-argument callback that removes the cached ad from its TradPlusSplashAdapter. Type 0,
 * type 1 and any other value all take the same path and return Unit.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final int type;
    public final TradPlusSplashAdapter handler;

    public DismissAction(TradPlusSplashAdapter layer, int type) {
        super();
        this.type = type;
        this.handler = layer;
    }

    @Override
    public Object invoke() {
        switch (this.type) {
            case 0:
                this.handler.removeCachedAd();
                return Unit.INSTANCE;
            case 1:
            default:
                this.handler.removeCachedAd();
                return Unit.INSTANCE;
        }
    }
}
