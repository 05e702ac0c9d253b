// Stand-in for androidx.camera.extensions.BokehImageCaptureExtender (CameraX extensions, not served; a camera is a device,
// so the stand-in camera delivers frames from an image file and has no vendor extensions). The Bokeh mode for ImageCapture (see ImageCaptureExtender: never available).
package androidx.camera.extensions;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;

public final class BokehImageCaptureExtender extends ImageCaptureExtender {
    private BokehImageCaptureExtender() {
    }

    @NonNull
    public static BokehImageCaptureExtender create(@NonNull ImageCapture.Builder builder) {
        return new BokehImageCaptureExtender();
    }
}
