/*
 * Receives TradPlus native ad events for one ad key and drives a NativeAdLoader through them. A
 * load is refused if the type-22 a_2 instance from AdServiceHelper already lists the key.
 * Otherwise the loader's placementId is added to that list, the eCPM is read and the loader's
 * adRequest starts with a kind-5 LambdaDispatcher that removes the cached ad. Impressions and show
 * failures also remove the cached ad, and an impression cancels adRequest before reporting the
 * price.
 */
package app.ads;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.nativead.NativeAdListener;

public final class NativeAdEventListener extends NativeAdListener {

    public final String adKey;
    public final NativeAdLoader adapter;

    /**
     * The placement id is kept as adKey, which the duplicate check and adRequest.start both use.
     */
    public NativeAdEventListener(String placementId, NativeAdLoader nativeAdLoader) {
        super();
        this.adKey = placementId;
        this.adapter = nativeAdLoader;
    }

    @Override
    public void onAdClicked(TPAdInfo tPAdInfo) {
        adapter.a();
    }

    @Override
    public void onAdClosed(TPAdInfo tPAdInfo) {
        adapter.j(0);
    }

    @Override
    public void onAdImpression(TPAdInfo tPAdInfo) {
        NativeAdLoader nativeAdLoader = this.adapter;
        nativeAdLoader.removeCachedAd();
        TimeoutManager timeoutManager = nativeAdLoader.adRequest;
        timeoutManager.cancel();
        nativeAdLoader.l();
        EcpmHelper ecpmHelper = EcpmHelper.INSTANCE;
        // The price is built from the ecpm stored in onAdLoaded; if that load had no ad info, an
        // earlier value is used.
        PriceStep buildAdPrice = EcpmHelper.buildAdPrice(nativeAdLoader.ecpm, tPAdInfo);
        nativeAdLoader.requestTracker.onImpression(buildAdPrice.value, tPAdInfo);
        nativeAdLoader.e(buildAdPrice);
    }

    @Override
    public void onAdLoadFailed(TPAdError tPAdError) {
        // A null error becomes code 0 with a null message.
        int errorCode = tPAdError != null ? tPAdError.getErrorCode() : 0;
        String errorMsg = tPAdError != null ? tPAdError.getErrorMsg() : null;
        adapter.d(errorCode, errorMsg);
    }

    @Override
    public void onAdLoaded(TPAdInfo tPAdInfo, TPBaseAd tPBaseAd) {
        AdServiceHelper serviceHelper = AdServiceHelper.instance;
        SdkInitializer initializer = serviceHelper.getInstanceByType(22);
        if (initializer instanceof com.mitavio.sdk.a_2) {
            com.mitavio.sdk.a_2 mediation = (com.mitavio.sdk.a_2) initializer;
            String key = this.adKey;
            // The same ad key must not be loaded twice
            if (mediation.c.contains(key)) {
                this.adapter.d(-10009, "ERROR_LOAD_TWICE_ERROR");
                return;
            }
        }
        NativeAdLoader nativeAdLoader = this.adapter;
        nativeAdLoader.getClass();
        // The duplicate check above looks up adKey, whereas this adds the loader's placementId to
        // the same list.
        SdkInitializer initializer2 = serviceHelper.getInstanceByType(22);
        if (initializer2 instanceof com.mitavio.sdk.a_2) {
            com.mitavio.sdk.a_2 mediation2 = (com.mitavio.sdk.a_2) initializer2;
            String placementId = nativeAdLoader.placementId;
            mediation2.c.add(placementId);
        }
        double price = 0.0d;
        // With null ad info, or if getEcpm2 throws, price is 0.0 yet still goes to requestTracker
        // and adRequest. ecpm and b are updated only after getEcpm2 returns.
        if (tPAdInfo != null) {
            try {
                EcpmHelper ecpmHelper = EcpmHelper.INSTANCE;
                price = ecpmHelper.getEcpm2(tPAdInfo);
                nativeAdLoader.ecpm = price;
                nativeAdLoader.b(price);
            } catch (Throwable th) {
                price = 0.0d;
                th.printStackTrace();
            }
        }
        nativeAdLoader.requestTracker.onLoaded(nativeAdLoader.adType, tPAdInfo, price);
        String fallbackBid = nativeAdLoader.fallbackBid;
        String bidToken = nativeAdLoader.bidToken;
        LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(nativeAdLoader, 5);
        String loadKey = this.adKey;
        nativeAdLoader.adRequest.start(loadKey, fallbackBid, tPAdInfo, bidToken, price, nativeAdLoader, lambdaDispatcher);
    }

    @Override
    public void onAdShowFailed(TPAdError tPAdError, TPAdInfo tPAdInfo) {
        NativeAdLoader nativeAdLoader = this.adapter;
        // The cached ad is dropped before the code and message go to the loader's k; both are 0
        // and null when tPAdError is null.
        nativeAdLoader.removeCachedAd();
        nativeAdLoader.k(tPAdError != null ? tPAdError.getErrorCode() : 0, tPAdError != null ? tPAdError.getErrorMsg() : null);
    }
}
