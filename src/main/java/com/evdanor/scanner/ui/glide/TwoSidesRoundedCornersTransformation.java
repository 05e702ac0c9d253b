/*
 * A Glide bitmap transformation that redraws an image with only its top-left and top-right corners
 * rounded by a fixed radius, leaving the bottom corners square. transform ignores the requested
 * size and works from the source dimensions. The disk cache key, equals and hashCode all depend
 * only on the ID and the radius, so two instances with the same radius are treated as the same
 * transformation.
 */
package com.evdanor.scanner.ui.glide;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public class TwoSidesRoundedCornersTransformation extends BitmapTransformation {
    private static final String ID = "com.example.TwoSidesRoundedCornersTransformation";
    /**
     * Computed once with Glide's key charset, so updateDiskCacheKey feeds the same bytes on every
     * call.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    private final float radius;

    public TwoSidesRoundedCornersTransformation(float radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are unused, so the result keeps the source bitmap's size.
        return roundCorners(pool, toTransform);
    }

    // Rounds only the two top corners of the bitmap.
    private Bitmap roundCorners(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Reuses a pooled ARGB_8888 bitmap of this size when one is available. If the pool returns
        // null, a new bitmap is allocated instead.
        Bitmap output = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (output == null) {
            output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The shader paints the source pixels into whatever shape is drawn. CLAMP only matters
        // outside the bitmap, and the path never reaches there because it matches the bitmap's
        // bounds.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        Path path = new Path();
        RectF rect = new RectF(0, 0, width, height);
        // Path radii come as x/y pairs clockwise from the top-left: top-left, top-right,
        // bottom-right, bottom-left. With a radius of 16 the array is 16,16,16,16,0,0,0,0, so only
        // the top two corners curve.
        float[] radii = {radius, radius, radius, radius, 0, 0, 0, 0};
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);

        return output;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Appends the radius as 4 big-endian float bytes, so a different radius gives a different
        // disk cache key.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }

    @Override
    public boolean equals(Object object) {
        // Compares the radius exactly with ==, the same value that is fed into the cache key.
        return object instanceof TwoSidesRoundedCornersTransformation &&
                ((TwoSidesRoundedCornersTransformation) object).radius == radius;
    }

    @Override
    public int hashCode() {
        // The radius is scaled by 1000 and truncated; for example, 12.5 adds 12500 to the
        // constant. Instances that are equal have the same radius, so they always get the same
        // hash.
        return -1201601701 + (int) (radius * 1000);
    }
}
