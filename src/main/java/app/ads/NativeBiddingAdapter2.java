/*
 * Client-to-server bidding adapter for native ads wrapping a NativeAdapter. requestBidToken runs
 * the base request, then looks up a loader by adUnitId in AdapterFactory.instance.loaders and, if
 * one exists with e set, hands the listener to it through c.
 */
package app.ads;

import android.content.Context;

import com.mitavio.sdk.api.tradplusCustom.NativeAdapter;
import com.mitavio.sdk.o6$a;
import com.tradplus.ads.base.adapter.TPBaseAdapter;

import java.util.HashMap;
import java.util.Map;

public final class NativeBiddingAdapter2 extends BaseBiddingAdapter {
    public final String placementId;

    public NativeBiddingAdapter2(NativeAdapter nativeAdapter, String string) {
        super(nativeAdapter);
        this.placementId = string;
    }

    @Override
    public final boolean isAdReady() {
        return this.ready;
    }

    @Override
    public final void requestBidToken(Context context, Map map, Map map2, TPBaseAdapter.OnC2STokenListener onC2STokenListener) {
        super.requestBidToken(context, map, map2, onC2STokenListener);
        // The lookup key is the base class's adUnitId; placementId is stored but not used here.
        com.mitavio.sdk.f loader = (com.mitavio.sdk.f)((HashMap)AdapterFactory.instance.loaders).get(this.adUnitId);
        if (loader != null && loader.e) {
            loader.c(new o6$a(this, onC2STokenListener));
            return;
        }
        // Without a usable loader, ready is cleared so isAdReady reports false, and the listener,
        // if any, gets onC2SBiddingFailed with an empty code and "bid failed".
        this.ready = false;
        if (onC2STokenListener != null) {
            onC2STokenListener.onC2SBiddingFailed("", "bid failed");
        }
    }
}
