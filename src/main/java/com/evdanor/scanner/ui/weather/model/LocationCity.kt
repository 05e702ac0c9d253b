/*
 * Plain holder for a city's names, coordinates and administrative region.
 */
package com.evdanor.scanner.ui.weather.model

data class LocationCity(
    val name: String,
    val name_ascii: String,
    val lat: Double,
    val lon: Double,
    val admin_name: String,
    val admin_name_ascii: String
)
