/*
 * Holds one candidate match that Gson parses from a JSON object, with each property bound to the
 * snake_case key named in its annotation.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets instances go through Java serialization, which also requires the nested Issuer
 * to be serializable.
 */
data class IdentifyContent(
    @SerializedName("id")
    var id: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("category")
    var category: String,
    @SerializedName("issuer")
    var issuer: Issuer,
    @SerializedName("min_year")
    var minYear: Int,
    @SerializedName("max_year")
    var maxYear: Int,
    @SerializedName("obverse_thumbnail")
    var obverseThumbnail: String,
    @SerializedName("reverse_thumbnail")
    var reverseThumbnail: String,
    @SerializedName("similarity_distance")
    var similarityDistance: Double
):Serializable
