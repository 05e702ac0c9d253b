/*
 * Spaces a two-column grid: half of 8dp on the inner side of each cell, 12dp below every cell, and
 * 12dp above every cell after the first row.
 */
package com.evdanor.scanner.ui.loyaltycard

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdanor.scanner.extension.dpToPx
import com.evdanor.scanner.extension.isRTL

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        // The column comes from position parity, which matches a grid of exactly two columns.
        val column = position % 2
        val horizontalSpacingPx = (8 / 2f).dpToPx().toInt()

        // When isRTL is true, column 0 sits on the right, so the inner gap switches sides. For
        // example, left-to-right column 0 gets right = 4dp and left = 0.
        outRect.left = if ((column == 0) != isRTL) 0 else horizontalSpacingPx
        outRect.right = if ((column == 0) != isRTL) horizontalSpacingPx else 0

        // Positions 0 and 1 form the first row, so they get no top gap.
        outRect.top = if (position >= 2) 12f.dpToPx().toInt() else 0
        outRect.bottom = 12f.dpToPx().toInt()
    }
}
