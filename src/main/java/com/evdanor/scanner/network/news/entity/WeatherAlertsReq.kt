/*
 * Request with a place name and coordinates under JSON keys "name", "lat" and "lon", plus
 * location_version and location_id.
 */
package com.evdanor.scanner.network.news.entity

import com.google.gson.annotations.SerializedName

data class WeatherAlertsReq(
    @SerializedName("name")
    val loc_name: String,
    @SerializedName("lat")
    val latitude: Double,
    @SerializedName("lon")
    val longitude: Double,
    val location_version:Int,
    val location_id:Int,
)
