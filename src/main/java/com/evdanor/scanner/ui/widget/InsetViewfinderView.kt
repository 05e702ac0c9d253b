/*
 * Dims everything outside a rectangle inset from the view's edges by its padding, and marks that
 * rectangle's four corners with short L-shaped lines, as a scan viewfinder. Styled attributes set
 * the corner color, lengths and stroke width once in init. onSizeChanged stores the size and calls
 * updateFrame to recompute viewfinderFrame. onDraw reads that frame to paint four mask bands and
 * then the corner lines, so the frame only changes when the size does.
 */
package com.evdanor.scanner.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.R
import kotlin.math.max

class InsetViewfinderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1,
) : View(context, attrs, defStyleAttr) {
    // stroke width of the corner lines
    private var innerCornerWidth: Float = 0.toFloat()

    // vertical length of each corner line
    private var innerCornerLengthVertical: Float = 0.toFloat()

    // horizontal length of each corner line
    private var innerCornerLengthHorizontal: Float = 0.toFloat()

    // color of the corner lines
    private var innerCornerColor: Int = 0

    /**
     * Size reported by onSizeChanged; updateFrame and the mask bands in onDraw read these values.
     */
    private var viewWidth: Float = 0f
    private var viewHeight: Float = 0f
    /**
     * Inner rectangle in view pixels that the mask leaves open; updateFrame changes it in place,
     * so no rectangle is allocated per draw.
     */
    private val viewfinderFrame = RectF()

    private val maskPaint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
        color = ContextCompat.getColor(context, AppResources.color.transparent40)
    }

    private val cornerPaint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    /**
     * Each attribute falls back to a dimension or color resource when XML leaves it out. The typed
     * array is recycled right after reading, and the corner paint is set up only once the values
     * are known.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.InsetViewfinderView)
            .apply {
                innerCornerColor =
                    getColor(R.styleable.InsetViewfinderView_inner_corner_color,
                        ContextCompat.getColor(context, AppResources.color.white))
                innerCornerLengthHorizontal =
                    getDimension(R.styleable.InsetViewfinderView_inner_corner_length_horizontal,
                        resources.getDimension(AppResources.dimen.default_inner_corner_length_horizontal))
                innerCornerLengthVertical =
                    getDimension(R.styleable.InsetViewfinderView_inner_corner_length_vertical,
                        resources.getDimension(AppResources.dimen.default_inner_corner_length_vertical))
                innerCornerWidth =
                    getDimension(R.styleable.InsetViewfinderView_inner_corner_width,
                        resources.getDimension(AppResources.dimen.default_inner_corner_width))
            }
            .recycle()

        cornerPaint.color = innerCornerColor
        cornerPaint.strokeWidth = innerCornerWidth
    }


    /**
     * Draws the four corner marks of the frame.
     */
    private fun drawFrameBounds(canvas: Canvas, frame: RectF) {
        // Each corner gets one vertical line of innerCornerLengthVertical and one horizontal line
        // of innerCornerLengthHorizontal, both starting at the corner point and pointing into the
        // frame. The lines are centered on the frame edge, so half of the stroke falls over the
        // mask, and the round cap extends each end by half the stroke width.
        val left = frame.left
        val top = frame.top
        val right = frame.right
        val bottom = frame.bottom
        //top-left
        canvas.drawLine(left,
            top,
            left,
            top + innerCornerLengthVertical,
            cornerPaint)
        canvas.drawLine(left,
            top,
            left + innerCornerLengthHorizontal,
            top,
            cornerPaint)

        //top-right
        canvas.drawLine(right,
            top,
            right,
            top + innerCornerLengthVertical,
            cornerPaint)
        canvas.drawLine(right - innerCornerLengthHorizontal,
            top,
            right,
            top,
            cornerPaint)

        //bottom-left
        canvas.drawLine(left,
            bottom - innerCornerLengthVertical,
            left,
            bottom,
            cornerPaint)
        canvas.drawLine(left,
            bottom,
            left + innerCornerLengthHorizontal,
            bottom,
            cornerPaint)

        //bottom-right
        canvas.drawLine(right,
            bottom - innerCornerLengthVertical,
            right,
            bottom,
            cornerPaint)
        canvas.drawLine(right - innerCornerLengthHorizontal,
            bottom,
            right,
            bottom,
            cornerPaint)
    }

    private fun updateFrame() {
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        // max keeps right at least left and bottom at least top. Example: width 300 with padding
        // 40 on each side gives left 40 and right 260; width 60 with the same padding gives right
        // = max(40, 20) = 40, a zero-width frame instead of an inverted one.
        val right = max(left, viewWidth - paddingRight)
        val bottom = max(top, viewHeight - paddingBottom)
        viewfinderFrame.set(left, top, right, bottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The four bands do not overlap: the top and bottom bands span the full width, and the
        // side strips span only from frame.top to frame.bottom, so the translucent mask is never
        // painted twice and stays even.
        canvas.drawRect(0F,
            0F,
            viewWidth,
            viewfinderFrame.top,
            maskPaint)
        canvas.drawRect(0F,
            viewfinderFrame.top,
            viewfinderFrame.left,
            viewfinderFrame.bottom,
            maskPaint)
        canvas.drawRect(viewfinderFrame.right,
            viewfinderFrame.top,
            viewWidth,
            viewfinderFrame.bottom,
            maskPaint)
        canvas.drawRect(0F,
            viewfinderFrame.bottom,
            viewWidth,
            viewHeight,
            maskPaint)
        // Corners are drawn last so they sit above the mask.
        drawFrameBounds(canvas, viewfinderFrame)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w.toFloat()
        viewHeight = h.toFloat()
        updateFrame()
    }
}
