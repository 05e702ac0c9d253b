/*
 * Pairs one day label with that day's weather data.
 */
package com.evdanor.scanner.ui.weather.model

import com.evdanor.scanner.network.news.entity.WeatherInfo

data class WeatherWeeklyInfo(
    val day: String,
    val weatherInfo: WeatherInfo
)
