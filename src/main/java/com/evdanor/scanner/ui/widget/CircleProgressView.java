/*
 * Draws a square ring progress indicator: a background circle or background arc, a progress arc
 * over it, and optionally a ring of small rounded squares. onMeasure stores the side length in
 * mViewWidth, which onDraw and drawDots use for the arc rectangle, centre and radii, so drawing
 * relies on a measure pass having run first. setProgress either sets mProgress directly or runs a
 * ValueAnimator whose updates redraw the view and report a percentage to the listener. Paints are
 * created before the XML attributes are read, and the setters later change both the fields and the
 * paints.
 */
package com.evdanor.scanner.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.evdanor.scanner.R;

/**
 * 自定义圆形进度条
 */

public class CircleProgressView extends View {

    /**
     * Default type when cp_progressType is absent, because the attribute is read with a default of
     * 0.
     */
    public static final int TYPE_CIRCLE = 0;
    /**
     * The background is only the arc from mStartAngle to mEndAngle, and setProgress derives its
     * target from that span instead of from its argument.
     */
    public static final int TYPE_CLIP = 1;
    /**
     * Stroke width used when cp_progressWidth is absent. Doubled, it is also the side length
     * chosen for wrap_content (AT_MOST) measuring.
     */
    private int mDefaultWidth = SizeUtils.dp2px(10);

    public CircleProgressView(Context context) {
        this(context, null);
    }

    private Paint mProgressPaint;
    /**
     * 当前进度
     */
    private float mProgress;
    /**
     * 进度条类型
     */
    private int mProgressType;
    /**
     * 进度条宽度
     */
    private int mProgressWidth;
    /**
     * 进度条颜色
     */
    private int mProgressColor;
    /**
     * 开始角度,复用圆形和扇形
     */
    private int mStartAngle;
    /**
     * 扇形结束角度
     */
    private int mEndAngle;
    /**
     * 控件宽度/高度
     */
    private int mViewWidth;
    /**
     * 圆形进度条背景色
     */
    private int mBackgroundColor;
    /**
     * 进度条背景画笔
     */
    private Paint mBackgroundPaint;
    /**
     * 画扇形的矩形范围
     */
    private RectF mRectf;
    /**
     * 总的进度，需要和mProgress进度结合计算才是最终显示的进度比例
     */
    private float mTotalProgress;
    /**
     * Receives the progress as a percentage of mTotalProgress, and only from animated updates.
     */
    private OnProgressChangedListener mListener;
    /**
     * 动画
     */
    private boolean mShowAnimation;
    /**
     * 动画时长
     */
    private int mDuration;

    /**
     * Kept so that a later setProgress or cancelAnimator can stop a run that is still in progress.
     */
    private ValueAnimator mValueAnimator;

    /**
     * These initial values are replaced by the attribute defaults read in the three-argument
     * constructor, which every constructor reaches through this(...).
     */
    private boolean mShowDots = false;
    private int mDotCount = 12;
    private int mDotRadius = SizeUtils.dp2px(2);
    private Paint mDotPaint;
    private int mDotColor;
    private float mDotDistanceRatio = 0.8f; // 点的轨道半径占圆环半径的比例(0-1)

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The paints must exist before the attribute block below, which sets stroke widths and
        // colours on them.
        initPaint();
        // Attributes are resolved with defStyleAttr and no default style resource. Each getter
        // falls back to its literal default when the attribute is absent.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.CircleProgressView, defStyleAttr, 0);
        //获取自定义属性值
        mProgressType = typedArray.getInt(R.styleable.CircleProgressView_cp_progressType, 0);
        mProgressWidth = (int) typedArray.getDimension(R.styleable.CircleProgressView_cp_progressWidth, mDefaultWidth);
        mProgressColor = typedArray.getColor(R.styleable.CircleProgressView_cp_progressColor, ContextCompat.getColor(getContext(), R.color.c5));
        // Angles are in degrees from the positive x axis. The defaults 90 and 360 give a
        // 270-degree background arc in TYPE_CLIP.
        mStartAngle = typedArray.getInt(R.styleable.CircleProgressView_cp_startAngle, 90);
        mEndAngle = typedArray.getInt(R.styleable.CircleProgressView_cp_endAngle, 360);
        mBackgroundColor = typedArray.getColor(R.styleable.CircleProgressView_cp_backgroundColor,
                ContextCompat.getColor(getContext(), R.color.white5));
        mShowAnimation = typedArray.getBoolean(R.styleable.CircleProgressView_cp_animation, false);
        mDuration = typedArray.getInt(R.styleable.CircleProgressView_cp_duration, 1000);
        mShowDots = typedArray.getBoolean(R.styleable.CircleProgressView_cp_showDots, false);
        mDotCount = typedArray.getInt(R.styleable.CircleProgressView_cp_dotCount, 12);
        int dotRadiusDef = SizeUtils.dp2px(2);
        // Falls back to the platform conversion if the utility returns 0, so the default dot
        // radius stays 2dp.
        if (dotRadiusDef == 0) {
            dotRadiusDef = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        }
        mDotRadius = (int) typedArray.getDimension(R.styleable.CircleProgressView_cp_dotRadius,
                dotRadiusDef);
        mDotColor = typedArray.getColor(R.styleable.CircleProgressView_cp_dotColor, ContextCompat.getColor(getContext(), R.color.c5));
        mDotDistanceRatio = typedArray.getFloat(R.styleable.CircleProgressView_cp_dotDistanceRatio,
                0.8f);
        // Recycled after the last read; the typed array must not be touched after this.
        typedArray.recycle();
        //设置属性参数
        mProgressPaint.setStrokeWidth(mProgressWidth);
        mProgressPaint.setColor(mProgressColor);

        // The background uses the same stroke width, so both rings share one outline.
        mBackgroundPaint.setStrokeWidth(mProgressWidth);
        mBackgroundPaint.setColor(mBackgroundColor);

        mDotPaint.setColor(mDotColor);
    }

    private void initPaint() {
        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setStyle(Paint.Style.STROKE);

        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setStyle(Paint.Style.STROKE);

        mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDotPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //圆弧的外接矩形
        mRectf = new RectF(mProgressWidth / 2, mProgressWidth / 2,
                mViewWidth - mProgressWidth / 2, mViewWidth - mProgressWidth / 2);

        // mRectf above is inset by half the stroke on each side so the stroke, which is centred on
        // the path, stays inside the view. For example, a 200px view with a 20px stroke gives a
        // rectangle from 10 to 190. Integer division drops half a pixel when the stroke width is
        // odd.
        if (mProgressType == TYPE_CIRCLE) {
            // The circle radius equals half the side of the arc rectangle, so the progress arc
            // lies exactly on the background circle.
            canvas.drawCircle(mViewWidth / 2, mViewWidth / 2, mViewWidth / 2 - mProgressWidth / 2, mBackgroundPaint);
            // mProgress is a percent of a full turn in both types: a value of 25 sweeps 90 degrees
            // from mStartAngle.
            float sweepAngle = mProgress * 360f / 100f;
            canvas.drawArc(mRectf, mStartAngle, sweepAngle, false, mProgressPaint);
        } else if (mProgressType == TYPE_CLIP) {
            // The background sweep is mEndAngle - mStartAngle, so 90 and 360 give 270 degrees. Any
            // other type value draws no ring, only the dots if they are enabled.
            canvas.drawArc(mRectf, mStartAngle, mEndAngle - mStartAngle, false, mBackgroundPaint);
            float sweepAngle = mProgress * 360f / 100f;
            canvas.drawArc(mRectf, mStartAngle, sweepAngle, false, mProgressPaint);
        }

        // Dots are drawn last, so they sit on top of both arcs.
        if(mShowDots){
            drawDots(canvas);
        }

    }

    /**
     * Places mDotCount dots evenly on a circle inside the ring, starting at mStartAngle and using
     * the same measured size as onDraw.
     */
    private void drawDots(Canvas canvas) {
        // 计算圆心坐标
        float centerX = mViewWidth / 2f;
        // Orbit example: with a 200px view and a 20px stroke the ring radius is 90, and a ratio of
        // 0.8 puts the dot centres at 72.
        float centerY = mViewWidth / 2f;
        // 点的轨道半径（按比例缩小圆环半径）
        float orbitRadius = (mViewWidth / 2f - mProgressWidth / 2f) * mDotDistanceRatio;

        // 点的半径
        int dotRadiusPx = mDotRadius;
        // A zero radius, for example from setDotRadius(0), is replaced by 2dp here so the dots
        // still show.
        if (dotRadiusPx == 0) {
            dotRadiusPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        }

        // 点的起始角度
        float startAngle = mStartAngle;
        if (mProgressType == TYPE_CLIP) {
            startAngle = mStartAngle;
        }

        // 点之间的角度
        float angleBetweenDots;
        // TYPE_CLIP divides the arc span by the count. With 270 degrees and 12 dots the step is
        // 22.5, so the last dot sits at start+247.5, one step short of mEndAngle. A full circle
        // with 12 dots steps 30 degrees and closes evenly. A count of 0 gives an infinite step,
        // but the loop does not run, so nothing is drawn.
        if (mProgressType == TYPE_CLIP) {
            angleBetweenDots = (float) (mEndAngle - mStartAngle) / mDotCount;
        } else {
            angleBetweenDots = 360f / mDotCount;
        }

        // 绘制每个点
        for (int i = 0; i < mDotCount; i++) {
            // Angles step clockwise on screen from the positive x axis, like the arcs, because y
            // is added below.
            float angle = startAngle + i * angleBetweenDots;
            double radian = Math.toRadians(angle);

            // 计算点的坐标
            float x = centerX + (float) (orbitRadius * Math.cos(radian));
            float y = centerY + (float) (orbitRadius * Math.sin(radian)); // Y轴向下为正，所以用加法

            // 获取RoundRect
            float mLeft = x - dotRadiusPx;
            float mTop = y - dotRadiusPx;
            float mRight = x + dotRadiusPx;
            float mBottom = y + dotRadiusPx;
            // Each dot is a square of side 2*radius with corners rounded by 30% of the radius. A
            // 6px radius gives 12px squares with 1.8px corners.
            float mRy = dotRadiusPx * 0.3f;

            canvas.drawRoundRect(mLeft, mTop, mRight, mBottom, mRy, mRy, mDotPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super records a provisional size, which setMeasuredDimension below replaces.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //当布局为wrap_content时，设置默认长宽
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        //以长宽最小的值为主
        width = Math.min(width, height);
        // The smaller side wins so the view stays square and mViewWidth matches both sides. For
        // example, width EXACTLY 300px with height AT_MOST at 3x density (60px) gives 60x60.
        mViewWidth = width;
        setMeasuredDimension(width, width);
    }

    /**
     * AT_MOST (wrap_content) ignores the offered size and returns twice mDefaultWidth. EXACTLY
     * uses the given size but never less than the stroke width. UNSPECIFIED uses the screen
     * height.
     */
    private int measureHeight(int heightMeasureSpec) {
        int result = 0;
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                result = mDefaultWidth * 2;
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                if (specSize < mProgressWidth) {
                    result = mProgressWidth;
                }
                break;
            case MeasureSpec.UNSPECIFIED:
                result = getResources().getDisplayMetrics().heightPixels;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Same rules as measureHeight, with the screen width for UNSPECIFIED.
     */
    private int measureWidth(int widthMeasureSpec) {
        int result = 0;
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                result = mDefaultWidth * 2;
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                if (specSize < mProgressWidth) {
                    result = mProgressWidth;
                }
                break;
            case MeasureSpec.UNSPECIFIED:
                result = getResources().getDisplayMetrics().widthPixels;
                break;
            default:
                break;
        }
        return result;
    }


    /**
     * 设置进度条宽度
     */
    public void setProgressWidth(int progressWidth) {
        // Updates the field and both paints but does not invalidate, so the change shows on the
        // next redraw. It also changes the arc inset and the dot orbit radius.
        mProgressWidth = progressWidth;
        mBackgroundPaint.setStrokeWidth(progressWidth);
        mProgressPaint.setStrokeWidth(progressWidth);
    }

    /**
     * 设置圆形类型
     *
     * @param type
     */
    public void setProgressType(int type) {
        // No redraw is requested here. The type also decides how the next setProgress computes its
        // target.
        mProgressType = type;
    }

    /**
     * 设置弧形：开始角度
     *
     * @param startAngle
     */
    public void setStartAngle(int startAngle) {
        // Takes effect on the next draw. In TYPE_CLIP it also changes the span that the next
        // setProgress turns into a target.
        mStartAngle = startAngle;
    }

    /**
     * 设置弧形：结束角度
     *
     * @param endAngle
     */
    public void setEndAngle(int endAngle) {
        mEndAngle = endAngle;
    }

    /**
     * 设置弧形颜色
     *
     * @param cp_progressColor
     */
    public void setProgressColor(int cp_progressColor) {
        this.mProgressColor = cp_progressColor;
        mProgressPaint.setColor(cp_progressColor);
    }


    /**
     * 设置圆角
     *
     * @param cap
     */
    public void setCap(Paint.Cap cap) {
        // Round caps extend each arc end by half the stroke width. Neither paint change requests a
        // redraw.
        mProgressPaint.setStrokeCap(cap);
        mBackgroundPaint.setStrokeCap(cap);
    }

    /**
     * 设置弧形：背景圆/弧的颜色
     *
     * @param cp_backgroundColor
     */
    public void setBackgroundCircleColor(int cp_backgroundColor) {
        this.mBackgroundColor = cp_backgroundColor;
        mBackgroundPaint.setColor(cp_backgroundColor);

        invalidate();
    }

    /**
     * 设置进度
     */
    public void setProgress(float progress, boolean isAnim) {
        //设置是否显示动画
        mShowAnimation = isAnim;
        //按钮计算当前进度占设置的总进度比例
        if (mProgressType == TYPE_CLIP) {
            //弧形按总度数计算进度比例，目标进度即为总进度
            progress = (int) (((mEndAngle - mStartAngle) * 100) / 360f);
            // In TYPE_CLIP the argument was just replaced by span*100/360, truncated to an int.
            // For 90..360 that gives 75, which sweeps 270 degrees and exactly fills the background
            // arc. Storing 75 as the total makes the listener report 100 at the end.
            mTotalProgress = progress;
        } else {
            //圆形以总进度100%进行计算比例
            mTotalProgress = 100f;
        }
        // A running animation is cancelled first so that two animators never write mProgress at
        // the same time.
        if (mValueAnimator != null && mValueAnimator.isRunning()) {
            mValueAnimator.cancel();
        }
        final float end = progress;
        // Starting from the current mProgress lets a new call continue from wherever the previous
        // animation stopped.
        final float start = mProgress;
        if (mShowAnimation) {
            mValueAnimator = ValueAnimator.ofFloat(start, end);
            mValueAnimator.setDuration(mDuration);
            mValueAnimator.setInterpolator(new LinearInterpolator());

            mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    mProgress = value;
                    if (mListener != null) {
                        // Reports mProgress as a percent of mTotalProgress; for example, 37.5 of
                        // 75 reports 50.
                        mListener.onProgressChanged(mProgress * 100 / mTotalProgress);
                    }
                    invalidate();
                }
            });

            mValueAnimator.start();
        } else {
            // The non-animated path jumps straight to the target and does not notify the listener.
            mProgress = end;
            //调用刷新方法
            invalidate();
        }
    }

    /**
     * Stops any running animation and resets the drawn progress to 0. The total and the listener
     * are left as they are.
     */
    public void cancelAnimator() {
        if (mValueAnimator != null && mValueAnimator.isRunning()) {
            mValueAnimator.cancel();
        }
        if (mValueAnimator != null) {
            mValueAnimator.removeAllListeners();
        }
        mProgress = 0;
        //调用刷新方法
        invalidate();
    }

    /**
     * 设置圆点个数
     *
     * @param count
     */
    public void setDotCount(int count) {
        // Zero or negative counts make drawDots skip its loop, so no dots are drawn.
        this.mDotCount = count;
        invalidate();
    }

    /**
     * 设置圆点颜色
     *
     * @param color
     */
    public void setDotColor(int color) {
        this.mDotColor = color;
        mDotPaint.setColor(color);
        invalidate();
    }

    /**
     * 设置圆点半径
     *
     * @param radius
     */
    public void setDotRadius(int radius) {
        this.mDotRadius = radius;
        invalidate();
    }

    /**
     * 设置圆点是否显示
     *
     * @param show
     */
    public void setShowDots(boolean show) {
        this.mShowDots = show;
        invalidate();
    }

    /**
     * 设置点的轨道半径占圆环半径的比例(0-1)
     *
     * @param ratio 1表示点在圆环线上，0.5表示点在圆环与圆心的中间
     */
    public void setDotDistanceRatio(float ratio) {
        // The orbit radius is the ring's centreline radius times this ratio. Values above 1 move
        // the dots outward past the stroke.
        this.mDotDistanceRatio = ratio;
        invalidate();
    }

    public void setDuration(int duration) {
        // Read only when setProgress builds a new animator, so it does not affect a run already in
        // progress.
        this.mDuration = duration;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.mListener = listener;
    }

    /**
     * 当前进度监听，根据具体返回的百分比去除百分号等显示
     */
    public interface OnProgressChangedListener {
        /**
         * The value is a percentage of the total: 100 when an animation reaches its target.
         */
        void onProgressChanged(float progress);
    }
}
