/*
 * Request payload holding a list of encoded images and a category string; max_results defaults to
 * 10 when the caller omits it.
 */
package com.evdanor.scanner.network.entity.req

import com.google.gson.annotations.SerializedName

data class CurrencyReq(
    @SerializedName("images")
    val images: List<Image>,
    @SerializedName("category")
    val category: String,
    @SerializedName("max_results")
    val max_results: Int = 10,
)
