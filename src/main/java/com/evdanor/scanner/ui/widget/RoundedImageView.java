/*
 * Shows an image clipped to a rounded rectangle covering the whole view. The corner radius comes
 * from the cornerRadius attribute, or 16 pixels by default; onSizeChanged rebuilds the clip path
 * for the new size, and onDraw clips the canvas to it before the image is drawn.
 */
package com.evdanor.scanner.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.evdanor.scanner.R;

public class RoundedImageView extends AppCompatImageView {

  private Path path;
  private RectF rect;
  /**
   * In pixels: the default is used as is, and the attribute is read with getDimension.
   */
  private float radius = 16f;

  public RoundedImageView(Context context) {
    super(context);
    init(context, null);
  }

  public RoundedImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {

    path = new Path();
    if (attrs != null) {
      TypedArray typedArray =
          context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
      radius =
          typedArray.getDimension(
              R.styleable.RoundedImageView_cornerRadius, radius);
      typedArray.recycle();
    }
  }

  @Override
  public void onDraw(Canvas canvas) {
    canvas.clipPath(path);
    super.onDraw(canvas);
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    rect = new RectF(0, 0, w, h);
    path.reset();
    // The path is built only here, so it reflects the radius as it stood at the last size change.
    path.addRoundRect(rect, radius, radius, Path.Direction.CW);
  }

  public void setRadius(float radius) {
    // A new radius affects the clip only after the next size change, since the path is not rebuilt
    // and no redraw is requested.
    this.radius = radius;
  }
}
