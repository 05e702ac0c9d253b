/*
 * Applies the status bar inset once the view is attached to a window. Mode 0 adds the status bar
 * height plus offsetDp to a ConstraintLayout's top padding; any other mode sets an ImageView's top
 * margin in the same way. The listener removes itself from layout first, so each registration acts
 * once. Detaching does nothing.
 */
package app.insets

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanor.scanner.utils.DisplayUtil as CommonUtils

class InsetPaddingListener constructor(
    val layout: View,
    val view: View,
    val offsetDp: Int,
    val mode: Int

) : View.OnAttachStateChangeListener {

    private fun attachView(view: View) {}

    private fun detachView(view: View) {}

    override fun onViewAttachedToWindow(v: View) = when (mode) {
        0 -> {
            (layout as ConstraintLayout).removeOnAttachStateChangeListener(this)
            val view = view as ConstraintLayout
            // The status bar height is read only after attachment, when the helper can get root
            // window insets.
            val height = WindowInsetsHelper.getStatusBarHeight(view.context)
            view.setPadding(
                view.paddingLeft,
                height + CommonUtils.dipToPixels(v.context, offsetDp),
                view.paddingRight,
                view.paddingBottom
            )
        }

        else -> {
            (layout as ImageView).removeOnAttachStateChangeListener(this)
            val view = view as ImageView
            val height = WindowInsetsHelper.getStatusBarHeight(view.context)
            // The cast assumes MarginLayoutParams; WindowInsetsHelper.applyStatusBarMargin checks
            // for that before registering mode 1.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = height + CommonUtils.dipToPixels(v.context, offsetDp)
            // Reassigning layoutParams makes the view pick up the changed margin.
            view.layoutParams = params
        }
    }

    override fun onViewDetachedFromWindow(v: View) = when (mode) {
        0, 1 -> {}
        else -> {}
    }
}
