/*
 * Clips the image to a rounded rectangle whose four corner radii are read once from XML attributes
 * and cannot change afterwards. Each `onDraw` rebuilds the outline path at the view's current
 * size, clips the canvas to it, lets the image view draw inside the clip, then restores the
 * canvas.
 */
package com.evdanor.scanner.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.evdanor.scanner.R

/**在 XML 布局中设置圆角半径
<com.evdanor.scanner.ui.widget.CustomRoundedImageView
    android:layout_width="wrap_content"
    android:layout_height="wrap_content"
    app:topLeftRadius="40dp"
    app:topRightRadius="20dp"
    app:bottomLeftRadius="0dp"
    app:bottomRightRadius="60dp" />
 */
class CustomRoundedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rectF = RectF()
    private var topLeftRadius: Float = 0f
    private var topRightRadius: Float = 0f
    private var bottomLeftRadius: Float = 0f
    private var bottomRightRadius: Float = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomRoundedImageView)

        // `getDimension` returns pixels, so a value of 40dp becomes 40 times the display density.
        // Any attribute left unset gives a square corner.
        topLeftRadius = typedArray.getDimension(R.styleable.CustomRoundedImageView_topLeftRadius, 0f)
        topRightRadius = typedArray.getDimension(R.styleable.CustomRoundedImageView_topRightRadius, 0f)
        bottomLeftRadius = typedArray.getDimension(R.styleable.CustomRoundedImageView_bottomLeftRadius, 0f)
        bottomRightRadius = typedArray.getDimension(R.styleable.CustomRoundedImageView_bottomRightRadius, 0f)

        // Recycling releases the attribute array, so it is not read after this point.
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // Saving first lets the clip be undone after drawing, so it does not affect anything drawn
        // after this view.
        val saveCount = canvas.save()

        rectF.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()

        // The array holds an x and a y radius per corner, in the order top-left, top-right,
        // bottom-right, bottom-left. Equal values give circular arcs.
        path.addRoundRect(rectF, floatArrayOf(
            topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        ), Path.Direction.CW)

        // Clipping to a path does not antialias the edge. The `ANTI_ALIAS_FLAG` on `paint` has no
        // effect here, because `paint` is never used in this method.
        canvas.clipPath(path)

        super.onDraw(canvas)

        canvas.restoreToCount(saveCount)
    }
}
