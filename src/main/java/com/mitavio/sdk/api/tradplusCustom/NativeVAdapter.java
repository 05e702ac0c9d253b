/*
 * Native adapter whose every load fails at once with a fixed message; it gives its network as "V"
 * with an empty version.
 */
package com.mitavio.sdk.api.tradplusCustom;

import app.iap.StringConcat;

import android.content.Context;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdapter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class NativeVAdapter extends TPNativeAdapter {
    @NotNull
    @Override
    public String getNetworkName() {
        return "V";
    }

    @NotNull
    @Override
    public String getNetworkVersion() {
        return "";
    }

    @Override
    public void loadCustomAd(Context context, Map<String, Object> map, Map<String, String> map1) {
        // No ad is requested; the message and the inherited mLoadAdapterListener go directly to
        // StringConcat.notifyLoadFailed.
        StringConcat.notifyLoadFailed("Third-party network failed to provide an ad.", mLoadAdapterListener);
    }

    @Override
    public void clean() {

    }

}
