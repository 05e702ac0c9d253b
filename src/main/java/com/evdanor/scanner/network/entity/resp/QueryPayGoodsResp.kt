/*
 * Maps the JSON key list onto goods, a nullable list of ProductGoods.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class QueryPayGoodsResp(
    @SerializedName("list")
    val goods: ArrayList<ProductGoods>?
)
