/*
 * Relays Facebook Audience Network native ad callbacks to one adapter, with mode fixed by which
 * constructor ran. Each callback casts target to the matching adapter class and calls the same
 * method on either. A successful load calls n(11) then h(). Errors go to d with the SDK's code and
 * message, clicks go to a and impressions go to l. A finished media download is ignored.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

import com.mitavio.sdk.i0;

/**
 * Forwards Facebook native ad events to a banner (mode 0) or native (mode 1) adapter.
 */
public final class FacebookNativeListener implements NativeAdListener {
    /**
     * 0 from the banner constructor, 1 from the native one; every switch below sends any value
     * other than 0 down the native branch.
     */
    public final int mode;
    public final i0 target;

    public FacebookNativeListener(BannerAdAdapter adapter, String mediaUrl) {
        this.mode = 0;
        this.target = adapter;
    }

    public FacebookNativeListener(NativeAdAdapter adapter) {
        this.mode = 1;
        this.target = adapter;
    }

    // NativeAdListener methods
    @Override
    public void onAdClicked(Ad ad) {
        switch (this.mode) {
            case 0:
                ((BannerAdAdapter) this.target).a();
                return;
            default:
                ((NativeAdAdapter) this.target).a();
                return;
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        switch (this.mode) {
            case 0: {
                // Both branches do the same thing apart from the cast, which only checks that
                // target has the expected class.
                i0 adapter = (BannerAdAdapter) this.target;
                adapter.n(11);
                adapter.h();
                return;
            }
            default: {
                i0 adapter = (NativeAdAdapter) this.target;
                adapter.n(11);
                adapter.h();
                return;
            }
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        switch (this.mode) {
            case 0: {
                int code = error.getErrorCode();
                String msg = error.getErrorMessage();
                ((BannerAdAdapter) this.target).d(code, msg);
                return;
            }
            default: {
                int code = error.getErrorCode();
                String msg = error.getErrorMessage();
                ((NativeAdAdapter) this.target).d(code, msg);
                return;
            }
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        switch (this.mode) {
            case 0:
                ((BannerAdAdapter) this.target).l();
                return;
            default:
                ((NativeAdAdapter) this.target).l();
                return;
        }
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Both cases return at once, so a media download changes nothing here.
        switch (this.mode) {
            case 0:
            default:
                return;
        }
    }

    private void onAdShown(Ad ad) {
    }

    private void onAdDismissed(Ad ad) {
    }
}
