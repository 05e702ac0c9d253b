/*
 * Gson wrapper that maps the user_power object to UserPower.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

data class UserPowerResp(
    @SerializedName("user_power")
    var userPower: UserPower,
)
