/*
 * Combines an optional current WeatherInfo, a timezone defaulting to 0, and nullable WeatherInfo
 * lists under JSON keys "today_list" and "next_list".
 */
package com.evdanor.scanner.network.news.entity

import com.google.gson.annotations.SerializedName

data class WeatherDetail(
    val current: WeatherInfo?,
    val timezone:Int = 0,
    @SerializedName("today_list")
    val todayList: List<WeatherInfo>?,
    @SerializedName("next_list")
    val nextList: List<WeatherInfo>?
)
