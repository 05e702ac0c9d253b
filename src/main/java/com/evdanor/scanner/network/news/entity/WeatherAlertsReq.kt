package com.evdanor.scanner.network.news.entity

/**
 * Snake_case names serve directly as JSON keys under Gson's default naming.
 */
data class WeatherAlertsReq(
    val name:String,
    val lat:Double,
    val lon:Double,
    val location_version:Int,
    val location_id:Int,
)
