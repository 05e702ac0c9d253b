/*
 * Holds wind speed and direction and formats them into a localized label that carries the speed
 * truncated toward zero, for example 5.9 giving "5".
 */
package com.evdanor.scanner.network.news.entity

import android.content.Context
import com.evdanor.scanner.R

data class WeatherWind(
    var speed: Float? ,
    val deg: Float? ,
)
{
    // Picks the wind quadrant from the direction in degrees; null when direction or speed is missing.
    fun getWindDes(context : Context): String? {
        return deg?.run {
            speed?.let {
                 // Bands are half-open 90-degree ranges; any deg outside 0 up to but not including
                 // 270, such as 270 or -10, falls to the NW label.
                 if(this >= 0.0f && this < 90.0f)
                {
                    context.getString(R.string.App_NE_WINDS , it.toInt().toString())
                }
                else if(this >= 90.0f && this < 180.0f)
                {
                    context.getString(R.string.App_SE_WINDS , it.toInt().toString())
                }
                else if(this >= 180.0f && this < 270.0f)
                {
                    context.getString(R.string.App_SW_WINDS , it.toInt().toString())
                }
                else {
                    context.getString(R.string.App_NW_WINDS , it.toInt().toString())
                }
            }
        }
    }

}
