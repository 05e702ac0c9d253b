/*
 * Forwards SurfaceHolder callbacks to a delegate held only through a WeakReference, so registering
 * this wrapper with a holder does not keep the delegate alive; once it is collected, each event is
 * dropped without error.
 */
package video.surface;

import android.view.SurfaceHolder;

import com.bykv.vk.openvk.IlO.IlO.IlO.vCE.EO;

import java.lang.ref.WeakReference;

public final class WeakSurfaceCallback implements SurfaceHolder.Callback {
    public final WeakReference<SurfaceHolder.Callback> callbackRef;

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // The reference is read once into a local, so the null check and the call see the same
        // object even if collection happens in between.
        SurfaceHolder.Callback callback = this.callbackRef.get();
        if (callback != null) {
            callback.surfaceChanged(surfaceHolder, format, width, height);
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        SurfaceHolder.Callback callback = this.callbackRef.get();
        if (callback != null) {
            callback.surfaceCreated(surfaceHolder);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        SurfaceHolder.Callback callback = this.callbackRef.get();
        if (callback != null) {
            callback.surfaceDestroyed(surfaceHolder);
        }
    }

    public WeakSurfaceCallback(EO surfaceCallback) {
        this.callbackRef = new WeakReference<>(surfaceCallback);
    }
}
