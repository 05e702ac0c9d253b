/*
 * Fits views around the system status and navigation bars and switches an activity into hidden or
 * immersive bar modes. Bar heights come from the decor view's root window insets and are cached in
 * the object's two height fields. When no activity or insets are available, system dimension
 * resources are used instead. The fit methods need an attached view because root insets exist only
 * then, so for a detached view they register a one-shot attach listener that applies the same
 * change later. initBarHeight fills the caches, reset clears them, and every caller shares the
 * cached values.
 */
package com.evdanor.scanner.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Point
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

@SuppressLint("StaticFieldLeak", "DiscouragedApi", "InternalInsetResource")
object InBarUtils {
    private val TAG = "NewBarUtils"
    /**
     * Cached status bar height in pixels, where 0 means not yet measured; a measured 0 is never
     * stored as a result, so the next call measures again.
     */
    private var statusBarHeight = 0
    private var navigationBarHeight = 0
    /**
     * initBarHeight clears this on its first run and reset clears it too, so after either one
     * initBarHeight no longer primes the caches.
     */
    private var isInit = true

    /**
     * Replaces any previous bottom padding with the navigation bar height plus additionDp. When
     * defaultHeight is positive, the height becomes that padding plus defaultHeight dp, and the
     * layout params must then be MarginLayoutParams or the cast throws. Example at density 3 with
     * a 126px bar, additionDp 8 and defaultHeight 56: padding is 126+24=150 and height is
     * 150+168=318. Nothing changes if the context has no activity or the bar is not reported
     * visible.
     */
    fun fitNavigationBar(viewGroup: ViewGroup, additionDp: Int = 0, defaultHeight: Int = -1) {
        val activity = this.getActivity(viewGroup.context) ?: return;
        if (viewGroup.isAttachedToWindow) {
            // 某些机型手机没有导航器栏
            if (this.isBarVisible(activity, WindowInsetsCompat.Type.navigationBars())) {
                val navigationBarHeight = this.getNavigationBarHeight(viewGroup.context);
                val newBottom = (navigationBarHeight + viewGroup.context.dp2px(additionDp));
                viewGroup.setPadding(
                    viewGroup.paddingLeft,
                    viewGroup.paddingTop,
                    viewGroup.paddingRight,
                    newBottom
                )
                if (defaultHeight > 0) {
                    val layoutParams =
                        viewGroup.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.height = newBottom + viewGroup.context.dp2px(defaultHeight)
                    viewGroup.layoutParams = layoutParams
                }
            }
        } else {
            // Root insets are null before attachment, so the work waits for attach; the listener
            // removes itself so it runs only once.
            viewGroup.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    viewGroup.removeOnAttachStateChangeListener(this)
                    // 某些机型手机没有导航器栏
                    if (this@InBarUtils.isBarVisible(activity, WindowInsetsCompat.Type.navigationBars())) {
                        val navigationBarHeight =
                            this@InBarUtils.getNavigationBarHeight(viewGroup.context)
                        val newBottom = (navigationBarHeight + v.context.dp2px(additionDp))
                        viewGroup.setPadding(
                            viewGroup.paddingLeft,
                            viewGroup.paddingTop,
                            viewGroup.paddingRight,
                            newBottom
                        )
                        if (defaultHeight > 0) {
                            val layoutParams =
                                v.layoutParams as ViewGroup.MarginLayoutParams
                            layoutParams.height = newBottom + v.context.dp2px(defaultHeight)
                            v.layoutParams = layoutParams
                        }
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    /**
     * Works like fitNavigationBar but writes bottomMargin instead of padding, and skips views
     * whose layout params are not MarginLayoutParams.
     */
    fun fitNavigationBarWithMargin(view: View, additionDp: Int = 0) {
        val activity = this.getActivity(view.context) ?: return;

        if (view.isAttachedToWindow) {
            if (this.isBarVisible(activity, WindowInsetsCompat.Type.navigationBars())) {
                // 某些机型手机没有导航器栏
                if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                    val navigationBarHeight = this.getNavigationBarHeight(view.context);
                    val newLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                    newLayoutParams.bottomMargin =
                        navigationBarHeight + view.context.dp2px(additionDp)
                    view.layoutParams = newLayoutParams
                }
            }
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    view.removeOnAttachStateChangeListener(this)
                    // 某些机型手机没有导航器栏
                    if (this@InBarUtils.isBarVisible(activity, WindowInsetsCompat.Type.navigationBars())) {
                        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                            val navigationBarHeight =
                                this@InBarUtils.getNavigationBarHeight(view.context)
                            val newLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                            newLayoutParams.bottomMargin =
                                navigationBarHeight + v.context.dp2px(additionDp)
                            view.layoutParams = newLayoutParams
                        }
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    /**
     * Sets top padding to the status bar height plus additionDp, with no activity or visibility
     * check, because getStatusBarHeight falls back to the system resource.
     */
    fun fitSystemBar(viewGroup: View, additionDp: Int = 0) {
        if (viewGroup.isAttachedToWindow) {
            val statusBarHeight = this.getStatusBarHeight(viewGroup.context)
            viewGroup.setPadding(
                viewGroup.paddingLeft,
                (statusBarHeight + viewGroup.context.dp2px(additionDp)),
                viewGroup.paddingRight,
                viewGroup.paddingBottom
            )
        } else {
            viewGroup.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    viewGroup.removeOnAttachStateChangeListener(this)
                    val statusBarHeight = this@InBarUtils.getStatusBarHeight(viewGroup.context)
                    viewGroup.setPadding(
                        viewGroup.paddingLeft,
                        (statusBarHeight + v.context.dp2px(additionDp)),
                        viewGroup.paddingRight,
                        viewGroup.paddingBottom
                    )
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    /**
     * 该方法无法监听非空的竖屏切横屏等系统导航栏变化
     */
    fun fitSystemBarWithMargin(view: View, additionDp: Int = 0) {
        // The type check runs once at call time, so a view whose params are not MarginLayoutParams
        // gets no listener, and the deferred path casts without checking again.
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            if (view.isAttachedToWindow) {
                val statusBarHeight = this.getStatusBarHeight(view.context)
                val newLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                newLayoutParams.topMargin = statusBarHeight + view.context.dp2px(additionDp)
                view.layoutParams = newLayoutParams
            } else {
                view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        view.removeOnAttachStateChangeListener(this)
                        val statusBarHeight = this@InBarUtils.getStatusBarHeight(view.context)
                        val newLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                        newLayoutParams.topMargin = statusBarHeight + v.context.dp2px(additionDp)
                        view.layoutParams = newLayoutParams
                    }

                    override fun onViewDetachedFromWindow(v: View) {}
                })
            }
        }
    }

    /**
     * 只有初始化时获取
     */
    fun initBarHeight(activity: Activity) {
        // Only the caching side effect matters here, and the returned heights are discarded. If
        // this runs before the decor view is attached, the getters return fallback values that are
        // not cached.
        if (!this@InBarUtils.isInit) return
        this@InBarUtils.isInit = false;
        this@InBarUtils.getStatusBarHeight(activity)
        this@InBarUtils.getNavigationBarHeight(activity);
    }

    fun getStatusBarHeight(context: Context): Int {
        // Any positive cached value returns at once, so later orientation or bar changes are not
        // seen until reset.
        if (statusBarHeight > 0) {
            return statusBarHeight;
        }

        val activity = this.getActivity(context) ?: return this.getStatusBarHeight2(context);

        try {
            if (statusBarHeight == 0) {
                val rootWindowInsets = ViewCompat.getRootWindowInsets(activity.window.decorView)
                    ?: return this.getStatusBarHeight2(context)
                // Ignoring visibility gives the bar's size even while the bar is hidden.
                statusBarHeight = rootWindowInsets
                    .getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars()).top
            }
        } catch (e: Exception) {
            // On failure the cache stays 0 and 0 is returned.
            e.printStackTrace()
        }

        return statusBarHeight
    }

    fun getNavigationBarHeight(context: Context): Int {
        // This check runs before the cache is read, so 0 is returned whenever the display reports
        // no size difference, even if a height is cached.
        if (!this.isSupportNavBar(context)) return 0;
        if (navigationBarHeight > 0) {
            return navigationBarHeight;
        }

        val activity = this.getActivity(context) ?: return this.getNavigationBarHeight2(context);

        try {

            if (navigationBarHeight == 0) {
                val rootWindowInsets = ViewCompat.getRootWindowInsets(activity.window.decorView)
                    ?: return this.getNavigationBarHeight2(context)
                // Only the bottom inset is read, so a navigation bar on a side edge yields 0.
                navigationBarHeight = rootWindowInsets
                    .getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars()).bottom

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return navigationBarHeight
    }

    /**
     * The flags are ORed into the existing visibility, so earlier flags are kept. FULLSCREEN hides
     * the status bar, and IMMERSIVE_STICKY lets a swipe show it briefly before it hides again.
     */
    fun hideStatusBar(activity: Activity) {
        val decorView: View = activity.window.decorView;
        var option =
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_FULLSCREEN;
        // 游戏模式
        option = option or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.systemUiVisibility = option;

        // 系统状态栏透明
        activity.window.statusBarColor = Color.TRANSPARENT;
        val actionBar = activity.actionBar;
        if (actionBar != null) {
            actionBar.hide();// 隐藏标题栏
        }
    }

    /**
     * Follows the same pattern as hideStatusBar, but hides the navigation bar and makes its colour
     * transparent.
     */
    fun hideNavigationBar(activity: Activity) {
        val decorView: View = activity.window.decorView;
        var option =
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
        // 游戏模式
        option = option or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.systemUiVisibility = option;

        // 系统导航栏透明
        activity.window.navigationBarColor = Color.TRANSPARENT;
        val actionBar = activity.actionBar;
        if (actionBar != null) {
            actionBar.hide()// 隐藏标题栏
        }
    }

    /**
     * LAYOUT_FULLSCREEN lets content draw under the status bar without hiding it; fitSystemBar or
     * fitSystemBarWithMargin can push content back below the bar.
     */
    fun immerseStatusBar(activity: Activity) {
        val decorView: View = activity.window.decorView;
        var option =
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // 游戏模式
        option = option or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.systemUiVisibility = option;

        // 系统状态栏透明
        activity.window.statusBarColor = Color.TRANSPARENT;
        val actionBar = activity.actionBar;
        if (actionBar != null) {
            actionBar.hide();// 隐藏标题栏
        }
    }

    /**
     * LAYOUT_HIDE_NAVIGATION lays content out behind the navigation bar while the bar stays shown;
     * the navigation fit methods can then lift content back above it.
     */
    fun immerseNavigationBar(activity: Activity) {
        val decorView: View = activity.window.decorView;
        var option =
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        // 游戏模式
        option = option or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.systemUiVisibility = option;

        // 系统导航栏透明
        activity.window.navigationBarColor = Color.TRANSPARENT;
        val actionBar = activity.actionBar;
        if (actionBar != null) {
            actionBar.hide();// 隐藏标题栏
        }
    }

    /**
     * Returns true when the real display size differs from the app-usable size in either
     * dimension. For example, a real height of 2400 with a usable height of 2274 gives true, and
     * equal sizes give false.
     */
    fun isSupportNavBar(context: Context): Boolean {
        val windowManager = context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val d: Display = windowManager.getDefaultDisplay()
        val realDisplayMetrics = Point()
        val displayMetrics = Point()
        d.getSize(displayMetrics)
        d.getRealSize(realDisplayMetrics)
        return realDisplayMetrics.y != displayMetrics.y || realDisplayMetrics.x != displayMetrics.x
    }

    /**
     * Clears both caches so the getters measure again, and clears isInit so initBarHeight does
     * nothing afterwards.
     */
    fun reset() {
        this.isInit = false;
        this.statusBarHeight = 0;
        this.navigationBarHeight = 0;
    }

    /**
     * Walks the base-context chain until it finds an Activity; a context that is neither an
     * Activity nor a ContextWrapper ends the walk and yields null.
     */
    private fun getActivity(context: Context): Activity? {
        var t = context;
        while (t is ContextWrapper) {
            if (t is Activity) return t;
            t = t.baseContext;
        }

        return null;
    }

    /**
     * getIdentifier returns 0 when the dimension is absent, getDimensionPixelSize then throws, and
     * the catch turns that into 0.
     */
    private fun getStatusBarHeight2(context: Context): Int {
        return try {
            val resourceId = context.resources.getIdentifier(
                "status_bar_height", "dimen",
                "android"
            )
            // 根据资源ID获取响应的尺寸值
            context.resources.getDimensionPixelSize(resourceId)
        } catch (e: Exception) {
            e.printStackTrace();
            0;
        }
    }

    /* 获取HasNavBar手机底部虚拟按键的高度 */
    private fun getNavigationBarHeight2(context: Context): Int {
        // This resource lookup is used when no activity or root insets are available, and its
        // result is not cached.
        return try {
            val resourceId =
                context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            // 根据资源ID获取响应的尺寸值
            context.resources.getDimensionPixelSize(resourceId);
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Returns false when the decor view has no root insets yet, which is the case before it is
     * attached.
     */
    fun isBarVisible(activity: Activity, type: Int): Boolean {
        val rootWindowInsets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return false
        return rootWindowInsets.isVisible(type)
    }
}
