/*
 * Gson model of a user's entitlements: subscription and VIP flags, expiry values, a lifetime flag,
 * an optional item id, and daily counts and limits for coin and paper scans.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

/**
 * The four count and limit fields are var, so they can be updated in place after parsing.
 */
data class UserPower(
    @SerializedName("subscription_status")
    val status: Int,
    @SerializedName("is_vip")
    val isVip: Int,
    @SerializedName("vip_expire_time")
    val expireTime: Long,
    @SerializedName("vip_left_second")
    val leftSecond: Long,
    @SerializedName("life_time_flag")
    val lifeTimeFlag: Int,
    @SerializedName("item_id")
    val itemId: String?,

    /** coin 识别数量 */
    @SerializedName("coin_scan_count")
    var coinScanCount: Int,
    /** coin 识别每日限制 */
    @SerializedName("coin_scan_daily_limit")
    var coinScanDailyLimit: Int,

    /** 票据 识别数量 */
    @SerializedName("paper_scan_count")
    var paperScanCount: Int,
    /** 票据 识别每日限制 */
    @SerializedName("paper_scan_daily_limit")
    var paperScanDailyLimit: Int

    )
