/*
 * Three scientific-name strings filled by Gson, Serializable for Java serialization.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each annotation key equals its property name, so renaming a property keeps the JSON mapping.
 */
data class PlantNetFamily(
    @SerializedName("scientificNameWithoutAuthor")
    var scientificNameWithoutAuthor: String,
    @SerializedName("scientificNameAuthorship")
    var scientificNameAuthorship: String,
    @SerializedName("scientificName")
    var scientificName: String
):Serializable
