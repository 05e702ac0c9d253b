package com.evdanor.scanner.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.utils.CommonUtils
import com.evdanor.scanner.CTX

/**
 * Edge-to-edge helpers: the screens draw under the system bars and move their own views clear
 * of them. Padding/margin work is done by [InBarUtils]; the extra offsets are in dp.
 */
object EdgeToEdge {

    /** Top padding = status bar height + [additionDp]. */
    @JvmStatic
    @JvmOverloads
    fun fitStatusBars(view: View, additionDp: Int = 0) = InBarUtils.fitSystemBar(view, additionDp)

    /** Top margin = status bar height + [additionDp]. */
    @JvmStatic
    @JvmOverloads
    fun fitStatusBarsMargin(view: View, additionDp: Int = 0) =
        InBarUtils.fitSystemBarWithMargin(view, additionDp)

    /** Bottom padding = navigation bar height + [additionDp] (only while the bar is shown). */
    @JvmStatic
    @JvmOverloads
    fun fitNavigationBars(view: View, additionDp: Int = 0) {
        if (view is ViewGroup) {
            InBarUtils.fitNavigationBar(view, additionDp)
        } else {
            whenAttached(view) {
                val activity = findActivity(view.context) ?: return@whenAttached
                if (!InBarUtils.isBarVisible(activity, androidx.core.view.WindowInsetsCompat.Type.navigationBars())) {
                    return@whenAttached
                }
                val bottom = InBarUtils.getNavigationBarHeight(view.context) + view.context.dp2px(additionDp)
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
            }
        }
    }

    /** Bottom margin = navigation bar height + [additionDp] (only while the bar is shown). */
    @JvmStatic
    @JvmOverloads
    fun fitNavigationBarsMargin(view: View, additionDp: Int = 0) =
        InBarUtils.fitNavigationBarWithMargin(view, additionDp)

    /** Sets the view's height to the navigation bar height + [baseHeight] dp (a bottom spacer). */
    @JvmStatic
    @JvmOverloads
    fun navigationByHeight(view: View, baseHeight: Int = 0) = whenAttached(view) {
        val activity = findActivity(view.context)
        val visible = activity != null &&
            InBarUtils.isBarVisible(activity, androidx.core.view.WindowInsetsCompat.Type.navigationBars())
        val barHeight = if (visible) InBarUtils.getNavigationBarHeight(view.context) else 0
        setHeight(view, barHeight + view.context.dp2px(baseHeight))
    }

    /** Sets the view's height to the status bar height + [baseHeight] dp (a top spacer). */
    @JvmStatic
    @JvmOverloads
    fun statusBarsByHeight(view: View, baseHeight: Int = 0) = whenAttached(view) {
        setHeight(view, InBarUtils.getStatusBarHeight(view.context) + view.context.dp2px(baseHeight))
    }

    /** Adds the status bar height to the view's top margin, once per view. */
    @JvmStatic
    fun addStatusBarTopMargin(view: View) {
        if (view.getTag(TAG_TOP_MARGIN_ADDED) == true) return
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.topMargin += getStatusBarHeight(view.context)
        view.layoutParams = lp
        view.setTag(TAG_TOP_MARGIN_ADDED, true)
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = InBarUtils.getStatusBarHeight(context)

    private fun setHeight(view: View, height: Int) {
        val lp = view.layoutParams ?: return
        lp.height = height
        view.layoutParams = lp
        // A height of 0 means "match constraints" in a ConstraintLayout; a gone spacer takes no room anywhere.
        if (height == 0) view.visibility = View.GONE
    }

    private fun whenAttached(view: View, block: () -> Unit) {
        if (view.isAttachedToWindow) {
            block()
            return
        }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                view.removeOnAttachStateChangeListener(this)
                block()
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }

    private fun findActivity(context: Context): Activity? {
        var c: Context? = context
        while (c is android.content.ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    // Any key with a non-zero high byte is a valid View tag key; this one is outside the app's ids.
    private const val TAG_TOP_MARGIN_ADDED = 0x7e0f0001
}

/* View and Activity forms of the same helpers, as the screens call them. */

fun View.applyStatusBarTopMargin() = EdgeToEdge.addStatusBarTopMargin(this)

fun View.applyStatusBarMargin(spaceDp: Int = 0) = EdgeToEdge.fitStatusBarsMargin(this, spaceDp)

fun View.fitStatusBarMargin(additionDp: Int = 0) = EdgeToEdge.fitStatusBarsMargin(this, additionDp)

fun View.fitNavigationMargin(additionDp: Int = 0) = EdgeToEdge.fitNavigationBarsMargin(this, additionDp)

fun FragmentActivity.setLightStatusBar(light: Boolean) = CommonUtils.setLightStatusBar(this, light)

fun getStatusBarHeight(context: Context): Int = EdgeToEdge.getStatusBarHeight(context)

fun getStatusBarHeight(): Int = EdgeToEdge.getStatusBarHeight(CTX.appContext)
