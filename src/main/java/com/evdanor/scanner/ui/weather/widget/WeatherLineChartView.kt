/*
 * Draws an hourly temperature chart from a list of weather entries and lets a touch pick one
 * entry. initData copies the list into data, resets the selection and, when animated, drives
 * progress from 0 to 1 so each onDraw pass widens its clip. onDraw recomputes every point from the
 * current view size: x from the entry's index via pointX, and y from its converted temperature
 * scaled between the list's minimum and maximum via pointY. onTouchEvent and hideSelect only
 * change selected and invalidate; onDraw paints the float box for it last, outside the clip.
 */
package com.evdanor.scanner.ui.weather.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.evdanor.scanner.network.news.entity.WeatherInfo
import kotlin.math.abs

/**
 * Hourly temperature chart: one point per [WeatherInfo] spread over the width, a curve through
 * them, the temperature above each point, the weather icon and hour below. A tap selects the
 * nearest point and shows its temperature in a float box until [hideSelect]. Temperatures follow
 * the current unit (WeatherInfo.unitType); [unitChange] redraws after the unit changes.
 */
class WeatherLineChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        @JvmStatic
        fun createLinePaint(): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            color = Color.WHITE
        }

        @JvmStatic
        fun createTextPaint(): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
        }

        /** Redraw step of the reveal animation. */
        @JvmStatic
        fun runViewCallback(view: WeatherLineChartView) {
            view.invalidate()
        }
    }

    private val linePaint by lazy { createLinePaint().apply { strokeWidth = dp(2f) } }
    private val textPaint by lazy { createTextPaint().apply { textSize = sp(12f) } }
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x33000000 }

    private val data = ArrayList<WeatherInfo>()
    /**
     * Index into data of the tapped point; -1 means none, and any value outside data's indices
     * draws no box.
     */
    private var selected = -1
    /**
     * Fraction of the width revealed by the clip in onDraw; 1 shows the whole chart.
     */
    private var progress = 1f
    private var animator: ValueAnimator? = null

    private val paddingTopPx get() = dp(36f)
    private val paddingBottomPx get() = dp(56f)
    private val iconSize get() = dp(22f).toInt()

    /** Shows [list]; with [showAnim] the curve is drawn from left to right. */
    fun initData(list: List<WeatherInfo>, showAnim: Boolean = true) {
        data.clear()
        data.addAll(list)
        selected = -1
        // A running reveal is stopped first so its updates cannot overwrite the progress set for
        // the new list.
        animator?.cancel()
        if (showAnim && data.isNotEmpty()) {
            progress = 0f
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 800
                addUpdateListener {
                    progress = it.animatedValue as Float
                    runViewCallback(this@WeatherLineChartView)
                }
                start()
            }
        } else {
            progress = 1f
            invalidate()
        }
    }

    /** Redraws the temperatures in the unit now chosen. */
    fun unitChange() {
        invalidate()
    }

    /** Clears the selected point and its float box. */
    fun hideSelect() {
        if (selected != -1) {
            selected = -1
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Only an exact height is taken; wrap_content or at_most gets a fixed 160dp, while the
        // width is always the given size.
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(heightMeasureSpec)
        } else {
            dp(160f).toInt()
        }
        setMeasuredDimension(width, height)
    }

    private fun tempOf(info: WeatherInfo): Float {
        val f = info.main?.temp ?: 0f
        // The stored temperature is treated as Fahrenheit and converted for the other unit, e.g.
        // 68 becomes (68 - 32) * 5 / 9 = 20; a missing main reads as 0, which is about -17.8 in
        // Celsius.
        return if (WeatherInfo.unitType == WeatherInfo.UNIT_F) f else (f - 32) * 5 / 9f
    }

    private fun pointX(index: Int): Float {
        // Each entry gets an equal column and its point sits in the column's centre, e.g. width
        // 1000 with 5 entries gives step 200 and x = 100, 300 … 900; coerceAtLeast(1) keeps an
        // empty list from dividing by zero.
        val step = width.toFloat() / data.size.coerceAtLeast(1)
        return step * index + step / 2
    }

    private fun pointY(temp: Float, min: Float, max: Float): Float {
        val top = paddingTopPx
        val bottom = height - paddingBottomPx
        // A flat series (all temperatures within 0.01) has no range to scale, so every point sits
        // midway between the paddings.
        if (max - min < 0.01f) return (top + bottom) / 2
        // The minimum maps to the bottom edge and the maximum to the top, e.g. with top 36, bottom
        // 144 and temps 10..20, a 15 lands at 90.
        return bottom - (temp - min) / (max - min) * (bottom - top)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (data.isEmpty() || width == 0 || height == 0) return
        val temps = data.map { tempOf(it) }
        val min = temps.minOrNull() ?: 0f
        val max = temps.maxOrNull() ?: 0f
        val xs = data.indices.map { pointX(it) }
        val ys = temps.map { pointY(it, min, max) }

        canvas.save()
        // Clipping to width * progress reveals curve, labels and icons together from left to right
        // as the animator advances.
        canvas.clipRect(0f, 0f, width * progress, height.toFloat())
        val path = Path()
        path.moveTo(xs[0], ys[0])
        for (i in 1 until xs.size) {
            val cx = (xs[i - 1] + xs[i]) / 2
            // Both control points share the midpoint x and keep the end heights, so each segment
            // rises or falls monotonically and never bulges past its two points.
            path.cubicTo(cx, ys[i - 1], cx, ys[i], xs[i], ys[i])
        }
        canvas.drawPath(path, linePaint)
        val radius = dp(3f)
        val textBottom = height - dp(6f)
        for (i in data.indices) {
            canvas.drawCircle(xs[i], ys[i], if (i == selected) radius * 1.6f else radius, pointPaint)
            canvas.drawText("${Math.round(temps[i])}°", xs[i], ys[i] - dp(8f), textPaint)
            val info = data[i]
            if (info.resId != 0) {
                ContextCompat.getDrawable(context, info.resId)?.let { d ->
                    val top = (textBottom - sp(12f) - dp(6f) - iconSize).toInt()
                    val left = (xs[i] - iconSize / 2).toInt()
                    d.setBounds(left, top, left + iconSize, top + iconSize)
                    d.draw(canvas)
                }
            }
            canvas.drawText(info.hourForPush, xs[i], textBottom, textPaint)
        }
        canvas.restore()

        if (selected in data.indices) {
            // The box shows the entry's own tempDes text, not the rounded value drawn at the
            // point.
            val text = "${data[selected].main?.tempDes ?: ""}${WeatherInfo.getUnit()}"
            val pad = dp(6f)
            val w = textPaint.measureText(text) + pad * 2
            val h = textPaint.textSize + pad * 2
            // The box is centred on the point but clamped inside the view's width, and its bottom
            // never goes above h, so the box stays fully on screen at the top.
            val left = (xs[selected] - w / 2).coerceIn(0f, (width - w).coerceAtLeast(0f))
            val bottom = (ys[selected] - dp(24f)).coerceAtLeast(h)
            val box = RectF(left, bottom - h, left + w, bottom)
            canvas.drawRoundRect(box, pad, pad, boxPaint)
            canvas.drawText(text, box.centerX(), box.bottom - pad - textPaint.descent() / 2, textPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (data.isEmpty()) return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            var nearest = 0
            var best = Float.MAX_VALUE
            for (i in data.indices) {
                // Only the horizontal distance counts, so a touch anywhere in a column selects
                // that column's point.
                val d = abs(pointX(i) - event.x)
                if (d < best) {
                    best = d
                    nearest = i
                }
            }
            if (nearest != selected) {
                selected = nearest
                invalidate()
            }
            return true
        }
        // Every event is consumed while data is present, so the view keeps the whole gesture; an
        // up event leaves the selection in place.
        return true
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops further update callbacks from invalidating a detached view.
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    private fun dp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, resources.displayMetrics)
    private fun sp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, resources.displayMetrics)
}
