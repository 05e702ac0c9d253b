/*
 * Routes TradPlus interstitial requests through a single bid strategy, created from the request
 * map the first time getC2SBidding or loadCustomAd runs. The strategy is then held in mStrategy
 * and reused, so values in later maps have no effect. Bid tokens, loading and the readiness check
 * are delegated to it. The network name "V" and version "1" are reported only after it has been
 * created.
 */
package com.mitavio.sdk.api.tradplusCustom;

import app.ads.BidTokenProvider;
import app.ads.BiddingInterstitialAdapter;
import app.ads.BaseBiddingAdapter;
import app.ads.InterstitialBiddingAdapter;

import android.content.Context;

import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.interstitial.TPInterstitialAdapter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class InterstitialAdapter extends TPInterstitialAdapter {


    /**
     * Example: a "strategy" of "1" builds BiddingInterstitialAdapter, while "2", any other number
     * or a missing key (0) builds InterstitialBiddingAdapter. A non-numeric value throws
     * NumberFormatException from Integer.parseInt.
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
            // A missing "yhxx" entry is handed to the strategy as an empty string.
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
                    mStrategy = new BiddingInterstitialAdapter(this, yhxx1);
                    break;
                case 2:
                    mStrategy = new InterstitialBiddingAdapter(this, yhxx1);
                    break;
                default:
                    mStrategy = new InterstitialBiddingAdapter(this, yhxx1);
                    break;
            }
        }
        return this.mStrategy;
    }

    /**
     * Null until the first getStrategy call and never reset, so isReady answers false until then.
     */
    private BidTokenProvider mStrategy;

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
            // The object getStrategy returns must also extend BaseBiddingAdapter, or the cast
            // throws ClassCastException; a null map returns without loading.
            BaseBiddingAdapter biddingAdapter = (BaseBiddingAdapter) getStrategy(map);
            biddingAdapter.loadAd();
        }
    }

    @Override
    public void showAd() {

    }

    /**
     * Only forwards to the base class; the strategy is not told about the loss.
     */
    @Override
    public void setLossNotifications(String s, String s1, String s2) {
        super.setLossNotifications(s, s1, s2);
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
