/*
 * Caps a RecyclerView's measured height while letting shorter content measure smaller. When the
 * cap is set, each height spec is rewritten before the normal measure runs.
 */
package com.evdanor.scanner.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose height can be capped, in pixels. The default of -1, or any value up to 0,
 * means no cap.
 */
public class MaxHeightRecyclerView extends RecyclerView {
  private int maxHeightPx = -1;

  public MaxHeightRecyclerView(@NonNull Context context) {
    super(context);
  }

  public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public MaxHeightRecyclerView(
      @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setMaxHeightPx(int maxHeightPx) {
    // An unchanged cap skips the relayout.
    if (this.maxHeightPx == maxHeightPx) {
      return;
    }
    this.maxHeightPx = maxHeightPx;
    requestLayout();
  }

  @Override
  protected void onMeasure(int widthSpec, int heightSpec) {
    if (maxHeightPx > 0) {
      int mode = View.MeasureSpec.getMode(heightSpec);
      int size = View.MeasureSpec.getSize(heightSpec);
      // With no parent limit, the cap alone bounds the height.
      int capped = mode == View.MeasureSpec.UNSPECIFIED ? maxHeightPx : Math.min(size, maxHeightPx);
      // AT_MOST lets content shorter than the cap stay short; for example, a parent giving exactly
      // 800 with a 500 cap yields at most 500, and 300 px of rows measure 300.
      heightSpec = View.MeasureSpec.makeMeasureSpec(capped, View.MeasureSpec.AT_MOST);
    }
    super.onMeasure(widthSpec, heightSpec);
  }
}
