/*
 * Sends TradPlus rewarded-ad requests to one bid strategy, chosen from the request map the first
 * time getC2SBidding or loadCustomAd is called. The choice is cached in mStrategy, so later maps
 * cannot change it. Token requests, loading and readiness are all delegated to it. The network
 * name and version become non-empty only once it exists.
 */
package com.mitavio.sdk.api.tradplusCustom;

import app.ads.BidTokenProvider;
import app.ads.BaseBiddingAdapter;
import app.ads.BiddingRewardAdapter;
import app.ads.RewardBiddingAdapter;

import android.content.Context;

import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.reward.TPRewardAdapter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class RewardAdapter extends TPRewardAdapter {


    /**
     * Example: a "strategy" of "1" builds BiddingRewardAdapter, while "2", any other number or a
     * missing key (0) builds RewardBiddingAdapter. Text that is not a number throws
     * NumberFormatException.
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
            // Without a "yhxx" entry the strategy receives an empty string.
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
                    mStrategy = new BiddingRewardAdapter(this, yhxx1);
                    break;
                case 2:
                    mStrategy = new RewardBiddingAdapter(this, yhxx1);
                    break;
                default:
                    mStrategy = new RewardBiddingAdapter(this, yhxx1);
                    break;
            }
        }
        return this.mStrategy;
    }

    private BidTokenProvider mStrategy;

    /**
     * The base call runs first, and a null map skips the token request entirely.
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
            // Requires the strategy to be a BaseBiddingAdapter as well, or the cast throws
            // ClassCastException; a null map does nothing.
            BaseBiddingAdapter biddingAdapter = (BaseBiddingAdapter) getStrategy(map);
            biddingAdapter.loadAd();
        }
    }

    @Override
    public void showAd() {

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
