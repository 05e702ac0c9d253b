// Stand-in for androidx.camera.core.AspectRatio (CameraX, not served; a camera is a device, so the
// stand-in camera delivers frames from an image file). The target ratios the screens ask for;
// the stand-in's frames are the whole picture whatever the ratio.
package androidx.camera.core;

public final class AspectRatio {
    /** No preference: the camera's own default (4:3). */
    public static final int RATIO_DEFAULT = -1;
    public static final int RATIO_4_3 = 0;
    public static final int RATIO_16_9 = 1;

    private AspectRatio() {
    }
}
