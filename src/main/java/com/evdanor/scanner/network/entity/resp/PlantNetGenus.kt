/*
 * The same three Gson-mapped name fields as PlantNetFamily, in a separate Serializable type.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields are var, so values Gson fills in can be reassigned later.
 */
data class PlantNetGenus(
    @SerializedName("scientificNameWithoutAuthor")
    var scientificNameWithoutAuthor: String,
    @SerializedName("scientificNameAuthorship")
    var scientificNameAuthorship: String,
    @SerializedName("scientificName")
    var scientificName: String
):Serializable
