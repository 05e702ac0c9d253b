/*
 * Holds temperatures treated as Fahrenheit, plus humidity and air-quality values, and formats them
 * in the unit that WeatherInfo.unitType reads from preferences.
 */
package com.evdanor.scanner.network.news.entity

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.network.news.entity.WeatherInfo.Companion.UNIT_F
import com.evdanor.scanner.network.news.entity.WeatherInfo.Companion.unitType
import kotlin.math.roundToInt

data class WeatherMain(
    val temp: Float = 0F,
    @SerializedName("temp_min")
    val tempMin: Float = 0F,
    @SerializedName("temp_max")
    val tempMax: Float = 0F,
    val humidity: Int?,
    val aqi: Int?
) {

    /**
     * Uses the same rounding conversion as WeatherInfo but adds no unit sign, so callers append
     * it.
     */
    private fun changeFToC(tmp: Float) = (((tmp - 32) * 5 / 9.0).roundToInt()).toString()

    /**
     * A null humidity gives null rather than a formatted string.
     */
    fun getHumidityDes(context: Context): String? {
        return humidity?.let {
            context.getString(AppResources.string.App_Humidity, "${it}%")
        }
    }

    /**
     * In Celsius mode, 50 and 68 give 10℃/20℃; around replaces the slash.
     */
    fun getRangTempDes(around: String = "/"): String {
        return if (unitType == UNIT_F) {
            "${tempMin.roundToInt()}℉$around${tempMax.roundToInt()}℉"
        } else {
            "${changeFToC(tempMin)}℃$around${changeFToC(tempMax)}℃"
        }
    }

    val tempDes: String
        get() {
            return if (unitType == UNIT_F) {
                temp.roundToInt().toString()
            } else {
                changeFToC(temp)
            }
        }

    /**
     * Only the hash is overridden; equality stays the generated one over all five fields, and this
     * hash stays consistent with it.
     */
    override fun hashCode(): Int {
        var result = temp.hashCode()
        result = 31 * result + tempMin.hashCode()
        result = 31 * result + tempMax.hashCode()
        result = 31 * result + (humidity?.hashCode() ?: 0)
        result = 31 * result + (aqi ?: 0)
        return result
    }


}
