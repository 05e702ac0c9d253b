/*
 * Wraps a count and a nullable list of IdentifyContent matches parsed by Gson.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IdentifyCurrencyNetResp(
    @SerializedName("count")
    var count: Int,
    @SerializedName("types")
    var types: List<IdentifyContent>?
):Serializable
