// Stand-in for com.google.mlkit.vision.common.InputImage (ML Kit vision-common; the ML Kit
// detectors run native code and bundled models, so the package is replaced as a whole). An image
// handed to a detector: a Bitmap (fromBitmap, or fromFilePath which decodes the file, scaled down to
// at most 2048 px a side with its EXIF orientation applied), or the luminance (Y) plane of a camera
// frame (fromMediaImage copies it, so the frame may be closed afterwards; a JPEG frame is decoded to
// a Bitmap). getLuminanceSource() gives the pixels to the stand-in detectors as a ZXing source.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.media.Image;
import android.net.Uri;

import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;

import java.io.IOException;
import java.nio.ByteBuffer;

public class InputImage {

    private static final int MAX_SIDE = 2048;

    private final Bitmap bitmap;
    private final byte[] luminance;
    private final int width;
    private final int height;
    private final int rotationDegrees;

    private InputImage(Bitmap bitmap, byte[] luminance, int width, int height, int rotationDegrees) {
        this.bitmap = bitmap;
        this.luminance = luminance;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, null, bitmap.getWidth(), bitmap.getHeight(), rotationDegrees);
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        Image.Plane[] planes = image.getPlanes();
        if (image.getFormat() == ImageFormat.JPEG) {
            ByteBuffer buf = planes[0].getBuffer().duplicate();
            byte[] jpeg = new byte[buf.remaining()];
            buf.get(jpeg);
            Bitmap bm = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            if (bm == null) {
                throw new IllegalArgumentException("Undecodable JPEG frame");
            }
            return new InputImage(bm, null, bm.getWidth(), bm.getHeight(), rotationDegrees);
        }
        int w = image.getWidth();
        int h = image.getHeight();
        Image.Plane y = planes[0];
        ByteBuffer buf = y.getBuffer().duplicate();
        int rowStride = y.getRowStride();
        int pixelStride = y.getPixelStride();
        byte[] out = new byte[w * h];
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                out[row * w + col] = buf.get(row * rowStride + col * pixelStride);
            }
        }
        return new InputImage(null, out, w, h, rotationDegrees);
    }

    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        return fromBitmap(standin.UriPictures.decode(context, uri, MAX_SIDE), 0);
    }

    /** The bitmap the image was made from; null for a camera frame given as YUV planes. */
    public Bitmap getBitmapInternal() {
        return bitmap;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    /** Stand-in internal: the image's pixels (unrotated) as a ZXing luminance source. */
    public LuminanceSource getLuminanceSource() {
        if (luminance != null) {
            return new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false);
        }
        int[] pixels = new int[width * height];
        Bitmap bm = bitmap.getConfig() == Bitmap.Config.HARDWARE
                ? bitmap.copy(Bitmap.Config.ARGB_8888, false) : bitmap;
        bm.getPixels(pixels, 0, width, 0, 0, width, height);
        return new RGBLuminanceSource(width, height, pixels);
    }
}
