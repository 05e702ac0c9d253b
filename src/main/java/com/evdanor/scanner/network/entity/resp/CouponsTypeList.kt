/*
 * Gson response model pairing coupon categories with coupons; either list may be null.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

data class CouponsTypeList(
    // 优惠券种类数组
    @SerializedName("type_list") val typeList: ArrayList<TypeItem>?,
    // 优惠券列表
    @SerializedName("list") val list: ArrayList<CouponsItem>?
)
