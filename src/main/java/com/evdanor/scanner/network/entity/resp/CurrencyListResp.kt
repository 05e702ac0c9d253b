/*
 * One page of coins decoded by Gson, plus the page number to request next.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

data class CurrencyListResp(
    // 钱币列表
    @SerializedName("list") var list: List<CurrencyItem>?,
    // 下一页页码
    @SerializedName("next_page_no") val nextPageNo: Int
)
