/*
 * Draws a translucent overlay over the whole view with a transparent circular hole and a white
 * outline around it. setSize stores the radius and bottom offset and requests a redraw. onDraw
 * works out the circle's center, which centerX, centerY and circleRadius expose; these read zero
 * until setSize is called and the view has drawn.
 */
package com.evdanor.scanner.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import com.evdanor.scanner.R

class CircleFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val circlePaint: Paint
    private val clearPaint: Paint
    private val backgroundPaint: Paint
    private var mCircleRadius = 0f
    private var mTopMargin = 0
    private var mBottomMargin = 0
    private var mCenterX = 0f
    private var mCenterY = 0f
    val centerX: Float
        get() = mCenterX
    val centerY: Float
        get() = mCenterY
    val circleRadius: Int
        get() = mCircleRadius.toInt()

    init {
        backgroundPaint = Paint()
        backgroundPaint.color = resources.getColor(R.color.transparent40)
        circlePaint = Paint()
        circlePaint.color = Color.WHITE
        circlePaint.style = Paint.Style.STROKE
        // A 4dp stroke converted to pixels, for example 12px at density 3.
        circlePaint.strokeWidth = 4 * resources.displayMetrics.density
        circlePaint.isAntiAlias = true
        clearPaint = Paint()
        clearPaint.color = Color.TRANSPARENT
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The offscreen layer lets CLEAR erase only this view's overlay inside the layer, not the
        // window content drawn beneath it.
        val layerId = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
        // With height 1000, radius 200 and bottomMargin 100, top is 500-200-100=200 and centerY is
        // 400, so the center sits bottomMargin above the vertical middle.
        mTopMargin = (height / 2 - mCircleRadius - mBottomMargin).toInt()
        mCenterX = (width / 2).toFloat()
        mCenterY = mTopMargin + mCircleRadius
        // The hole is cleared first, so the outline drawn next stays visible on the cleared edge.
        canvas.drawCircle(mCenterX, mCenterY, mCircleRadius, clearPaint)
        canvas.drawCircle(mCenterX, mCenterY, mCircleRadius, circlePaint)
        canvas.restoreToCount(layerId)
    }

    fun setSize(circleRadius: Float, bottomMargin: Int) {
        mCircleRadius = circleRadius
        mBottomMargin = bottomMargin
        invalidate()
    }
}
