/*
 * Connects TradPlus native ad requests to one bid strategy, built from the request map on the
 * first getC2SBidding or loadCustomAd call and stored in mStrategy. After that the same object
 * serves every call, whatever later maps contain. It handles token requests, loading and
 * readiness. The name and version getters return empty strings until it exists.
 */
package com.mitavio.sdk.api.tradplusCustom;

import app.ads.BidTokenProvider;
import app.ads.BaseBiddingAdapter;
import app.ads.NativeBiddingAdapter;
import app.ads.NativeBiddingAdapter2;

import android.content.Context;

import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdapter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class NativeAdapter extends TPNativeAdapter {

    /**
     * Example: a "strategy" of "1" builds NativeBiddingAdapter, while "2", another number or no
     * key at all (0) builds NativeBiddingAdapter2. Integer.parseInt throws NumberFormatException
     * on non-numeric text.
     */
    public final BidTokenProvider getStrategy(Map request) {
        if (this.mStrategy == null) {
            Object num1 = request.get("strategy");
            int num2 = 0;
            if (num1 != null) {
                String num3 = num1.toString();
                if (num3 != null) {
                    num2 = Integer.parseInt(num3);
                }
            }
            // An absent "yhxx" value becomes an empty string for the strategy.
            Object yhxx = request.get("yhxx");
            String yhxx1 = "";
            if (yhxx != null) {
                String yhxx2 = yhxx.toString();
                if (yhxx2 != null) {
                    yhxx1 = yhxx2;
                }
            }
            switch (num2) {
                case 1:
                    mStrategy = new NativeBiddingAdapter(this, yhxx1);
                    break;
                case 2:
                    mStrategy = new NativeBiddingAdapter2(this, yhxx1);
                    break;
                default:
                    mStrategy = new NativeBiddingAdapter2(this, yhxx1);
                    break;
            }
        }
        return this.mStrategy;
    }

    private BidTokenProvider mStrategy;

    /**
     * Calls the base implementation first, then requests a token only when the map is non-null.
     */
    @Override
    public void getC2SBidding(Context context, Map<String, Object> map, Map<String, String> map1, TPBaseAdapter.OnC2STokenListener onC2STokenListener) {
        super.getC2SBidding(context, map, map1, onC2STokenListener);
        if (map != null) {
            getStrategy(map).requestBidToken(context, map, map1, onC2STokenListener);
        }
    }

    @Override
    public boolean isReady() {
        if (mStrategy != null) {
            return mStrategy.isAdReady();
        }
        return false;
    }

    @Override
    public void loadCustomAd(Context context, Map<String, Object> map, Map<String, String> map1) {
        if (map != null) {
            // The strategy is cast, so it must also be a BaseBiddingAdapter or ClassCastException
            // follows.
            BaseBiddingAdapter biddingAdapter = (BaseBiddingAdapter) getStrategy(map);
            biddingAdapter.loadAd();
        }
    }

    @Override
    public void clean() {

    }
    @NotNull
    @Override
    public String getNetworkName() {
        if (mStrategy != null) {
            return "V";
        }
        return "";
    }

    @NotNull
    @Override
    public String getNetworkVersion() {
        if (mStrategy != null) {
            return "1";
        }
        return "";
    }

}
