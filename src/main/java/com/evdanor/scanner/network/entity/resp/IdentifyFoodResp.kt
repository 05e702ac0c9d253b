/*
 * Gson-mapped wrapper whose nullable info field holds a food identification result.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

data class IdentifyFoodResp(
    @SerializedName("info")
    var info: IdentifyFoodNetResp?,
)
