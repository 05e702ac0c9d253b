// Stand-in for androidx.camera.core.ImageCaptureException (CameraX, not served; a camera is a device,
// so the stand-in camera delivers frames from an image file). Why a capture failed; the code is one
// of the ImageCapture.ERROR_* values.
package androidx.camera.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageCaptureException extends Exception {
    private final int imageCaptureError;

    public ImageCaptureException(int imageCaptureError, @NonNull String message, @Nullable Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }

    public int getImageCaptureError() {
        return imageCaptureError;
    }
}
