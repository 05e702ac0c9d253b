package com.evdanor.scanner.network.news.entity

/**
 * With Gson's default naming, the property names are sent as JSON keys.
 */
data class WeatherCurrentReq(
    val name:String,
    val lat:Double,
    val lon:Double,
)
