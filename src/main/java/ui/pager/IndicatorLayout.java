/*
 * Contract for placing a pager indicator: per-index size, shape, length and span queries, a
 * progress setter, and computeBounds, which yields the active item's rectangle. The spacing, item
 * width and page callbacks default to no-ops.
 */
package ui.pager;

import app.util.DivViewUtils;

import android.graphics.RectF;

public interface IndicatorLayout {
    int getSize(int index);

    DivViewUtils getShape(int index);

    int getLength(int index);

    float getSpan(int index);

    /**
     * 计算指示器的 {@link RectF}，并将其限制在 [0, measureSize] 内。
     *
     * @param reverse 是否反向
     * @return {@link RectF}
     */
    RectF computeBounds(float x, float y, float measureSize, boolean reverse);

    void setProgress(float position, int index);

    default void onPageSelected(int position) {
    }

    default void onPageChanged(int position) {
    }

    default void setSpacing(float spacing) {
    }

    default void setItemWidth(float itemWidth) {
    }
}
