// Stand-in for androidx.camera.core.ImageProxy (CameraX, not served; a camera is a device, so the
// stand-in camera delivers frames from an image file). One frame: YUV_420_888 for analysis (Y, U, V
// planes of the picture) or JPEG for a capture (one plane holding the JPEG bytes). getImage() gives
// the same frame as an android.media.Image. close() hands the frame back; the analysis sends no
// next frame until then.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.media.Image;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getWidth();

    int getHeight();

    int getFormat();

    @NonNull
    PlaneProxy[] getPlanes();

    @NonNull
    ImageInfo getImageInfo();

    @Nullable
    Image getImage();

    /** The frame as an ARGB_8888 bitmap, not rotated. */
    @NonNull
    Bitmap toBitmap();

    interface PlaneProxy {
        int getRowStride();

        int getPixelStride();

        @NonNull
        ByteBuffer getBuffer();
    }
}
