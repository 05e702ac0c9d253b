/*
 * Extends BaseStaringDialog and only adjusts its layout. It sets the hand image's end margin to
 * 12dp, negative or positive depending on isRTL() of the params, and passes the star container
 * with 20 to WindowInsetsHelper.applyNavBarMargin.
 */
package com.evdanor.scanner.ui.dialog

import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanor.scanner.extension.isRTL
import com.evdanor.scanner.utils.DisplayUtil
import app.insets.WindowInsetsHelper

class StaringDialog(
    callBackInvoke: (String) -> Unit,
    dismissInvoke: () -> Unit
) : BaseStaringDialog(
    callBackInvoke,
    dismissInvoke
) {
    // The system restores the dialog through this constructor; the base class then closes it.
    constructor() : this({}, {})

    override fun updateLayoutParams(ivHand: ImageView, clStar: ConstraintLayout) {
        val lp = ivHand.layoutParams as ViewGroup.MarginLayoutParams
        lp.marginEnd = if (lp.isRTL()) {
            DisplayUtil.dp2px(12f)
        } else {
            -DisplayUtil.dp2px(12f)
        }
        // The params are assigned back so the view lays out again with the new margin.
        ivHand.layoutParams = lp

        WindowInsetsHelper.applyNavBarMargin(clStar, 20)
    }
}
