// Stand-in for androidx.camera.core.Camera (CameraX, not served; a camera is a device, so the
// stand-in camera delivers frames from an image file). What bindToLifecycle returns.
package androidx.camera.core;

import androidx.annotation.NonNull;

public interface Camera {
    @NonNull
    CameraControl getCameraControl();

    @NonNull
    CameraInfo getCameraInfo();
}
