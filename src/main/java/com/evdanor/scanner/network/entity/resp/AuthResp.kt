/*
 * Gson-mapped authentication response with a token, the user's power data, and user info that may
 * be null.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName
import com.evdanor.scanner.network.entity.model.User

data class AuthResp(
    @SerializedName("user_info")
    var user: User?,
    @SerializedName("user_power")
    var userPower: UserPower,
    @SerializedName("token")
    var token: String,
)
