/*
 * A NestedScrollView that can cap its own measured height: a positive maxHeight replaces the
 * incoming height spec with an AT_MOST limit of that many pixels, while -1 or any nonpositive
 * value leaves measuring unchanged.
 */
package com.evdanor.scanner.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class MaxHeightNestedScrollView extends NestedScrollView {
  private int maxHeight = -1;

  public MaxHeightNestedScrollView(@NonNull Context context) {
    super(context);
  }

  public MaxHeightNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public MaxHeightNestedScrollView(
      @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public int getMaxHeight() {
    return maxHeight;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (maxHeight > 0) {
      // The parent's height spec is discarded, not combined, so the cap applies whatever height
      // the parent allowed.
      heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public void setMaxHeight(int maxHeight) {
    this.maxHeight = maxHeight;
    requestLayout();
  }

  public void setMaxHeightDensity(int dp) {
    float density = getContext().getResources().getDisplayMetrics().density;
    // Truncates rather than rounds (200dp at density 2.625 gives 525px) and, unlike setMaxHeight,
    // requests no layout, so the cap takes effect at the next measure.
    maxHeight = (int) (dp * density);
  }
}
