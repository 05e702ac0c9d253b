/*
 * Keeps the app's persistent settings, timestamps, flags and cached lists as properties of one
 * object, and every getter and helper reads from MMKV through MMKVUtils instead of keeping state
 * in memory. Where a setter assigns field, nothing ever reads that field, so a property
 * initializer only fills an unused slot. The value a caller sees before anything is stored is the
 * default passed to the MMKVUtils get call, not the initializer. Scalars use getX/putX pairs,
 * collections go through loadObject/saveObject with a Gson TypeToken, and some keys are built at
 * call time from the system language, the current date, a permission name or an id.
 */
package com.evdanor.scanner.cache

import com.google.gson.reflect.TypeToken
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.network.entity.resp.CouponsItem
import com.evdanor.scanner.network.entity.resp.TypeItem
import com.evdanor.scanner.utils.DateUtils
import com.evdanor.scanner.utils.LangUtil
import com.evdanor.scanner.utils.MMKVUtils

/**
 * As a Kotlin object there is a single instance per process, and it caches nothing itself, so two
 * reads of one property can differ if anything writes the same MMKV key between them.
 */
object CacheControl {

    /**
     * 启动app次数
     */
    var launchAppCount: Int = 0
        get() = MMKVUtils.getInt("key_launch_count", true)
        set(value) {
            // An expression such as launchAppCount++ expands to a getter read from MMKV followed
            // by this setter, so a stored 3 becomes 4. The assignment to field has no effect on
            // later reads, because the getter always goes back to storage.
            field = value
            MMKVUtils.putInt("key_launch_count", value, true)
        }

    /**
     * 上次展示开屏页的时间
     */
    var lastShowSplashTime: Long = 0L
        get() = MMKVUtils.getLong("key_last_show_splash_time", true)
        set(value) {
            field = value
            MMKVUtils.putLong("key_last_show_splash_time", value, true)
        }
    /**
     * This uses a separate key from lastShowSplashTime, so the two timestamps are tracked
     * independently and each must be written on its own.
     */
    var lastShowSplashAdTime: Long = 0L
        get() = MMKVUtils.getLong("key_last_show_splash_ad_time", true)
        set(value) {
            field = value
            MMKVUtils.putLong("key_last_show_splash_ad_time", value, true)
        }


    /**
     * 上次初始化params
     */
    var lastInitTime: Long = 0L
        get() = MMKVUtils.getLong("key_last_init_time_2025010", true)
        set(value) {
            // The key string is the only link to stored data. Editing any key here leaves the old
            // entry unreachable, and reads then get whatever MMKVUtils returns for a missing key.
            field = value
            MMKVUtils.putLong("key_last_init_time_2025010", value, true)
        }

    /**
     * 上次更新服务端key
     */
    var lastApiKeyTime: Long = 0L
        get() = MMKVUtils.getLong("key_last_apikey_time", true)
        set(value) {
            field = value
            MMKVUtils.putLong("key_last_apikey_time", value, true)
        }

    var openAppTime: Long = 0L
        get() = MMKVUtils.getLong("key_open_app_time", true)
        set(value) {
            field = value
            MMKVUtils.putLong("key_open_app_time", value, true)
        }


    /**
     * Loading开始跳转的最大时间
     */
    var splashLoadingMaxDuration: Long = 0L
        get() = MMKVUtils.getLong("key_splash_loading_max_duration", true)
        set(value) {
            // This duration is held as a plain Long like the timestamps around it, and nothing
            // here fixes its unit; readers and writers must agree on one.
            field = value
            MMKVUtils.putLong("key_splash_loading_max_duration", value, true)
        }

    /**
     * 离开开屏页时的时间戳
     */
    var splashToBackTime: Long = 0L
        get() = MMKVUtils.getLong("key_splash_to_back_time", true)
        set(value) {
            // The leave timestamp and splashToBackDuration below are stored under separate keys,
            // and nothing here derives one from the other, so a caller that needs both must set
            // both.
            field = value
            MMKVUtils.putLong("key_splash_to_back_time", value, true)
        }

    /**
     * 多长时间没有回到过app
     */
    var splashToBackDuration: Long = 0L
        get() = MMKVUtils.getLong("key_splash_to_back_duration", true)
        set(value) {
            field = value
            MMKVUtils.putLong("key_splash_to_back_duration", value, true)
        }

    var createRed: Boolean = true
        get() = MMKVUtils.getBoolean("KEY_RED_CREATE", true)
        set(value) {
            // The key is upper-case, unlike most keys here. Keys are compared as exact strings, so
            // it must be spelled exactly this way to reach stored data.
            field = value
            MMKVUtils.putBoolean("KEY_RED_CREATE", value)
        }

    /**
     * 星标状态
     */
    var showStaring: Boolean = true
        get() = MMKVUtils.getBoolean("key_staring", true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("key_staring", value)
        }

    /**
     * CountryCode
     */
    var countryCode: String = "1"
        get() = MMKVUtils.getString("key_country_code", "1")
        set(value) {
            // Until a value is stored, reads return the "1" passed to getString, which happens to
            // match the initializer. Only the getter's default decides what callers see.
            field = value
            MMKVUtils.putString("key_country_code", value)
        }

    /**
     * 新用户引导状态
     */
    var newUserGuide: Boolean = true
        get() = MMKVUtils.getBoolean("key_new_user_guide", true, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("key_new_user_guide", value, true)
        }



    /**
     * 扫描码后是否复制
     */
    var copy: Boolean = true
        get() = MMKVUtils.getBoolean("key_copy", true, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("key_copy", value, true)
        }

    /**
     * 手电筒
     */
    var flash: Boolean = false
        get() = MMKVUtils.getBoolean("key_flash_light", false, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("key_flash_light", value, true)
        }

    /**
     * 震动
     */
    var vibrate: Boolean = true
        get() = MMKVUtils.getBoolean("key_vibrate", true, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("key_vibrate", value, true)
        }

    /**
     * 连续扫描
     */
    var continuousScanning: Boolean = false
        get() = MMKVUtils.getBoolean("key_continuous_scanning", false, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("key_continuous_scanning", value, true)
        }

    var lastUseLanguage: String = ""
        get() = MMKVUtils.getString("key_last_use_language", true)
        set(value) {
            // lastUseLanguage and selectUseLang live under different keys, so writing one never
            // changes what the other returns.
            field = value
            MMKVUtils.putString("key_last_use_language", value, true)
        }
    var selectUseLang: String = ""
        get() = MMKVUtils.getString("key_select_lang", true)
        set(value) {
            field = value
            MMKVUtils.putString("key_select_lang", value, true)
        }

    var lastMainCheckVerTime: Long = 0L
        get() = MMKVUtils.getLong("key_last_check_ver_time", true)
        set(value) {
            field = value
            MMKVUtils.putLong("key_last_check_ver_time", value, true)
        }

    /**
     * 通知栏检查版本更新的时间 (once a day)
     */
    var lastPushVersionCheckVerTime: Long = 0L
        get() = MMKVUtils.getLong("key_last_push_check_ver_time", true)
        set(value) {
            field = value
            MMKVUtils.putLong("key_last_push_check_ver_time", value, true)
        }

    var token: String = ""
        get() = MMKVUtils.getString("key_token", true)
        set(value) {
            field = value
            MMKVUtils.putString("key_token", value, true)
        }

    var authResp: String = ""
        get() = MMKVUtils.getString("key_auth_resp", "", true)
        set(value) {
            field = value
            // The response is kept as a raw string, and any parsing is left to callers.
            MMKVUtils.putString("key_auth_resp", value, true)
        }

    /**
     * 植物图片识别key
     */
    var scanPlantApiKey: String = ""
        get() = MMKVUtils.getString("key_scan_plant_apikey", "", true)
        set(value) {
            field = value
            // The plant key and the currency key below are stored separately, each with an
            // empty-string default passed to getString.
            MMKVUtils.putString("key_scan_plant_apikey", value, true)
        }

    /**
     * 货币识别key
     */
    var scanCurrencyApiKey: String = ""
        get() = MMKVUtils.getString("key_scan_currency_apikey", "", true)
        set(value) {
            field = value
            MMKVUtils.putString("key_scan_currency_apikey", value, true)
        }

    var canNotice: Boolean = true
        get() = MMKVUtils.getBoolean("key_notice_can_push", true, true)
        set(value) {
            field = value
            // This flag and isConfirmNotice below are separate keys with opposite defaults: true
            // here, false there.
            MMKVUtils.putBoolean("key_notice_can_push", value, true)
        }

    /**
     * 通知弹窗，是否确定
     */
    var isConfirmNotice: Boolean = false
        get() = MMKVUtils.getBoolean("key_notice_can_pushConfirm", false, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("key_notice_can_pushConfirm", value, true)
        }

    /**
     * 通知确认弹窗，是否展示
     */
    var noticeConfirm: Boolean = false
        get() = MMKVUtils.getBoolean(
            "key_notice_confirm_page",
            ScanApp.flavor.isDefaultShowNoticeConfirm(), true
        )
        set(value) {
            // Until something is stored, the default on read comes from
            // ScanApp.flavor.isDefaultShowNoticeConfirm(), which is evaluated on every read, so
            // the build flavor decides the first answer. Once this setter has run, the stored
            // value is returned instead.
            field = value
            MMKVUtils.putBoolean("key_notice_confirm_page", value, true)
        }

    var userMediaSource: String = ""
        get() = MMKVUtils.getString("key_media_source", "", true)
        set(value) {
            field = value
            MMKVUtils.putString("key_media_source", value, true)
        }

    var languageSelGuide: Boolean = true
        get() = MMKVUtils.getBoolean("key_language_sel_guide", true, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("key_language_sel_guide", value, true)
        }

    var qrcodeStyleTemplateData: String = ""
        get() = MMKVUtils.getString("key_qrcode_style_template_data", "", true)
        set(value) {
            // The template data and qrcodeStyleTemplateLastTime are independent entries, so
            // refreshing the data does not update its timestamp unless the caller also sets that.
            field = value
            MMKVUtils.putString("key_qrcode_style_template_data", value, true)
        }

    var qrcodeStyleTemplateLastTime: Long = 0L
        get() = MMKVUtils.getLong("key_qrcode_style_template_last_time", true)
        set(value) {
            field = value
            MMKVUtils.putLong("key_qrcode_style_template_last_time", value, true)
        }

    var deepLinkFrom: String = ""
        get() = MMKVUtils.getString("key_deeplink_from", "", true)
        set(value) {
            field = value
            MMKVUtils.putString("key_deeplink_from", value, true)
        }

    var homeCardPackNew: Boolean = true
        get() = MMKVUtils.getBoolean("key_home_card_pack_new", true, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("key_home_card_pack_new", value, true)
        }

    var showScanResultGuide: Boolean = true
        get() = MMKVUtils.getBoolean("key_scan_result_guide", true, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("key_scan_result_guide", value, true)
        }
    var fcmToken: String = ""
        get() = MMKVUtils.getString("key_fcm_token")
        set(value) {
            // fcmToken and fcmTempToken use different keys, so a value written to one is not
            // visible through the other.
            field = value
            MMKVUtils.putString("key_fcm_token", value)
        }
    var fcmTempToken: String = ""
        get() = MMKVUtils.getString("key_fcm_tokenTemp")
        set(value) {
            field = value
            MMKVUtils.putString("key_fcm_tokenTemp", value)
        }

    var pushWeatherMorningShowContent: Int = 0
        get() = MMKVUtils.getInt("key_push_weather_morning_show_content", 0, true)
        set(value) {
            field = value
            // The morning and evening content values are separate Ints that both read as 0 until
            // set.
            MMKVUtils.putInt("key_push_weather_morning_show_content", value, true)
        }

    var pushWeatherEveningShowContent: Int = 0
        get() = MMKVUtils.getInt("key_push_weather_evening_show_content", 0, true)
        set(value) {
            field = value
            MMKVUtils.putInt("key_push_weather_evening_show_content", value, true)
        }

    var isCanLockActPush: Boolean = true
        get() = MMKVUtils.getBoolean("key_can_show_lock_act", true, true)
        set(value) {
            field = value
            // The setter stores field, which was just assigned from value on the line above, so
            // the stored result is the same as storing value.
            MMKVUtils.putBoolean("key_can_show_lock_act", field, true)
        }

    var timeUnitSetting: Int = 1
        get() = MMKVUtils.getInt("key_setting_time_unit", 1, true)
        set(value) {
            field = value
            // This reads as 1 until set, unlike the other Int settings here, which mostly read as
            // 0.
            MMKVUtils.putInt("key_setting_time_unit", value, true)
        }

    var isRunAF: Boolean = false
        get() = MMKVUtils.getBoolean("key_is_run_af_new", false, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("key_is_run_af_new", value, true)
        }



    var isEnterCurrencyDetail: Boolean = false
        get() = MMKVUtils.getBoolean("key_is_enter_currency_detail", false, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("key_is_enter_currency_detail", value, true)
        }

    var couponsSwitchFlag: Boolean = false
        get() = MMKVUtils.getBoolean("key_coupons_switch_flag" + LangUtil.getSystemLanguageToServiceString(), false, true)
        set(value) {
            // The setter recomputes the language suffix on its own, so the slot written is the one
            // for the language current at write time, which need not match the slot a previous
            // read used.
            field = value
            MMKVUtils.putBoolean(
                "key_coupons_switch_flag" + LangUtil.getSystemLanguageToServiceString(),
                value,
                true
            )
        }

    /**
     * The TypeToken carries the full generic type into Gson, which erasure would otherwise lose,
     * and the lambda supplies an empty ArrayList as the fallback. The key is per language, like
     * the other coupon caches.
     */
    var couponsTypeList: ArrayList<TypeItem> = ArrayList()
        get() = MMKVUtils.loadObject(
            "key_coupons_type_list" + LangUtil.getSystemLanguageToServiceString(),
            object : TypeToken<ArrayList<TypeItem>>() {}, true, { ArrayList() }
        )
        set(value) {
            // Nothing here calls saveObject for this key except this setter. A change to a list
            // obtained from the getter is therefore persisted only by assigning the whole list
            // back to the property.
            field = value
            MMKVUtils.saveObject(
                "key_coupons_type_list" + LangUtil.getSystemLanguageToServiceString(),
                field, true
            )
        }

    var couponsContentMap: HashMap<Int, ArrayList<CouponsItem>> = HashMap()
        get() = MMKVUtils.loadObject(
            "key_coupons_list_content" + LangUtil.getSystemLanguageToServiceString(),
            object : TypeToken<HashMap<Int, ArrayList<CouponsItem>>>() {}, true, { HashMap() }
        )
        set(value) {
            field = value
            MMKVUtils.saveObject(
                "key_coupons_list_content" + LangUtil.getSystemLanguageToServiceString(),
                field, true
            )
        }

    /**
     * The property is declared as List, but values are read back through an ArrayList TypeToken
     * and default to an empty ArrayList.
     */
    var couponsPushList: List<CouponsItem> = ArrayList()
        get() = MMKVUtils.loadObject(
            "key_coupons_push_list" + LangUtil.getSystemLanguageToServiceString(),
            object : TypeToken<ArrayList<CouponsItem>>() {}, true, { ArrayList() }
        )
        set(value) {
            field = value
            MMKVUtils.saveObject(
                "key_coupons_push_list" + LangUtil.getSystemLanguageToServiceString(),
                field, true
            )
        }

    /**
     * Like the other coupon lists, this has a language suffix, so shown entries recorded under one
     * system language are not seen under another.
     */
    var couponsPushShownList: List<String> = ArrayList()
        get() = MMKVUtils.loadObject(
            "key_coupons_push_shown_list" + LangUtil.getSystemLanguageToServiceString(),
            object : TypeToken<ArrayList<String>>() {}, true, { ArrayList() }
        )
        set(value) {
            field = value
            MMKVUtils.saveObject(
                "key_coupons_push_shown_list" + LangUtil.getSystemLanguageToServiceString(),
                field, true
            )
        }

    var couponsReadMap: HashMap<Int, ArrayList<Int>> = HashMap()
        get() = MMKVUtils.loadObject(
            "key_coupons_read_list" + LangUtil.getSystemLanguageToServiceString(),
            object : TypeToken<HashMap<Int, ArrayList<Int>>>() {}, true, { HashMap() }
        )
        set(value) {
            field = value
            MMKVUtils.saveObject(
                "key_coupons_read_list" + LangUtil.getSystemLanguageToServiceString(),
                field, true
            )
        }

    /**
     * Unlike the coupon caches, the key has no language suffix, so one list is shared across
     * system languages, and the flag argument passed is false, unlike most entries here.
     */
    var currencyPushedIdsList: ArrayList<String> = ArrayList()
        get() = MMKVUtils.loadObject(
            "key_currency_pushed_ids_list",
            object : TypeToken<ArrayList<String>>() {}, false, { ArrayList() }
        )
        set(value) {
            field = value
            MMKVUtils.saveObject(
                "key_currency_pushed_ids_list",
                field, false
            )
        }

    /**
     * The key spelling key_currency_readed_ids_list must be kept as is, or previously stored ids
     * become unreachable.
     */
    var currencyReadIdsList: ArrayList<String> = ArrayList()
        get() = MMKVUtils.loadObject(
            "key_currency_readed_ids_list",
            object : TypeToken<ArrayList<String>>() {}, false, { ArrayList() }
        )
        set(value) {
            field = value
            MMKVUtils.saveObject(
                "key_currency_readed_ids_list",
                field, false
            )
        }

    var couponsRed: Boolean = true
        get() = MMKVUtils.getBoolean("key_coupons_check_red", true, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("key_coupons_check_red", value, true)
        }

    var couponsUpdateTime: Long = 0L
        get() = MMKVUtils.getLong(
            "key_coupons_update_time" + LangUtil.getSystemLanguageToServiceString(),
            true
        )
        set(value) {
            field = value
            MMKVUtils.putLong(
                "key_coupons_update_time" + LangUtil.getSystemLanguageToServiceString(),
                value,
                true
            )
        }

    var couponsPushUpdateTime: Long = 0L
        get() = MMKVUtils.getLong(
            "key_coupons_push_update_time" + LangUtil.getSystemLanguageToServiceString(),
            true
        )
        set(value) {
            field = value
            MMKVUtils.putLong(
                "key_coupons_push_update_time" + LangUtil.getSystemLanguageToServiceString(),
                value,
                true
            )
        }

    var hadClickCurrencyTab: Boolean = false
        get() = MMKVUtils.getBoolean("key_had_click_currency_tab", false, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("key_had_click_currency_tab", value, true)
        }

    var backgroundTime: Long = 0L
        get() = MMKVUtils.getLong("KEY_BACKGROUND_TIME", true)
        set(value) {
            // The key is upper-case, like KEY_RED_CREATE, and reads go through getLong with the
            // same flag as the write.
            field = value
            MMKVUtils.putLong("KEY_BACKGROUND_TIME", value, true)
        }

    var pushWakeUpShowContentType: Int = 0
        get() = MMKVUtils.getInt("key_push_wakeup_show_content_type", 0, true)
        set(value) {
            field = value
            MMKVUtils.putInt("key_push_wakeup_show_content_type", value, true)
        }

    var pushRecommendShowContentType: Int = 1
        get() = MMKVUtils.getInt("key_push_recommend_show_content_type", 1, true)
        set(value) {
            field = value
            MMKVUtils.putInt("key_push_recommend_show_content_type", value, true)
        }

    var clickCloseLockAct: Boolean = false
        get() = MMKVUtils.getBoolean("key_click_close_lock_act", false, true)
        set(value) {
            // As in isCanLockActPush, field is written and then stored, which gives the same
            // result as storing value.
            field = value
            MMKVUtils.putBoolean(
                "key_click_close_lock_act", field, true
            )
        }

    var couponsPushLastType: Int = -1
        get() = MMKVUtils.getInt("key_coupons_push_last_type", -1, true)
        set(value) {
            field = value
            MMKVUtils.putInt("key_coupons_push_last_type", value, true)
        }

    var foodInfoReadIdsList: ArrayList<String> = ArrayList()
        get() = MMKVUtils.loadObject(
            "key_food_info_readed_ids_list",
            object : TypeToken<ArrayList<String>>() {}, false, { ArrayList() }
        )
        set(value) {
            field = value
            MMKVUtils.saveObject(
                "key_food_info_readed_ids_list",
                field, false
            )
        }

    /**
     * 按日期区分，每天一个key
     */
    var everyDayShowNotifyGuide: Boolean = false
        get() = MMKVUtils.getBoolean("key_every_day_show_notify_guide" + DateUtils.getFormatTime(System.currentTimeMillis(), "yyyy-MM-dd"), false, true)
        set(value) {
            field = value
            // The setter computes the date again on its own, so a read just before midnight and a
            // write just after it touch different daily keys.
            MMKVUtils.putBoolean("key_every_day_show_notify_guide" + DateUtils.getFormatTime(System.currentTimeMillis(), "yyyy-MM-dd"), value, true)
        }

    var isUsedScanCoinFunc: Boolean = false
        get() = MMKVUtils.getBoolean("key_is_used_scan_coin_func", false, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("key_is_used_scan_coin_func", value, true)
        }

    var isUsedScanBanknotesFunc: Boolean = false
        get() = MMKVUtils.getBoolean("key_is_used_scan_banknotes_func", false, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("key_is_used_scan_banknotes_func", value, true)
        }

    /**
     * 引导 start
     */
    var showScanPlantGuide: Boolean = true
        get() = MMKVUtils.getBoolean("key_show_scan_plant_guide", true, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("key_show_scan_plant_guide", value, true)
        }
    var showScanBarcodeGuide: Boolean = true
        get() = MMKVUtils.getBoolean("key_show_scan_barcode_guide", true, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("key_show_scan_barcode_guide", value, true)
        }
    var showScanQrcodeGuide: Boolean = true
        get() = MMKVUtils.getBoolean("key_show_scan_qrcode_guide", true, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("key_show_scan_qrcode_guide", value, true)
        }
    var showScanFoodsGuide: Boolean = true
        get() = MMKVUtils.getBoolean("key_show_scan_foods_guide", true, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("key_show_scan_foods_guide", value, true)
        }
    var showLoyaltyeGuide: Boolean = true
        get() = MMKVUtils.getBoolean("key_show_loyalty_guide", true, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("key_show_loyalty_guide", value, true)
        }
    var showScanCoinGuide: Boolean = true
        get() = MMKVUtils.getBoolean("key_show_scan_coin_guide", true, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("key_show_scan_coin_guide", value, true)
        }
    var showScanBanknotesGuide: Boolean = true
        get() = MMKVUtils.getBoolean("key_show_scan_banknotes_guide", true, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("key_show_scan_banknotes_guide", value, true)
        }
    var showScanIdCardGuide: Boolean = true
        get() = MMKVUtils.getBoolean("key_show_scan_idcard_guide", true, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("key_show_scan_idcard_guide", value, true)
        }
    var showScanPassportGuide: Boolean = true
        get() = MMKVUtils.getBoolean("key_show_scan_passport_guide", true, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("key_show_scan_passport_guide", value, true)
        }
    /**
     * 引导 end
     */

    var campaign : String = ""
        get() = MMKVUtils.getString("key_compaign", true)
        set(value) {
            // The stored key is key_compaign, spelled as shown, and every read and write must use
            // this exact string to reach existing data.
            field = value
            MMKVUtils.putString("key_compaign", value, true)
        }

    /**
     * There is no initializer and neither accessor uses field, so Kotlin gives this property no
     * backing field and it is purely a view of the stored string, which is empty until set.
     */
    var permissionReportDate: String
        get() = MMKVUtils.getString("key_permission_report_date", "", true)
        set(value) {
            MMKVUtils.putString("key_permission_report_date", value, true)
        }

    /**
     * The permission string is appended to the prefix to form the key, so each permission has its
     * own counter. Reads return -1 for a permission with nothing stored.
     */
    fun getPermissionReport(permission: String): Int {
        return MMKVUtils.getInt("key_permission_report" + permission, -1, true)
    }

    /**
     * Writes use the same concatenation as getPermissionReport, so the permission string passed
     * must match exactly for the value to be read back.
     */
    fun setPermissionReport(permission: String, value: Int) {
        MMKVUtils.putInt("key_permission_report" + permission, value, true)
    }

    /**
     * Like permissionReportDate, this and vipTodayCoinScanTime have no backing field, and each
     * access goes straight to storage under its own key.
     */
    var vipTodayBanknotesScanTime: Long
        get() = MMKVUtils.getLong("key_vip_today_banknotes_scan_update_time", true)
        set(value) {
            MMKVUtils.putLong("key_vip_today_banknotes_scan_update_time", value, true)
        }

    var vipTodayCoinScanTime: Long
        get() = MMKVUtils.getLong("key_vip_today_coin_scan_update_time", true)
        set(value) {
            MMKVUtils.putLong("key_vip_today_coin_scan_update_time", value, true)
        }

    var isShowReceiptGuide: Boolean = true
        get() = MMKVUtils.getBoolean("key_show_receipt_guide", true, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("key_show_receipt_guide", value, true)
        }

    var isShowHomeReceiptNew: Boolean = true
        get() = MMKVUtils.getBoolean("key_show_home_receipt_new", true, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("key_show_home_receipt_new", value, true)
        }

    /**
     * The id goes before the fixed suffix, so coinId 42 gives the key 42key_coin_result_reward.
     * Reads are false for any id never set.
     */
    fun getCoinResultReward(coinId: Long): Boolean {
        return MMKVUtils.getBoolean("${coinId}key_coin_result_reward", false, true)
    }

    fun setCoinResultReward(coinId: Long, value: Boolean) {
        MMKVUtils.putBoolean("${coinId}key_coin_result_reward", value, true)
    }

    /**
     * The suffix differs from the coin one, so a banknote and a coin with the same id do not share
     * a flag. For example, id 42 gives 42key_banknotes_result_reward.
     */
    fun getBanknotesResultReward(banknotesId: Long): Boolean {
        return MMKVUtils.getBoolean("${banknotesId}key_banknotes_result_reward", false, true)
    }

    fun setBanknotesResultReward(banknotesId: Long, value: Boolean) {
        MMKVUtils.putBoolean("${banknotesId}key_banknotes_result_reward", value, true)
    }


    /* 植物识别 start */
    fun setPlantResultReward(plantId: Long, value: Boolean) {
        // The key follows the same id-first pattern as coins and banknotes, with a plant-specific
        // suffix.
        MMKVUtils.putBoolean("${plantId}key_plant_result_reward", value, true)
    }

    /**
     * Reads use the same key as setPlantResultReward and return false for any plant id never
     * stored.
     */
    fun getPlantResultReward(plantId: Long): Boolean {
        return MMKVUtils.getBoolean("${plantId}key_plant_result_reward", false, true)
    }
    /* 植物识别 end */
}
