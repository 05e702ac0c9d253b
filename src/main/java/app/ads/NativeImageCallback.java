/*
 * Image-load listener tied to one ad source, ImageView and Campaign. A failed load is ignored; a
 * successful one passes the view and campaign to the native handlers found through the ad source.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;

import ad.bridge.AdCallbackBridge;
import imageload.ImageLoadListener;

public final class NativeImageCallback implements ImageLoadListener {
    public final AdCallbackBridge adSource;
    public final Campaign campaign;
    public final ImageView imageView;

    public NativeImageCallback(AdCallbackBridge adSource, ImageView imageView, Campaign campaign) {
        this.adSource = adSource;
        this.imageView = imageView;
        this.campaign = campaign;
    }

    @Override
    public final void onLoadFailed(GlideException gLideException) {
    }

    // Once the image is loaded, register the view with whichever MBridge handlers exist.
    @Override
    public final void onResourceReady(Object object) {
        // The cast checks that the resource is a Drawable, but the drawable itself is not set on
        // imageView here.
        Drawable drawable = (Drawable)object;
        AdCallbackBridge adSource = this.adSource;
        ImageView imageView = this.imageView;
        Campaign campaign = this.campaign;
        // Two-level lookup: adSource.primary is itself an AdCallbackBridge whose primary slot
        // holds the MBNativeHandler and whose secondary slot holds the MBBidNativeHandler; either
        // may be null, and when both exist the view is registered with both.
        AdCallbackBridge bridge = (AdCallbackBridge)adSource.primary;
        MBNativeHandler mBNativeHandler = (MBNativeHandler)bridge.primary;
        if (mBNativeHandler != null) {
            mBNativeHandler.registerView(imageView, campaign);
        }
        MBBidNativeHandler mBBidNativeHandler = (MBBidNativeHandler)bridge.secondary;
        if (mBBidNativeHandler != null) {
            mBBidNativeHandler.registerView(imageView, campaign);
        }
    }
}
