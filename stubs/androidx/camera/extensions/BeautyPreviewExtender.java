// Stand-in for androidx.camera.extensions.BeautyPreviewExtender (CameraX extensions, not served; a camera is a device,
// so the stand-in camera delivers frames from an image file and has no vendor extensions). The Beauty mode for Preview (see PreviewExtender: never available).
package androidx.camera.extensions;

import androidx.annotation.NonNull;
import androidx.camera.core.Preview;

public final class BeautyPreviewExtender extends PreviewExtender {
    private BeautyPreviewExtender() {
    }

    @NonNull
    public static BeautyPreviewExtender create(@NonNull Preview.Builder builder) {
        return new BeautyPreviewExtender();
    }
}
