/*
 * Draws a 1 dp vertical dashed line in color t5 down the horizontal center of the view, over its
 * full height.
 */
package com.evdanor.scanner.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.evdanor.scanner.utils.DisplayUtil as CommonUtils
import com.evdanor.scanner.R
import com.evdanor.scanner.extension.resToColor

class VerticalDashedLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Made once and reused by onDraw rather than allocated on each draw.
     */
    private val paint: Paint = Paint()
    private val path: Path = Path()

    init {
        paint.color = resToColor(R.color.t5)
        paint.strokeWidth = CommonUtils.dipToPixelsView(this, 1).toFloat()
        paint.style = Paint.Style.STROKE
        val dashWidth = floatArrayOf(
            CommonUtils.dipToPixelsView(this, 5).toFloat(),
            CommonUtils.dipToPixelsView(this, 5).toFloat()
        )
        // Dashes of 5 dp alternate with 5 dp gaps; phase 0 starts the pattern with a dash at the
        // top.
        paint.pathEffect = DashPathEffect(dashWidth, 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制虚线
        val width = width.toFloat()
        // Despite its name, y holds the x coordinate; a 10 px wide view puts the line at x = 5.
        val y = width / 2
        val height = height.toFloat()

        // Clearing the path stops segments from earlier draws piling up.
        path.reset()
        path.moveTo(y, 0f)
        path.lineTo(y, height)

        canvas.drawPath(path, paint)
    }
}
