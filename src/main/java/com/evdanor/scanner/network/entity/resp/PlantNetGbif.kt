/*
 * Holds one id string that Gson reads from the JSON key "id".
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable, so instances can go through Java serialization.
 */
data class PlantNetGbif(
    @SerializedName("id")
    var id: String
):Serializable
