/*
 * Reserves a gap of divideLinePx above each list item from mStartPosition on and, when a line
 * colour is given, paints that gap. It first fills the child's full width in mDividerBgColor if
 * that is set, then draws the line inset by the padding fields. getItemOffsets makes the gaps and
 * onDraw paints them for visible children.
 */
package com.evdanor.scanner.ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalDividerItemDecoration(
    val context: Context,
    private val divideLinePx: Int,
    private val lineColor: Int?,
) : RecyclerView.ItemDecoration() {
    var mHeadLinePx: Int? = null

    var mFooterLinePx: Int? = null

    var mPaddingLeftPx: Int = 0
    var mPaddingRightPx: Int = 0
    private val mPaint = lineColor?.let { Paint().apply { color = it } }

    var mStartPosition:Int =1

    /**
     * Null skips the background fill; otherwise the fill spans the child's full width and ignores
     * the padding.
     */
    var mDividerBgColor:Int?=null


    private fun drawDivider(canvas: Canvas, child: View) {
        val left = child.left + mPaddingLeftPx
        val right = child.right - mPaddingRightPx
        val top = child.top - divideLinePx
        val bottom = child.top - 0

        // One Paint is reused for both rectangles, so its colour is changed before each draw.
        val p =mPaint ?: return
        val bgColor = mDividerBgColor
        if (bgColor!=null){
            p.color = bgColor
            canvas.drawRect(child.left.toFloat(), top.toFloat(), child.right.toFloat(), bottom.toFloat(), p)
        }


        // Restores the line colour after the background fill changed it, or the line would be
        // drawn in the background colour. lineColor is never null here, since mPaint exists only
        // when it is set.
        lineColor?.let {
            p.color =it
        }

        canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), p)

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

        if (position == 0) {
            mHeadLinePx?.let { outRect.top = it }
        } else if (position == lastIndex) {
            mFooterLinePx?.let { outRect.bottom = it }
        }

        // Overrides any head space from mStartPosition on; for example, with mStartPosition 0 the
        // first item gets divideLinePx instead of mHeadLinePx.
        if (position >= mStartPosition) {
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
            if (position >= mStartPosition) {
                drawDivider(c, child)
            }
        }
    }
}
