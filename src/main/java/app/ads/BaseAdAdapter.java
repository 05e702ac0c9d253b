/*
 * Common base for the format-specific ad adapters. Each constructor forwards its listener or
 * delegate to the superclass and fixes adFormat. Subclasses must supply load, show, destroy,
 * release and isNotReady. The optional hooks (loadWithOptions, clearState and the show variants)
 * default to doing nothing or returning false, so a subclass overrides only the ones its format
 * uses.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.mitavio.sdk.api.nativead.NativeAdView;

import java.util.HashMap;

import callbacks.AdCallbackAdapter;

public abstract class BaseAdAdapter extends com.mitavio.sdk.i0 {
    /**
     * Fixed by the constructor used: 1 for the y_2 listener, 3 for AdCallbackAdapter, 4 for the
     * two-argument d_2 constructor and 5 for the one-argument one.
     */
    public final int adFormat;

    public BaseAdAdapter(com.mitavio.sdk.y_2 bannerAdapterListener) {
        super(bannerAdapterListener);
        this.adFormat = 1;
    }

    public abstract void destroy();

    public abstract boolean isNotReady();

    public abstract void load(String str, HashMap map);

    public void loadWithOptions(String str, boolean z, HashMap map) {
    }

    public abstract void release();

    /**
     * Takes the same delegate type as the one-argument constructor; choosing this overload gives
     * format 4 instead of 5, as RewardedAdapter does.
     */
    public BaseAdAdapter(com.mitavio.sdk.d_2 adDelegateProxy, boolean z) {
        super(adDelegateProxy);
        this.adFormat = 4;
    }

    public BaseAdAdapter(AdCallbackAdapter splashAdListener) {
        super(splashAdListener);
        this.adFormat = 3;
    }

    public BaseAdAdapter(com.mitavio.sdk.d_2 adDelegateProxy) {
        super(adDelegateProxy);
        this.adFormat = 5;
    }

    public void clearState() {
    }

    public abstract boolean show(Activity activity);

    public boolean showNative(ViewGroup viewGroup, NativeAdView nativeAdView) {
        return false;
    }

    public boolean showFullscreen(Activity activity) {
        return false;
    }

    public boolean showBanner(Activity activity, ViewGroup viewGroup) {
        return false;
    }
}
