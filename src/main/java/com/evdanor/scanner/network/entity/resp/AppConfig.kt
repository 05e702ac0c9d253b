/*
 * Gson-mapped configuration holding two API key strings and an integer coupon flag, nested inside
 * ConfigResp.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

data class AppConfig(
    @SerializedName("plant_api_key")
    var plantApiKey: String,
    @SerializedName("coin_api_key")
    var coinApiKey: String,
    @SerializedName("coupon_flag")
    var couponFlag: Int,
)
