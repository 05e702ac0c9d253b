/*
 * Shows a draggable overlay ball over other apps while the app is in the background. It picks the
 * icon layout from the hour of day and from per-day click flags kept in MMKV.
 * setAppForegroundState and checkAndUpdateVisibility decide whether the ball should exist, and a
 * delayed main-thread check then calls showFloatBall, which builds the window parameters, adds the
 * view and fills the icon through updateIconContent. On the icon, a drag moves the window and
 * snaps it to the nearer side, saving that side and its y; a tap launches the splash screen with
 * the icon's type and removes the ball. The binding, layout params, window manager, fold flag and
 * touch snapshot are shared by all these paths and cleared by hideFloatBall; onClick records the
 * current period as clicked so that period stops producing a layout for the rest of the day.
 */
package com.evdanor.scanner.notify

import coroutine.AppScope as HotAdapterInitializer
import viewclick.ViewClickBinder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import com.google.android.material.imageview.ShapeableImageView
import com.evdanor.scanner.BaseMainActivity
import com.evdanor.scanner.CTX
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.databinding.LayoutFloatWindowBinding
import com.evdanor.scanner.network.news.entity.WeatherInfo
import com.evdanor.scanner.report.FirebaseHelper
import com.evdanor.scanner.ui.news.HotNewsActivity
import com.evdanor.scanner.ui.splash.SplashBaseActivity
import com.evdanor.scanner.ui.weather.WeatherParticularsActivity
import com.evdanor.scanner.ui.weather.repository.WeatherRepository
import com.evdanor.scanner.utils.AppUtil
import com.evdanor.scanner.utils.DateUtils
import com.evdanor.scanner.utils.DisplayUtil
import com.evdanor.scanner.utils.MMKVUtils

import java.util.Calendar

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.sqrt

import kotlinx.coroutines.launch

/**
 * The object holds the overlay's view binding in a static field; hideFloatBall nulls it so the
 * inflated views are not kept after the window is removed.
 */
@SuppressLint("StaticFieldLeak")
object FloatWindowControl {
    private const val TAG = "FloatWindowControl"
    // Constants
    private const val FLOAT_BALL_SIZE = 78f // dp
    /**
     * Stores 0 for the left edge or 1 for the right edge, written by savePosition and read by
     * getInitialPosition; the read default of -1 means nothing was saved.
     */
    private const val KEY_LAST_SIDE = "float_window_last_side"
    private const val KEY_LAST_Y = "float_window_last_y"
    /**
     * Each clicked flag is paired with a "<key>_date" int holding the day of year it was written,
     * so a flag left from an earlier day is treated as false.
     */
    private const val KEY_CLICKED_8_10 = "float_window_clicked_8_10"
    private const val KEY_CLICKED_10_14 = "float_window_clicked_10_14"
    private const val KEY_CLICKED_14_18 = "float_window_clicked_14_18"
    /**
     * Index 0 means the weather layout and 1 the qrcode layout; together with the switch time
     * below it drives the hourly alternation between 8 and 10.
     */
    private const val KEY_LAST_8_10_LAYOUT_INDEX = "float_window_last_8_10_layout_index"
    private const val KEY_LAST_8_10_SWITCH_TIME = "float_window_last_8_10_switch_time"

    // Window management
    @Volatile
    private var windowManager: WindowManager? = null

    /**
     * Main-looper handler for the delayed visibility check, so the window is added and changed on
     * the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Layout resource currently inflated into clIcon; it lets updateIconContent skip re-inflating
     * and tells handleClick which screen to open, and hideFloatBall sets it to -1 so the next icon
     * update always inflates.
     */
    private var currentIconLayoutId = 0

    @Volatile
    private var floatView: LayoutFloatWindowBinding? = null
    /**
     * The same object passed to addView, mutated in place by dragging and by the snap animation
     * and then pushed with updateViewLayout.
     */
    private var params: WindowManager.LayoutParams? = null

    @Volatile
    private var isAppInForeground = false

    @Volatile
    internal var isFolded = false

    // Touch states
    private var touchDownTime = 0L
    /**
     * Window position at ACTION_DOWN; the finger positions below are raw screen coordinates, so
     * the drag delta does not change as the window moves under the finger.
     */
    private var initialX = 0
    private var initialY = 0
    private var initialTouchX = 0f
    private var initialTouchY = 0f
    /**
     * Becomes true once the finger passes MOVE_THRESHOLD; at ACTION_UP it decides between snapping
     * and treating the gesture as a tap.
     */
    private var isMoving = false
    private var hasTouched = false
    /**
     * A tap must last under 200 ms and travel under 10 px, but dragging starts past 5 px, so a
     * press that moves 7 px counts as a drag and never as a tap.
     */
    private val CLICK_TIME_THRESHOLD = 200L
    private val CLICK_DISTANCE_THRESHOLD = 10f
    private val MOVE_THRESHOLD = 5f

    // Color mapping for different layouts
    private var colorMap = mapOf(
        R.layout.layout_float_window_qrcode to "#136199",
        R.layout.layout_float_window_coin to "#128093",
        R.layout.layout_float_window_news to "#B94757"
    )

    /**
     * Records the state and re-evaluates at once, so entering the foreground hides the ball and
     * leaving it schedules a show.
     */
    fun setAppForegroundState(inForeground: Boolean) {
        isAppInForeground = inForeground
        checkAndUpdateVisibility(CTX.appContext)
    }

    /**
     * Linearly interpolates the window from its current params to the target over 200 ms and
     * applies every frame through the window manager. For example, start x 300, target 0 and
     * progress 0.5 give x 150. onComplete runs when the animator ends.
     */
    private fun animateToPosition(
        view: View,
        params: WindowManager.LayoutParams,
        targetX: Int,
        targetY: Int,
        onComplete: (() -> Unit)? = null
    ) {
        val startX = params.x
        val startY = params.y
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 200
        animator.addUpdateListener { animation ->
            val progress = animation.animatedValue as Float
            params.x = ((targetX - startX) * progress + startX).toInt()
            params.y = ((targetY - startY) * progress + startY).toInt()
            try {
                // updateViewLayout throws if the view is no longer attached, for example when
                // hideFloatBall removed it mid-animation; the exception is caught so the animation
                // just stops moving it.
                windowManager?.updateViewLayout(view, params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onComplete?.invoke()
            }
        })
        animator.start()
    }

    /**
     * Clamps x to [0, screenWidth - viewWidth] and y to [statusBarHeight, screenHeight -
     * viewHeight]. For example, with a 1080 px screen and a 234 px view, a drag to x 1000 is
     * pulled back to 846.
     */
    private fun constrainToScreenBounds(context: Context, params: WindowManager.LayoutParams) {
        val screenWidth = getScreenWidth(context)
        val screenHeight = getScreenHeight(context)
        val viewWidth = params.width
        val viewHeight = params.height
        val statusBarHeight = getStatusBarHeight(context)
        
        // 确保悬浮窗保持在屏幕可见范围内
        params.x = params.x.coerceIn(0, screenWidth - viewWidth)
        params.y = params.y.coerceIn(statusBarHeight, screenHeight - viewHeight)
    }

    /**
     * Consumes DOWN and MOVE and returns handleTouchUp's result for UP; any other action, such as
     * cancel, returns false and leaves the touch state until the next DOWN resets it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun createTouchListener(context: Context): View.OnTouchListener {
        return View.OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    handleTouchDown(event)
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    handleTouchMove(context, v, event)
                    true
                }

                MotionEvent.ACTION_UP -> {
                    handleTouchUp(context, event)
                }

                else -> false
            }
        }
    }

    /**
     * Does nothing without a binding or when already folded. It picks the side by comparing the
     * window centre with the screen centre, and makes the tab visible but transparent.
     * performFoldAnimation is posted after a layout pass so that flFoldUp has a measured width and
     * x.
     */
    private fun foldFloatWindow() {
        val binding = floatView ?: return
        if (isFolded) return

        isFolded = true

        // 获取屏幕尺寸和位置
        val screenWidth = if (params != null) getScreenWidth(CTX.appContext) else 0

        val viewWidth = params?.width ?: 0
        val viewX = params?.x ?: 0
        val centerX = viewX + viewWidth / 2
        val isOnLeft = centerX < screenWidth / 2

        val flFoldUp = binding.flFoldUp

        // 设置flFoldUp的初始状态
        flFoldUp.visibility = View.VISIBLE
        flFoldUp.alpha = 0f

        binding.root.requestLayout()
        binding.root.post {
            performFoldAnimation(binding, isOnLeft, screenWidth)
        }
    }

    /**
     * A saved side of 1 puts the ball on the right edge; anything else, including no saved value,
     * puts it on the left. y is the saved value clamped to the screen, or centred when none is
     * saved: a 2400 px screen and a 234 px view give 1083.
     */
    private fun getInitialPosition(context: Context, viewWidth: Int, viewHeight: Int): Pair<Int, Int> {
        val screenWidth = getScreenWidth(context)
        val screenHeight = getScreenHeight(context)
        val statusBarHeight = getStatusBarHeight(context)

        val savedSide = MMKVUtils.getInt(KEY_LAST_SIDE, -1, true)
        // 默认置于头部，y为中间
        val x = if (savedSide == 0) 0 else if (savedSide == 1) screenWidth - viewWidth else 0
        val savedY = MMKVUtils.getInt(KEY_LAST_Y, -1, true)
        val initialY = if (savedY < 0) {
            screenHeight / 2 - viewHeight / 2
        } else {
            savedY.coerceIn(statusBarHeight, screenHeight - viewHeight)
        }

        return Pair(x, initialY)
    }

    /**
     * Returns the icon layout for the current local hour, or 0 meaning "hide". Windows are 8–9,
     * 10–13 and 14–17 inclusive. It also writes to MMKV, resetting a period's stale flags when the
     * stored day differs, so even a visibility check rolls the day over.
     */
    private fun getLayoutIdByTimePeriod(): Int {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
        return when {
            // 8点到10点，每隔1小时切换一次
            hour >= 8 && hour < 10 -> {
                // A new day clears this period's flag and also the alternation state, so the first
                // call of the day starts again from the weather layout.
                var clicked = MMKVUtils.getBoolean(KEY_CLICKED_8_10, false, true)
                // 检查日期是否变更
                val savedDate = MMKVUtils.getInt(KEY_CLICKED_8_10 + "_date", -1, true)
                if (savedDate != dayOfYear) {
                    MMKVUtils.putBoolean(KEY_CLICKED_8_10, false, true)
                    MMKVUtils.putInt(KEY_CLICKED_8_10 + "_date", dayOfYear, true)
                    MMKVUtils.putInt(KEY_LAST_8_10_LAYOUT_INDEX, -1, true)
                    MMKVUtils.putLong(KEY_LAST_8_10_SWITCH_TIME, -1L, true)
                    clicked = false
                }
                if (clicked) 0 else {
                    // 每隔1小时切换一次布局
                    val currentTime = System.currentTimeMillis()
                    val lastSwitchTime = MMKVUtils.getLong(KEY_LAST_8_10_SWITCH_TIME, true)
                    val lastIndex = MMKVUtils.getInt(KEY_LAST_8_10_LAYOUT_INDEX, -1, true)
                    
                    // 如果距离上次切换超过1小时，则切换布局
                    val index = if (lastSwitchTime == 0L || (currentTime - lastSwitchTime) >= 3600000L) {
                        // 切换到下一个布局索引
                        val newIndex = if (lastIndex == -1) 0 else (lastIndex + 1) % 2
                        MMKVUtils.putInt(KEY_LAST_8_10_LAYOUT_INDEX, newIndex, true)
                        MMKVUtils.putLong(KEY_LAST_8_10_SWITCH_TIME, currentTime, true)
                        newIndex
                    } else {
                        // 使用上次的索引
                        if (lastIndex == -1) 0 else lastIndex
                    }
                    
                    if (index == 0) {
                        R.layout.layout_float_window_weather
                    } else {
                        R.layout.layout_float_window_qrcode
                    }
                }
            }
            
            // 10点到14点，显示新闻或者硬币悬浮窗
            hour >= 10 && hour < 14 -> {
                // This window does not alternate; the news layout is used when
                // FirebaseHelper.isShowNews is true, otherwise the coin layout.
                var clicked = MMKVUtils.getBoolean(KEY_CLICKED_10_14, false, true)
                // 检查日期是否变更
                val savedDate = MMKVUtils.getInt(KEY_CLICKED_10_14 + "_date", -1, true)
                if (savedDate != dayOfYear) {
                    MMKVUtils.putBoolean(KEY_CLICKED_10_14, false, true)
                    MMKVUtils.putInt(KEY_CLICKED_10_14 + "_date", dayOfYear, true)
                    clicked = false
                }
                if (clicked) 0 else {
                    if (FirebaseHelper.isShowNews) {
                        R.layout.layout_float_window_news
                    } else {
                        R.layout.layout_float_window_coin
                    }
                }
            }

            // 14点到18点，显示硬币悬浮窗
            hour >= 14 && hour < 18 -> {
                // 检查8-10和10-14的点击状态，如果其中任一时间段已点击，则14-18不显示
                val savedDate8_10 = MMKVUtils.getInt(KEY_CLICKED_8_10 + "_date", -1, true)
                val savedDate10_14 = MMKVUtils.getInt(KEY_CLICKED_10_14 + "_date", -1, true)
                val clicked8_10 = if (savedDate8_10 == dayOfYear) {
                    MMKVUtils.getBoolean(KEY_CLICKED_8_10, false, true)
                } else {
                    false
                }
                val clicked10_14 = if (savedDate10_14 == dayOfYear) {
                    MMKVUtils.getBoolean(KEY_CLICKED_10_14, false, true)
                } else {
                    false
                }
                
                // 如果8-10或10-14已点击，则14-18不显示
                if (clicked8_10 || clicked10_14) {
                    // Returns from the whole function, so a click earlier in the day suppresses
                    // the afternoon ball.
                    return 0
                }
                
                // Same day-rollover reset as the other periods, applied only after the
                // earlier-period check passed.
                var clicked = MMKVUtils.getBoolean(KEY_CLICKED_14_18, false, true)
                // 检查日期是否变更
                val savedDate = MMKVUtils.getInt(KEY_CLICKED_14_18 + "_date", -1, true)
                if (savedDate != dayOfYear) {
                    MMKVUtils.putBoolean(KEY_CLICKED_14_18, false, true)
                    MMKVUtils.putInt(KEY_CLICKED_14_18 + "_date", dayOfYear, true)
                    clicked = false
                }
                if (clicked) 0 else {
                    // 显示硬币悬浮窗
                    R.layout.layout_float_window_coin
                }
            }

            else -> 0
        }
    }

    /**
     * From API 30 it uses the current window metrics bounds and returns 0 if the window service is
     * missing; older releases read defaultDisplay into a Point, which stays 0 when the display is
     * null.
     */
    private fun getScreenHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // R (API 30) 及以上使用新 API
            windowManager?.currentWindowMetrics?.bounds?.height() ?: 0
        } else {
            // 旧版本兼容
            val display = windowManager?.defaultDisplay
            val point = Point()
            display?.getSize(point)
            point.y
        }
    }

    /**
     * Same approach as getScreenHeight for the horizontal size; callers use it for clamping,
     * choosing a side and the fold distances.
     */
    private fun getScreenWidth(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager?.currentWindowMetrics
            val bounds = windowMetrics?.bounds
            bounds?.width() ?: 0
        } else {
            val display = windowManager?.defaultDisplay
            val point = Point()
            display?.getSize(point)
            point.x
        }
    }

    /**
     * Looks up the platform dimension by name; when it is not found the value is 0, and the y
     * lower bound in clamping then becomes the screen top.
     */
    private fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    /**
     * Maps the inflated layout to a FloatType for the splash screen; any other id, including -1
     * after a hide, opens the Qrcode type. The ball is removed afterwards, and the period is
     * marked clicked only later in onClick.
     */
    private fun handleClick(context: Context) {
        when (currentIconLayoutId) {
            R.layout.layout_float_window_weather -> SplashBaseActivity.startForegroundByFloat(
                context,
                SplashBaseActivity.Companion.FloatType.Weather
            )

            R.layout.layout_float_window_qrcode -> SplashBaseActivity.startForegroundByFloat(
                context,
                SplashBaseActivity.Companion.FloatType.Qrcode
            )

            R.layout.layout_float_window_coin -> SplashBaseActivity.startForegroundByFloat(
                context,
                SplashBaseActivity.Companion.FloatType.Coin
            )

            R.layout.layout_float_window_news -> SplashBaseActivity.startForegroundByFloat(
                context,
                SplashBaseActivity.Companion.FloatType.News
            )

            else -> {
                SplashBaseActivity.startForegroundByFloat(context, SplashBaseActivity.Companion.FloatType.Qrcode)
            }
        }
        hideFloatBall()
    }

    /**
     * Captures the window and finger start points and hides clBackground for the length of the
     * gesture; handleTouchUp restores its alpha.
     */
    private fun handleTouchDown(event: MotionEvent) {
        initialX = params?.x ?: 0
        initialY = params?.y ?: 0
        initialTouchX = event.rawX
        initialTouchY = event.rawY
        isMoving = false
        hasTouched = true
        touchDownTime = System.currentTimeMillis()

        floatView?.clBackground?.alpha = 0f
    }

    /**
     * Movement of 5 px or less from the down point is ignored, so jitter does not move the window.
     * The first move past it resets the icon's transforms, and the new position is the down
     * position plus the raw finger delta, clamped. For example, a start x of 0 and a 120 px finger
     * move right give x 120.
     */
    private fun handleTouchMove(context: Context, view: View, event: MotionEvent) {
        val deltaX = event.rawX - initialTouchX
        val deltaY = event.rawY - initialTouchY
        val totalDistance = sqrt((deltaX * deltaX + deltaY * deltaY).toDouble()).toFloat()

        if (totalDistance > MOVE_THRESHOLD) {
            if (!isMoving) {
                floatView?.clIcon?.apply {
                    translationX = 0f
                    translationY = 0f
                    scaleX = 1f
                    scaleY = 1f
                }
            }

            isMoving = true
            params?.let { layoutParams ->
                layoutParams.x = (initialX + deltaX).toInt()
                layoutParams.y = (initialY + deltaY).toInt()
                constrainToScreenBounds(context, layoutParams)
                floatView?.root?.let { rootView ->
                    try {
                        windowManager?.updateViewLayout(rootView, layoutParams)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * A drag ends by resetting the icon and snapping to an edge. Otherwise it counts as a tap only
     * if both click thresholds hold, so a long still press only restores the background alpha.
     * Both flags are cleared in every case.
     */
    private fun handleTouchUp(context: Context, event: MotionEvent): Boolean {
        val touchDuration = System.currentTimeMillis() - touchDownTime
        val deltaX = abs(event.rawX - initialTouchX)
        val deltaY = abs(event.rawY - initialTouchY)
        val totalDistance = sqrt((deltaX * deltaX + deltaY * deltaY).toDouble()).toFloat()

        if (isMoving) {
            floatView?.clIcon?.apply {
                translationX = 0f
                translationY = 0f
                scaleX = 1f
                scaleY = 1f
            }
            params?.let { snapToEdge(context, it) }
            floatView?.clBackground?.alpha = 1f
        } else {
            if (touchDuration < CLICK_TIME_THRESHOLD && totalDistance < CLICK_DISTANCE_THRESHOLD) {
                handleClick(context)
            }
            floatView?.clBackground?.alpha = 1f
        }

        isMoving = false
        hasTouched = false
        return true
    }

    /**
     * True whenever the app is not marked as foreground; the context argument does not affect the
     * result.
     */
    private fun isOnHomeScreen(context: Context): Boolean {
        // 这里简化为基于前后台状态判断
        return !isAppInForeground
    }

    /**
     * Wires the fold button and the unfold tab on the current binding; hideFloatBall clears both
     * listeners.
     */
    private fun onFloatBallClick(context: Context) {
        floatView?.apply {
            ViewClickBinder.bind(ivFoldUp) { foldFloatWindow() }
            flFoldUp.setOnClickListener { unfoldFloatWindow() }
        }
    }

    /**
     * Over 300 ms it slides the background images, the fold button and the icon off-screen while
     * fading them to 0.2 alpha, and fades the flFoldUp tab in. Measured widths are used when
     * available, otherwise dp fallbacks. On the left side everything moves left by
     * offscreenDistance + 100 dp. On the right side the background still moves left, but also by a
     * full screen width, and the icon moves right.
     */
    private fun performFoldAnimation(
        binding: LayoutFloatWindowBinding,
        isOnLeft: Boolean,
        screenWidth: Int
    ) {
        // Cache dimension values
        val imageWidth = binding.ivBg.width.takeIf { it > 0 } ?: DisplayUtil.dp2px(72f)
        val containerWidth = binding.clIcon.width.takeIf { it > 0 } ?: DisplayUtil.dp2px(50f)
        val offscreenDistance = maxOf(imageWidth, containerWidth)
        val leftBackgroundX = 0f
        val flFoldUpX = binding.flFoldUp.x

        // Calculate background animation end point based on screen boundary
        val backgroundEndX = if (isOnLeft) {
            // For left side, move to a position completely off-screen
            -(offscreenDistance + DisplayUtil.dp2px(100f)) 
        } else {
            // For right side, move left past the whole screen width
            -(offscreenDistance + screenWidth + DisplayUtil.dp2px(100f))
        }
        
        // Calculate clIcon animation end point
        val iconEndX = if (isOnLeft) {
            // For left side,  move further left for complete off-screen with extra margin
            -(offscreenDistance + DisplayUtil.dp2px(100f))
        } else {
            // For right side, move further right for complete off-screen  with extra margin
            offscreenDistance + screenWidth+ DisplayUtil.dp2px(100f)
        }

        // Calculate adaptive flFoldUp move distance: from its position to the edge of clBackground
        val viewX = params?.x ?: 0
        val foldUpWidth = binding.flFoldUp.width.takeIf { it > 0 } ?: DisplayUtil.dp2px(16f)
        val backgroundWidth = binding.clBackground.width.takeIf { it > 0 } ?: DisplayUtil.dp2px(82f)
        
        // Calculate the proper ending position for flFoldUp to move to clBackground edge
        val foldUpEndX = if (isOnLeft) {
            // For left side: move to x position relative to current location
            -(flFoldUpX + viewX) // Move to left edge relative to clBackground
        } else {
            // For right side: move to right edge of clBackground  
            backgroundWidth - flFoldUpX - (screenWidth - viewX) // Move to right edge of clBackground with precise alignment
        }
        
        // Create animator for fold animation
        val animator = ValueAnimator.ofFloat(0f, 1f)

        animator.duration = 300

        animator.addUpdateListener { animation ->
            val progress = animation.animatedValue as Float

            // Linear from 0 to backgroundEndX; the alpha on the next lines goes from 1 down to
            // 0.2, not to 0.
            val bgX = leftBackgroundX + (backgroundEndX - leftBackgroundX) * progress

            binding.ivBg.translationX = bgX
            val alpha = 1f - (progress * 0.8f)
            binding.ivBg.alpha = alpha
            binding.ivBg2.translationX = bgX
            binding.ivBg2.alpha = alpha
            binding.ivFoldUp.translationX = bgX
            binding.ivFoldUp.alpha = alpha
            // flFoldUp: moves from the background position to the clBackground edge while fading in
            val foldUpX = bgX + (foldUpEndX - bgX) * progress
            binding.flFoldUp.translationX = foldUpX
            
            // Alpha animation: 0 to 1 over the animation duration
            val scale = progress
            binding.flFoldUp.alpha = scale
            
            // The icon moves linearly from its resting place to iconEndX.
            binding.clIcon.translationX = iconEndX * progress
            binding.clIcon.alpha = alpha
        }

        animator.start()
    }

    /**
     * Saves y as is and the side by window centre: width 234 and x 300 give a centre of 417, which
     * is under half of 1080, so side 0 (left).
     */
    private fun savePosition(lastX: Int, lastY: Int, screenWidth: Int) {
        MMKVUtils.putInt(KEY_LAST_Y, lastY, true)
        val viewWidth = params?.width ?: DisplayUtil.dp2px(FLOAT_BALL_SIZE)
        val side = if (viewWidth / 2 + lastX < screenWidth / 2) {
            0
        } else {
            1
        }
        MMKVUtils.putInt(KEY_LAST_SIDE, side, true)
    }

    /**
     * Chooses the edge by comparing the window centre with the screen centre and mirrors
     * clBackground for the right side. Only x is animated, with y kept. For example, x 500 with
     * width 234 has centre 617 ≥ 540, so it goes right to 1080 - 234 = 846.
     */
    private fun snapToEdge(context: Context, params: WindowManager.LayoutParams) {
        val screenWidth = getScreenWidth(context)
        val viewWidth = params.width
        val finalX = if (viewWidth / 2 + params.x < screenWidth / 2) {
            // 靠左，翻转还原
            floatView?.clBackground?.scaleX = 1f
            0
        } else {
            // 靠右，翻转
            floatView?.clBackground?.scaleX = -1f
            screenWidth - viewWidth
        }

        floatView?.clIcon?.apply {
            translationX = 0f
            translationY = 0f
            scaleX = 1f
            scaleY = 1f
        }

        floatView?.let {
            animateToPosition(it.root, params, finalX, params.y) {
                // Runs after the animation, when params.x equals the final edge, so the stored
                // side matches where the ball came to rest.
                savePosition(params.x, params.y, screenWidth)
                floatView?.clBackground?.alpha = 1f
            }
        }

    }

    /**
     * When not folded, it calls onComplete immediately, so callers can always chain on it.
     * Otherwise, over 500 ms, it scales each view's current translation back to 0 and its alpha
     * from 0.2 up to 1. The tab is made transparent at once. At the end it hides the tab, restores
     * all transforms, clears isFolded and then calls onComplete.
     */
    private fun unfoldFloatWindow(onComplete: (() -> Unit)? = null) {
        val binding = floatView ?: return
        if (!isFolded) {
            onComplete?.invoke()
            return
        }

        // 获取屏幕尺寸
        val screenWidth = if (params != null) getScreenWidth(CTX.appContext) else 0

        // 计算ivBg与clIcon的宽度
        val imageWidth = binding.ivBg.width.takeIf { it > 0 } ?: DisplayUtil.dp2px(72f)
        val containerWidth = binding.clIcon.width.takeIf { it > 0 } ?: DisplayUtil.dp2px(50f)
        val offscreenDistance = maxOf(imageWidth, containerWidth)

        // 获取当前的平移值作为动画起点
        val currentBgTranslationX = binding.ivBg.translationX
        val currentFoldUpTranslationX = binding.ivFoldUp.translationX
        val currentIconTranslationX = binding.clIcon.translationX
        val currentFlFoldUpTranslationX = binding.flFoldUp.translationX
        // 设置flFoldUp的初始状态
        binding.flFoldUp.alpha = 0f

        // 创建展开动画
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 500
        animator.addUpdateListener { animation ->
            val progress = animation.animatedValue as Float
            val inverseProgress = 1f - progress
            val bgX = currentBgTranslationX * inverseProgress
            binding.ivBg.translationX = bgX
            val alpha = 0.2f + progress * 0.8f
            binding.ivBg.alpha = alpha
            binding.ivBg2.translationX =bgX
            binding.ivBg2.alpha = alpha
            binding.ivFoldUp.translationX = currentFoldUpTranslationX * inverseProgress
            binding.ivFoldUp.alpha = alpha
            binding.flFoldUp.translationX = currentFlFoldUpTranslationX * inverseProgress
            binding.clIcon.translationX = currentIconTranslationX * inverseProgress
            binding.clIcon.alpha = alpha
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isFolded = false
                // 动画完成后隐藏 flFoldUp
                binding.flFoldUp.visibility = View.GONE
                binding.ivBg.translationX = 0f
                binding.ivFoldUp.translationX = 0f
                // 重置flFoldUp的平移
                binding.flFoldUp.translationX = 0f
                binding.clIcon.translationX = 0f
                binding.ivBg.alpha = 1f
                binding.ivFoldUp.alpha = 1f
                binding.flFoldUp.alpha = 0f // 恢复为0
                binding.clIcon.alpha = 1f
                onComplete?.invoke()
            }
        })
        animator.start()
    }

    /**
     * Thin wrapper that passes the callback straight to unfoldFloatWindow.
     */
    private fun unfoldFloatWindowWithCallback(onComplete: (() -> Unit)?) {
        unfoldFloatWindow(onComplete)
    }

    /**
     * Does nothing unless the ball is shown. A result of 0 hides it, and the same layout is left
     * alone. When folded, it unfolds first and swaps the icon in the callback, so the new icon is
     * not inflated into views still translated off-screen.
     */
    private fun updateIconContent() {
        val binding = floatView ?: return
        if (!isShowing()) return
        val newLayoutId = getLayoutIdByTimePeriod()
        
        // 如果时间段为0（不需要显示），则隐藏悬浮窗
        if (newLayoutId == 0) {
            hideFloatBall()
            return
        }
        
        // 如果布局ID相同，不需要更新
        if (currentIconLayoutId == newLayoutId) return
        if (isFolded) {
            // 先解折叠，解折叠完成后再切换icon
            unfoldFloatWindowWithCallback { updateIconContentInternal(newLayoutId) }
            return
        }

        updateIconContentInternal(newLayoutId)
    }

    /**
     * Replaces clIcon's children with the given layout and colours the backgrounds. Weather first
     * gets the sunny colour and shows ivBg2, then takes its colour from cached or freshly fetched
     * weather. currentIconLayoutId is updated only if nothing threw.
     */
    private fun updateIconContentInternal(layoutId: Int) {
        val binding = floatView ?: return
        try {
            val context = binding.root.context

            // 移除当前视图
            binding.clIcon.removeAllViews()
            val iconView = LayoutInflater.from(context).inflate(layoutId, binding.clIcon, false)
            binding.clIcon.addView(iconView)

            // 天气特殊处理
            if (layoutId == R.layout.layout_float_window_weather) {
                // 设置天气背景色
                binding.ivBg.setBackgroundColor(context.getColor(R.color.color_weather_sunny))
                binding.ivBg2.visibility = View.VISIBLE

                // 天气刷新逻辑
                val weatherRepo = WeatherRepository()
                // Mutable holder so the refresh lambda can reassign the weather value it captured.
                val curWeatherInfo = Ref.ObjectRef<WeatherInfo?>()
                curWeatherInfo.element = weatherRepo.getCurWeatherFromLocal()

                val lastLocTime = weatherRepo.getLastWeatherTime()

                // Re-reads the local weather each time it runs, so after a network fetch it uses
                // what is stored then rather than the value captured earlier.
                val refreshWeatherIconRunnable = {
                    curWeatherInfo.element = weatherRepo.getCurWeatherFromLocal()
                    val ivWeather = iconView.findViewById<ImageView>(R.id.ivWeather)
                    val ivBg = iconView.findViewById<ShapeableImageView>(R.id.ivBg)
                    curWeatherInfo.element?.let { weather ->
                        ivWeather?.setImageResource(weather.resId)
                    }
                    val curWeatherInfo1 = curWeatherInfo.element
                    curWeatherInfo1?.let { weather ->

                        val bgColor = context.getColor(weather.bgColorId)
                        ivBg?.setBackgroundColor(bgColor)

                        binding.ivBg.setBackgroundColor(bgColor)
                        binding.ivBgFoldUp.setBackgroundColor(bgColor)
                    }
                }

                // Fetches when the last weather time is not today or there is no cached weather;
                // otherwise it refreshes straight from the cache.
                if (!DateUtils.isSameDay(lastLocTime, System.currentTimeMillis()) ||
                    curWeatherInfo.element == null) {
                    HotAdapterInitializer.launch {
                        weatherRepo.getWeatherForcastFromNet()
                        // post runs the refresh on the view's UI thread, whatever thread the
                        // coroutine resumed on.
                        binding.clIcon.post { refreshWeatherIconRunnable() }
                    }
                } else {
                    refreshWeatherIconRunnable.invoke()
                }
            } else {
                // 其他类型使用颜色映射
                binding.ivBg2.visibility = View.GONE

                val colorKey = layoutId
                // Looks up the colour string for the layout id in colorMap.
                val color = Color.parseColor(colorMap[colorKey])
                binding.ivBg.setBackgroundColor(color)
                binding.ivBgFoldUp.setBackgroundColor(color)
            }

            currentIconLayoutId = layoutId
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Size comes from the measured view, falling back to 78 dp per axis when a measurement is 0.
     * FLAG_NOT_FOCUSABLE keeps key input with the window underneath. TOP|START gravity makes x and
     * y offsets from the top-left corner, which the clamping and snapping maths assumes.
     */
    private fun windowManagerLayoutParams(viewWidth: Int, viewHeight: Int, context: Context) : WindowManager.LayoutParams{
        val params = WindowManager.LayoutParams()

        params.width = if (viewWidth > 0) viewWidth else DisplayUtil.dp2px(FLOAT_BALL_SIZE)
        params.height = if (viewHeight > 0) viewHeight else DisplayUtil.dp2px(FLOAT_BALL_SIZE)
        // 适配Android 8.0 (API 26)
        params.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY // 2038
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE // 2002 - Android 7.1及以下兼容
        }
        params.format = PixelFormat.RGBA_8888
        params.flags =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        params.gravity = Gravity.TOP or Gravity.START
        val actualWidth = if (viewWidth > 0) viewWidth else DisplayUtil.dp2px(FLOAT_BALL_SIZE)
        val actualHeight = if (viewHeight > 0) viewHeight else DisplayUtil.dp2px(FLOAT_BALL_SIZE)
        val initialPosition = getInitialPosition(context, actualWidth, actualHeight)
        params.x = initialPosition.first
        params.y = initialPosition.second
        return params
    }

    /**
     * The ball should show only in the background, within 8–18 o'clock, with a non-zero period
     * layout, the overlay permission and the flavor enabled. A show is then deferred 500 ms and
     * re-checked against the system foreground state. Cancelling the previous runnable means
     * several calls within 500 ms leave only the last one to run.
     */
    fun checkAndUpdateVisibility(context: Context) {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        // 检查当前时间段是否需要显示悬浮窗，如果时间段为0说明不需要显示
        val layoutId = getLayoutIdByTimePeriod()
        // At 18:30 the hour test passes because 18 is not above 18, but getLayoutIdByTimePeriod
        // returns 0 then, so the ball is hidden.
        val shouldShow =
            if (isAppInForeground || hour < 8 || hour > 18 || layoutId == 0) {
                false
            } else {
                hasPermission(context) && ScanApp.flavor.isShowFloatingWindow()
            }

        if (shouldShow) {
            // Cancel any existing delayed check
            cancelDelayedCheck()

            // Post a new delayed check
            checkRunnable = Runnable {
                val isTop = try {
                    AppUtil.isAppOnForeground(context)
                } catch (e: Exception) {
                    false
                }
                if (isTop) {
                    return@Runnable
                }

                // 应用不在前台时显示或刷新悬浮窗
                if (!isAppInForeground && !isShowing()) {
                    showFloatBall(context)
                } else if (!isAppInForeground && isShowing()) {
                    updateIconContent()
                } else if (!isAppInForeground) {
                    if (isShowing()) {
                        updateIconContent()
                    }
                }
                updateIconContent()
            }
            // The runnable was just assigned on the main thread, so the non-null assertion holds
            // here.
            handler.postDelayed(checkRunnable!!, 500)
        } else {
            hideFloatBall()
            cancelDelayedCheck()
        }
    }

    /**
     * The pending delayed check, kept so cancelDelayedCheck can remove it from the handler.
     */
    private var checkRunnable: Runnable? = null

    private fun cancelDelayedCheck() {
        checkRunnable?.let { handler.removeCallbacks(it) }
        checkRunnable = null
    }




    /**
     * Reports whether the user has granted the draw-over-other-apps permission; without it addView
     * of an overlay window would fail.
     */
    fun hasPermission(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }


    /**
     * Cancels a pending check first so a queued show cannot re-add the ball. It resets fold
     * transforms, detaches listeners and removes the view; floatView is nulled in finally even if
     * removal throws. It then clears params and the window manager and resets the fold flag and
     * icon id.
     */
    fun hideFloatBall() {
        cancelDelayedCheck()

        floatView?.let { binding ->
            try {
                // 重置折叠状态
                if (isFolded) {
                    binding.ivBg.translationX = 0f
                    binding.ivFoldUp.translationX = 0f
                    binding.flFoldUp.translationX = 0f
                    binding.clIcon.translationX = 0f
                    binding.ivBg.alpha = 1f
                    binding.ivFoldUp.alpha = 1f
                    binding.flFoldUp.alpha = 0f
                    binding.clIcon.alpha = 1f
                    binding.flFoldUp.visibility = View.GONE
                    isFolded = false
                }

                // 释放所有视图和监听器
                binding.root.setOnClickListener(null)
                binding.root.setOnTouchListener(null)
                binding.ivFoldUp.setOnClickListener(null)
                binding.flFoldUp.setOnClickListener(null)
                windowManager?.removeView(binding.root)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                floatView = null
            }
        }

        // 清空所有引用
        params = null
        windowManager = null

        // 重置状态
        isFolded = false
        currentIconLayoutId = -1
    }

    /**
     * Tracks whether the binding exists, which happens only between a successful addView and the
     * next hideFloatBall.
     */
    fun isShowing(): Boolean {
        return floatView != null
    }

    // 标记当前时间段为已点击
    fun markCurrentTimePeriodClicked() {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        // 使用 dayOfYear 作为日期标记
        // 在同一天内，dayOfYear始终保持不变，用于实现"每天只显示一次"的逻辑
        val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
        
        when {
            hour in 8..9 -> {
                MMKVUtils.putBoolean(KEY_CLICKED_8_10, true, true)
                MMKVUtils.putInt(KEY_CLICKED_8_10 + "_date", dayOfYear, true)
            }
            hour in 10..13 -> {
                MMKVUtils.putBoolean(KEY_CLICKED_10_14, true, true)
                MMKVUtils.putInt(KEY_CLICKED_10_14 + "_date", dayOfYear, true)
            }
            hour in 14..17 -> {
                MMKVUtils.putBoolean(KEY_CLICKED_14_18, true, true)
                MMKVUtils.putInt(KEY_CLICKED_14_18 + "_date", dayOfYear, true)
            }
        }
    }

    /**
     * Reads the float type extra and returns early when it is missing or empty. Weather and News
     * open their screens, while Qrcode and Coin open nothing here. For every other value it
     * removes the extra, so the same intent is not handled twice, and marks the current period as
     * clicked.
     */
    fun onClick(activity: BaseMainActivity, intent: Intent) {
        var type =  intent.getStringExtra("FROM_FLOAT_TYPE") ?: return
        if (TextUtils.isEmpty(type)){
            return
        }

        when (type){
            "Qrcode" -> {

            }
            "Weather" -> {
                WeatherParticularsActivity.start(activity,"FloatWindow")
            }
            "Coin" -> {

            }
            "News" -> {
                HotNewsActivity.start(activity)
            }
        }

        // 重置标记，避免重复处理
        intent.removeExtra("FROM_FLOAT_TYPE")
        // 标记当前时间段已点击（无论点击的是哪个入口）
        markCurrentTimePeriodClicked()
    }

    /**
     * Returns without a window if permission or the flavor flag is missing, and hides the ball
     * while the app is foreground. Any old ball is removed before a new one is built. The root is
     * measured unconstrained to get its natural size for the window params. Fields are stored only
     * after addView succeeds; the background is mirrored unless the window starts at x 0.
     * updateIconContent then always inflates, because hideFloatBall left the icon id at -1.
     */
    fun showFloatBall(context: Context) {
        if (!hasPermission(context) || !ScanApp.flavor.isShowFloatingWindow()) return

        // 只在手机桌面显示
        if (!isOnHomeScreen(context)) {
            hideFloatBall()
            return
        }

        hideFloatBall()
        val ctx = context.applicationContext


        windowManager = ctx.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        if (windowManager == null) return

        val binding = LayoutFloatWindowBinding.inflate(LayoutInflater.from(context))

        binding.root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val viewWidth = binding.root.measuredWidth
        val viewHeight = binding.root.measuredHeight

        val params = windowManagerLayoutParams(viewWidth, viewHeight, ctx)

        try {
            windowManager?.addView(binding.root, params)
            floatView = binding
            this.params = params

            // 设置左右两个按钮的点击事件
            onFloatBallClick(context = context)
            // 根据所在边翻转背景
            if (this.params != null && this.params?.x == 0) {
                floatView?.clBackground?.scaleX = 1f
            } else {
                floatView?.clBackground?.scaleX = -1f
            }
            binding.clIcon.setOnTouchListener(createTouchListener(ctx))

            // 初始化图标内容
            updateIconContent()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
