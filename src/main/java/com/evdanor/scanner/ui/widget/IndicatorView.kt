/*
 * Draws a row of dots, either circles or rounded bars, with one index drawn in the selected
 * colour. The init block reads XML attributes once and falls back to the field defaults. onMeasure
 * sizes the view exactly from the dot count, width and spacing, ignoring the parent's measure
 * specs. onDraw lays the dots left to right and centres them vertically. Setters that change
 * geometry request a new layout as well as a redraw, while the colour and selection setters only
 * redraw.
 */
package com.evdanor.scanner.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.evdanor.scanner.R

class IndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var dotCount = 5
    private var selectedDot = 0
    private var dotSize = 20f
    private var dotSpacing = 10f
    private var selectedColor = ContextCompat.getColor(context, android.R.color.holo_blue_dark)
    private var unselectedColor = ContextCompat.getColor(context, android.R.color.darker_gray)
    /**
     * Any value other than 0 is treated as a bar by both onMeasure and onDraw.
     */
    private var dotType = 0  // 0 for circle, 1 for rectangle
    /**
     * This takes dotSize's initial 20f, so an XML dotSize without dotWidth still leaves bars 20f
     * wide.
     */
    private var dotWidth = dotSize  // Default width for rectangle

    private val paint = Paint().apply {
        isAntiAlias = true
    }

    init {
        attrs?.let {
            val typedArray: TypedArray = context.obtainStyledAttributes(it, R.styleable.IndicatorView, 0, 0)
            dotCount = typedArray.getInt(R.styleable.IndicatorView_dotCount, dotCount)
            selectedDot = typedArray.getInt(R.styleable.IndicatorView_selectedDot, selectedDot)
            dotSize = typedArray.getDimension(R.styleable.IndicatorView_dotSize, dotSize)
            dotSpacing = typedArray.getDimension(R.styleable.IndicatorView_dotSpacing, dotSpacing)
            selectedColor = typedArray.getColor(R.styleable.IndicatorView_selectedColor, selectedColor)
            unselectedColor = typedArray.getColor(R.styleable.IndicatorView_unselectedColor, unselectedColor)
            // Unlike the other attributes, the fallback here is the literal 0 instead of the
            // field.
            dotType = typedArray.getInt(R.styleable.IndicatorView_dotType, 0)  // 0: circle, 1: rectangle
            dotWidth = typedArray.getDimension(R.styleable.IndicatorView_dotWidth, dotWidth)  // Get custom width for rectangle
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (dotType == 1) dotWidth else dotSize
        // With 5 dots of width 20 and spacing 10 this gives 5*20 + 4*10 = 140. Horizontal padding
        // is not added, and zero dots yields -dotSpacing.
        val totalWidth = (dotCount * width + (dotCount - 1) * dotSpacing).toInt()
        // Only vertical padding is added. The dot height is always dotSize, even for bars.
        val totalHeight = (dotSize + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(totalWidth, totalHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Centres on the full height, padding included, so unequal top and bottom padding shifts
        // the dots off the padded area's centre.
        val yOffset = (height / 2).toFloat()

        for (i in 0 until dotCount) {
            paint.color = if (i == selectedDot) selectedColor else unselectedColor

            val currentX: Float
            val width = if (dotType == 1) dotWidth else dotSize // Use custom dotWidth for rectangle
            // Each slot is width plus spacing: for i = 2, width 20 and spacing 10 the centre is
            // 2*30 + 10 = 70.
            currentX = i * (width + dotSpacing) + width / 2  // Center each dot

            if (dotType == 0) {
                canvas.drawCircle(currentX, yOffset, dotSize / 2, paint)
            } else {
                val rect = RectF(
                    currentX - width / 2, yOffset - dotSize / 2, currentX + width / 2, yOffset + dotSize / 2
                )
                // A corner radius of half the height rounds the bar's ends fully.
                canvas.drawRoundRect(rect, dotSize / 2, dotSize / 2, paint)  // Using dotSize for corner radius
            }
        }
    }

    fun setDotCount(count: Int) {
        this.dotCount = count
        requestLayout()
        invalidate()
    }

    /**
     * The index is not range-checked, so a value outside 0 until dotCount highlights no dot.
     */
    fun setSelectedDot(index: Int) {
        this.selectedDot = index
        invalidate()
    }

    /**
     * dotWidth is not changed here, so bars keep their width while their height and spacing follow
     * the new size.
     */
    fun setDotSize(size: Float) {
        this.dotSize = size
        requestLayout()
        invalidate()
    }

    fun setDotSpacing(spacing: Float) {
        this.dotSpacing = spacing
        requestLayout()
        invalidate()
    }

    fun setSelectedColor(color: Int) {
        this.selectedColor = color
        invalidate()
    }

    fun setUnselectedColor(color: Int) {
        this.unselectedColor = color
        invalidate()
    }
}
