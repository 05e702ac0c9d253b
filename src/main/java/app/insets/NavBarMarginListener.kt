/*
 * Once anchor attaches, removes this listener and, while the activity's navigation bar is visible,
 * sets target's bottom margin to the navigation bar height plus basePaddingDp converted with
 * dipToPixels.
 */
package app.insets

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import com.evdanor.scanner.utils.DisplayUtil as CommonUtils

class NavBarMarginListener(
    val anchor: View,
    val activity: Activity,
    val target: View,
    val basePaddingDp: Int
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        anchor.removeOnAttachStateChangeListener(this)
        if (WindowInsetsHelper.isInsetVisible(activity, WindowInsetsCompat.Type.navigationBars())) {
            val layoutParam = target.layoutParams
            // A target without margin params is left unchanged.
            if (layoutParam is ViewGroup.MarginLayoutParams) {
                val height: Int = WindowInsetsHelper.getNavBarHeight(activity)
                layoutParam.bottomMargin = height + CommonUtils.dipToPixels(v.context, basePaddingDp)
                target.layoutParams = layoutParam
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
