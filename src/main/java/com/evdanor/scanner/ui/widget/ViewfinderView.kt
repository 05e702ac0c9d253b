/*
 * Draws a scanner viewfinder: a translucent mask over everything outside a centered rectangle,
 * plus short corner brackets on that rectangle's corners. The rectangle size and corner styling
 * come from XML attributes read once in the constructor. onSizeChanged then places the rectangle
 * in viewfinderFrame, centered in the view and raised by bottomOffset. onDraw only reads
 * viewfinderFrame, viewWidth and viewHeight, so the drawing is meaningful only after onSizeChanged
 * has set them. setSize changes the rectangle and offset at runtime by rerunning the same
 * placement math and requesting a redraw.
 */
package com.evdanor.scanner.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.evdanor.scanner.R

class ViewfinderView @JvmOverloads constructor(context : Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1): View(context, attrs, defStyleAttr) {

    /**
     * Upward shift in pixels, subtracted from the frame's top after centering; it stays 0 until
     * setSize supplies one.
     */
    private var bottomOffset: Float = 0f
    // region Viewfinder
    /**
     * 放大镜矩形的frame
     */
    private val viewfinderFrame = RectF()
    /**
     * Frame size in pixels: read from XML at construction, replaced by setSize, and read by
     * onSizeChanged to build viewfinderFrame.
     */
    var innerWidth = 0f;private set
    var innerHeight = 0f;private set
    val frameLeft: Float
        get() = viewfinderFrame.left
    val frameTop: Float
        get() = viewfinderFrame.top

    private var innerCornerColor = 0
    private var innerCornerLengthHorizontal = 0f
    private var innerCornerLengthVertical = 0f
    private var innerCornerWidth = 0f
    /**
     * Last size given to onSizeChanged; setSize reuses it to recompute the frame without a new
     * layout pass.
     */
    private var viewWidth: Float = 0f
    private var viewHeight: Float = 0f

    /**
     * Mask paint for the four bands around the frame, created lazily on the first onDraw.
     */
    private val paint by lazy {
        Paint().apply {
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
            color = resources.getColor(R.color.transparent40)
        }
    }

    /**
     * Because this is lazy, it is first built when initInnerRect assigns its color, after
     * innerCornerWidth has been read, so its stroke width takes the attribute value rather than 0;
     * later changes to innerCornerWidth do not reach it.
     */
    private val paintCorner by lazy {
        Paint().apply {
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeWidth = innerCornerWidth
        }
    }

    init {
        initInnerRect(context, attrs)
    }

    /**
     * 画外框
     */
    private fun drawFrameBounds(canvas: Canvas, frame: RectF) {
        // Each corner is two strokes that meet at the corner point. The horizontal one runs
        // innerCornerLengthHorizontal along the top or bottom edge, and the vertical one runs
        // innerCornerLengthVertical along the left or right edge. Strokes are centered on the
        // edge, so half of innerCornerWidth lies outside the frame.
        canvas.run {
            //左上角
            drawLine(frame.left, frame.top, frame.left, frame.top + innerCornerLengthVertical,paintCorner)
            drawLine(frame.left, frame.top, frame.left + innerCornerLengthHorizontal, frame.top,paintCorner)
            //右上角
            drawLine(frame.right, frame.top, frame.right, frame.top + innerCornerLengthVertical, paintCorner)
            drawLine(frame.right - innerCornerLengthHorizontal, frame.top, frame.right, frame.top,paintCorner)
            //左下角
            drawLine(frame.left, frame.bottom - innerCornerLengthVertical, frame.left, frame.bottom, paintCorner)
            drawLine(frame.left, frame.bottom, frame.left + innerCornerLengthHorizontal, frame.bottom, paintCorner)
            //右下角
            drawLine(frame.right, frame.bottom - innerCornerLengthVertical, frame.right, frame.bottom,paintCorner)
            drawLine(frame.right - innerCornerLengthHorizontal, frame.bottom, frame.right, frame.bottom,paintCorner)
    }
}

    /**
     * 拿到自定义属性
     */
    private fun initInnerRect(context: Context, attrs: AttributeSet?) {
        // Every value falls back to a dimen or color resource when its attribute is absent,
        // including when attrs is null for a view created in code.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewfinderView)

        innerWidth = typedArray.getDimension(R.styleable.ViewfinderView_inner_width,
        resources.getDimension(R.dimen.default_inner_width))

        innerHeight = typedArray.getDimension(R.styleable.ViewfinderView_inner_height,
            resources.getDimension(R.dimen.default_inner_height))

        innerCornerColor = typedArray.getColor(R.styleable.ViewfinderView_inner_corner_color,
            resources.getColor(R.color.white))

        innerCornerLengthHorizontal = typedArray.getDimension(R.styleable.ViewfinderView_inner_corner_length_horizontal,
            resources.getDimension(R.dimen.default_inner_corner_length_horizontal))

        innerCornerLengthVertical = typedArray.getDimension(R.styleable.ViewfinderView_inner_corner_length_vertical,
            resources.getDimension(R.dimen.default_inner_corner_length_vertical))

        innerCornerWidth = typedArray.getDimension(R.styleable.ViewfinderView_inner_corner_width,
            resources.getDimension(R.dimen.default_inner_corner_width))

        paintCorner.color = innerCornerColor

        // All values are copied into fields above, so the TypedArray can be recycled here.
        typedArray.recycle() //回收
    }

    //自定义的控件重绘 按照控件宽高动态限制绘制区域
    public override fun onDraw(canvas: Canvas) {

        // The mask is four bands: full width above the frame, left and right strips at the frame's
        // height, and full width below. This leaves only the frame interior undimmed before the
        // brackets are drawn on top.
        val width = viewWidth
        val height = viewHeight
        val frame = viewfinderFrame

        Log.d("ViewfinderView", "onDraw - viewWidth: $width, viewHeight: $height " +
                ", viewfinderFrame top: ${frame.top}, left: ${frame.left}, " +
                "right: ${frame.right}, bottom: ${frame.bottom},")

        //上
        canvas.drawRect(0f, 0f, viewWidth, viewfinderFrame.top, paint)
        //左
        canvas.drawRect(0f, viewfinderFrame.top, viewfinderFrame.left, viewfinderFrame.bottom, paint)
        //右
        canvas.drawRect(viewfinderFrame.right, viewfinderFrame.top, viewWidth, viewfinderFrame.bottom, paint)
        //下
        canvas.drawRect(0f, viewfinderFrame.bottom, viewWidth, viewHeight, paint)

        /**
         * 画外框
         */
        drawFrameBounds(canvas, viewfinderFrame)
    }

    /**
     * Only logs the measured size; the measuring itself is View's default.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        Log.d("ViewfinderView", "onMeasure - measuredWidth: $measuredWidth, measuredHeight: $measuredHeight")
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val measuredWidth = measuredWidth
        val measuredHeight = measuredHeight

        Log.d("ViewfinderView", "onSizeChanged - viewfinderFrame w: $w, h: $h, oldw: $oldw, " +
                "oldh: $oldh, measuredWidth: $measuredWidth , measuredHeight: $measuredHeight")

        viewWidth = w.toFloat()
        viewHeight = h.toFloat()
        var frameWidth = innerWidth
        var frameHeight = innerHeight
        //放大镜的上下左右
        val top =  ((viewHeight / 2f).toInt() - (frameHeight / 2f).toInt()) - bottomOffset
        val left =  ((viewWidth / 2f).toInt() -( frameWidth / 2f).toInt()).toFloat()
        viewfinderFrame.set(left, top, left + frameWidth, top + frameHeight)
    }

    /**
     * Passes the stored size as both new and old size to onSizeChanged, so the frame moves without
     * a layout pass. Before the view is first sized, viewWidth and viewHeight are 0 and the frame
     * sits around the origin until the first real onSizeChanged. postInvalidate queues the redraw
     * and may be called off the UI thread.
     */
    fun setSize(width: Float, height: Float, offset: Float) {
        bottomOffset = offset
        innerWidth = width
        innerHeight = height
        val viewWidth = viewWidth
        val viewHeight = viewHeight
        this.onSizeChanged(viewWidth.toInt(), viewHeight.toInt(), viewWidth.toInt(), viewHeight.toInt())
        postInvalidate()
    }
}
