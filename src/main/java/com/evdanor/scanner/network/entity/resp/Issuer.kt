/*
 * Serializable code and name pair, mapped by Gson from the code and name keys.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Issuer(
    @SerializedName("code")
    var code: String,
    @SerializedName("name")
    var name: String
):Serializable
