/*
 * Image record with its organ, author, license, citation, nested date and url, filled by Gson.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this class fails unless PlantNetImageDate and PlantNetUrl are Serializable
 * too.
 */
data class PlantNetImage(
    @SerializedName("organ")
    var organ: String,
    @SerializedName("author")
    var author: String,
    @SerializedName("license")
    var license: String,
    @SerializedName("date")
    var date: PlantNetImageDate,
    @SerializedName("url")
    var url: PlantNetUrl,
    @SerializedName("citation")
    var citation: String
):Serializable
