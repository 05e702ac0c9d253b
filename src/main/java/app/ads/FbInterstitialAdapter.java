package app.ads;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.InterstitialAd;

import java.util.HashMap;

/**
 * Wraps a com.facebook.ads InterstitialAd. load creates the ad for the given placement and starts
 * a load with a bid, and FbInterstitialListener relays its callbacks back to this adapter. showAd
 * shows whatever ad was created, and destroy frees the ad and clears the field.
 */
public final class FbInterstitialAdapter extends BaseInterstitialAdapter {
    public InterstitialAd interstitialAd;

    public FbInterstitialAdapter(com.mitavio.sdk.d_2 adDelegateProxy) {
        super(adDelegateProxy);
    }

    @Override
    public final void destroy() {
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Clearing the field makes showAd return false until the next load.
        this.interstitialAd = null;
    }

    @Override
    public final boolean isReady() {
        return this.interstitialAd == null;
    }

    @Override
    public final void load(String str, HashMap hashMap) {
        Object obj = hashMap.get("wbwe");
        String string = obj != null ? obj.toString() : null;
        Context context = com.mitavio.sdk.o0_2.e();
        InterstitialAd interstitialAd = new InterstitialAd(context, str);
        this.interstitialAd = interstitialAd;
        try {
            // The "jyMxHmZy" map value goes to withBid through String.valueOf, so a missing entry
            // becomes the text "null".
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withBid(String.valueOf(hashMap.get("jyMxHmZy"))).withAdListener(new FbInterstitialListener(this)).build());
        } catch (Throwable unused) {
            // Any throwable from building or starting the load becomes d(-10007,
            // "ERROR_LOAD_EXCEPTION"); the created ad stays assigned.
            d(-10007, "ERROR_LOAD_EXCEPTION");
        }
    }

    @Override
    public final boolean showAd(Activity activity) {
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd == null) {
            return false;
        }
        interstitialAd.show();
        return true;
    }

    @Override
    public final void release() {
    }
}
