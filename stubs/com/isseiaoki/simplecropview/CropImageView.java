// Stand-in for com.isseiaoki.simplecropview.CropImageView (SimpleCropView, not served): an ImageView
// that shows a picture fitted into its bounds with a movable, resizable crop frame over it (drag a
// corner to resize, drag inside to move; the outside is dimmed). Members the app uses:
// load(uri).executeAsCompletable() decodes the picture (scaled down to at most 2048 px a side, EXIF
// orientation applied) and shows it with the frame over the whole picture; rotateImage turns the
// picture by 90 degrees and resets the frame; cropAsSingle() gives the framed region of the picture
// at its full decoded resolution (an error when no picture is loaded).
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.IOException;

import io.reactivex.Completable;
import io.reactivex.Single;

public class CropImageView extends ImageView {

    /**
     * Only ROTATE_90D and ROTATE_M90D exist here, while the SimpleCropView library's enum also has
     * 180 and 270 degree values in both directions.
     */
    public enum RotateDegrees {
        ROTATE_90D(90),
        ROTATE_M90D(-90);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** A pending load of one picture; see executeAsCompletable. */
    public static class LoadRequest {
        private final CropImageView view;
        private final Uri uri;

        LoadRequest(CropImageView view, Uri uri) {
            this.view = view;
            this.uri = uri;
        }

        /** Decodes on the subscribing thread, then shows the picture on the main thread and completes. */
        public Completable executeAsCompletable() {
            return Completable.create(emitter -> {
                final Bitmap bitmap = view.decode(uri);
                view.post(() -> {
                    view.setImageBitmap(bitmap);
                    emitter.onComplete();
                });
            });
        }
    }

    private static final int MAX_SIDE = 2048;
    private static final int NONE = 0, MOVE = 1, LEFT_TOP = 2, RIGHT_TOP = 3, LEFT_BOTTOM = 4, RIGHT_BOTTOM = 5;

    private Bitmap source;
    /** Crop frame in picture pixels. */
    private final RectF frame = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final float density;
    private int touchMode = NONE;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        setScaleType(ScaleType.FIT_CENTER);
        setAdjustViewBounds(true);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * density);
        handlePaint.setColor(Color.WHITE);
        dimPaint.setColor(0xAA000000);
    }

    public LoadRequest load(Uri uri) {
        return new LoadRequest(this, uri);
    }

    /**
     * This stub crops the bitmap it already holds, so the result is limited to the 2048 px decode;
     * the library can crop from the loaded Uri at the picture's original resolution.
     */
    public Single<Bitmap> cropAsSingle() {
        return Single.fromCallable(() -> {
            Bitmap src;
            int left, top, width, height;
            synchronized (this) {
                src = source;
                if (src == null || src.isRecycled()) {
                    throw new IllegalStateException("No image loaded");
                }
                left = clamp(Math.round(frame.left), 0, src.getWidth() - 1);
                top = clamp(Math.round(frame.top), 0, src.getHeight() - 1);
                width = clamp(Math.round(frame.width()), 1, src.getWidth() - left);
                height = clamp(Math.round(frame.height()), 1, src.getHeight() - top);
            }
            return Bitmap.createBitmap(src, left, top, width, height);
        });
    }

    public void rotateImage(RotateDegrees degrees) {
        if (degrees == null) {
            return;
        }
        Bitmap src = source;
        if (src == null || src.isRecycled()) {
            return;
        }
        Matrix m = new Matrix();
        m.postRotate(degrees.getValue());
        setImageBitmap(Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true));
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        synchronized (this) {
            source = bm;
            frame.set(0, 0, bm == null ? 0 : bm.getWidth(), bm == null ? 0 : bm.getHeight());
        }
        super.setImageBitmap(bm);
    }

    // ---- decoding ----

    Bitmap decode(Uri uri) throws IOException {
        return standin.UriPictures.decode(getContext(), uri, MAX_SIDE);
    }

    // ---- drawing ----

    /** The picture's rectangle in view coordinates, or null before a picture is shown. */
    private RectF imageRect() {
        Bitmap src = source;
        if (src == null || getDrawable() == null) {
            return null;
        }
        RectF r = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        getImageMatrix().mapRect(r);
        r.offset(getPaddingLeft(), getPaddingTop());
        return r;
    }

    private RectF frameInView(RectF image) {
        float sx = image.width() / source.getWidth();
        float sy = image.height() / source.getHeight();
        return new RectF(image.left + frame.left * sx, image.top + frame.top * sy,
                image.left + frame.right * sx, image.top + frame.bottom * sy);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF image = imageRect();
        if (image == null || image.isEmpty()) {
            return;
        }
        RectF f = frameInView(image);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(image, Path.Direction.CW);
        outside.addRect(f, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        canvas.drawRect(f, framePaint);
        float r = 6 * density;
        canvas.drawCircle(f.left, f.top, r, handlePaint);
        canvas.drawCircle(f.right, f.top, r, handlePaint);
        canvas.drawCircle(f.left, f.bottom, r, handlePaint);
        canvas.drawCircle(f.right, f.bottom, r, handlePaint);
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RectF image = imageRect();
        if (image == null || image.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = hit(frameInView(image), x, y);
                lastX = x;
                lastY = y;
                if (touchMode != NONE && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchMode != NONE) {
                    float dx = (x - lastX) * source.getWidth() / image.width();
                    float dy = (y - lastY) * source.getHeight() / image.height();
                    moveFrame(dx, dy);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = NONE;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return true;
        }
    }

    private int hit(RectF f, float x, float y) {
        float slop = 24 * density;
        if (near(x, y, f.left, f.top, slop)) return LEFT_TOP;
        if (near(x, y, f.right, f.top, slop)) return RIGHT_TOP;
        if (near(x, y, f.left, f.bottom, slop)) return LEFT_BOTTOM;
        if (near(x, y, f.right, f.bottom, slop)) return RIGHT_BOTTOM;
        return f.contains(x, y) ? MOVE : NONE;
    }

    private static boolean near(float x, float y, float px, float py, float slop) {
        return Math.abs(x - px) <= slop && Math.abs(y - py) <= slop;
    }

    /**
     * Corners move independently, so the frame keeps no aspect ratio; the library's crop modes
     * (fixed ratios, square, circle) have no counterpart in this stub.
     */
    private synchronized void moveFrame(float dx, float dy) {
        float w = source.getWidth();
        float h = source.getHeight();
        float min = Math.max(16f, Math.min(w, h) / 10f);
        switch (touchMode) {
            case MOVE:
                dx = Math.max(-frame.left, Math.min(w - frame.right, dx));
                dy = Math.max(-frame.top, Math.min(h - frame.bottom, dy));
                frame.offset(dx, dy);
                break;
            case LEFT_TOP:
                frame.left = Math.max(0, Math.min(frame.right - min, frame.left + dx));
                frame.top = Math.max(0, Math.min(frame.bottom - min, frame.top + dy));
                break;
            case RIGHT_TOP:
                frame.right = Math.min(w, Math.max(frame.left + min, frame.right + dx));
                frame.top = Math.max(0, Math.min(frame.bottom - min, frame.top + dy));
                break;
            case LEFT_BOTTOM:
                frame.left = Math.max(0, Math.min(frame.right - min, frame.left + dx));
                frame.bottom = Math.min(h, Math.max(frame.top + min, frame.bottom + dy));
                break;
            case RIGHT_BOTTOM:
                frame.right = Math.min(w, Math.max(frame.left + min, frame.right + dx));
                frame.bottom = Math.min(h, Math.max(frame.top + min, frame.bottom + dy));
                break;
            default:
                break;
        }
    }

    private static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }
}
