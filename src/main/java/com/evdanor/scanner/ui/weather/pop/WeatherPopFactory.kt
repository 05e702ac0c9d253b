/*
 * Builds the temperature-unit popup and shows it under an anchor view, returning null when the
 * activity or anchor is missing or the activity is finishing.
 */
package com.evdanor.scanner.ui.weather.pop

import android.view.View
import androidx.appcompat.app.AppCompatActivity

object WeatherPopFactory {

    fun weatherUnitRightMenu(context: AppCompatActivity?, showView: View?, onClickLister: (Int) -> Unit): WeatherUnitPop? {
        context ?: return null
        showView ?: return null
        if (context.isFinishing) {
            return null
        }
        return WeatherUnitPop(context, onClickLister).apply {
            showPop(showView)
        }
    }

}
