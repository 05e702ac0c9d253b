/*
 * Passes TradPlus banner callbacks to the holder given at construction, tagged with a placement
 * key. On load, a placement key already listed by the registered type-22 initializer is rejected
 * with -10009. Otherwise the holder's f_3 is recorded there, and an eCPM is read from the ad info,
 * stored in the holder's i_3 and passed to the holder's j and k. On impression, that stored i_3 is
 * turned into a PriceStep; its price goes to j and the step goes to the holder, so the impression
 * price follows the last load.
 */
package app.ads;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;

import kotlin.Result;
import kotlin.Unit;

public final class BannerAdEventForwarder extends BannerAdListener {
    public final com.mitavio.sdk.z_2 adHolder;
    public final String placementKey;

    public BannerAdEventForwarder(com.mitavio.sdk.z_2 bannerAd, String str) {
        this.adHolder = bannerAd;
        this.placementKey = str;
    }

    @Override
    public final void onAdClicked(TPAdInfo tPAdInfo) {
        this.adHolder.a();
    }

    @Override
    public final void onAdClosed(TPAdInfo tPAdInfo) {
        this.adHolder.j(0);
    }

    @Override
    public final void onAdImpression(TPAdInfo tPAdInfo) {
        com.mitavio.sdk.z_2 adHolder = this.adHolder;
        adHolder.z();
        adHolder.k.a();
        adHolder.l();
        EcpmHelper ecpmHelper = EcpmHelper.INSTANCE;
        // Prices from i_3, the eCPM that onAdLoaded stored, combined with this impression's info.
        PriceStep adPrice = EcpmHelper.buildAdPrice(adHolder.i_3, tPAdInfo);
        adHolder.j.a(adPrice.price, tPAdInfo);
        adHolder.e(adPrice);
    }

    @Override
    public final void onAdLoadFailed(TPAdError tPAdError) {
        // A null error is reported as code 0 with a null message.
        this.adHolder.d(tPAdError != null ? tPAdError.getErrorCode() : 0, tPAdError != null ? tPAdError.getErrorMsg() : null);
    }

    @Override
    public final void onAdLoaded(TPAdInfo tPAdInfo) {
        double d;
        SdkInitializer instanceByType = AdServiceHelper.INSTANCE.getInstanceByType(22);
        com.mitavio.sdk.z_2 adHolder = this.adHolder;
        // A placement key that is already listed fails this load with -10009 before any price is
        // read or recorded.
        if ((instanceByType instanceof com.mitavio.sdk.a_2) && ((com.mitavio.sdk.a_2) instanceByType).c.contains(this.placementKey)) {
            adHolder.d(-10009, "ERROR_LOAD_TWICE_ERROR");
            return;
        }
        adHolder.getClass();
        SdkInitializer instanceByType2 = AdServiceHelper.INSTANCE.getInstanceByType(22);
        if (instanceByType2 instanceof com.mitavio.sdk.a_2) {
            ((com.mitavio.sdk.a_2) instanceByType2).c.add(adHolder.f_3);
        }
        if (tPAdInfo != null) {
            Object obj;
            // A failure while reading the eCPM only prints its stack trace; the price falls back
            // to 0.0 and the load is still passed on with that price.
            try {
                Result.Companion companion = Result.Companion;
                d = EcpmHelper.INSTANCE.getEcpm2(tPAdInfo);
                adHolder.i_3 = d;
                adHolder.b(d);
                obj = Unit.INSTANCE;
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                obj = new Result.Failure(th);
                d = 0.0d;
            }
            Throwable error = Result.a(obj);
            if (error != null) {
                error.printStackTrace();
            }
        } else {
            d = 0.0d;
        }
        adHolder.j.c(adHolder.c_3, tPAdInfo, d);
        adHolder.k.b(this.placementKey, adHolder.h, tPAdInfo, adHolder.g, d, adHolder, new LambdaDispatcher(adHolder, 0));
    }

    @Override
    public final void onAdShowFailed(TPAdError tPAdError, TPAdInfo tPAdInfo) {
        com.mitavio.sdk.z_2 adHolder = this.adHolder;
        adHolder.z();
        adHolder.k(tPAdError != null ? tPAdError.getErrorCode() : 0, tPAdError != null ? tPAdError.getErrorMsg() : null);
    }
}
