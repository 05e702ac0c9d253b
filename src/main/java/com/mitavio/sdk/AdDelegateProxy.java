/*
 * Routes each AdListener callback to one of three ad-unit kinds held in target, and picks the cast
 * from the type code fixed at construction. Code 0 means InterstitialAdLoader, 1 means
 * BiddingAdapterProxy, and any other value means BannerAdapterBase. Most callbacks forward
 * straight to a method on the target or on its listener2, so the target's runtime class must match
 * its code or the cast throws ClassCastException. A few callbacks carry logic of their own:
 * onPrepared also reports a bid win for four ad types, and onShowed reports the close and then
 * schedules a follow-up job unless the ad type is 22.
 */
package com.mitavio.sdk;

import adinfo.BidItem;
import app.ads.AdListener;
import app.ads.BannerAdapterBase;
import app.ads.BiddingAdapterProxy;
import app.ads.InterstitialAdLoader;
import app.ads.PriceStep;

/**
 * One proxy wraps exactly one ad unit, and both fields are final, so the pairing of unit and kind
 * cannot change after construction.
 */
public final class AdDelegateProxy implements AdListener {
    /**
     * Held as the common AdInstance type and cast again on every callback, so a wrong pairing
     * fails only when the first event arrives, not here.
     */
    public final AdInstance target;
    /**
     * Selects the cast branch in every method: 0 and 1 are matched explicitly, and every other
     * int, including negatives, falls to the banner branch.
     */
    public final int type;

    public AdDelegateProxy(AdInstance target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onReady() {
        // Load success goes to onAdLoaded on the target; an unexpected code such as 2 or -1 is
        // treated as a banner here, as in every other callback.
        switch (type){
            case 0: {
                ((InterstitialAdLoader)target).onAdLoaded();
                break;
            }
            case 1: {
                ((BiddingAdapterProxy)target).onAdLoaded();
                break;
            }
            default:{
                ((BannerAdapterBase)target).onAdLoaded();
                break;
            }
        }
    }

    @Override
    public void onFail(int result, String message) {
        // The failure code and message pass through unchanged to onLoadFailed, with no filtering
        // or mapping of codes.
        switch (type){
            case 0: {
                ((InterstitialAdLoader)target).onLoadFailed(result, message);
                break;
            }
            case 1: {
                ((BiddingAdapterProxy)target).onLoadFailed(result, message);
                break;
            }
            default:{
                ((BannerAdapterBase)target).onLoadFailed(result, message);
                break;
            }
        }
    }

    @Override
    public void onProgress(int result) {
        // The progress value is handed on as setPriority with no range check, so any int the
        // source reports becomes the priority.
        switch (type){
            case 0: {
                ((InterstitialAdLoader)target).setPriority(result);
                break;
            }
            case 1: {
                ((BiddingAdapterProxy)target).setPriority(result);
                break;
            }
            default:{
                ((BannerAdapterBase)target).setPriority(result);
                break;
            }
        }
    }

    @Override
    public void onPrepared() {
        switch(type){
            case 0: {
                // Show start is reported before the bid-win check, so onShowStart fires for every
                // ad type.
                InterstitialAdLoader target2 = (InterstitialAdLoader)target;
                target2.onShowStart();
                // adInfo must be non-null here, or reading its type throws after onShowStart has
                // already run.
                BidItem adInfo = target2.adInfo;
                int adType = adInfo.type;
                // Only types 11, 6, 14 and 60 report a bid win, using the price already stored in
                // adInfo; for example, type 22 gets onShowStart but no onBidWon.
                if (adType == 11 || adType == 6 || adType == 14 || adType == 60){
                    target2.onBidWon(adInfo.price);
                }
                break;
            }
            case 1: {
                BiddingAdapterProxy target2 = (BiddingAdapterProxy)target;
                target2.onShowStart();
                BidItem adInfo = target2.adInfo;
                int adType = adInfo.type;
                if (adType == 11 || adType == 6 || adType == 14 || adType == 60){
                    target2.onBidWon(adInfo.price);
                }
                break;
            }
            default: {
                BannerAdapterBase target2 = (BannerAdapterBase)target;
                target2.onShowStart();
                BidItem adInfo = target2.adInfo;
                int adType = adInfo.type;
                if (adType == 11 || adType == 6 || adType == 14 || adType == 60){
                    target2.onBidWon(adInfo.price);
                }
                break;
            }
        }
    }

    @Override
    public void onShowFailed(int code, String message) {
        // Show failures go to the target itself rather than to listener2, with code and message
        // unchanged.
        switch(type){
            case 0: {
                ((InterstitialAdLoader)target).onShowFailed(code, message);
                break;
            }
            case 1: {
                ((BiddingAdapterProxy)target).onShowFailed(code, message);
                break;
            }
            default: {
                ((BannerAdapterBase)target).onShowFailed(code, message);
                break;
            }
        }
    }

    @Override
    public void onShowed(int adState) {
        switch(type){
            case 0: {
                // When SdkGlobals.hasTimeout() is true, hasLoaded acts as a one-time latch for
                // interstitials: the first onShowed sets it, and later calls return before
                // reporting a second close. Without a timeout, the latch is neither read nor set.
                if (SdkGlobals.hasTimeout()){
                    InterstitialAdLoader target2 = (InterstitialAdLoader)target;
                    if (target2.hasLoaded){
                        return;
                    }
                    target2.hasLoaded = true;
                }

                InterstitialAdLoader target2 = (InterstitialAdLoader)target;

                // The close is reported with the adState the caller supplied.
                target2.reportClose(adState);
                // Type 22 skips the follow-up job; every other type hands a new AdapterStopLambda
                // for this loader to B7.F_2.o.
                if (target2.adInfo.type != 22) {
                    B7.F_2.o(B7.d0_2.n, F7.n_2.a, null, new AdapterStopLambda(target2, null), 2);
                }
                break;
            }
            case 1: {
                BiddingAdapterProxy target2 = (BiddingAdapterProxy)target;
                // The bidding proxy reports the close with a fixed 0 and ignores adState.
                target2.reportClose(0);
                if (target2.adInfo.type != 22) {
                    // Same rule as for interstitials: anything but type 22 schedules a
                    // BidStopCoroutine for this proxy.
                    B7.F_2.o(B7.d0_2.n, F7.n_2.a, null, new BidStopCoroutine(target2, null), 2);
                }
                break;
            }
            default: {
                BannerAdapterBase target2 = (BannerAdapterBase)target;

                // Banners pass adState through and, except for type 22, schedule a
                // BannerDestroyRunner.
                target2.reportClose(adState);
                if (target2.adInfo.type != 22) {
                    B7.F_2.o(B7.d0_2.n, F7.n_2.a, null, new BannerDestroyRunner(target2, null), 2);
                }
                break;
            }
        }
    }

    @Override
    public void onEventCached(int adEventType, String category, String platform) {
        // Only adEventType is used; category and platform are dropped, and the value goes to
        // listener2.setRetryCount.
        switch(type){
            case 0: {
                ((InterstitialAdLoader)target).listener2.setRetryCount(adEventType);
                break;
            }
            case 1: {
                ((BiddingAdapterProxy)target).listener2.setRetryCount(adEventType);
                break;
            }
            default: {
                ((BannerAdapterBase)target).listener2.setRetryCount(adEventType);
                break;
            }
        }
    }

    @Override
    public void onMessage(int adError, String category, String platform) {
        // adError is ignored; category and platform go to setErrorDetail in that order.
        switch(type){
            case 0: {
                ((InterstitialAdLoader)target).listener2.setErrorDetail(category, platform);
                break;
            }
            case 1: {
                ((BiddingAdapterProxy)target).listener2.setErrorDetail(category, platform);
                break;
            }
            default: {
                ((BannerAdapterBase)target).listener2.setErrorDetail(category, platform);
                break;
            }
        }
    }

    @Override
    public void onCountdown(int secondsRemaining) {
        // The countdown value is stored through listener2.setCode, not handled on the target.
        switch(type){
            case 0: {
                ((InterstitialAdLoader)target).listener2.setCode(secondsRemaining);
                break;
            }
            case 1: {
                ((BiddingAdapterProxy)target).listener2.setCode(secondsRemaining);
                break;
            }
            default: {
                ((BannerAdapterBase)target).listener2.setCode(secondsRemaining);
                break;
            }
        }
    }

    @Override
    public void onTagged(String tag) {
        // The tag string is forwarded as the listener's message.
        switch(type){
            case 0: {
                ((InterstitialAdLoader)target).listener2.setMessage(tag);
                break;
            }
            case 1: {
                ((BiddingAdapterProxy)target).listener2.setMessage(tag);
                break;
            }
            default: {
                ((BannerAdapterBase)target).listener2.setMessage(tag);
                break;
            }
        }
    }

    @Override
    public void onHeartbeat(int errorCode) {
        // Unlike most value callbacks, this one reaches the target itself through reportError, not
        // listener2.
        switch(type){
            case 0: {
                ((InterstitialAdLoader)target).reportError(errorCode);
                break;
            }
            case 1: {
                ((BiddingAdapterProxy)target).reportError(errorCode);
                break;
            }
            default: {
                ((BannerAdapterBase)target).reportError(errorCode);
                break;
            }
        }
    }

    @Override
    public void onCached(String source, int errorCode, String message) {
        // Only source is used; errorCode and message are dropped, and source becomes the
        // listener's placement.
        switch(type){
            case 0: {
                ((InterstitialAdLoader)target).listener2.setPlacement(source);
                break;
            }
            case 1: {
                ((BiddingAdapterProxy)target).listener2.setPlacement(source);
                break;
            }
            default: {
                ((BannerAdapterBase)target).listener2.setPlacement(source);
                break;
            }
        }
    }

    @Override
    public void onAdClicked() {
        // Clicks are reported on the target directly.
        switch(type){
            case 0: {
                ((InterstitialAdLoader)target).reportClick();
                break;
            }
            case 1: {
                ((BiddingAdapterProxy)target).reportClick();
                break;
            }
            default: {
                ((BannerAdapterBase)target).reportClick();
                break;
            }
        }
    }

    @Override
    public void onValue(double value) {
        // The double is stored as the listener's price value without conversion.
        switch(type){
            case 0: {
                ((InterstitialAdLoader)target).listener2.setPriceValue(value);
                break;
            }
            case 1: {
                ((BiddingAdapterProxy)target).listener2.setPriceValue(value);
                break;
            }
            default: {
                ((BannerAdapterBase)target).listener2.setPriceValue(value);
                break;
            }
        }
    }

    @Override
    public void onRevenue(String source, String eventName, double revenue, int clientBidding) {
        // Arguments are reordered: revenue comes first and source second, while eventName and
        // clientBidding are dropped.
        switch(type){
            case 0: {
                ((InterstitialAdLoader)target).listener2.onRevenue(revenue, source);
                break;
            }
            case 1: {
                ((BiddingAdapterProxy)target).listener2.onRevenue(revenue, source);
                break;
            }
            default: {
                ((BannerAdapterBase)target).listener2.onRevenue(revenue, source);
                break;
            }
        }
    }

    @Override
    public void onReason(String reason) {
        // The reason string goes to listener2.setReason unchanged.
        switch(type){
            case 0: {
                ((InterstitialAdLoader)target).listener2.setReason(reason);
                break;
            }
            case 1: {
                ((BiddingAdapterProxy)target).listener2.setReason(reason);
                break;
            }
            default: {
                ((BannerAdapterBase)target).listener2.setReason(reason);
                break;
            }
        }
    }

    @Override
    public void onScored(double score, int ranked) {
        // score and ranked are passed on in the same order to setPriceWithCurrency.
        switch(type){
            case 0: {
                ((InterstitialAdLoader)target).listener2.setPriceWithCurrency(score, ranked);
                break;
            }
            case 1: {
                ((BiddingAdapterProxy)target).listener2.setPriceWithCurrency(score, ranked);
                break;
            }
            default: {
                ((BannerAdapterBase)target).listener2.setPriceWithCurrency(score, ranked);
                break;
            }
        }
    }

    @Override
    public void onDataUpdated(int sessionId, String metadata, String source, boolean flag) {
        // Only flag is forwarded, and only for codes 0 and 1; for banner codes the call does
        // nothing.
        switch(type){
            case 0: {
                ((InterstitialAdLoader)target).listener2.setFlag(flag);
                break;
            }
            case 1: {
                ((BiddingAdapterProxy)target).listener2.setFlag(flag);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onSettled(int id, String name, String data, boolean ready) {
        // Only ready is forwarded as success, again only for codes 0 and 1; banners ignore it.
        switch(type){
            case 0: {
                ((InterstitialAdLoader)target).listener2.setSuccess(ready);
                break;
            }
            case 1: {
                ((BiddingAdapterProxy)target).listener2.setSuccess(ready);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onStateChanged(PriceStep newState) {
        // The new PriceStep is handed to handleLoadSuccess on the target for all three kinds.
        switch(type){
            case 0: {
                ((InterstitialAdLoader)target).handleLoadSuccess(newState);
                break;
            }
            case 1: {
                ((BiddingAdapterProxy)target).handleLoadSuccess(newState);
                break;
            }
            default: {
                ((BannerAdapterBase)target).handleLoadSuccess(newState);
                break;
            }
        }
    }

    @Override
    public void onPriceUpdate(double price) {
        // The new price is applied to adInfo together with the target's adReport, so both must be
        // set on the target before this callback arrives.
        switch(type){
            case 0: {
                InterstitialAdLoader target2 = (InterstitialAdLoader)target;
                target2.adInfo.updatePrice(price, target2.adReport);
                break;
            }
            case 1: {
                BiddingAdapterProxy target2 = (BiddingAdapterProxy)target;
                target2.adInfo.updatePrice(price, target2.adReport);
                break;
            }
            default: {
                BannerAdapterBase target2 = (BannerAdapterBase)target;
                target2.adInfo.updatePrice(price, target2.adReport);
                break;
            }
        }
    }

    private void onEmptyLog(int adState, String placement, String loadSource, boolean canCallback) {
    }

    private void onEmptyCallback(int adState, String placement, String loadSource, boolean canCallback) {
    }
}
