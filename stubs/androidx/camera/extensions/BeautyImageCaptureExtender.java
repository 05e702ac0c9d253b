// Stand-in for androidx.camera.extensions.BeautyImageCaptureExtender (CameraX extensions, not served; a camera is a device,
// so the stand-in camera delivers frames from an image file and has no vendor extensions). The Beauty mode for ImageCapture (see ImageCaptureExtender: never available).
package androidx.camera.extensions;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;

public final class BeautyImageCaptureExtender extends ImageCaptureExtender {
    private BeautyImageCaptureExtender() {
    }

    @NonNull
    public static BeautyImageCaptureExtender create(@NonNull ImageCapture.Builder builder) {
        return new BeautyImageCaptureExtender();
    }
}
