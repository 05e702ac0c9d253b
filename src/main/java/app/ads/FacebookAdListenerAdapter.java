/*
 * Forwards each Facebook Audience Network ad callback to the matching method of the banner
 * adapter.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public final class FacebookAdListenerAdapter implements AdListener {

    public final BannerAdAdapter handler;

    public FacebookAdListenerAdapter(BannerAdAdapter handler) {
        this.handler = handler;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        this.handler.onClicked();
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        this.handler.onLoaded();
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // The SDK error is split into its code and message, because the handler takes these two
        // values and not the AdError object.
        int errorCode = adError.getErrorCode();
        String errorMessage = adError.getErrorMessage();
        this.handler.onError(errorCode, errorMessage);
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        this.handler.onImpression();
    }
}
