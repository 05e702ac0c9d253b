/*
 * One day's entry for the weather chart: source data, preformatted temperature strings in both
 * units, and mutable drawing coordinates. Which string is returned depends on
 * WeatherInfo.unitType.
 */
package com.evdanor.scanner.ui.weather.widget

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.evdanor.scanner.network.news.entity.WeatherInfo
import kotlin.math.roundToInt

data class DayWeatherPoint(
    val time: String,
    @DrawableRes val weatherRes: Int,
    val weather: String,
    val temperature: Int,
    @ColorRes val wind: Int,
    val windDesc: String,
    var dateFormat: String? = null,
) {
    var tempUnitF: String = ""
    var tempUnitC: String = ""
    var tempF: String = ""
    var tempC: String = ""
    var startX: Float = 0f
    var pointX: Float = 0f
    var pointY: Float = 0f

    // get temperature and unit
    fun getTempAndUnit(): String {
        // unitType 0 is Fahrenheit, the code WeatherUnitPop stores for its F option; any other
        // value selects Celsius.
        return if (WeatherInfo.unitType == 0) tempUnitF else tempUnitC
    }

    fun getTempNum(): String {
        return if (WeatherInfo.unitType == 0) tempF else tempC
    }

    // Fahrenheit to Celsius, rounded
    fun getTemp(): String {
        // The 9.0 makes the division floating-point before rounding. For example, 70 gives 38*5 =
        // 190, 190/9.0 ≈ 21.11, and the result is "21".
        return ((temperature - 32) * 5 / 9.0).roundToInt().toString()
    }

}
