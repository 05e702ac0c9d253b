// Stand-in for androidx.camera.core.UseCase (CameraX, not served; a camera is a device, so the
// stand-in camera delivers frames from an image file). Base of Preview, ImageCapture and
// ImageAnalysis: knows the camera it is bound to and whether that camera runs (its lifecycle is
// started).
package androidx.camera.core;

import androidx.annotation.Nullable;

public abstract class UseCase {
    @Nullable
    FileCamera camera;
    boolean active;

    UseCase() {
    }

    synchronized void attach(FileCamera camera, boolean active) {
        this.camera = camera;
        this.active = active;
        onStateChanged();
    }

    synchronized void detach() {
        this.camera = null;
        this.active = false;
        onStateChanged();
    }

    synchronized void setActive(boolean active) {
        if (this.active != active) {
            this.active = active;
            onStateChanged();
        }
    }

    /** Called with this use case locked whenever it is bound, unbound, started or stopped. */
    void onStateChanged() {
    }
}
