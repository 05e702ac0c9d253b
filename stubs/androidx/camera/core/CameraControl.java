// Stand-in for androidx.camera.core.CameraControl (CameraX, not served; a camera is a device, so the
// stand-in camera delivers frames from an image file). Torch and zoom requests; they complete at once
// and zoom shows in CameraInfo.getZoomState(). A zoom outside the camera's range fails the future
// and leaves the zoom as it was.
package androidx.camera.core;

import androidx.annotation.NonNull;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    @NonNull
    ListenableFuture<Void> enableTorch(boolean torch);

    @NonNull
    ListenableFuture<Void> setZoomRatio(float ratio);

    @NonNull
    ListenableFuture<Void> setLinearZoom(float linearZoom);
}
