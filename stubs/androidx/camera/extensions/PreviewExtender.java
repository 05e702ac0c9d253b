// Stand-in for androidx.camera.extensions.PreviewExtender (CameraX extensions, not served; a camera is a device,
// so the stand-in camera delivers frames from an image file and has no vendor extensions). An extension mode for Preview: never available here, and enabling it does nothing.
package androidx.camera.extensions;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;

public abstract class PreviewExtender {
    PreviewExtender() {
    }

    public boolean isExtensionAvailable(@NonNull CameraSelector cameraSelector) {
        return false;
    }

    public void enableExtension(@NonNull CameraSelector cameraSelector) {
    }
}
