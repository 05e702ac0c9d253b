/*
 * Spaces list items vertically and, when a colour is given, paints a line in the gap above each
 * item from startPosition on. getItemOffsets reserves the gaps, and onDraw fills the strip each
 * gap leaves above a visible child, inset by the left and right padding.
 */
package com.evdanor.scanner.ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalDivideLineItemDecoration(
    val context: Context,
    private val divideLinePx: Int,
    private val lineColor: Int?,
) : RecyclerView.ItemDecoration() {
    var headLinePx: Int? = null

    var footerLinePx: Int? = null

    var paddingLeftPx: Int = 0
    var paddingRightPx: Int = 0
    /**
     * Null when no colour is passed; onDraw then returns at once and only the spacing remains.
     */
    private val mPaint: Paint? = lineColor?.let { Paint().apply { color = it } }

    var startPosition:Int =1


    private fun drawDivider(canvas: Canvas, child: View) {
        val left = child.left + paddingLeftPx
        val right = child.right - paddingRightPx
        val top = child.top - divideLinePx

        val bottom = child.top - 0
        mPaint?.let {
            canvas.drawRect(
                left.toFloat(),
                top.toFloat(),
                right.toFloat(),
                bottom.toFloat(),
                mPaint
            )
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)

        val totalSize = state.itemCount
        val lastIndex = totalSize - 1

        // With a single item it is both first and last, and the else-if gives it only the head
        // space.
        if (position == 0) {
            headLinePx?.let { outRect.top = it }
        } else if (position == lastIndex) {
            footerLinePx?.let { outRect.bottom = it }
        }

        // This runs after the head case, so with startPosition 0 the first item's top becomes
        // divideLinePx, not headLinePx. With the default of 1, item 0 keeps its head space and
        // items 1, 2 and on each get divideLinePx above them.
        if (position >= startPosition) {
            outRect.top = divideLinePx
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        mPaint ?: return
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position >= startPosition) {
                drawDivider(c, child)
            }
        }
    }
}
