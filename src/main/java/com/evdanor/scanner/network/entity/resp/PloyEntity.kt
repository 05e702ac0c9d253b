/*
 * Holds one push strategy that Gson parses from JSON, using the keys given in each SerializedName.
 * Its values are times, Int flags and day counts. Only startTime, endTime and isHang are var, so
 * only they can be changed after parsing. updateTime and callFlag default to 0 when the
 * constructor is called directly. Gson does not run Kotlin defaults, but a missing Int key still
 * stays 0.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

/**
 * Flags are plain Int with no check here on which values mean on or off. The dayth fields are day
 * numbers or intervals, as their comments say, and nothing here checks them against each other.
 */
data class PloyEntity(
    @SerializedName("id")
    val id: Int,         // 策略id

    @SerializedName("show_expire")
    val showExpire: Int,         // 同一推送展示过期时间

    @SerializedName("push_type")
    val pushType: Int,         // 推送类型

    @SerializedName("start_time")
    var startTime: Long,         // 开始时间

    @SerializedName("end_time")
    var endTime: Long,         // 结束时间

    @SerializedName("is_hang")
    var isHang: Int,         // 是否挂起

    @SerializedName("screen_status")
    val screenStatus: Int,         // 锁屏弹窗状态

    @SerializedName("light_screen")
    val lightScreen: Int,         // 是否自动亮屏

    @SerializedName("need_sound")
    val needSound: Int,         // 声音

    @SerializedName("need_vibrate")
    val needVibrate: Int,         // 震动

    @SerializedName("mask_return_key")
    val maskReturnKey: Int,         // 屏蔽返回键

    @SerializedName("close_pop_window")
    val closePopWindow: Int,         // 手动关闭弹窗

    @SerializedName("use_ac")
    val useAc: Int,         // 是否使用AC

    @SerializedName("effect_dayth")
    val effectDayth: Int,         // 第几天开始生效策略

    @SerializedName("hang_begin_dayth")
    val hangBeginDayth: Int,         // 第几天开始挂起

    @SerializedName("hang_interval_dayth")
    val hangIntervalDayth: Int,         // 间隔几天挂起一次

    @SerializedName("other_show_expire")
    val otherShowExpire: Int,         // 其他推送展示过期时间

    @SerializedName("pre_load_ad")
    val preLoadAd: Int,         // 是否预加载广告

    @SerializedName("update_time")
    val updateTime: Int = 0,      // 更新时间

    @SerializedName("call_flag")
    val callFlag: Int = 0       // 调用标记

)
