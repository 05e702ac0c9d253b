/*
 * Response with an optional current WeatherInfo and an integer timezone value.
 */
package com.evdanor.scanner.network.news.entity

data class WeatherCurrentResp(
    val current: WeatherInfo?,
    val timezone:Int
)
