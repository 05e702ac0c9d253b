/*
 * Holds one purchasable product whose Gson-annotated fields come from JSON keys such as
 * after_price, plus two properties that callers set after parsing.
 */
package com.evdanor.scanner.network.entity.resp

import android.text.TextUtils

import com.google.gson.annotations.SerializedName

data class ProductGoods(
    @SerializedName("name")
    val name: String,
    @SerializedName("describe")
    val describe: String,
    @SerializedName("currency")
    var currency: String,
    @SerializedName("discount")
    val discount: String,
    @SerializedName("first_price")
    val firstPrice: String,
    @SerializedName("before_price")
    var beforePrice: String,
    @SerializedName("after_price")
    val afterPrice: String,
    @SerializedName("product_type")
    val productType: Int,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("month_type")
    val monthType: Int
) {
    /**
     * Starts at 0 until a caller assigns it; its accessors only store and return the field.
     */
    var priceAmountMicros: Long = 0
        get() {
            return field
        }
        set(value) {
            field = value
        }

    var formattedPrice: String = ""
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Returns formattedPrice when it is non-empty; otherwise it joins currency and afterPrice, so
     * currency "$" with afterPrice "4.99" gives "$4.99".
     */
    fun getPrice(): String = if (TextUtils.isEmpty(formattedPrice)) {
        "$currency$afterPrice"
    } else {
        formattedPrice
    }
}
