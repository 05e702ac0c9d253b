/*
 * Draws a movable, resizable crop rectangle with eight round handles and lets the user drag it by
 * touch. On ACTION_DOWN, getTouchedHandle picks the grabbed handle (or CENTER, or nothing). Each
 * ACTION_MOVE then goes through updateRect, which clamps the rectangle to a minimum size and to an
 * inset of handleRadius from the view edges, reports the new bounds and redraws.
 * lastTouchX/lastTouchY are shared between onTouchEvent and updateRect so that a CENTER drag moves
 * by the distance since the previous event. The setRectangleCoordinates overloads place the box
 * from code and read width and height, which are zero until the view has been laid out.
 */
package com.evdanor.scanner.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.evdanor.scanner.utils.dipToPixelsView as dpToPx
import kotlin.math.hypot

class ScanCropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * CENTER means a grab inside the box away from every handle, which moves the whole rectangle
     * instead of one edge.
     */
    enum class Handle {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, LEFT, TOP, RIGHT, BOTTOM, CENTER
    }

    /**
     * This is a separate interface, not View.OnTouchListener. onDown and onMove receive the
     * event's view-local x and y, not distances moved.
     */
    interface OnTouchListener {
        fun onDown(dx: Float, dy: Float)
        fun onMove(dx: Float, dy: Float)
        fun onUpOrCancel()

        /**
         * Fired with the current bounds in view pixels after every drag step that has an active
         * handle, and after each setRectangleCoordinates call.
         */
        fun onCropPosChange(left: Float, top: Float, right: Float, bottom: Float)
    }

    private var mListener: OnTouchListener? = null
    /**
     * Stays null when the touch began outside the box, so the moves of that gesture leave the
     * rectangle alone.
     */
    private var activeHandle: Handle? = null
    /**
     * Held in view pixels; it is empty at (0,0,0,0) until setRectangleCoordinates or a drag sets
     * it.
     */
    private val rect = RectF()
    private val paint: Paint
    private val handlePaint: Paint

    /**
     * Serves as the drawn handle size, as the inset from the view edges and, doubled, as the
     * minimum width and height of the box.
     */
    private val handleRadius = dpToPx(8)
    /**
     * The hit-test radius is twice the drawn radius, so a handle can be grabbed slightly outside
     * its circle.
     */
    private val touchRadius = dpToPx(16)

    init {
        paint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = dpToPx(5)
        }

        handlePaint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }
    }

    private fun drawHandles(canvas: Canvas) {
        fun drawHandle(x: Float, y: Float) {
            canvas.drawCircle(x, y, handleRadius, handlePaint)
        }

        drawHandle(rect.left, rect.top) // Top Left
        drawHandle(rect.right, rect.top) // Top Right
        drawHandle(rect.left, rect.bottom) // Bottom Left
        drawHandle(rect.right, rect.bottom) // Bottom Right
        drawHandle(rect.left, rect.centerY()) // Left Center
        drawHandle(rect.right, rect.centerY()) // Right Center
        drawHandle(rect.centerX(), rect.top) // Top Center
        drawHandle(rect.centerX(), rect.bottom) // Bottom Center
    }

    /**
     * Handles are tested in a fixed order and the first match wins. At the minimum width of 2 ×
     * handleRadius, an edge midpoint lies handleRadius from the corners, inside the corner's touch
     * radius, so the corner takes the grab. A point inside the box but near no handle gives
     * CENTER; a point outside gives null.
     */
    private fun getTouchedHandle(x: Float, y: Float): Handle? {
        fun isInHandle(handleX: Float, handleY: Float) =
            hypot((x - handleX).toDouble(), (y - handleY).toDouble()) <= touchRadius

        return when {
            isInHandle(rect.left, rect.top) -> Handle.TOP_LEFT
            isInHandle(rect.right, rect.top) -> Handle.TOP_RIGHT
            isInHandle(rect.left, rect.bottom) -> Handle.BOTTOM_LEFT
            isInHandle(rect.right, rect.bottom) -> Handle.BOTTOM_RIGHT
            isInHandle(rect.left, rect.centerY()) -> Handle.LEFT
            isInHandle(rect.right, rect.centerY()) -> Handle.RIGHT
            isInHandle(rect.centerX(), rect.top) -> Handle.TOP
            isInHandle(rect.centerX(), rect.bottom) -> Handle.BOTTOM
            rect.contains(x, y) -> Handle.CENTER
            else -> null
        }
    }

    private var lastTouchX = 0f
    private var lastTouchY = 0f

    /**
     * Corner and edge handles move the dragged edge to the finger, stopping 2 × handleRadius short
     * of the opposite edge. For example, with handleRadius 16px, right at 300 and a LEFT drag to
     * x=290, left becomes min(290, 268) = 268.
     */
    private fun updateRect(handle: Handle, x: Float, y: Float) {
        when (handle) {
            Handle.TOP_LEFT -> {
                rect.left = x.coerceAtMost(rect.right - handleRadius * 2)
                rect.top = y.coerceAtMost(rect.bottom - handleRadius * 2)
            }
            Handle.TOP_RIGHT -> {
                rect.right = x.coerceAtLeast(rect.left + handleRadius * 2)
                rect.top = y.coerceAtMost(rect.bottom - handleRadius * 2)
            }
            Handle.BOTTOM_LEFT -> {
                rect.left = x.coerceAtMost(rect.right - handleRadius * 2)
                rect.bottom = y.coerceAtLeast(rect.top + handleRadius * 2)
            }
            Handle.BOTTOM_RIGHT -> {
                rect.right = x.coerceAtLeast(rect.left + handleRadius * 2)
                rect.bottom = y.coerceAtLeast(rect.top + handleRadius * 2)
            }
            Handle.LEFT -> rect.left = x.coerceAtMost(rect.right - handleRadius * 2)
            Handle.RIGHT -> rect.right = x.coerceAtLeast(rect.left + handleRadius * 2)
            Handle.TOP -> rect.top = y.coerceAtMost(rect.bottom - handleRadius * 2)
            Handle.BOTTOM -> rect.bottom = y.coerceAtLeast(rect.top + handleRadius * 2)
            // lastTouchX/Y must still hold the previous event here, so onTouchEvent updates them
            // only after this call.
            Handle.CENTER -> {
                val offsetX = x - lastTouchX
                val offsetY = y - lastTouchY
                // The box is moved first and then shifted back inside the inset, so its size is
                // kept and only its position is limited.
                rect.offset(offsetX, offsetY)
                // Ensure rect stays within bounds
                if (rect.left < handleRadius) rect.offset(handleRadius - rect.left, 0f)
                if (rect.top < handleRadius) rect.offset(0f, handleRadius - rect.top)
                if (rect.right > width - handleRadius) rect.offset(width - handleRadius - rect.right, 0f)
                if (rect.bottom > height - handleRadius) rect.offset(0f, height - handleRadius - rect.bottom)
            }
        }

        // Ensure rect stays within bounds
        if (rect.left < handleRadius) rect.left = handleRadius
        if (rect.top < handleRadius) rect.top = handleRadius
        if (rect.right > width - handleRadius) rect.right = width - handleRadius
        if (rect.bottom > height - handleRadius) rect.bottom = height - handleRadius
    }

    /**
     * The outline is drawn first so the filled handles sit on top of it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draw cropping rectangle
        canvas.drawRect(rect, paint)
        // Draw handles
        drawHandles(canvas)
    }

    /**
     * Returning true for every event keeps the whole gesture in this view, even when it starts
     * outside the box.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                activeHandle = getTouchedHandle(event.x, event.y)
                lastTouchX = event.x
                lastTouchY = event.y
                mListener?.onDown(event.x, event.y) // 调用 onDown 回调
            }
            MotionEvent.ACTION_MOVE -> {
                activeHandle?.let { handle ->
                    updateRect(handle, event.x, event.y)
                    mListener?.onMove(event.x, event.y) // 调用 onMove 回调
                    mListener?.onCropPosChange(rect.left,rect.top,rect.right,rect.bottom)
                    invalidate()
                }
                // These are updated even with no active handle, so a CENTER delta always measures
                // from the previous event.
                lastTouchX = event.x
                lastTouchY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Cleared so that stray moves after the gesture ends cannot change the box.
                activeHandle = null
                mListener?.onUpOrCancel() // 调用 onUpOrCancel 回调
            }
        }
        return true
    }

    /**
     * Only one listener is kept, and a new one replaces the old. Because the parameter type
     * differs, this overloads View.setOnTouchListener and does not change View's own touch
     * dispatch.
     */
    fun setOnTouchListener(listener: OnTouchListener) {
        mListener = listener
    }

    /**
     * Each coordinate is multiplied by its scale, widened by margin on every side and then clamped
     * into the inset. For example, left=100, scaleWidth=0.5, margin=10 gives 40, which is raised
     * to handleRadius only if it is smaller.
     */
    fun setRectangleCoordinates(left: Int, top: Int, right: Int, bottom: Int, margin: Int,scaleWidth: Float, scaleHeight: Float) {
        rect.set(
            (left * scaleWidth - margin).coerceAtLeast(handleRadius),
            (top * scaleHeight - margin).coerceAtLeast(handleRadius),
            (right * scaleWidth + margin).coerceAtMost(width - handleRadius),
            (bottom * scaleHeight + margin).coerceAtMost(height - handleRadius)
        )
        mListener?.onCropPosChange(rect.left,rect.top,rect.right,rect.bottom)
        invalidate()
    }
    /**
     * The coordinates are taken as view pixels and are only clamped to the edge inset. The minimum
     * size from updateRect is not applied here.
     */
    fun setRectangleCoordinates(left:Float,top: Float, right: Float, bottom: Float) {
        rect.set(
            left.coerceAtLeast(handleRadius),
            top.coerceAtLeast(handleRadius),
            right.coerceAtMost(width - handleRadius),
            bottom.coerceAtMost(height - handleRadius)
        )
        mListener?.onCropPosChange(rect.left,rect.top,rect.right,rect.bottom)
        invalidate()
    }
}
