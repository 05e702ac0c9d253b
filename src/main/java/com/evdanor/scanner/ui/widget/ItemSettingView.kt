/*
 * Builds one settings row from a layout binding and configures it from XML attributes: name,
 * optional description, divider, icon, arrow and switch, plus overrides that depend on
 * ScanApp.flavor. All layout decisions happen once in init. Afterwards callers change only the
 * description text, a red marker and the switch state through the public setters. setSwitch and
 * setCheckedNoAnim both replace the switch's listener, so the latest call owns the callback.
 */
package com.evdanor.scanner.ui.widget

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.databinding.LayoutSettingItemBinding
import com.evdanor.scanner.extension.resToColor

class ItemSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated without a parent; init adds the root with explicit layout params, which decide
     * whether the row fills this view or wraps its content.
     */
    private val view = LayoutSettingItemBinding.inflate(LayoutInflater.from(context))

    init {

        // Only the Msn flavor stretches the row's height to fill this view.
        addView(view.root,
            if (ScanApp.flavor.isMsnFlavor())
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            else LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        context.obtainStyledAttributes(attrs, R.styleable.ItemSettingView).apply {
            // show name
            view.tvName.text = getString(R.styleable.ItemSettingView_item_name)
            //show desc
            view.tvDesc.text = getString(R.styleable.ItemSettingView_item_desc)

            // A missing item_desc yields null, which a TextView shows as empty text, so the
            // description is removed from layout. setDesc later changes only the text, not this
            // visibility.
            view.tvDesc.run {
                visibility = if (text.isEmpty()) GONE else VISIBLE
            }

            // is show line
            view.ivLine.visibility = if (getBoolean(
                    R.styleable.ItemSettingView_item_line,
                    true)
            ) VISIBLE else INVISIBLE

            // show icon
            getDrawable(R.styleable.ItemSettingView_item_icon)?.run {
                view.ivIcon.visibility = VISIBLE
                view.ivIcon.setImageDrawable(this)
            } ?: run {
                view.ivIcon.visibility = GONE
            }

            // show arrow
            view.ivArrow.visibility =
                if (getBoolean(R.styleable.ItemSettingView_item_arrow_show, false)) VISIBLE else GONE

            // show switch
            view.viewSwitch.visibility =
                if (getBoolean(R.styleable.ItemSettingView_item_switch_show, true)) VISIBLE else GONE
            val switchStyle =
                getInt(R.styleable.ItemSettingView_item_switch_style, 0)
            if (view.viewSwitch.visibility == VISIBLE) {
                // Style 1 constrains the switch's top and bottom to the parent, which centers it
                // vertically; reassigning layoutParams applies the change. Any other value keeps
                // the layout's own constraints.
                if (switchStyle == 1) {
                    val param = view.viewSwitch.layoutParams as ConstraintLayout.LayoutParams
                    param.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    param.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    view.viewSwitch.layoutParams = param
                }
            }

            // For these flavors the item_arrow_show attribute is overridden, and the arrow shows
            // exactly when the switch is hidden.
            if (ScanApp.flavor.isMsnFlavor() || ScanApp.flavor.isQrsnFlavor() || ScanApp.flavor.isQrs2Flavor()
            ) {
                view.ivArrow.visibility = if (view.viewSwitch.visibility == VISIBLE) GONE else VISIBLE
            }
            if (ScanApp.flavor.isQrsnFlavor()) {
                // SRC_IN keeps the icon's shape and replaces its colors with the t3 color.
                view.ivIcon.setColorFilter(resToColor(AppResources.color.t3),
                    PorterDuff.Mode.SRC_IN)
            }
        }.recycle()

    }

    /**
     * isChecked is set before the new listener is attached, so this callback does not fire for
     * isCheck, though a listener left by an earlier call would. jumpDrawablesToCurrentState then
     * skips the toggle animation.
     */
    fun setCheckedNoAnim(isCheck: Boolean, onResult: (Boolean) -> Unit) {
        view.viewSwitch.isChecked = isCheck
        view.viewSwitch.setOnCheckedChangeListener { _, isChecked ->
            onResult(isChecked)
        }
        view.viewSwitch.jumpDrawablesToCurrentState()
    }

    fun setDesc(desc: String) {
        view.tvDesc.text = desc
    }

    fun setRed(isShow: Boolean) {
        view.ivRed.visibility = if (isShow) VISIBLE else GONE
    }

    /**
     * Same as setCheckedNoAnim, except that the switch animates to its new state.
     */
    fun setSwitch(isCheck: Boolean, onResult: (Boolean) -> Unit) {
        view.viewSwitch.isChecked = isCheck
        view.viewSwitch.setOnCheckedChangeListener { _, isChecked ->
            onResult(isChecked)
        }
    }

}
