// Stand-in for androidx.camera.view.PreviewView (CameraX, not served; a camera is a device, so the
// stand-in camera delivers frames from an image file). A FrameLayout that shows what a bound Preview
// hands its SurfaceProvider: the picture turned upright and scaled to fill the view, centred (the
// default FILL_CENTER), on black. Like the real view it takes all the room it is given, also with
// wrap_content. getBitmap() gives what it shows, or null without a picture.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    private final Screen screen;
    @Nullable
    private Bitmap picture;
    private int rotationDegrees;

    private final Preview.SurfaceProvider surfaceProvider = (frame, rotation) -> {
        picture = frame;
        rotationDegrees = rotation;
        invalidateScreen();
    };

    public PreviewView(@NonNull Context context) {
        this(context, null);
    }

    public PreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PreviewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setBackgroundColor(Color.BLACK);
        screen = new Screen(context);
        addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @NonNull
    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /** What the view shows, at its size; null before it is laid out or without a picture. */
    @Nullable
    public Bitmap getBitmap() {
        Bitmap frame = picture;
        int w = getWidth();
        int h = getHeight();
        if (frame == null || w <= 0 || h <= 0) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.BLACK);
        canvas.drawBitmap(frame, fill(frame, rotationDegrees, w, h), new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    private void invalidateScreen() {
        if (android.os.Looper.getMainLooper().isCurrentThread()) {
            screen.invalidate();
        } else {
            screen.postInvalidate();
        }
    }

    /** Turns the picture upright, then scales it to cover w x h, centred. */
    private static Matrix fill(Bitmap frame, int rotation, int w, int h) {
        boolean quarter = rotation % 180 != 0;
        float fw = quarter ? frame.getHeight() : frame.getWidth();
        float fh = quarter ? frame.getWidth() : frame.getHeight();
        float scale = Math.max(w / fw, h / fh);
        Matrix m = new Matrix();
        m.postTranslate(-frame.getWidth() / 2f, -frame.getHeight() / 2f);
        m.postRotate(rotation);
        m.postScale(scale, scale);
        m.postTranslate(w / 2f, h / 2f);
        return m;
    }

    /** The drawing surface; a plain View, so it fills the room its parent offers. */
    private final class Screen extends View {
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

        Screen(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(@NonNull Canvas canvas) {
            Bitmap frame = picture;
            if (frame != null && getWidth() > 0 && getHeight() > 0) {
                canvas.drawBitmap(frame, fill(frame, rotationDegrees, getWidth(), getHeight()), paint);
            }
        }
    }
}
