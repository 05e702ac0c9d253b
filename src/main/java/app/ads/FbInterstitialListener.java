package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Forwards InterstitialAd events to one FbInterstitialAdapter. Clicks, impressions, dismissal and
 * load success or error each become one or two adapter calls, and the displayed event is ignored.
 */
public final class FbInterstitialListener implements InterstitialAdListener {
    public final FbInterstitialAdapter adapter;

    public FbInterstitialListener(FbInterstitialAdapter fbInterstitialAdapter) {
        this.adapter = fbInterstitialAdapter;
    }

    @Override // com.facebook.ads.AdListener
    public final void onAdClicked(Ad ad) {
        this.adapter.a();
    }

    @Override // com.facebook.ads.AdListener
    public final void onAdLoaded(Ad ad) {
        FbInterstitialAdapter fbInterstitialAdapter = this.adapter;
        // n receives 11 here, before h; the Pangle load listeners pass 6 instead.
        fbInterstitialAdapter.n(11);
        fbInterstitialAdapter.h();
    }

    @Override // com.facebook.ads.AdListener
    public final void onError(Ad ad, AdError adError) {
        int errorCode = adError.getErrorCode();
        String errorMessage = adError.getErrorMessage();
        // The SDK's code and message pass unchanged to d, the same call the adapter uses for its
        // own load exception (-10007).
        this.adapter.d(errorCode, errorMessage);
    }

    @Override // com.facebook.ads.InterstitialAdListener
    public final void onInterstitialDismissed(Ad ad) {
        // Every dismissal reports j(0).
        this.adapter.j(0);
    }

    @Override // com.facebook.ads.InterstitialAdListener
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public final void onLoggingImpression(Ad ad) {
        this.adapter.l();
    }
}
