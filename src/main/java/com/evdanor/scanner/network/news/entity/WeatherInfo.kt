/*
 * Holds one weather reading whose dt, sunrise and sunset are in seconds and whose temperatures are
 * treated as Fahrenheit, and turns it into display strings and resource ids. Call setInfo with the
 * zone offset before reading showHour, showWeekDay or the time strings, since they all shift dt by
 * that offset. A day-or-night check chooses which icon, background and header the weather type
 * supplies, and the unit is re-read from preferences on each access.
 */
package com.evdanor.scanner.network.news.entity

import com.evdanor.scanner.AppResources
import com.evdanor.scanner.utils.DateHelper
import com.evdanor.scanner.utils.MMKVUtils
import java.util.Locale
import kotlin.math.roundToInt

data class WeatherInfo(
    val weather: WeatherType?,
    val main: WeatherMain?,
    val wind: WeatherWind?,
    val sys: WeatherSunSet?,
    //time in seconds
    val dt: Long = 0L,
    //sec
    var timezoneOffset: Int = 0,
    var showHour: Int = 0,
    var showWeekDay: String = ""
) {

    /**
     * Converts with (t - 32) * 5 / 9 and rounds, so 70 gives 21 plus the Celsius sign.
     */
    private fun changeFToC(tmp: Float) = (((tmp - 32) * 5 / 9.0).roundToInt()).toString() + "\u2103"

    private fun changeFToCDot(tmp: Float) = (((tmp - 32) * 5 / 9.0).roundToInt()).toString() + "\u2103"

    val sunRiseTime: String
        get() = sys?.let {
            // Seconds become milliseconds, and the offset in seconds becomes whole hours by
            // integer division, so 19800 gives 5.
            DateHelper.getHourMin(it.sunrise * 1000, timezoneOffset / 3600) + "-" +
                    DateHelper.getHourMin(it.sunset * 1000, timezoneOffset / 3600)
        } ?: "--"


    val maxTempStr: String
        get() {
            return (main?.tempMax?.roundToInt()).toString() + "°"
        }
    val minTempStr: String
        get() {
            return "/" + (main?.tempMin?.roundToInt()).toString() + "°"
        }
    val resId: Int
        get() = weather?.getResId(isNight()) ?: 0

    val resIdForNight: Int
        get() = weather?.getResId(true) ?: 0
    val resIdForNotNight: Int
        get() = weather?.getResId(false) ?: 0

    val bgResId: Int
        get() = weather?.getBgResId(isNight()) ?: 0

    val bgColorId: Int
        get() = weather?.getBgColorId(isNight()) ?: AppResources.color.color_weather_light_cloud

    val bgHeader: Int
        get() = weather?.getBgHeader(isNight()) ?: 0
    val hourForPush: String
        get() = "$showHour:00"
    val currentTime: String
        get() = DateHelper.getTime(dt * 1000, timezoneOffset / 3600)

    val tempStr: String
        get() {
            // In Fahrenheit mode the value is rounded with no unit letter; when main is null, both
            // modes fall back to 70.
            return if (unitType == UNIT_F) "${main?.temp?.roundToInt() ?: 70}°" else changeFToC(main?.temp ?: 70F)
        }

    /**
     * Hash and equality use only weather, main and dt, so readings that differ only in wind, sys
     * or the display fields compare equal.
     */
    override fun hashCode(): Int {
        var result = weather?.hashCode() ?: 0
        result = 31 * result + (main?.hashCode() ?: 0)
        result = 31 * result + dt.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeatherInfo) return false

        if (weather != other.weather) return false
        if (main != other.main) return false
        if (dt != other.dt) return false

        return true
    }

    /**
     * Passes the offset in seconds, not hours, and hands lastDt over unchanged while dt is scaled
     * to milliseconds.
     */
    fun isOneDayOffset(lastDt: Long) =
        DateHelper.isOneDayDiff(dt * 1000, lastDt, timezoneOffset)

    /**
     * Until this runs, showHour stays 0 and showWeekDay stays empty.
     */
    fun setInfo(timezoneOffset: Int) {
        //sec
        this.timezoneOffset = timezoneOffset
        val offset = this.timezoneOffset / 3600
        showHour = DateHelper.getHour(dt * 1000, offset)
        showWeekDay = DateHelper.getWeekDay(dt * 1000, offset)
    }

    private fun isNight(): Boolean {
        return sys?.let {
            // A zero sunrise counts as missing, so the hour-based check is used, as it is when sys
            // is null.
            if (it.sunrise == 0L) {
                DateHelper.isNight(dt * 1000, timezoneOffset / 3600)
            } else {
                // Compares raw seconds: night means before this record's sunrise or after its
                // sunset.
                dt < it.sunrise || dt > it.sunset
            }
        } ?: DateHelper.isNight(dt * 1000, timezoneOffset / 3600)
    }

    /**
     * 判断当前天气是否属于异常天气
     */
    fun isAbnormalWeather(): Boolean {
        // Lowercases main so that "Thunderstorm" matches; a null weather or main gives false.
        return weather?.main?.let {
            abnormalWeatherType.contains(it.lowercase())
        } ?: false
    }


    companion object {
        const val UNIT_F = 0
        const val UNIT_C = 1
        const val WEATHER_UNIT_TYPE_EDITED = "weather_unit_type_edited"
        const val WEATHER_UNIT_TYPE = "weather_unit_type"
        val abnormalWeatherType = arrayOf(
            "thunderstorm",  //雷电
            "smoke",         //烟雾
            "haze",          //轻雾
            "dust",          //灰尘
            "sand",          //沙
            "ash",           //白茫茫
            "squall",        //阵风
            "tornado"        //龙卷风
        )

        /**
         * Setting the edited flag makes unitType read the stored value from then on, instead of
         * the country default.
         */
        fun changeUnit(unit: Int) {
            MMKVUtils.putInt(WEATHER_UNIT_TYPE, unit)
            MMKVUtils.putBoolean(WEATHER_UNIT_TYPE_EDITED, true)
        }

        fun getUnit(): String {
            return if (unitType == UNIT_F) "℉" else "℃"
        }

        val unitType: Int
            get() {
                // Without an edit, CA and US devices get Fahrenheit and all others Celsius; after
                // an edit, a missing stored value reads as Fahrenheit.
                return if (!MMKVUtils.getBoolean(WEATHER_UNIT_TYPE_EDITED, false)) {
                    val country = Locale.getDefault().country
                    if (listOf("CA", "US").contains(country.uppercase())) {
                        UNIT_F
                    } else {
                        UNIT_C
                    }
                } else {
                    MMKVUtils.getInt(WEATHER_UNIT_TYPE, UNIT_F)
                }
            }
    }

}
