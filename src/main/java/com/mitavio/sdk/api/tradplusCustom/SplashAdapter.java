/*
 * Drives TradPlus splash requests through a single bid strategy, created from the request map on
 * the first getC2SBidding or loadCustomAd call. That strategy stays in mStrategy for the adapter's
 * lifetime, so later maps are ignored. Token requests, loading and readiness are handed to it. The
 * name "V" and version "1" are reported only once it exists.
 */
package com.mitavio.sdk.api.tradplusCustom;

import app.ads.BidTokenProvider;
import app.ads.BaseBiddingAdapter;
import app.ads.SplashBiddingAdapter;
import app.ads.SplashBiddingAdapter2;

import android.content.Context;

import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.splash.TPSplashAdapter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class SplashAdapter extends TPSplashAdapter {
    /**
     * Here case 1 maps to the "2" class: a "strategy" of "1" builds SplashBiddingAdapter2, while
     * "2", any other number or a missing key (0) builds SplashBiddingAdapter. Non-numeric text
     * throws NumberFormatException.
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
            // A missing "yhxx" entry is passed on as an empty string.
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
                    mStrategy = new SplashBiddingAdapter2(this, yhxx1);
                    break;
                case 2:
                    mStrategy = new SplashBiddingAdapter(this, yhxx1);
                    break;
                default:
                    mStrategy = new SplashBiddingAdapter(this, yhxx1);
                    break;
            }
        }
        return this.mStrategy;
    }

    private BidTokenProvider mStrategy;

    /**
     * The base step runs before the strategy, and a null map means no token is requested here.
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
            // The strategy must also be a BaseBiddingAdapter, or this cast throws
            // ClassCastException.
            BaseBiddingAdapter biddingAdapter = (BaseBiddingAdapter) getStrategy(map);
            biddingAdapter.loadAd();
        }
    }

    @Override
    public void showAd() {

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
