/*
 * Top-level reply whose JSON key info maps to the resp property.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

data class IdentifyCurrencyResp(
    @SerializedName("info")
    var resp: IdentifyCurrencyNetResp,
    @SerializedName("invalid")
    var invalid: Int
)
