// Stand-in for androidx.camera.core.ImageInfo (CameraX, not served; a camera is a device, so the
// stand-in camera delivers frames from an image file). A frame's timestamp and the clockwise rotation
// that turns it upright (the picture file's EXIF orientation; 0 without one).
package androidx.camera.core;

public interface ImageInfo {
    long getTimestamp();

    int getRotationDegrees();
}
