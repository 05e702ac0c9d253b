/*
 * Holds top-level nutrition figures together with a nullable list of per-item IdentifyFoodContent
 * entries, all mapped by Gson from JSON keys.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Repeats the item fields except name; list is nullable, so callers must handle an absent or null
 * list before iterating.
 */
data class IdentifyFoodNetResp(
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
    var carbohydrateRatio: Double,
    @SerializedName("list")
    var list:List<IdentifyFoodContent>?
):Serializable
