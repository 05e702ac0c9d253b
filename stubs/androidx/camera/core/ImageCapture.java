// Stand-in for androidx.camera.core.ImageCapture (CameraX, not served; a camera is a device, so the
// stand-in camera delivers frames from an image file). takePicture hands the callback, on the given
// executor, a JPEG ImageProxy of the picture file (see FileFrames; the file's own bytes when it is a
// JPEG, with its EXIF orientation as rotationDegrees). Not bound: onError(ERROR_INVALID_CAMERA);
// bound but stopped: onError(ERROR_CAMERA_CLOSED).
package androidx.camera.core;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Takes still pictures: takePicture reads the bound and running state under the lock, reports an
 * unbound or stopped camera as an error, else builds a JPEG from the picture file on the I/O pool
 * and returns it, or a capture failure, on the caller's executor.
 */
public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;

    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAPTURE_FAILED = 2;
    public static final int ERROR_CAMERA_CLOSED = 3;
    public static final int ERROR_INVALID_CAMERA = 4;

    private final int captureMode;
    /**
     * Kept but never read in this stub, unlike CameraX, which uses the target aspect ratio to
     * choose the output size.
     */
    private final int targetAspectRatio;
    private final int targetRotation;

    ImageCapture(Builder builder) {
        this.captureMode = builder.captureMode;
        this.targetAspectRatio = builder.targetAspectRatio;
        this.targetRotation = builder.targetRotation;
    }

    public int getCaptureMode() {
        return captureMode;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    public void takePicture(@NonNull Executor executor, @NonNull OnImageCapturedCallback callback) {
        boolean bound;
        boolean running;
        synchronized (this) {
            bound = camera != null;
            running = active;
        }
        if (!bound) {
            executor.execute(() -> callback.onError(
                    new ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null)));
            return;
        }
        if (!running) {
            executor.execute(() -> callback.onError(
                    new ImageCaptureException(ERROR_CAMERA_CLOSED, "Camera is closed", null)));
            return;
        }
        androidx.camera.core.impl.utils.executor.CameraXExecutors.ioExecutor().execute(() -> {
            FileImageProxy image;
            try {
                image = FileImageProxy.jpeg(FileFrames.load());
            } catch (RuntimeException e) {
                executor.execute(() -> callback.onError(
                        new ImageCaptureException(ERROR_CAPTURE_FAILED, "Capture failed", e)));
                return;
            }
            executor.execute(() -> callback.onCaptureSuccess(image));
        });
    }

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(@NonNull ImageProxy image) {
        }

        public void onError(@NonNull ImageCaptureException exception) {
        }
    }

    public static final class Builder {
        private int captureMode = CAPTURE_MODE_MINIMIZE_LATENCY;
        private int targetAspectRatio = AspectRatio.RATIO_4_3;
        private int targetRotation;

        @NonNull
        public Builder setCaptureMode(int captureMode) {
            this.captureMode = captureMode;
            return this;
        }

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
        public ImageCapture build() {
            return new ImageCapture(this);
        }
    }
}
