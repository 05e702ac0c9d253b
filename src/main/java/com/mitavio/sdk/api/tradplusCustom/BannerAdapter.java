/*
 * Adapts TradPlus banner requests to one bid strategy, which is built lazily from the request map
 * and kept in mStrategy. Whichever of getC2SBidding or loadCustomAd runs first fixes the strategy.
 * Later calls reuse it and ignore the map's settings. Token requests, loading and readiness all go
 * through that object, and the network name and version stay empty until it exists.
 */
package com.mitavio.sdk.api.tradplusCustom;

import app.ads.BannerBidAdapter;
import app.ads.BannerBidAdapter2;
import app.ads.BidTokenProvider;
import app.ads.BaseBiddingAdapter;

import android.content.Context;

import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.banner.TPBannerAdapter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class BannerAdapter extends TPBannerAdapter {


    /**
     * Example: a "strategy" of "1" builds BannerBidAdapter, while "2", any other number or a
     * missing key (left at 0) builds BannerBidAdapter2. A non-numeric value makes Integer.parseInt
     * throw NumberFormatException.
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
            // A missing "yhxx" entry reaches the strategy as an empty string.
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
                    mStrategy = new BannerBidAdapter(this, yhxx1);
                    break;
                case 2:
                    mStrategy = new BannerBidAdapter2(this, yhxx1);
                    break;
                default:
                    mStrategy = new BannerBidAdapter2(this, yhxx1);
                    break;
            }
        }
        return this.mStrategy;
    }

    private BidTokenProvider mStrategy;

    /**
     * The base bidding step always runs first, and a null map then skips the token request.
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
            // Whatever getStrategy built must also be a BaseBiddingAdapter, or this cast throws
            // ClassCastException.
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
