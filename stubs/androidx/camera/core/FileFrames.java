// Part of the stand-in for CameraX (not served; a camera is a device): the image file the stand-in
// camera sees. The path comes from the system property `camera.image` (or, when that is unset, the
// environment variable CAMERA_IMAGE), read each time a preview, an analysis or a capture starts; a
// PNG or JPEG. Without one, or when the file cannot be decoded, the camera sees a plain grey
// 640x480 frame. The picture is kept as stored: its EXIF orientation becomes the frames'
// rotationDegrees. Real pixels need Robolectric's native graphics mode.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

final class FileFrames {
    static final String PROPERTY = "camera.image";
    private static final String ENV = "CAMERA_IMAGE";
    private static final String TAG = "CameraFile";
    private static final int GREY_WIDTH = 640;
    private static final int GREY_HEIGHT = 480;
    /** Analysis frames are scaled down to at most this many pixels a side. */
    private static final int MAX_ANALYSIS_SIDE = 1920;

    private static Picture cached;

    private FileFrames() {
    }

    /** The picture the camera sees now. */
    @NonNull
    static synchronized Picture load() {
        String path = System.getProperty(PROPERTY);
        if (path == null || path.isEmpty()) {
            path = System.getenv(ENV);
        }
        if (path == null || path.isEmpty()) {
            return grey();
        }
        File file = new File(path);
        long modified = file.lastModified();
        if (cached != null && path.equals(cached.path) && modified == cached.modified) {
            return cached;
        }
        byte[] bytes = null;
        try {
            bytes = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        } catch (IOException e) {
            Log.w(TAG, "camera.image " + path + " cannot be read", e);
        }
        // From the bytes, not decodeFile: the file descriptor path needs JDK internals under Robolectric.
        Bitmap bitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            Log.w(TAG, "camera.image " + path + " cannot be decoded; the camera sees a grey frame");
            return grey();
        }
        byte[] jpeg = bytes.length > 2 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8 ? bytes : null;
        int rotation = 0;
        try (InputStream in = new ByteArrayInputStream(bytes)) {
            rotation = new ExifInterface(in).getRotationDegrees();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "camera.image " + path + ": no orientation read", e);
        }
        cached = new Picture(path, modified, bitmap, rotation, jpeg);
        return cached;
    }

    private static Picture grey() {
        if (cached == null || cached.path != null) {
            Bitmap bitmap = Bitmap.createBitmap(GREY_WIDTH, GREY_HEIGHT, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(128, 128, 128));
            cached = new Picture(null, 0L, bitmap, 0, null);
        }
        return cached;
    }

    /** A decoded picture, with its analysis frame and JPEG made once on first use. */
    static final class Picture {
        @Nullable
        final String path;
        final long modified;
        @NonNull
        final Bitmap bitmap;
        final int rotationDegrees;
        @Nullable
        private byte[] jpeg;
        @Nullable
        private Yuv yuv;

        Picture(@Nullable String path, long modified, @NonNull Bitmap bitmap, int rotationDegrees,
                @Nullable byte[] jpeg) {
            this.path = path;
            this.modified = modified;
            this.bitmap = bitmap;
            this.rotationDegrees = rotationDegrees;
            this.jpeg = jpeg;
        }

        /** The picture as a capture delivers it: the file's own bytes if it is a JPEG. */
        @NonNull
        synchronized byte[] jpeg() {
            if (jpeg == null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                jpeg = out.toByteArray();
            }
            return jpeg;
        }

        /** The picture as an analysis frame: YUV 4:2:0, even width and height, scaled down if large. */
        @NonNull
        synchronized Yuv yuv() {
            if (yuv == null) {
                yuv = Yuv.of(bitmap);
            }
            return yuv;
        }
    }

    /** Planar YUV 4:2:0 (full range, BT.601) of a bitmap, and the bitmap it was made from. */
    static final class Yuv {
        final int width;
        final int height;
        final byte[] y;
        final byte[] u;
        final byte[] v;
        final Bitmap bitmap;

        private Yuv(int width, int height, byte[] y, byte[] u, byte[] v, Bitmap bitmap) {
            this.width = width;
            this.height = height;
            this.y = y;
            this.u = u;
            this.v = v;
            this.bitmap = bitmap;
        }

        static Yuv of(Bitmap source) {
            Bitmap bm = source.getConfig() == Bitmap.Config.HARDWARE
                    ? source.copy(Bitmap.Config.ARGB_8888, false) : source;
            int longSide = Math.max(bm.getWidth(), bm.getHeight());
            if (longSide > MAX_ANALYSIS_SIDE) {
                float scale = (float) MAX_ANALYSIS_SIDE / longSide;
                bm = Bitmap.createScaledBitmap(bm, Math.max(2, Math.round(bm.getWidth() * scale)),
                        Math.max(2, Math.round(bm.getHeight() * scale)), true);
            }
            int w = Math.max(2, bm.getWidth() & ~1);
            int h = Math.max(2, bm.getHeight() & ~1);
            if (w != bm.getWidth() || h != bm.getHeight()) {
                bm = w <= bm.getWidth() && h <= bm.getHeight()
                        ? Bitmap.createBitmap(bm, 0, 0, w, h)
                        : Bitmap.createScaledBitmap(bm, w, h, true);
            }
            int[] argb = new int[w * h];
            bm.getPixels(argb, 0, w, 0, 0, w, h);
            byte[] y = new byte[w * h];
            byte[] u = new byte[(w / 2) * (h / 2)];
            byte[] v = new byte[(w / 2) * (h / 2)];
            for (int row = 0; row < h; row++) {
                for (int col = 0; col < w; col++) {
                    int c = argb[row * w + col];
                    int r = (c >> 16) & 0xFF;
                    int g = (c >> 8) & 0xFF;
                    int b = c & 0xFF;
                    y[row * w + col] = (byte) clamp((77 * r + 150 * g + 29 * b + 128) >> 8);
                    if ((row & 1) == 0 && (col & 1) == 0) {
                        int i = (row / 2) * (w / 2) + col / 2;
                        u[i] = (byte) clamp(((-43 * r - 85 * g + 128 * b + 128) >> 8) + 128);
                        v[i] = (byte) clamp(((128 * r - 107 * g - 21 * b + 128) >> 8) + 128);
                    }
                }
            }
            return new Yuv(w, h, y, u, v, bm);
        }

        private static int clamp(int x) {
            return x < 0 ? 0 : Math.min(x, 255);
        }
    }
}
