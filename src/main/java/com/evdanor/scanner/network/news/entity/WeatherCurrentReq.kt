/*
 * Request with a place name and coordinates under JSON keys "name", "lat" and "lon".
 */
package com.evdanor.scanner.network.news.entity

import com.google.gson.annotations.SerializedName

data class WeatherCurrentReq(
    @SerializedName("name")
    val loc_name: String,
    @SerializedName("lat")
    val latitude: Double,
    @SerializedName("lon")
    val longitude: Double,
)
