/*
 * Passes Google Mobile Ads preload results to one of three callbacks, picked by the discriminator:
 * 0 for a P_2, 1 for a V_2 and any other value for a RewardedAdapter. A failed preload passes the
 * error's code and message to the callback's d. A successful preload prices the ad from the
 * PriceHistoryStore average for the unit id given at construction, falling back to a per-type
 * default. It then calls b with that price, then n(4), then h, in that order.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.preload.PreloadCallbackV2;

import java.util.HashMap;

public final class PreloadCallbackHandler extends PreloadCallbackV2 {
    /**
     * Must match the runtime class of callback, because every branch casts callback to the class
     * for its value.
     */
    public final int discriminator;
    public final String unitId;
    public final com.mitavio.sdk.i0 callback;

    public PreloadCallbackHandler(int i, com.mitavio.sdk.i0 adCallback, String str) {
        this.discriminator = i;
        this.unitId = str;
        this.callback = adCallback;
    }

    private final void onPreloadCancelled(String str) {
    }

    private final void onPreloadNotify(String str) {
    }

    private final void onPreloadStarted(String str) {
    }

    @Override
    public final void onAdFailedToPreload(String str, AdError adError) {
        switch (this.discriminator) {
            case 0: {
                int code = adError.getCode();
                String message = adError.getMessage();
                ((com.mitavio.sdk.P_2) this.callback).d(code, message);
                return;
            }
            case 1: {
                int code2 = adError.getCode();
                String message2 = adError.getMessage();
                ((com.mitavio.sdk.V_2) this.callback).d(code2, message2);
                return;
            }
            default: {
                int code3 = adError.getCode();
                String message3 = adError.getMessage();
                ((RewardedAdapter) this.callback).d(code3, message3);
                return;
            }
        }
    }

    @Override
    public final void onAdPreloaded(String str, ResponseInfo responseInfo) {
        // Uses the unit id from the constructor, not the str argument the SDK passes.
        com.mitavio.sdk.i0 adEventDispatcher = this.callback;
        String str2 = this.unitId;
        switch (this.discriminator) {
            case 0: {
                HashMap hashMap = PriceHistoryStore.cache;
                // A non-positive average, such as 0.0 when the unit has no history, becomes 800.0
                // here, 900.0 for type 1 and 1000.0 for any other type.
                double average = PriceHistoryStore.getAverage(str2);
                if (average <= 0.0d) {
                    average = 800.0d;
                }
                com.mitavio.sdk.i0 appOpenAd = (com.mitavio.sdk.P_2) adEventDispatcher;
                appOpenAd.b(average);
                appOpenAd.n(4);
                appOpenAd.h();
                return;
            }
            case 1: {
                HashMap hashMap2 = PriceHistoryStore.cache;
                double average2 = PriceHistoryStore.getAverage(str2);
                if (average2 <= 0.0d) {
                    average2 = 900.0d;
                }
                com.mitavio.sdk.i0 interstitialAd = (com.mitavio.sdk.V_2) adEventDispatcher;
                interstitialAd.b(average2);
                interstitialAd.n(4);
                interstitialAd.h();
                return;
            }
            default: {
                HashMap hashMap3 = PriceHistoryStore.cache;
                double average3 = PriceHistoryStore.getAverage(str2);
                if (average3 <= 0.0d) {
                    average3 = 1000.0d;
                }
                com.mitavio.sdk.i0 rewardedAd = (RewardedAdapter) adEventDispatcher;
                rewardedAd.b(average3);
                rewardedAd.n(4);
                rewardedAd.h();
                return;
            }
        }
    }

    @Override
    public final void onAdsExhausted(String str) {
        // Exhaustion is not passed on to any callback.
        int type = this.discriminator;
    }
}
