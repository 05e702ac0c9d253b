package com.evdanor.scanner.network.news.entity

/**
 * Identifies a place by its name and latitude/longitude for a detail lookup.
 */
data class WeatherDetailReq(
    val name: String,
    val lat: Double,
    val lon: Double,
)
