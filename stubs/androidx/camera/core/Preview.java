// Stand-in for androidx.camera.core.Preview (CameraX, not served; a camera is a device, so the
// stand-in camera delivers frames from an image file). While bound and running it shows the picture
// file (see FileFrames) through its SurfaceProvider, usually a PreviewView's; unbound or stopped, the
// provider is told there is no picture. The provider is called on the main thread.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Preview extends UseCase {
    private final int targetAspectRatio;
    private final int targetRotation;
    @Nullable
    private SurfaceProvider surfaceProvider;

    Preview(Builder builder) {
        this.targetAspectRatio = builder.targetAspectRatio;
        this.targetRotation = builder.targetRotation;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    /** Sets (or with null clears) where the picture is shown. */
    public void setSurfaceProvider(@Nullable SurfaceProvider provider) {
        SurfaceProvider old;
        synchronized (this) {
            old = surfaceProvider;
            surfaceProvider = provider;
        }
        if (old != null && old != provider) {
            show(old, null, 0);
        }
        synchronized (this) {
            onStateChanged();
        }
    }

    @Override
    void onStateChanged() {
        SurfaceProvider provider = surfaceProvider;
        if (provider == null) {
            return;
        }
        if (camera != null && active) {
            FileFrames.Picture picture = FileFrames.load();
            show(provider, picture.bitmap, picture.rotationDegrees);
        } else {
            show(provider, null, 0);
        }
    }

    private static void show(SurfaceProvider provider, @Nullable Bitmap picture, int rotationDegrees) {
        if (Looper.getMainLooper().isCurrentThread()) {
            provider.onFrame(picture, rotationDegrees);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> provider.onFrame(picture, rotationDegrees));
        }
    }

    /**
     * Where the preview goes. Stand-in shape: it is handed the picture to show (not rotated;
     * rotationDegrees turns it upright), or null when the camera stops.
     */
    public interface SurfaceProvider {
        void onFrame(@Nullable Bitmap picture, int rotationDegrees);
    }

    public static final class Builder {
        private int targetAspectRatio = AspectRatio.RATIO_4_3;
        private int targetRotation;

        @NonNull
        public Builder setTargetAspectRatio(int aspectRatio) {
            this.targetAspectRatio = aspectRatio;
            return this;
        }

        @NonNull
        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        @NonNull
        public Preview build() {
            return new Preview(this);
        }
    }
}
