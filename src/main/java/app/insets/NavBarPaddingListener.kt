/*
 * Once parent attaches, removes this listener and, if the navigation bar is visible, sets target's
 * bottom padding to the bar height plus basePaddingDp. When heightDp is positive, it also resizes
 * the attached view.
 */
package app.insets

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import com.evdanor.scanner.utils.DisplayUtil as CommonUtils

class NavBarPaddingListener(
    val parent: ViewGroup,
    val activity: Activity,
    val basePaddingDp: Int,
    val target: ViewGroup,
    val heightDp: Int,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        parent.removeOnAttachStateChangeListener(this)
        if (WindowInsetsHelper.isInsetVisible(activity, WindowInsetsCompat.Type.navigationBars())) {
            val height: Int = WindowInsetsHelper.getNavBarHeight(activity)
            val padding = height + CommonUtils.dipToPixels(v.context, basePaddingDp)
            target.setPadding(target.paddingLeft, target.paddingTop, target.paddingRight, padding)
            // A heightDp of zero or less skips resizing; applyNavBarPadding passes -1.
            if (heightDp > 0) {
                // The height change goes to v, the view this listener fired for, not to target:
                // the new height is the bottom padding plus heightDp converted.
                val p = v.layoutParams as ViewGroup.MarginLayoutParams
                p.height = padding + CommonUtils.dipToPixels(v.context, heightDp)
                v.layoutParams = p
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
