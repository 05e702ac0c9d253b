/*
 * Static helpers for tinting drawables and ImageView images, converting and scaling between
 * Drawable and Bitmap, and layering or capturing bitmaps. The tint helpers load or take a
 * drawable, mutate it so the tint does not spread to other drawables sharing its state, wrap it
 * with DrawableCompat, and return or set back the result, so callers must use the returned
 * drawable. Resource failures in the tint helpers are caught, printed and turned into a null
 * return or a no-op. The bitmap helpers let exceptions from invalid sizes propagate.
 */
package com.evdanor.scanner.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableUtils {

    /**
     * 叠加两个图片
     *
     * @param bgBitmap
     * @param fgBitmap
     * @return
     */
    public static Bitmap combineImages(Bitmap bgBitmap, Bitmap fgBitmap) {
        // 创建一个宽高取两图最大值的位图
        Bitmap bitmap = Bitmap.createBitmap(bgBitmap.getWidth() > fgBitmap.getWidth() ? bgBitmap.getWidth() : fgBitmap.getWidth(),
                bgBitmap.getHeight() > fgBitmap.getHeight() ? bgBitmap.getHeight() : fgBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        // SRC_ATOP keeps the background's alpha: the foreground shows only where the background
        // has pixels, and areas outside the background stay transparent. For example, a 100x50
        // background and an 80x120 foreground give a 100x120 bitmap whose rows below 50 stay
        // empty.
        Paint mPaint = new Paint();
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bgBitmap, 0, 0, null);
        canvas.drawBitmap(fgBitmap, 0, 0, mPaint);
        return bitmap;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Drawables with no intrinsic size report -1, and createBitmap then throws
        // IllegalArgumentException.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Opaque drawables get RGB_565, which uses 2 bytes per pixel and no alpha. Everything else
        // keeps ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(w, h,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set because a drawable draws only into its bounds.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * Bitmap绘制view，system方式
     *
     * @param view
     * @return
     */
    public static Bitmap loadBitmapFromViewBySystem(View view) {
        if (view == null) {
            return null;
        }
        // A null view, any Exception or any Error gives null. Only Exceptions are printed. Caching
        // is left enabled after the call.
        try {
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            return view.getDrawingCache();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        } catch (Error error) {
            //防止OOM错误
            return null;
        }
    }

    /**
     * background
     * etc
     *
     * @param view
     * @param drawable
     */
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * ImageView设置image & tint
     *
     * @param imageView
     * @param imgResId
     * @param colorResId
     */
    public static void setImageViewTint(View imageView, int imgResId, int colorResId) {
        // Null and non-ImageView views are ignored. The image is set first because the tint
        // overload works on the view's current drawable.
        if (imageView != null && imageView instanceof ImageView) {
            ((ImageView) imageView).setImageResource(imgResId);
            setImageViewTint(imageView, colorResId);
        }
    }

    /**
     * ImageView设置image & tint
     *
     * @param imageView
     * @param imgResId
     * @param color
     */
    public static void setImageViewTintColorInt(View imageView, int imgResId, @ColorInt int color) {
        if (imageView != null && imageView instanceof ImageView) {
            ((ImageView) imageView).setImageResource(imgResId);
            setImageViewTintColorInt(imageView, color);
        }
    }

    /**
     * ImageView设置image & tintList
     *
     * @param imageView
     * @param imgResId
     * @param colorTintListResId
     */
    public static void setImageViewTintList(View imageView, int imgResId, int colorTintListResId) {
        if (imageView != null && imageView instanceof ImageView) {
            ((ImageView) imageView).setImageResource(imgResId);
            setImageViewTintList(imageView, colorTintListResId);
        }
    }

    /**
     * 设置Drawable Tint Color
     */
    public static Drawable setTintDrawable(@NonNull Drawable drawable, @ColorInt int tnitColor, @Nullable PorterDuff.Mode pd) {
        // wrap lets the tint apply through DrawableCompat on all API levels. The wrapped drawable
        // may be a different object, which is why it is returned.
        drawable = DrawableCompat.wrap(drawable);
        if (pd != null) {
            DrawableCompat.setTintMode(drawable, pd);  // 省略，默认pd =src_in 同效果
        }
        DrawableCompat.setTint(drawable, tnitColor);
        return drawable;
    }

    /**
     * Loads through AppCompatResources so vector resources work. mutate keeps the tint on this
     * instance instead of on state shared with other drawables from the same resource.
     */
    public static Drawable setTintDrawable(Context context, @DrawableRes int drawableRes, @ColorRes int clrRes) {
        try {
            Drawable drawable = AppCompatResources.getDrawable(context, drawableRes);
            if (drawable == null) {
                return null;
            }
            drawable = drawable.mutate();
            return setTintDrawable(drawable, context.getResources().getColor(clrRes), null);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same flow as the resource-colour version, but it takes a colour int and any Exception gives
     * null.
     */
    public static Drawable setTintDrawableColorInt(Context context, @DrawableRes int drawableRes, @ColorInt int clrInt) {
        try {
            Drawable drawable = AppCompatResources.getDrawable(context, drawableRes);
            if (drawable == null) {
                return null;
            }
            drawable = drawable.mutate();
            return setTintDrawable(drawable, clrInt, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置drawable的tint，注意controlStateList的写法
     * example:
     * // Creating a ColorStateList.
     * int[][] states = new int[][] {
     * new int[] { android.R.attr.state_enabled}, // enabled
     * new int[] {-android.R.attr.state_enabled}, // disabled
     * new int[] {-android.R.attr.state_checked}, // unchecked
     * new int[] { android.R.attr.state_pressed}  // pressed
     * };
     * <p>
     * int[] colors = new int[] {
     * mContext.getResources().getColor(R.color.icon_light_blue),
     * mContext.getResources().getColor(R.color.gray1),
     * mContext.getResources().getColor(R.color.gray1),
     * mContext.getResources().getColor(R.color.icon_light_blue)
     * };
     * ColorStateList colorList = new ColorStateList(states, colors);
     * mAddFavorite = DrawableUtils.setTintListDrawable(mAddFavorite, colorList, null);
     *
     * @param drawable
     * @param csl
     * @return
     */
    public static Drawable setTintListDrawable(@NonNull Drawable drawable, @Nullable ColorStateList csl,
                                               @Nullable PorterDuff.Mode pd) {
        drawable = DrawableCompat.wrap(drawable);
        if (pd != null) {
            DrawableCompat.setTintMode(drawable, pd);  // 省略，默认pd =src_in 同效果
        }
        // A null csl clears the tint.
        DrawableCompat.setTintList(drawable, csl);
        return drawable;
    }

    /**
     * Drawable缩放
     *
     * @param drawable
     * @param newWidth
     * @param newHeight
     * @return
     */
    public static Drawable zoomDrawable(Drawable drawable, int newWidth, int newHeight) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Renders at intrinsic size first, so the same size limits as drawableToBitmap apply.
        Bitmap oldbmp = drawableToBitmap(drawable);
        Matrix matrix = new Matrix();
        // The factors map the intrinsic size to the requested one: 48x48 to 96x24 gives 2 and 0.5.
        // The float cast avoids integer division.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        matrix.postScale(scaleWidth, scaleHeight);
        // Filtering is on for smoother scaling.
        Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height, matrix, true);
        return new BitmapDrawable(null, newbmp);
    }

    /**
     * 放大缩小图片
     *
     * @param bitmap
     * @param w
     * @param h
     * @return
     */
    public static Bitmap zoomImg(Bitmap bitmap, float w, float h) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Example: 200x100 to w=100, h=100 gives factors 0.5 and 1.0. When both factors are 1,
        // createBitmap may return the source bitmap itself.
        float scaleWidht = w / width;
        float scaleHeight = h / height;
        matrix.postScale(scaleWidht, scaleHeight);
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return newbmp;
    }

    /**
     * 设置ImageView源图片的tint属性
     *
     * @param imageView
     * @param colorResId
     */
    public static void setImageViewTint(View imageView, @ColorRes int colorResId) {
        try {
            if (imageView != null && imageView instanceof ImageView) {
                // Works on the drawable already in the view, so a view without one is left
                // unchanged.
                Drawable drawable = ((ImageView) imageView).getDrawable();
                if (drawable == null) {
                    return;
                }
                drawable = drawable.mutate();
                // Setting the result back is needed because the tinted drawable may be a wrapper
                // rather than the object the view holds.
                drawable = setTintDrawable(drawable, imageView.getContext().getResources().getColor(colorResId), null);
                ((ImageView) imageView).setImageDrawable(drawable);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置ImageView源图片的tint属性
     *
     * @param imageView
     */
    public static void setImageViewTintColorInt(View imageView, @ColorInt int color) {
        // Same flow as setImageViewTint but with a colour int. Any Exception is printed and
        // ignored.
        try {
            if (imageView != null && imageView instanceof ImageView) {
                Drawable drawable = ((ImageView) imageView).getDrawable();
                if (drawable == null) {
                    return;
                }
                drawable = drawable.mutate();
                drawable = setTintDrawable(drawable, color, null);
                ((ImageView) imageView).setImageDrawable(drawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置ImageView源图片的tintList属性
     *
     * @param imageView
     * @param colorTintListResId
     */
    public static void setImageViewTintList(View imageView, int colorTintListResId) {
        try {
            if (imageView != null && imageView instanceof ImageView) {
                Drawable drawable = ((ImageView) imageView).getDrawable();
                if (drawable == null) {
                    return;
                }
                drawable = drawable.mutate();
                // The colour state list picks the tint for each view state, such as pressed or
                // selected.
                ColorStateList csl = AppCompatResources.getColorStateList(imageView.getContext(), colorTintListResId);
                drawable = setTintListDrawable(drawable, csl, null);
                ((ImageView) imageView).setImageDrawable(drawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Drawable setTintDrawable(Context context, Drawable drawable, @ColorRes int clrRes) {
        // Variant for an already loaded drawable: null gives null, and the drawable is mutated
        // before tinting.
        if (drawable == null) {
            return null;
        }
        try {
            return setTintDrawable(drawable.mutate(), context.getResources().getColor(clrRes), null);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
