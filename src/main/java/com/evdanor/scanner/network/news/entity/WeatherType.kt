/*
 * Turns a weather condition, given as a main group string plus an optional finer description
 * string, into display resources: a localized label, a header drawable, an icon drawable, a
 * background color and a background drawable. Each mapper compares main with the companion
 * constants by exact, case-sensitive string equality. For rain, drizzle and clouds, most mappers
 * refine the choice by description, and the isNight flag picks dark or moon variants where they
 * exist. A null main or an unmatched value falls back to a cloud-themed default, so every method
 * returns a non-null result. The methods share no state beyond the read-only fields and can be
 * called in any order; only getMainDesc needs a Context, while the others return resource ids for
 * the caller to resolve.
 */
package com.evdanor.scanner.network.news.entity

import android.content.Context
import com.evdanor.scanner.R

data class WeatherType(
    val id: Int = 0,
    val main: String?,
    val description: String?
)
{
    /**
     * Resolves the label through Context.getString. For rain and drizzle, description chooses
     * between the plain rain and shower rain labels; for clouds, it chooses the cover level. For
     * example, main "Clouds" with description "overcast clouds" gives the BrokenClouds label, and
     * main "Clouds" with a null description gives the FewClouds label.
     */
    fun getMainDesc(context : Context): String {
        // run makes this the non-null main inside the block; the elvis at the end handles only a
        // null main, and unknown main strings fall to the inner else.
        return main?.run {
            when (this) {
                RAIN,
                DRIZZLE -> {
                    // description may be null; a when on a nullable subject compares with equals,
                    // so null lands in else, which returns the same plain rain label as the listed
                    // steady-rain descriptions.
                    when (description) {
                        LIGHT_RAIN,
                        MODERATE_RAIN,
                        HEAVY_INTENSITY_RAIN,
                        VERY_HEAVY_RAIN,
                        EXTREME_RAIN,
                        FREEZING_RAIN -> context.getString(R.string.App_Weather_Rain)
                        SHOWER_RAIN,
                        HEAVY_INTENSITY_SHOWER_RAIN,
                        RAGGED_SHOWER_RAIN,
                        LIGHT_INTENSITY_SHOWER_RAIN -> context.getString(R.string.App_Weather_ShowerRain)
                        else -> context.getString(R.string.App_Weather_Rain)
                    }
                }
                THUNDERSTORM -> context.getString(R.string.App_Weather_Thunderstorm)
                SNOW -> context.getString(R.string.App_Weather_Snow)
                CLEAR -> context.getString(R.string.App_Weather_Clear)
                CLOUDS -> {
                    when (description) {
                        FEW_CLOUDS -> context.getString(R.string.App_Weather_FewClouds)
                        SCATTERED_CLOUDS -> context.getString(R.string.App_Weather_ScatteredClouds)
                        BROKEN_CLOUDS,
                        OVERCAST_CLOUDS -> context.getString(R.string.App_Weather_BrokenClouds)
                        else -> context.getString(R.string.App_Weather_FewClouds)
                    }
                }
                TORNADO -> context.getString(R.string.App_Weather_Tornado)
                SQUALL -> context.getString(R.string.App_Weather_Squall)
                // Mist reuses the fog label and smoke reuses the haze label, so these groups
                // cannot be told apart in the text.
                MIST -> context.getString(R.string.App_Weather_Fog)
                HAZE -> context.getString(R.string.App_Weather_Haze)
                FOG -> context.getString(R.string.App_Weather_Fog)
                SMOKE -> context.getString(R.string.App_Weather_Haze)
                DUST,
                SAND,
                ASH -> context.getString(R.string.App_Weather_Dust)
                else -> context.getString(R.string.App_Weather_ScatteredClouds)
            }
        }?:context.getString(R.string.App_Weather_ScatteredClouds)
    }

    /**
     * Returns a header drawable id. isNight only changes shower rain, clear, few or unmatched
     * clouds, and mist or fog; for example, main "Clear" with isNight true gives
     * bg_weather_moon_clear, and main "Snow" gives bg_weather_snow either way.
     */
    fun getBgHeader(isNight: Boolean): Int {
        return main?.run {
            when (this) {
                RAIN,
                DRIZZLE -> {
                    when (description) {
                        LIGHT_RAIN,
                        MODERATE_RAIN,
                        HEAVY_INTENSITY_RAIN,
                        VERY_HEAVY_RAIN,
                        EXTREME_RAIN,
                        FREEZING_RAIN -> R.drawable.bg_weather_rain
                        SHOWER_RAIN,
                        HEAVY_INTENSITY_SHOWER_RAIN,
                        RAGGED_SHOWER_RAIN,
                        LIGHT_INTENSITY_SHOWER_RAIN -> if (isNight) R.drawable.bg_weather_moon_shower_rain else R.drawable.bg_weather_shower_rain
                        else -> R.drawable.bg_weather_rain
                    }
                }
                THUNDERSTORM -> R.drawable.bg_weather_thunderstorm
                SNOW -> R.drawable.bg_weather_snow
                CLEAR -> if (isNight) R.drawable.bg_weather_moon_clear else R.drawable.bg_weather_clear
                CLOUDS -> {
                    when (description) {
                        FEW_CLOUDS -> if (isNight) R.drawable.bg_weather_moon_few_cloud else R.drawable.bg_weather_few_cloud
                        SCATTERED_CLOUDS -> R.drawable.bg_weather_scattered_cloud
                        BROKEN_CLOUDS,
                        OVERCAST_CLOUDS -> R.drawable.bg_weather_broken_cloud
                        else -> if (isNight) R.drawable.bg_weather_moon_few_cloud else R.drawable.bg_weather_few_cloud
                    }
                }
                TORNADO -> R.drawable.bg_weather_tornado
                SQUALL -> R.drawable.bg_weather_squall
                MIST,
                FOG -> if (isNight) R.drawable.bg_weather_moon_fog else R.drawable.bg_weather_fog
                HAZE,
                SMOKE -> R.drawable.bg_weather_haze
                DUST,
                SAND,
                ASH -> R.drawable.bg_weather_dust
                else -> R.drawable.bg_weather_scattered_cloud
            }
        }?: R.drawable.bg_weather_scattered_cloud
    }

    /**
     * Returns an icon drawable id using the same main and description grouping as the other
     * drawable mappers. isNight only affects clear and few or unmatched clouds. For example,
     * "Rain" with "shower rain" gives svg_weather_clound_day whatever the time of day.
     */
    fun getResId(isNight: Boolean): Int {
        return main?.run {
            when (this) {
                RAIN,
                DRIZZLE -> {
                    when (description) {
                        LIGHT_RAIN,
                        MODERATE_RAIN,
                        HEAVY_INTENSITY_RAIN,
                        VERY_HEAVY_RAIN,
                        EXTREME_RAIN,
                        FREEZING_RAIN -> R.drawable.svg_weather_big_rain
                        SHOWER_RAIN,
                        HEAVY_INTENSITY_SHOWER_RAIN,
                        RAGGED_SHOWER_RAIN,
                        LIGHT_INTENSITY_SHOWER_RAIN -> R.drawable.svg_weather_clound_day
                        else -> R.drawable.svg_weather_big_rain
                    }
                }
                THUNDERSTORM -> R.drawable.svg_weather_thunderstorm
                SNOW -> R.drawable.svg_weather_mid_snow
                CLEAR -> if (isNight) R.drawable.svg_weather_dark_sunny else R.drawable.svg_weather_light_sunny
                CLOUDS -> {
                    when (description) {
                        FEW_CLOUDS -> if (isNight) R.drawable.svg_weather_dark_sunny_clound else R.drawable.svg_weather_light_sunny_clound
                        SCATTERED_CLOUDS -> R.drawable.svg_weather_light_sunny_clound
                        BROKEN_CLOUDS,
                        OVERCAST_CLOUDS -> R.drawable.svg_weather_clound_day
                        else -> if (isNight) R.drawable.svg_weather_dark_sunny_clound else R.drawable.svg_weather_light_sunny_clound
                    }
                }
                TORNADO -> R.drawable.svg_weather_tornado
                SQUALL -> R.drawable.svg_weather_fierce_wind
                // Mist, fog, haze and smoke all share the mid fog icon.
                MIST,
                FOG -> R.drawable.svg_weather_mid_fog
                HAZE,
                SMOKE -> R.drawable.svg_weather_mid_fog
                DUST,
                SAND,
                ASH -> R.drawable.svg_weather_sandstorm
                else -> R.drawable.svg_weather_light_sunny_clound
            }
        }?: R.drawable.svg_weather_light_sunny_clound
    }

    /**
     * Ignores description and maps only main plus isNight to a color resource id. Every branch,
     * the unknown-main else and the null-main elvis included, has a dark and a light variant. For
     * example, "Drizzle" at night gives color_weather_dark_rain.
     */
    fun getBgColorId(isNight : Boolean): Int {
        return main?.run {
            when (this) {
                RAIN,
                DRIZZLE -> {
                    if (isNight) R.color.color_weather_dark_rain else R.color.color_weather_light_rain
                }
                THUNDERSTORM -> {
                    if (isNight) R.color.color_weather_dark_thunderstorm else R.color.color_weather_light_thunderstorm
                }
                SNOW -> {
                    if (isNight) R.color.color_weather_dark_snow else R.color.color_weather_light_snow
                }
                CLEAR -> {
                    if (isNight) R.color.color_weather_dark_clear else R.color.color_weather_sunny
                }
                CLOUDS -> {
                    if (isNight) R.color.color_weather_dark_cloud else R.color.color_weather_light_cloud
                }
                // Tornado and squall share one color pair, as do dust, sand and ash.
                TORNADO,
                SQUALL -> {
                    if (isNight) R.color.color_weather_dark_tornado else R.color.color_weather_light_tornado
                }
                MIST,
                FOG -> {
                    if (isNight) R.color.color_weather_dark_fog else R.color.color_weather_light_fog
                }
                // Haze and smoke reuse the fog colors, not a color pair of their own.
                HAZE,
                SMOKE -> {
                    if (isNight) R.color.color_weather_dark_fog else R.color.color_weather_light_fog
                }
                DUST,
                SAND,
                ASH -> {
                    if (isNight) R.color.color_weather_dark_sandstorm else R.color.color_weather_light_sandstorm
                }
                else -> {
                    if (isNight) R.color.color_weather_dark_cloud else R.color.color_weather_light_cloud
                }
            }
        }?: if (isNight) R.color.color_weather_dark_cloud else R.color.color_weather_light_cloud
    }

    /**
     * Follows the same grouping as getBgColorId but returns background drawable ids. Unknown or
     * null main falls back to the cloudy pair. Callers that use both methods therefore get
     * matching color and drawable themes.
     */
    fun getBgResId(isNight: Boolean): Int {
        return main?.run {
            when (this) {
                RAIN,
                DRIZZLE -> {
                    if (isNight) R.drawable.weather_bg_dark_rain else R.drawable.weather_bg_light_rain
                }
                THUNDERSTORM -> {
                    if (isNight) R.drawable.weather_bg_dark_thunderstorm else R.drawable.weather_bg_light_thunderstorm
                }
                SNOW -> {
                    if (isNight) R.drawable.weather_bg_dark_snow else R.drawable.weather_bg_light_snow
                }
                CLEAR -> {
                    if (isNight) R.drawable.weather_bg_dark_sunny else R.drawable.weather_bg_light_sunny
                }
                CLOUDS -> {
                    if (isNight) R.drawable.weather_bg_dark_cloudy else R.drawable.weather_bg_light_cloudy
                }
                TORNADO,
                SQUALL -> {
                    if (isNight) R.drawable.weather_bg_dark_tornado else R.drawable.weather_bg_light_tornado
                }
                MIST,
                FOG -> {
                    if (isNight) R.drawable.weather_bg_dark_fog else R.drawable.weather_bg_light_fog
                }
                // Haze and smoke reuse the fog backgrounds.
                HAZE,
                SMOKE -> {
                    if (isNight) R.drawable.weather_bg_dark_fog else R.drawable.weather_bg_light_fog
                }
                DUST,
                SAND,
                ASH -> {
                    if (isNight) R.drawable.weather_bg_dark_sandstorm else R.drawable.weather_bg_light_sandstorm
                }
                else -> {
                    if (isNight) R.drawable.weather_bg_dark_cloudy else R.drawable.weather_bg_light_cloudy
                }
            }
        }?: if (isNight) R.drawable.weather_bg_dark_cloudy else R.drawable.weather_bg_light_cloudy
    }

    /**
     * Main values are capitalized and descriptions are lowercase. Because matching is exact, main
     * "rain" does not equal RAIN and falls to the cloud defaults; likewise, description "Light
     * rain" under main "Rain" lands in the rain else branch.
     */
    companion object {
        const val THUNDERSTORM = "Thunderstorm"
        const val DRIZZLE = "Drizzle"
        const val RAIN = "Rain"
        const val SNOW = "Snow"
        const val CLEAR = "Clear"
        const val CLOUDS = "Clouds"
        const val MIST = "Mist"
        const val SMOKE = "Smoke"
        const val HAZE = "Haze"
        const val DUST = "Dust"
        const val FOG = "Fog"
        const val SAND = "Sand"
        const val ASH = "Ash"
        const val SQUALL = "Squall"
        const val TORNADO = "Tornado"

        /**
         * These rain descriptions are only consulted when main is Rain or Drizzle; under another
         * main they have no effect.
         */
        const val LIGHT_RAIN = "light rain"
        const val MODERATE_RAIN = "moderate rain"
        const val HEAVY_INTENSITY_RAIN = "heavy intensity rain"
        const val VERY_HEAVY_RAIN = "very heavy rain"
        const val EXTREME_RAIN = "extreme rain"
        const val FREEZING_RAIN = "freezing rain"
        const val SHOWER_RAIN = "shower rain"
        const val HEAVY_INTENSITY_SHOWER_RAIN = "heavy intensity shower rain"
        const val RAGGED_SHOWER_RAIN = "ragged shower rain"
        const val LIGHT_INTENSITY_SHOWER_RAIN = "light intensity shower rain"

        /**
         * Cloud descriptions are only consulted when main is Clouds; getBgColorId and getBgResId
         * never read them.
         */
        const val FEW_CLOUDS = "few clouds"
        const val SCATTERED_CLOUDS = "scattered clouds"
        const val BROKEN_CLOUDS = "broken clouds"
        const val OVERCAST_CLOUDS = "overcast clouds"
    }
}
