/*
 * Applies status bar and navigation bar insets to views as padding or margins. Each apply method
 * acts at once if the view is attached, and otherwise registers a one-shot attach listener that
 * repeats the same work. Bar heights come from the root window insets of the activity's decor view
 * and are cached in statusBarHeight and navBarHeight once positive. When insets are unavailable,
 * the platform dimen resources are read instead, and that result is not cached. The activity is
 * found by unwrapping the ContextWrapper chain.
 */
package app.insets

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.evdanor.scanner.utils.DisplayUtil as CommonUtils

object WindowInsetsHelper {

    fun applyStatusBarPadding(layout: ConstraintLayout) {
        // Root window insets exist only for an attached view, so an unattached layout defers the
        // work to a listener.
        if (layout.isAttachedToWindow) {
            val height = getStatusBarHeight(layout.context)
            layout.setPadding(
                layout.paddingLeft,
                height + CommonUtils.dipToPixels(layout.context, 0),
                layout.paddingRight,
                layout.paddingBottom
            )
            return
        }

        // The same layout is both the listener's owner and its target, with offset 0 and mode 0
        // for top padding.
        layout.addOnAttachStateChangeListener(
            InsetPaddingListener(
                layout,
                layout,
                0,
                0
            )
        )
    }

    fun applyStatusBarMargin(view: ImageView, basePaddingDp: Int) {
        // Views without margin params get nothing, not even a deferred listener.
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            if (view.isAttachedToWindow) {
                val height = getStatusBarHeight(view.context)
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = height + CommonUtils.dipToPixels(view.context, basePaddingDp)
                view.layoutParams = params
                return
            }

            view.addOnAttachStateChangeListener(
                InsetPaddingListener(
                    view,
                    view,
                    basePaddingDp,
                    1
                )
            )
        }
    }

    /**
     * Pads the bottom of the group by the navigation bar height while the bar is visible.
     */
    fun applyNavBarPadding(demoRoot: ViewGroup) {
        // If the context chain holds no Activity, nothing is applied.
        val activity = findActivity(demoRoot.context) ?: return
        if (demoRoot.isAttachedToWindow) {
            // A hidden navigation bar leaves the padding unchanged.
            if (!isInsetVisible(activity, WindowInsetsCompat.Type.navigationBars())) {
                return
            }

            val height: Int = getNavBarHeight(activity)
            demoRoot.setPadding(
                demoRoot.paddingLeft,
                demoRoot.paddingTop,
                demoRoot.paddingRight,
                height + CommonUtils.dipToPixels(demoRoot.context, 0)
            )

            return
        }

        // heightDp -1 makes the listener apply only the padding and never resize.
        demoRoot.addOnAttachStateChangeListener(
            NavBarPaddingListener(
                demoRoot,
                activity,
                0,
                demoRoot,
                -1
            )
        )
    }

    fun applyNavBarMargin(demoRoot: View, bottomMarginDp: Int) {
        val activity = findActivity(demoRoot.context) ?: return
        if (demoRoot.isAttachedToWindow) {
            if (!isInsetVisible(activity, WindowInsetsCompat.Type.navigationBars())) {
                return
            }

            val layoutParam = demoRoot.layoutParams
            if (layoutParam is ViewGroup.MarginLayoutParams) {
                val height: Int = getNavBarHeight(activity)
                layoutParam.bottomMargin =
                    height + CommonUtils.dipToPixels(demoRoot.context, bottomMarginDp)
                demoRoot.layoutParams = layoutParam
            }

            return
        }

        demoRoot.addOnAttachStateChangeListener(
            NavBarMarginListener(demoRoot, activity, demoRoot, bottomMarginDp)
        )
    }

    fun fitStatusBarsMargin(view: View, basePaddingDp: Int = 0) =
        com.evdanor.scanner.utils.EdgeToEdge.fitStatusBarsMargin(view, basePaddingDp)

    fun fitNavigationBarsMargin(view: View, bottomMarginDp: Int = 0) =
        com.evdanor.scanner.utils.EdgeToEdge.fitNavigationBarsMargin(view, bottomMarginDp)

    /**
     * Unwraps recursively: an Activity wrapped in a ContextThemeWrapper resolves to the Activity,
     * and a chain with no Activity gives null.
     */
    fun findActivity(context: Context): Activity? = when(context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    /**
     * Cached pixel heights shared across calls, where 0 means not yet known; once positive they
     * are returned without being recomputed.
     */
    var statusBarHeight = 0
    var navBarHeight = 0
    var insetsEnabled = true

    fun isInsetVisible(activity: Activity, insetType: Int): Boolean {
        val decorView = activity.window.decorView
        val windowInsets = ViewCompat.getRootWindowInsets(decorView)
        // Null root insets, as for an unattached decor view, count as not visible.
        return windowInsets?.isVisible(insetType) ?: false
    }

    fun getNavBarHeight(activity: Activity): Int {
        // A hidden bar returns 0 without touching the cache.
        if (!isInsetVisible(activity, WindowInsetsCompat.Type.navigationBars())) {
            return 0
        }

        if (navBarHeight > 0) {
            return navBarHeight
        }

        val context = findActivity(activity) ?: return readNavBarHeightResource(activity)
        try {
            if (navBarHeight == 0) {
                val decorView = context.window.decorView
                val windowInsets = ViewCompat.getRootWindowInsets(decorView)
                    ?: return readNavBarHeightResource(activity)
                val type: Int = WindowInsetsCompat.Type.navigationBars()
                // Reads the bar size even when it is hidden. Only the bottom edge counts, so a bar
                // at the side gives 0, the cache stays empty and the next call recomputes.
                navBarHeight = windowInsets.getInsetsIgnoringVisibility(type).bottom
            }
        } catch (e: Exception) {
            // On failure the stack trace is printed and whatever is cached, possibly 0, is
            // returned.
            e.printStackTrace()
        }

        return navBarHeight
    }

    /**
     * getIdentifier returns 0 when the dimen is absent; the lookup that follows then throws, and
     * the catch turns that into 0.
     */
    fun readNavBarHeightResource(activity: Activity) = try {
        val resourceId =
            activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        activity.resources.getDimensionPixelSize(resourceId)
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }

    fun getStatusBarHeight(context: Context): Int {
        if (statusBarHeight > 0) {
            return statusBarHeight
        }

        // The resource fallback result is returned directly and never cached.
        val activity = findActivity(context) ?: return readStatusBarHeightResource(context)
        try {
            if (statusBarHeight == 0) {
                val decorView = activity.window.decorView
                val windowInsets = ViewCompat.getRootWindowInsets(decorView)
                    ?: return readStatusBarHeightResource(context)
                val insetType: Int = WindowInsetsCompat.Type.statusBars()
                // Only the top inset counts as the status bar height.
                statusBarHeight = windowInsets.getInsetsIgnoringVisibility(insetType).top
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return statusBarHeight
    }

    fun readStatusBarHeightResource(context: Context) = try {
        val resourceId: Int =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // As with the navigation bar resource, a missing identifier ends in the catch, which
        // returns 0.
        context.resources.getDimensionPixelSize(resourceId)
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }
}
