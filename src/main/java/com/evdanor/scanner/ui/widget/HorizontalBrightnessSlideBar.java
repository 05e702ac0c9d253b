/*
 * Draws a horizontal brightness slider for a color picker: a rounded track filled with a gradient
 * from black to the full-brightness form of the current color, and a round thumb that previews the
 * assembled color. Setup runs in stages: the constructors convert default dp sizes to pixels, and
 * after inflation a posted finishSetup installs the thumb drawable, sizes it, builds the gradient
 * and places the thumb. Touch, updateSelectorX and the position setters all map between the
 * thumb's left edge and a 0..1 selectorPosition over the bar width minus the thumb width. Once any
 * of them has run, every layout re-places the thumb from that ratio.
 */
package com.evdanor.scanner.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;

import com.skydoves.colorpickerview.ActionMode;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

public class HorizontalBrightnessSlideBar extends BrightnessSlideBar {

  /**
   * Zero means no preview color was set, and ensureThumbDrawable applies only nonzero values.
   */
  @ColorInt private int previewColor = 0;
  /**
   * Both sizes are in pixels; zero or less makes applyThumbSize skip resizing and makes onDraw use
   * the full view height for the track.
   */
  private int thumbSizePx = 0;
  private int trackHeightPx = 0;

  /**
   * Reused by onDraw, so drawing allocates no rectangle per frame.
   */
  private final RectF trackRect = new RectF();

  /**
   * Created once by ensureThumbDrawable and null until finishSetup runs, so preview-color updates
   * made before then are only kept in previewColor.
   */
  private RingPreviewSelectorDrawable thumbDrawable;
  /**
   * Set by the first touch, updateSelectorX call or position setter; until then onLayout leaves
   * the base class placement alone.
   */
  private boolean selectorPlacementInitialized = false;

  public HorizontalBrightnessSlideBar(Context context) {
    super(context);
    applyDp();
  }

  public HorizontalBrightnessSlideBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyDp();
  }

  public HorizontalBrightnessSlideBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyDp();
  }

  public HorizontalBrightnessSlideBar(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    applyDp();
  }

  /**
   * Rounds to the nearest pixel by adding 0.5 before truncating: at density 2.75, 26dp gives 71.5
   * + 0.5 = 72px and 21dp gives 57.75 + 0.5 = 58.25, truncated to 58px.
   */
  private void applyDp() {
    this.setBackgroundColor(Color.TRANSPARENT);

    DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

    this.thumbSizePx = (int) (26 * dm.density + 0.5f);
    this.trackHeightPx = (int) (21 * dm.density + 0.5f);
  }

  /**
   * Uses the same rounding as applyDp; a negative dp gives a negative result, which both callers
   * clamp to zero.
   */
  private static int dpToPx(Context context, int dp) {
    final float density = context.getResources().getDisplayMetrics().density;
    return (int) (dp * density + 0.5f);
  }

  // Places the selector along the track according to the stored 0..1 position.
  private void applyCenteredSelectorFromRatio(boolean notifyListener) {
    if (selector == null) return;

    final int w = getWidth();
    final int sw = selector.getWidth();
    // While the view or the thumb is unmeasured (width zero), the thumb is not moved.
    if (w <= 0 || sw <= 0) return;

    float half = sw / 2f;
    float centerMin = 0f;
    // The left edge ranges over 0..w-sw so the thumb stays inside the bar: with w=300 and sw=72,
    // position 0.5 gives left = 0.5 * 228 = 114.
    float centerMax = Math.max(centerMin, w - half - half);

    float centerX = Math.min(1f, Math.max(0f, selectorPosition)) * centerMax;
    float left = centerX;

    selector.setX(left);
    selectedX = (int) left;

    // Every caller in this class passes false, so placement alone never notifies the picker here.
    if (notifyListener && colorPickerView != null) {
      colorPickerView.fireColorListener(assembleColor(), false);
    }
  }

  private void applyThumbSize() {
    // A nonpositive size or missing layout params leaves the thumb at its current size.
    if (selector == null || thumbSizePx <= 0) return;
    if (selector.getLayoutParams() == null) return;

    selector.getLayoutParams().width = thumbSizePx;
    selector.getLayoutParams().height = thumbSizePx;
    selector.requestLayout();
  }

  /**
   * Builds the thumb only once: a white ring whose fill spans the whole area inside it, with any
   * stored nonzero preview color applied before it is installed as the selector drawable.
   */
  private void ensureThumbDrawable() {
    if (thumbDrawable != null) return;
    thumbDrawable = new RingPreviewSelectorDrawable(getContext());
    thumbDrawable.setRingColor(Color.WHITE);
    thumbDrawable.setInnerRadiusRatio(1f);
    if (previewColor != 0) thumbDrawable.setPreviewColor(previewColor);
    setSelectorDrawable(thumbDrawable);
  }

  /**
   * Installs the thumb drawable, resizes the selector, rebuilds the track gradient, then places
   * the thumb from selectorPosition without firing the color listener, and redraws.
   */
  private void finishSetup() {
    ensureThumbDrawable();
    applyThumbSize();
    updatePaint(colorPaint);
    applyCenteredSelectorFromRatio(false);
    invalidate();
  }

  @Override
  public int assembleColor() {
    // Every assembled color is also pushed into the thumb, so the thumb fill matches what the
    // listener receives.
    int color = super.assembleColor();
    if (thumbDrawable != null) {
      thumbDrawable.setPreviewColor(color);
    }
    return color;
  }

  @ColorInt
  public int getPreviewColor() {
    return previewColor;
  }

  @Override
  public void onDraw(Canvas canvas) {
    float width = getWidth();
    float height = getMeasuredHeight();
    if (width <= 0 || height <= 0) return;

    float border = borderSize * 0.5f;

    float trackH = height;
    if (trackHeightPx > 0) {
      trackH = Math.min(trackHeightPx, height);
    }

    // The track is capped at the view height, centered vertically and inset by half of borderSize:
    // with height 72, trackHeightPx 58 and borderSize 2, top = 7 + 1 = 8 and bottom = 65 - 1 = 64.
    float top = (height - trackH) * 0.5f + border;
    float right = width - border;
    float bottom = (height + trackH) * 0.5f - border;

    trackRect.set(border, top, right, bottom);

    // A corner radius of half the track height gives fully rounded ends, and the border is drawn
    // over the gradient fill.
    float r = trackRect.height() * 0.5f;
    canvas.drawRoundRect(trackRect, r, r, colorPaint);

    canvas.drawRoundRect(trackRect, r, r, borderPaint);
  }

  @Override
  public void onInflateFinished() {
    super.onInflateFinished();
    // Posting defers finishSetup to a later message on the view's queue instead of running it
    // during inflation.
    post(() -> setupAfterInflate(this));
  }

  public static void setupAfterInflate(HorizontalBrightnessSlideBar bar) {
    bar.finishSetup();
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Only after a position was set explicitly does each layout re-place the thumb from the ratio,
    // so a change in width keeps the same relative position.
    if (selectorPlacementInitialized) {
      applyCenteredSelectorFromRatio(false);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled()) return false;
    if (colorPickerView == null || selector == null) return false;

    final int action = event.getActionMasked();

    switch (action) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
      case MotionEvent.ACTION_UP:
        // The thumb shows as pressed during DOWN and MOVE and is released on UP.
        selector.setPressed(action != MotionEvent.ACTION_UP);

        float touchX = event.getX();
        // Touches beyond either edge are refused, though the pressed state set above has already
        // been applied.
        if (touchX > getWidth() || touchX < 0) return false;

        int w = getWidth();
        int sw = selector.getWidth();

        float half = sw / 2f;

        float centerMin = 0f;
        float centerMax = Math.max(centerMin, w - half - half);

        // This keeps the finger at the thumb's center, with the left edge clamped to 0..w-sw.
        float centerX = touchX - half;

        float left;
        if (centerX < centerMin) left = centerMin;
        else if (centerX > centerMax) left = centerMax;
        else left = centerX;

        selector.setX(left);

        // The ratio uses the same span as applyCenteredSelectorFromRatio, floored at 1 so it never
        // divides by zero when the thumb is as wide as the bar: with w=300 and sw=72, touchX=150
        // gives left 114 and pos 114/228 = 0.5, while touchX=20 gives -16/228, clamped to 0.
        float denom = Math.max(1f, (w - half - half));
        float pos = (touchX - half) / denom;

        if (pos < 0f) pos = 0f;
        else if (pos > 1f) pos = 1f;

        selectorPosition = pos;
        selectedX = (int) left;

        selectorPlacementInitialized = true;

        // In LAST mode the listener fires only when the finger lifts; in any other mode it fires
        // on every handled event.
        if (colorPickerView.getActionMode() == ActionMode.LAST) {
          if (action == MotionEvent.ACTION_UP) {
            colorPickerView.fireColorListener(assembleColor(), true);
          }
        } else {
          colorPickerView.fireColorListener(assembleColor(), true);
        }

        // The flag view, when present, receives the same raw event.
        if (colorPickerView.getFlagView() != null) {
          colorPickerView.getFlagView().receiveOnTouchEvent(event);
        }

        return true;

      default:
        // Other actions, such as cancel, release the thumb and leave the event unhandled.
        selector.setPressed(false);
        return false;
    }
  }

  /**
   * Both position setters clamp to 0..1, mark placement as set and move the thumb without
   * notifying the color listener.
   */
  @Override
  public void setSelectorByHalfSelectorPosition(float halfPosition) {
    selectorPosition = Math.min(Math.max(halfPosition, 0f), 1f);
    selectorPlacementInitialized = true;
    applyCenteredSelectorFromRatio(false);
  }

  @Override
  public void setSelectorPosition(float position) {
    selectorPosition = Math.min(Math.max(position, 0f), 1f);
    selectorPlacementInitialized = true;
    applyCenteredSelectorFromRatio(false);
  }

  public void setThumbPreviewColor(@ColorInt int color) {
    // Stored first, so ensureThumbDrawable can apply it if the drawable does not exist yet, though
    // it does not apply a value of 0.
    previewColor = color;
    if (thumbDrawable == null) return;
    thumbDrawable.setPreviewColor(color);
  }

  public void setThumbSizeDp(int sizeDp) {
    // A size of 0 or less is stored as 0, which makes applyThumbSize leave the current thumb size
    // unchanged.
    thumbSizePx = Math.max(0, dpToPx(getContext(), sizeDp));
    applyThumbSize();
    invalidate();
  }

  public void setTrackHeightDp(int heightDp) {
    // A height of 0 makes onDraw fill the whole view height; the gradient does not depend on it,
    // so only a redraw is requested.
    trackHeightPx = Math.max(0, dpToPx(getContext(), heightDp));
    invalidate();
  }

  @Override
  public void updatePaint(Paint paint) {
    // Keeps the hue and saturation of getColor and varies only the HSV value, so the gradient runs
    // from black (value 0) to the color at full value (1).
    float[] hsv = new float[3];
    Color.colorToHSV(getColor(), hsv);

    hsv[2] = 0f;
    int start = Color.HSVToColor(hsv);

    hsv[2] = 1f;
    int end = Color.HSVToColor(hsv);

    final int w = getMeasuredWidth();
    final float midY = getMeasuredHeight() * 0.5f;

    // Before measurement there is no width for a gradient, so a solid full-brightness color is
    // used instead.
    if (w <= 0) {
      paint.setShader(null);
      paint.setColor(end);
      return;
    }

    float left = 0f;
    float right = w;

    // With a measured thumb, the gradient runs between points half a thumb in from each end,
    // matching the travel of the thumb's center; CLAMP paints the track solid beyond those points.
    if (selector != null && selector.getMeasuredWidth() > 0) {
      final float half = selector.getMeasuredWidth() * 0.5f;
      left = half;
      right = Math.max(left, w - half);
    }

    paint.setShader(new LinearGradient(left, midY, right, midY, start, end, Shader.TileMode.CLAMP));
  }

  @Override
  public void updateSelectorX(int x) {
    // Uses the same mapping from x to left edge and ratio as onTouchEvent, but returns without
    // change while unmeasured and always fires the color listener, with false as its second
    // argument.
    if (selector == null || colorPickerView == null) return;

    final int w = getWidth();
    final int sw = selector.getWidth();
    if (w <= 0 || sw <= 0) return;

    float half = sw / 2f;
    float centerMin = 0f;
    float centerMax = Math.max(centerMin, w - half - half);

    float centerX = x - half;
    float left = centerX < centerMin ? centerMin : (centerX > centerMax ? centerMax : centerX);

    selector.setX(left);

    float denom = Math.max(1f, (w - half - half));
    float pos = (x - half) / denom;

    if (pos < 0f) pos = 0f;
    else if (pos > 1f) pos = 1f;

    selectorPosition = pos;
    selectedX = (int) left;

    selectorPlacementInitialized = true;

    colorPickerView.fireColorListener(assembleColor(), false);
  }
}
