/*
 * Carries a single non-null LocationCity parsed from a response.
 */
package com.evdanor.scanner.network.news.entity

import com.evdanor.scanner.ui.weather.model.LocationCity

data class WeatherLocationResp(
    val city: LocationCity,
)
