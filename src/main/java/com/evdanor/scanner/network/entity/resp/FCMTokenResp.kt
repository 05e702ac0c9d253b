/*
 * Gson response whose user_id JSON key lands in property user.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

data class FCMTokenResp(
    // 用户id
    @SerializedName("user_id") var user: String
)
