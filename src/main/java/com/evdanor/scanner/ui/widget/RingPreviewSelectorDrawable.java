/*
 * Draws a round selector thumb: a filled oval in the preview color inside a ring stroked in the
 * ring color, with the stroke width fixed at 4dp when the drawable is constructed.
 * innerRadiusRatio can shrink the fill around the center, and alpha and color filters apply to
 * both paints together. Setters invalidate only when a value actually changes.
 */
package com.evdanor.scanner.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RingPreviewSelectorDrawable extends Drawable {

  private static final int DEFAULT_PREVIEW_COLOR = 0xFF3683F6;
  private static final int DEFAULT_RING_COLOR = 0xFFFFFFFF;

  private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  private final RectF ovalRect = new RectF();

  private final float strokeWidthPx;

  @ColorInt private int ringColor = DEFAULT_RING_COLOR;
  @ColorInt private int previewColor = DEFAULT_PREVIEW_COLOR;

  @FloatRange(from = 0.0, to = 1.0)
  private float innerRadiusRatio = 1.0f;

  public RingPreviewSelectorDrawable(@NonNull Context context) {
    final float density = context.getResources().getDisplayMetrics().density;
    // Converted without rounding, so density 2.75 gives an 11px stroke.
    this.strokeWidthPx = 4f * density;

    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setColor(previewColor);

    ringPaint.setStyle(Paint.Style.STROKE);
    ringPaint.setStrokeWidth(strokeWidthPx);

    ringPaint.setColor(ringColor);
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    // Empty bounds draw nothing.
    if (getBounds().isEmpty()) return;

    float half = strokeWidthPx * 0.5f;

    ovalRect.set(getBounds());
    // The fill is inset by the full stroke width, so it meets the inner edge of the ring drawn
    // below: with 72px bounds and an 11px stroke, the fill oval is 50px wide.
    ovalRect.inset(strokeWidthPx, strokeWidthPx);

    // A ratio below 1 shrinks the fill around its center: ratio 0.5 turns the 50px oval into 25px
    // by insetting 12.5px on each side.
    if (innerRadiusRatio < 1.0f && ovalRect.width() > 0 && ovalRect.height() > 0) {
      float w = ovalRect.width() * innerRadiusRatio;
      float h = ovalRect.height() * innerRadiusRatio;
      float dx = (ovalRect.width() - w) * 0.5f;
      float dy = (ovalRect.height() - h) * 0.5f;
      ovalRect.inset(dx, dy);
    }

    if (ovalRect.width() > 0 && ovalRect.height() > 0) {
      canvas.drawOval(ovalRect, fillPaint);
    }

    ovalRect.set(getBounds());
    // The ring's oval is inset by half the stroke so the stroke, centered on the oval's outline,
    // stays within the bounds.
    ovalRect.inset(half, half);

    if (ovalRect.width() > 0 && ovalRect.height() > 0) {
      ringPaint.setStrokeWidth(strokeWidthPx);
      canvas.drawOval(ovalRect, ringPaint);
    }
  }

  public float getInnerRadiusRatio() {
    return innerRadiusRatio;
  }

  @ColorInt
  public int getPreviewColor() {
    return previewColor;
  }

  @ColorInt
  public int getRingColor() {
    return ringColor;
  }

  @Override
  public int getOpacity() {
    // Reported as translucent, since the oval leaves the corners of the bounds unpainted.
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public void setAlpha(int alpha) {
    fillPaint.setAlpha(alpha);
    ringPaint.setAlpha(alpha);
    invalidateSelf();
  }

  @Override
  public void setColorFilter(@Nullable ColorFilter colorFilter) {
    fillPaint.setColorFilter(colorFilter);
    ringPaint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  public void setInnerRadiusRatio(@FloatRange(from = 0.0, to = 1.0) float ratio) {
    // Out-of-range ratios are clamped to 0..1, and a ratio of 0 leaves no fill to draw.
    ratio = Math.max(0f, Math.min(1f, ratio));
    if (innerRadiusRatio == ratio) return;
    innerRadiusRatio = ratio;
    invalidateSelf();
  }

  public void setPreviewColor(@ColorInt int color) {
    if (previewColor == color) return;
    previewColor = color;
    fillPaint.setColor(previewColor);
    invalidateSelf();
  }

  public void setRingColor(@ColorInt int color) {
    if (ringColor == color) return;
    ringColor = color;
    ringPaint.setColor(ringColor);
    invalidateSelf();
  }
}
