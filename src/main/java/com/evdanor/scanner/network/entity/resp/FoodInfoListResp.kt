/*
 * One page of food items; list may be null, and nextPageNo names the next page.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

data class FoodInfoListResp(
    @SerializedName("list")
    var list: List<FoodInfoItem>?,
    @SerializedName("next_page_no")
    val nextPageNo: Int,
)
