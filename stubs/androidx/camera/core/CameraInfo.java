// Stand-in for androidx.camera.core.CameraInfo (CameraX, not served; a camera is a device, so the
// stand-in camera delivers frames from an image file). The bound camera's zoom state.
package androidx.camera.core;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

public interface CameraInfo {
    @NonNull
    LiveData<ZoomState> getZoomState();
}
