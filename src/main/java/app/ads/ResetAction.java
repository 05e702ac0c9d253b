/*
 * Kotlin callback that the interstitial load path hands to the ad strategy. Invoking it removes
 * the owning adapter's ad from the cache; type 0, type 1 and any other value behave the same and
 * return Unit.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    public final int type;
    public final InterstitialAdapter2 adapter;

    public ResetAction(InterstitialAdapter2 adapter, int type) {
        super();
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public Object invoke() {
        switch (type) {
            case 0:
                this.adapter.removeFromCache();
                return Unit.INSTANCE;
            case 1:
            default:
                this.adapter.removeFromCache();
                return Unit.INSTANCE;
        }
    }
}
