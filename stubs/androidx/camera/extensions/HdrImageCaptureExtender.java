// Stand-in for androidx.camera.extensions.HdrImageCaptureExtender (CameraX extensions, not served; a camera is a device,
// so the stand-in camera delivers frames from an image file and has no vendor extensions). The Hdr mode for ImageCapture (see ImageCaptureExtender: never available).
package androidx.camera.extensions;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;

public final class HdrImageCaptureExtender extends ImageCaptureExtender {
    private HdrImageCaptureExtender() {
    }

    @NonNull
    public static HdrImageCaptureExtender create(@NonNull ImageCapture.Builder builder) {
        return new HdrImageCaptureExtender();
    }
}
