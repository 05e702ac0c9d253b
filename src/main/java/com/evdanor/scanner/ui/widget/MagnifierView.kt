/*
 * Draws a circular magnifier that shows imageBitmap enlarged around the last touch point. Callers
 * pass in the bitmap and then feed moves through updateMovePos, which stores the point and redraws
 * only while the view is visible. reset clears the point so onDraw draws nothing. The bitmap is
 * stretched over the view's bounds, so touch coordinates in view pixels map directly onto it.
 */
package com.evdanor.scanner.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.evdanor.scanner.utils.dipToPixelsView

class MagnifierView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * A value of -1 in either coordinate means no touch, and onDraw skips drawing.
     */
    private var touchX = -1f
    private var touchY = -1f
    private val magnifierSize = dipToPixelsView(100) // In pixels
    private val magnifierRadius = magnifierSize / 2
    private val magnifierBorderWidth = dipToPixelsView(2) // In pixels
    private val magnifierBorderColor = Color.WHITE
    private val magnificationFactor = 2.0f
    private val magnifierMargin = dipToPixelsView(10) // In pixels
    private val magnifierPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = magnifierBorderWidth
        color = magnifierBorderColor
    }

    private val magnifierBitmapPaint = Paint().apply {
        isAntiAlias = true
    }

    private var imageBitmap: Bitmap? = null

    /**
     * Does not invalidate, so the last magnifier stays on screen until the next redraw.
     */
    fun reset() {
        touchX = -1f
        touchY = -1f
    }

    fun setImageBitmap(bitmap: Bitmap) {
        this.imageBitmap = bitmap
    }

    fun updateMovePos(touchX: Float, touchY: Float) {
        if (this.visibility == VISIBLE) {
            this.touchX = touchX
            this.touchY = touchY
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (touchX != -1f && touchY != -1f) {
            // A new bitmap of the magnifier's size is created on every draw.
            val magnifierBitmap =
                Bitmap.createBitmap(magnifierSize.toInt(), magnifierSize.toInt(), Bitmap.Config.ARGB_8888)
            val magnifierCanvas = Canvas(magnifierBitmap)

            // Center the magnified touch position in the bitmap

            magnifierCanvas.translate(-touchX * magnificationFactor + magnifierRadius,
                -touchY * magnificationFactor + magnifierRadius)
            // Translating and then scaling maps a point p to translation + 2p, so the touch point
            // lands at the bitmap's center. Example: size 200px, radius 100, touch (50, 80) gives
            // translation (0, -60), and (50, 80) maps to (100, 100).
            magnifierCanvas.scale(magnificationFactor, magnificationFactor)

            imageBitmap?.let {
                magnifierCanvas.drawBitmap(it, null, Rect(0, 0, width, height), null)
            }

            var drawX = 0f
            val drawY = magnifierMargin.toFloat()

            // The magnifier goes on the side away from the touch, always at the top margin.
            if (touchX < width / 2) {

                // draw to right
                drawX = (width - magnifierSize - magnifierMargin).toFloat()
            } else {

                // draw to left
                drawX = magnifierMargin.toFloat()
            }


            // Create circular clip path
            val clipPath = Path()
            clipPath.addCircle(drawX + magnifierRadius,
                drawY + magnifierRadius,
                magnifierRadius,
                Path.Direction.CW)


            // Apply clip path to the actual canvas
            canvas.save()
            // The border is drawn after restore so the clip does not cut off its outer half.
            canvas.clipPath(clipPath)
            canvas.drawBitmap(magnifierBitmap, drawX, drawY, magnifierBitmapPaint)
            canvas.restore()

            // Draw border
            canvas.drawCircle(drawX + magnifierRadius,
                drawY + magnifierRadius,
                magnifierRadius,
                magnifierPaint)
        }
    }
}
