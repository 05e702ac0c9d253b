/*
 * Client-side bidding adapter for splash ads that answers TradPlus token requests. It first runs
 * the base requestToken; if the extras are invalid, it marks itself not ready and fails the bid.
 * Otherwise it looks up the loader registered for slotId. If that loader exists and its e flag is
 * set, the loader receives the listener wrapped in ca$a; if not, the bid fails. isAdReady returns
 * the ready field.
 */
package app.ads;

import android.content.Context;

import com.mitavio.sdk.api.tradplusCustom.SplashAdapter;
import com.mitavio.sdk.ca$a;
import com.tradplus.ads.base.adapter.TPBaseAdapter;

import java.util.HashMap;
import java.util.Map;

public final class SplashBiddingAdapter2 extends BaseBiddingAdapter {

    public final String placementId;

    public SplashBiddingAdapter2(SplashAdapter instance, String placement) {
        super(instance);
        this.placementId = placement;
    }

    @Override
    public final boolean isAdReady() {
        return this.ready;
    }

    @Override
    public final void requestToken(Context context, Map<String, Object> extras, Map<String, Object> network, TPBaseAdapter.OnC2STokenListener listener) {
        super.requestToken(context, extras, network, listener);
        if(BaseBiddingAdapter.isInvalid(extras)) {
            this.ready = false;
            // With a null listener, the only effect is ready becoming false.
            if(listener != null) {
                listener.onC2SBiddingFailed("", "bid failed");
                return;
            }
        }
        else {
            com.mitavio.sdk.f loader = (com.mitavio.sdk.f) ((HashMap) LoaderRegistry.instance.loaders).get(this.slotId);
            // A missing loader and a loader whose e is false both fall through to the failure
            // below.
            if (loader != null && loader.e) {
                loader.c(new ca$a(this, listener));
                return;
            }

            this.ready = false;
            if (listener != null) {
                listener.onC2SBiddingFailed("", "bid failed");
            }
        }
    }
}
