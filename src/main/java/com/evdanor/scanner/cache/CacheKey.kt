/*
 * Holds the string keys for persisted values as compile-time constants in one object, so every
 * reader and writer of an entry uses the same name. Because const val strings are inlined where
 * they are used, a changed value reaches only code compiled afterwards, and entries written under
 * the old string are no longer read through the constant. The strings are all distinct, and a new
 * key needs an unused string, or two constants would address one entry.
 */
package com.evdanor.scanner.cache

object CacheKey {

    // 语言
    const val KEY_SELECT_LANG = "key_select_lang"

    /**
     * Unlike most values here, this one is upper case; string keys match case-sensitively, so a
     * lowercase spelling would be a separate entry.
     */
    const val KEY_BACKGROUND_TIME = "KEY_BACKGROUND_TIME"

    // 上次压后台的时间
    const val KEY_SPLASH_TO_BACK_TIME = "key_splash_to_back_time"

    const val KEY_SPLASH_TO_BACK_DURATION = "key_splash_to_back_duration"

    // 闪屏页展示时长
    const val KEY_SPLASH_LOADING_MAX_DURATION: String = "key_splash_loading_max_duration"

    /**
     * The digit suffix is part of the stored key, so altering or dropping it makes lookups start
     * from an absent entry.
     */
    const val KEY_LAST_INIT_TIME = "key_last_init_time_2025010"

    // 最后一次获取APIKEY的时间
    const val KEY_LAST_APIKEY_TIME = "key_last_apikey_time"

    //上一次的intent来源
    const val KEY_DEEPLINK_FROM = "key_deeplink_from"

    // 启动软件时间
    const val KEY_OPEN_APP_TIME = "key_open_app_time"

    //App开启次数
    const val KEY_LAUNCH_COUNT = "key_launch_count"

    // 上次检测版本的时间
    const val KEY_LAST_CHECK_VER_TIME = "key_last_check_ver_time"

    // 上次推送检测版本的时间
    const val KEY_LAST_PUSH_CHECK_VER_TIME = "key_last_push_check_ver_time"

    // 上次展示启动页的时间
    const val KEY_LAST_SHOW_SPLASH_TIME = "key_last_show_splash_time"

    // token
    const val KEY_TOKEN = "key_token"

    //新用户引导
    const val KEY_NEW_USER_GUIDE = "key_new_user_guide"

    //点击关闭锁定页的时间
    const val KEY_CLICK_CLOSE_LOCK_ACT = "key_click_close_lock_act"

    //是否可以展示锁定页面
    const val KEY_CAN_SHOW_LOCK_ACT = "key_can_show_lock_act"

    //国家缓存
    const val KEY_COUNTRY_CODE = "key_country_code"

    //最新优惠券
    const val KEY_COUPONS_LIST_CONTENT = "key_coupons_list_content"

    //优惠券更新时间
    const val KEY_COUPONS_UPDATE_TIME = "key_coupons_update_time"

    const val KEY_COUPONS_CHECK_RED = "key_coupons_check_red"

    /**
     * This is also an upper-case value and must be used exactly as written.
     */
    const val KEY_RED_CREATE = "KEY_RED_CREATE"

    //是否需要引导界面
    const val KEY_SHOW_SCAN_BARCODE_GUIDE = "key_show_scan_barcode_guide"
    /**
     * The scan guide flags differ only in the middle segment of the string, as do the idcard,
     * passport, plant and foods guide keys further down.
     */
    const val KEY_SHOW_SCAN_QRCODE_GUIDE = "key_show_scan_qrcode_guide"
    const val KEY_SHOW_SCAN_COIN_GUIDE = "key_show_scan_coin_guide"
    const val KEY_SHOW_SCAN_BANKNOTES_GUIDE = "key_show_scan_banknotes_guide"

    /**
     * There is one entry per scan type, so writing one leaves the other untouched.
     */
    const val KEY_VIP_TODAY_BANKNOTES_SCAN_UPDATE_TIME = "key_vip_today_banknotes_scan_update_time"
    const val KEY_VIP_TODAY_COIN_SCAN_UPDATE_TIME = "key_vip_today_coin_scan_update_time"

    /**
     * The value has a _new suffix that the constant name lacks, so anything stored under the
     * shorter string is not reached through this key.
     */
    const val KEY_IS_RUN_AF = "key_is_run_af_new"

    //最新优惠券 是否读过了
    const val KEY_COUPONS_READ_LIST = "key_coupons_read_list"

    // 优惠券类型
    const val KEY_COUPONS_TYPE_LIST = "key_coupons_type_list"

    // 优惠券开关
    const val KEY_COUPONS_SWITCH_FLAG = "key_coupons_switch_flag"

    const val KEY_COUPONS_PUSH_UPDATE_TIME = "key_coupons_push_update_time"
    const val KEY_COUPONS_PUSH_LIST = "key_coupons_push_list"

    //语言选择引导
    const val KEY_LANGUAGE_SEL_GUIDE = "key_language_sel_guide"

    /**
     * The value is spelled differently from the constant name; lookups in stored data must use the
     * value, and changing it would orphan existing entries.
     */
    const val KEY_CAMPAIGN = "key_compaign"

    //fcm token
    const val KEY_FCM_TOKEN = "key_fcm_token"

    //推荐界面需要显示那个tab
    const val KEY_PUSH_RECOMMEND_SHOW_CONTENT_TYPE = "key_push_recommend_show_content_type"

    //上一次使用的语言
    const val KEY_LAST_USE_LANGUAGE = "key_last_use_language"

    //notice引导页面，确认打开跳转的页面
    const val KEY_NOTICE_CONFIRM_PAGE = "key_notice_confirm_page"

    //codetemplate数据缓存 最后一次获取时间
    const val KEY_QRCODE_STYLE_TEMPLATE_LAST_TIME = "key_qrcode_style_template_last_time"

    //codetemplate数据缓存
    const val KEY_QRCODE_STYLE_TEMPLATE_DATA = "key_qrcode_style_template_data"

    const val KEY_AUTH_RESP = "key_auth_resp"

    // 上次展示开屏广告的时间
    const val KEY_LAST_SHOW_SPLASH_AD_TIME = "key_last_show_splash_ad_time"

    // 主界面通知引导页面，每天显示一次
    const val KEY_EVERY_DAY_SHOW_NOTIFY_GUIDE = "key_every_day_show_notify_guide"

    // 权限上报
    const val KEY_PERMISSION_REPORT = "key_permission_report"

    // 权限上报日期
    const val KEY_PERMISSION_REPORT_DATE = "key_permission_report_date"

    // 是否进入过货币详情界面
    const val KEY_IS_ENTER_CURRENCY_DETAIL = "key_is_enter_currency_detail"

    // 是否点击过货币TAB
    const val KEY_HAD_CLICK_CURRENCY_TAB = "key_had_click_currency_tab"

    // 货币识别已经推送过的id
    const val KEY_CURRENCY_PUSHED_IDS_LIST = "key_currency_pushed_ids_list"

    // 货币识别已读的id
    const val KEY_CURRENCY_READED_IDS_LIST = "key_currency_readed_ids_list"

    const val KEY_SETTING_TIME_UNIT = "key_setting_time_unit"

    // 连扫模式
    const val KEY_CONTINUOUS_SCANNING = "key_continuous_scanning"


    const val KEY_NOTICE_CAN_PUSH = "key_notice_can_push"

    const val KEY_BANKNOTES_RESULT_REWARD = "key_banknotes_result_reward"

    const val KEY_COIN_RESULT_REWARD = "key_coin_result_reward"

    const val KEY_PLANT_RESULT_REWARD = "key_plant_result_reward"

    // 闪光灯
    const val KEY_FLASHLIGHT = "key_flash_light"
    const val KEY_MEDIA_SOURCE = "key_media_source"

    // 震动
    const val KEY_VIBRATE = "key_vibrate"

    const val KEY_STARING = "key_staring"

    const val KEY_COPY = "key_copy"

    // 是否使用过硬币识别
    const val KEY_IS_USED_SCAN_COIN_FUNC = "key_is_used_scan_coin_func"

    // 是否使用过钞票识别
    const val KEY_IS_USED_SCAN_BANKNOTES_FUNC = "key_is_used_scan_banknotes_func"

    // 收据引导界面
    const val KEY_SHOW_RECEIPT_GUIDE = "key_show_receipt_guide"

    const val KEY_SHOW_HOME_RECEIPT_NEW = "key_show_home_receipt_new"

    /**
     * The constant name spells RECOMMEDN while the value spells recommend, and code must use the
     * name exactly as spelled.
     */
    const val KEY_CURRENCY_RECOMMEDN_CACHE_TIME = "key_currency_recommend_cache_time"

    const val KEY_PUSH_WEATHER_EVENING_SHOW_CONTENT = "key_push_weather_evening_show_content"
    const val KEY_PUSH_WEATHER_MORNING_SHOW_CONTENT = "key_push_weather_morning_show_content"
    const val KEY_PUSH_WAKEUP_SHOW_CONTENT_TYPE = "key_push_wakeup_show_content_type"

    const val KEY_HOME_CARD_PACK_NEW = "key_home_card_pack_new"

    // 忠诚度
    const val KEY_SHOW_LOYALTY_GUIDE = "key_show_loyalty_guide"

    // 身份证或者护照
    const val KEY_SHOW_SCAN_IDCARD_GUIDE = "key_show_scan_idcard_guide"
    const val KEY_SHOW_SCAN_PASSPORT_GUIDE = "key_show_scan_passport_guide"

    const val KEY_SHOW_SCAN_PLANT_GUIDE = "key_show_scan_plant_guide"

    const val KEY_SHOW_SCAN_FOODS_GUIDE = "key_show_scan_foods_guide"

    const val KEY_FOOD_INFO_READED_IDS_LIST = "key_food_info_readed_ids_list"

    /**
     * Here the name and the value are spelled differently in the same way as in the currency cache
     * time key.
     */
    const val KEY_FOODINFO_RECOMMEDN_CACHE_TIME = "key_foodinfo_recommend_cache_time"

    const val KEY_SCAN_RESULT_GUIDE = "key_scan_result_guide"

    const val KEY_SCAN_CURRENCY_APIKEY = "key_scan_currency_apikey"  // 货币
    const val KEY_SCAN_PLANT_APIKEY = "key_scan_plant_apikey"  // 动植物


    const val KEY_CURRENCY_RECOMMEDN_CACHE_DATA =
        "key_currency_recommend_cache_data"
    /**
     * The value ends in _pageno though the name ends in PAGE, unlike
     * KEY_CURRENCY_PUSH_CACHE_PAGENO, whose name and value agree.
     */
    const val KEY_CURRENCY_RECOMMEND_CACHE_PAGE =
        "key_currency_recommend_cache_pageno"


    // 食物识别
    const val KEY_FOODINFO_RECOMMEDN_CACHE_DATA =
        "key_foodinfo_recommend_cache_data"
    /**
     * The food info cache has the same PAGE and _pageno difference.
     */
    const val KEY_FOODINFO_RECOMMEND_CACHE_PAGE =
        "key_foodinfo_recommend_cache_pageno"

    // 精选 push

    const val KEY_CURRENCY_PUSH_CACHE_DATA = "key_currency_push_cache_data"
    /**
     * The data and page-number entries share the key_currency_push_cache prefix and sit next to
     * the update time key.
     */
    const val KEY_CURRENCY_PUSH_CACHE_PAGENO = "key_currency_push_cache_pageno"
    const val KEY_CURRENCY_PUSH_DATA_UPDATE_TIME = "key_currency_push_data_update_time"

    /**
     * This is a separate entry from KEY_COUPONS_PUSH_LIST despite the shared prefix.
     */
    const val KEY_COUPONS_PUSH_SHOWN_LIST = "key_coupons_push_shown_list"

    const val KEY_COUPONS_PUSH_LAST_TYPE = "key_coupons_push_last_type"

}
