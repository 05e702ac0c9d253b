/*
 * Paged request payload: the type and page number are sent as "type" and "page_no".
 */
package com.evdanor.scanner.network.entity.req

import com.google.gson.annotations.SerializedName

data class CurrencyListReq(
    @SerializedName("type")
    val type: Int,
    @SerializedName("page_no")
    val pageNo: Int,
)
