/*
 * Dims the whole view and cuts a fully transparent quadrilateral out of the dimmed layer.
 * `setTransparentArea` stores the hole as an axis-aligned rectangle and requests a redraw.
 */
package com.evdanor.scanner.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

class CustomCropBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val backgroundPaint = Paint().apply {
        color = 0x80000000.toInt() // Semi-transparent black
    }

    private val transparentPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val path = Path()
    /**
     * All four corners start at (0,0), so no hole is cut until `setTransparentArea` is called.
     */
    private val points = Array(4) { PointF() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The offscreen layer lets the CLEAR mode erase only the dim fill drawn into it. The
        // result is then composited back by `restoreToCount`, leaving the hole see-through to
        // whatever lies beneath.
        val saveLayer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)

        path.reset()
        path.moveTo(points[0].x, points[0].y)
        path.lineTo(points[1].x, points[1].y)
        path.lineTo(points[2].x, points[2].y)
        path.lineTo(points[3].x, points[3].y)
        path.close()

        canvas.drawPath(path, transparentPaint)
        canvas.restoreToCount(saveLayer)
    }

    fun setTransparentArea(left: Float, top: Float, right: Float, bottom: Float) {
        // Corners are stored clockwise from top-left, so the path traces the rectangle's outline
        // without crossing itself.
        points[0].set(left, top)
        points[1].set(right, top)
        points[2].set(right, bottom)
        points[3].set(left, bottom)
        invalidate()
    }
}
