/*
 * Popup menu for choosing Fahrenheit or Celsius. The constructor inflates the layout, mirrors the
 * container background for right-to-left layouts, and wires both options to store the unit through
 * WeatherInfo.changeUnit, pass the same code to the caller's callback and dismiss. It then sizes
 * the window to 130dp wide and wrap-content high, and makes it focusable and dismissable by
 * outside touches. showPop is called after construction to anchor the popup as a drop-down.
 */
package com.evdanor.scanner.ui.weather.pop

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SizeUtils
import com.evdanor.scanner.R
import com.evdanor.scanner.extension.isRTL
import com.evdanor.scanner.network.news.entity.WeatherInfo
import com.evdanor.scanner.utils.DisplayUtil
import viewclick.onClick as clickNoRepeat

class WeatherUnitPop(val activity: Activity, onClickLister: (Int) -> Unit) :
    PopupWindow(activity) {

    init {
        val inflate =
            LayoutInflater.from(activity).inflate(R.layout.layout_weather_unit_pop, null)
        // Tapping anywhere on the inflated root, outside the two options, closes the popup.
        inflate.setOnClickListener { closePop() }
        val llContainer = inflate.findViewById<LinearLayout>(R.id.ll_container)
        if (isRTL()) {
            llContainer.setBackgroundResource(R.drawable.shape_bg_radiau12_95f7f7f7_rtl)
        } else {
            llContainer.setBackgroundResource(R.drawable.shape_bg_radiau12_95f7f7f7)
        }
        val tvUnitF = inflate.findViewById<AppCompatTextView>(R.id.tv_unit_f)
        val tvUnitC = inflate.findViewById<AppCompatTextView>(R.id.tv_unit_c)
        // Code 0 is Fahrenheit; the same code goes to WeatherInfo.changeUnit and to the callback,
        // so both always agree.
        tvUnitF.clickNoRepeat {
            //change F
            WeatherInfo.changeUnit(0)
            onClickLister.invoke(0)
            closePop()
        }
        // Code 1 is Celsius.
        tvUnitC.clickNoRepeat {
            //change C
            WeatherInfo.changeUnit(1)
            onClickLister.invoke(1)
            closePop()
        }
        contentView = inflate
        // A non-null background is what lets outside touches dismiss the window on older platform
        // versions.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = SizeUtils.dp2px(130f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
    }

    /**
     * 关闭pop窗体
     */
    private fun closePop() {
        // The guard lets either option or the root call this without checking whether the popup
        // has already closed.
        if (isShowing) {
            dismiss()
        }
    }

    fun showPop(anchor: View?) {
        // A second call while the popup is showing, or a null anchor, does nothing.
        if (!isShowing && anchor != null) {
            try {
                // In right-to-left layouts the horizontal offset is negated, and it is 115dp for
                // one device model instead of 15dp. The vertical offset is always 20dp.
                showAsDropDown(
                    anchor,
                    if (isRTL()) {
                        -(if (Build.MODEL.equals("LLD-AL20", true)) SizeUtils.dp2px(115f) else SizeUtils.dp2px(15f))
                    } else {
                        SizeUtils.dp2px(15f)
                    },
                    DisplayUtil.dp2px(20f),
                    Gravity.START
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
