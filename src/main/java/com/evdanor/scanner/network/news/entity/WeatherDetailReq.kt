/*
 * Names a place and its coordinates, serialized by Gson under the keys name, lat and lon.
 */
package com.evdanor.scanner.network.news.entity

import com.google.gson.annotations.SerializedName

data class WeatherDetailReq(
    @SerializedName("name")
    val loc_name: String,
    @SerializedName("lat")
    val latitude: Double,
    @SerializedName("lon")
    val longitude: Double,
)
