/*
 * Native counterpart of InterstitialBiddingAdapter: answers TradPlus token requests by finding a
 * loader for loaderKey in AdapterFactory's map and failing or delegating the bid.
 */
package app.ads;

import android.content.Context;

import com.mitavio.sdk.api.tradplusCustom.NativeAdapter;
import com.mitavio.sdk.n6$a;

import com.tradplus.ads.base.adapter.TPBaseAdapter;

import java.util.HashMap;
import java.util.Map;

public final class NativeBiddingAdapter extends BaseBiddingAdapter {
    public final String placementId;

    public NativeBiddingAdapter(NativeAdapter nativeAdapter, String placementId) {
        super(nativeAdapter);
        this.placementId = placementId;
    }

    @Override
    public void requestC2SToken(Context context, Map params, Map extras, TPBaseAdapter.OnC2STokenListener onC2STokenListener) {
        super.requestC2SToken(context, params, extras, onC2STokenListener);
        HashMap hashMap = (HashMap) AdapterFactory.instance.loaders;
        com.mitavio.sdk.f loader = (com.mitavio.sdk.f) hashMap.get(loaderKey);
        // No loader, or its e field false, sets ready to false and sends "bid failed" with an
        // empty code to any listener.
        if (loader == null || !loader.e) {
            ready = false;
            if (onC2STokenListener != null) {
                onC2STokenListener.onC2SBiddingFailed("", "bid failed");
            }
        } else {
            // Otherwise an n6$a wrapping this adapter and the listener goes to the loader's c.
            loader.c(new n6$a(this, onC2STokenListener));
        }
    }

    @Override
    public boolean isAdReady() {
        return ready;
    }
}
