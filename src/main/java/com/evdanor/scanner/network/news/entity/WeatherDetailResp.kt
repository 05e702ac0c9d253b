/*
 * Wraps one weather detail, which is null when the payload lacks it.
 */
package com.evdanor.scanner.network.news.entity

data class WeatherDetailResp(
    val detail: WeatherDetail?,
)
