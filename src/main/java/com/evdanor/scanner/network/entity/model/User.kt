/*
 * Gson model of a user record, with each property filled from the snake_case key in its
 * SerializedName, for example user_id into id.
 */
package com.evdanor.scanner.network.entity.model

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("user_id")
    val id: Long,

    @SerializedName("account_type")
    val accountType: Int,

    @SerializedName("user_type")
    val userType: Int,

    @SerializedName("reg_time")
    val joinTime: Long,

    @SerializedName("last_time")
    val lastTime: Long,

    @SerializedName("is_new_user")
    val isNewUser: Int
)
