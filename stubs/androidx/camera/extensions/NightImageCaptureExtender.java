// Stand-in for androidx.camera.extensions.NightImageCaptureExtender (CameraX extensions, not served; a camera is a device,
// so the stand-in camera delivers frames from an image file and has no vendor extensions). The Night mode for ImageCapture (see ImageCaptureExtender: never available).
package androidx.camera.extensions;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;

public final class NightImageCaptureExtender extends ImageCaptureExtender {
    private NightImageCaptureExtender() {
    }

    @NonNull
    public static NightImageCaptureExtender create(@NonNull ImageCapture.Builder builder) {
        return new NightImageCaptureExtender();
    }
}
