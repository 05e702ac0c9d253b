/*
 * Gson wrapper for coupons under "list", which is null when that key is absent.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

data class CouponsListResp(
    @SerializedName("list")
    val list: ArrayList<CouponsItem>?,
)
