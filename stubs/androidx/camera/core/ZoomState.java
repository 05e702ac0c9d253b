// Stand-in for androidx.camera.core.ZoomState (CameraX, not served; a camera is a device, so the
// stand-in camera delivers frames from an image file). The camera's zoom: current ratio, its range,
// and the same position as a linear 0..1 value.
package androidx.camera.core;

public interface ZoomState {
    float getZoomRatio();

    float getMaxZoomRatio();

    float getMinZoomRatio();

    float getLinearZoom();
}
