/*
 * Request payload with one integer type, sent under the JSON key "type".
 */
package com.evdanor.scanner.network.entity.req

import com.google.gson.annotations.SerializedName

data class InitReq(
    @SerializedName("type")
    val type:Int,
)
