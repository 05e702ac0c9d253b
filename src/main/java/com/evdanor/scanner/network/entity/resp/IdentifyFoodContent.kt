/*
 * Holds one food item's nutrition figures, which Gson parses from snake_case JSON keys into Double
 * properties.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each nutrient has an amount field and a separate ratio field; both come straight from the JSON
 * and nothing here computes them.
 */
data class IdentifyFoodContent(
    @SerializedName("name")
    var name: String,
    @SerializedName("weight")
    var weight: Double,
    @SerializedName("calories")
    var calories: Double,
    @SerializedName("fat")
    var fat: Double,
    @SerializedName("fat_ratio")
    var fatRatio: Double,
    @SerializedName("protein")
    var protein: Double,
    @SerializedName("protein_ratio")
    var proteinRatio: Double,
    @SerializedName("carbohydrate")
    var carbohydrate: Double,
    @SerializedName("carbohydrate_ratio")
    var carbohydrateRatio: Double

):Serializable
