/*
 * Holds sunrise and sunset times, which WeatherInfo compares with its dt in seconds.
 */
package com.evdanor.scanner.network.news.entity

data class WeatherSunSet(
    val sunrise: Long,
    val sunset: Long,
) {
    override fun hashCode(): Int {
        var result = sunrise.hashCode()
        result = 31 * result + sunset.hashCode()
        return result
    }
}
