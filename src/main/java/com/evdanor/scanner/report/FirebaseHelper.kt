/*
 * Reads app settings from Firebase Remote Config, using the key constants below and registering
 * defaultMap as string defaults when init runs. The typed readers getString, getBoolean and getInt
 * only answer from the Remote Config instance, so init must run first; until then they give "",
 * false and 0. Most derived properties sit on these readers: they turn seconds into milliseconds,
 * parse JSON arrays with Gson, or match comma-separated lists against the app language or the
 * device country. fetchAndActivate races the network fetch against a timer, and the listener hears
 * about whichever finishes first, once, on the main thread. FCM token registration hands a changed
 * token to UserControl.
 */
package com.evdanor.scanner.report

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.reflect.TypeToken
import com.evdanor.scanner.CTX
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.model.AdShowSwitch
import com.evdanor.scanner.utils.AssetsUtil
import com.evdanor.scanner.utils.DateUtils
import com.evdanor.scanner.utils.LanguageUtils
import com.evdanor.scanner.utils.MMKVUtils
import com.evdanor.scanner.utils.UserControl
import java.io.Serializable
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import poly.ad.core.ADType
import poly.ad.model.PolyConfig

/**
 * Firebase Remote Config
 * */
object FirebaseHelper {

    private const val TAG = "FirebaseHelper"
    private const val KEY_ADS_SHOW_CONFIG = "opt_ads_show_config"
    const val KEY_AD_REPORT_INSTALl_DAY = "key_ad_report_install_day"//广告上报安装后多少天不上报
    const val KEY_IN_WAIT_AD_MAX_DURATION = "key_in_wait_ad_max_duration"//插屏广告等待最大时长限制
    const val KEY_DAY_SHOW_AD_MAX_COUNT = "day_show_ad_max_count"//每天展示广告数量限制
    const val KEY_INTERS_CD_DURATION = "inters_cd_duration"//插屏广告cd时长
    const val KEY_SPLASH_INTERS_CD_DURATION = "splash_inters_cd_duration"//spalshOpen到插屏广告cd时长
    const val KEY_BANNER_PLACE_NO_BINDING = "key_banner_place_no_binding"//某些 BannerPlace 不进行 Activity 生命周期绑定
    const val KEY_NATIVE_PLACE_BINDING = "key_native_place_binding"
    const val KEY_FOOD_INFO_ENTRANCE_SWITCH = "key_food_info_entrance_switch"
    const val banner_refresh_duration = "banner_refresh_duration"//banner刷新时间
    const val banner_meta_refresh_duration = "banner_meta_refresh_duration"//banner刷新时间
    const val banner_other_refresh_duration = "banner_other_refresh_duration"//banner刷新时间
    const val news_sustain_country = "news_sustain_country_new"//sustain 判断国家
    const val KEY_REVENUE_LIST = "key_ad_revenue_list"//收入回传列表
    const val KEY_CD_LOAD_REPORT = "cd_load_report"//上报cd广告
    const val use_special_iad = "use_special_iad" // 启用特别广告

    const val use_special_iad_places = "use_special_iad_places" // 启用特别广告场景

    const val KEY_CRAWL_DATA_BARCODE_REPORT = "key_crawl_data_barcode_report"//条码查询上报结果是否使用爬虫接口数据
    const val ad_pre_load = "ad_pre_load"//预加载开关(0 不预加载，1 预加载开屏广告， 2 预加载插屏广告,3 预加载native广告,4 预加载开屏广告加插屏广告, 5三种广告都加载）
    const val b2f_splash_check_load_complete = "b2f_splash_check_load_complete"//Splash 进入前台判断时机 true:加载完成后， false:加载前

    const val ump_device_id = "ump_device_id"
    private const val KEY_SCAN_TIMEOUT = "key_scan_timeout"//启动页到扫码页面扫码超时时间 S
    private const val KEY_SCAN_MIN_DURATION = "key_scan_min_duration"//扫码页出现到扫码入口可点击的最小时间 S
    private const val KEY_AD_JUMP_DURATION_RETURN_REPORT = "key_ad_jump_duration_return_report"//广告跳转返回此时间内不做上报
    private const val KEY_PRELOAD_MARGIN_DURATION = "key_preload_margin_duration"
    private const val KEY_FIRST_SHOW_OPEN_AD = "first_show_open_ad"//首次进入是否展示开屏广告
    private const val KEY_DEEPLINK_DEFAULT_ENTRANCE = "key_deeplink_default_entrance"//deeplink默认跳转页面
    private val ump: String =
        "AT,BE,BG,HR,CY,CZ,DK,EE,FI,FR,DE,GR,HU,IE,IT,LV,LT,LU,MT,NL,PL,PT,RO,SK,SI,ES,SE,GB"
    /**
     * init converts every value here to a string, so 15 is registered as "15", 4L as "4" and true
     * as "true"; the ArrayList entry is registered through its toString. Keys with no entry here,
     * such as KEY_ADS_SHOW_CONFIG, KEY_BANNER_PLACE_NO_BINDING and KEY_NATIVE_PLACE_BINDING, read
     * as "" until the server supplies them.
     */
    val defaultMap: Map<String, Serializable> = mapOf(
        Pair(news_sustain_country, ump),//国家
        Pair(KEY_DAY_SHOW_AD_MAX_COUNT, 15),  //每天展示广告数量限制
        Pair(KEY_FIRST_SHOW_OPEN_AD, true),  //是否首次展示开屏广告的开关
        Pair(KEY_SCAN_TIMEOUT, 10),  //启动页到扫码页面扫码超时时间
        Pair(KEY_SCAN_MIN_DURATION, 0),  //扫码页出现到扫码入口可点击的最小时间
        Pair(ad_pre_load, 4L),  //预加载开关(0 不预加载，1 预加载开屏广告， 2 预加载插屏广告,3 预加载native广告,4 预加载开屏广告加插屏广告, 5三种广告都加载）
        Pair(KEY_AD_JUMP_DURATION_RETURN_REPORT, 5),  //广告跳转返回此时间内不做上报
        Pair(KEY_PRELOAD_MARGIN_DURATION, 24),  //预加载失效时间
        Pair(KEY_DEEPLINK_DEFAULT_ENTRANCE, 400),//deeplink默认跳转入口
        Pair(KEY_IN_WAIT_AD_MAX_DURATION, 6000), //Interstitial ads max waiting duration
        Pair(
            KEY_REVENUE_LIST,
            "[\n    \"0.010\",\n    \"0.020\",\n    \"0.030\",\n    \"0.040\",\n    \"0.050\",\n    \"0.060\",\n    \"0.070\",\n    \"0.080\",\n    \"0.090\",\n    \"0.100\",\n    \"0.200\",\n    \"0.300\",\n    \"0.400\",\n    \"0.500\",\n    \"0.600\",\n    \"0.700\",\n    \"0.800\",\n    \"0.900\"\n]"
        ), //收入回传列表
        Pair(KEY_AD_REPORT_INSTALl_DAY, 0),  // AD REPORT DAY
        Pair(KEY_CRAWL_DATA_BARCODE_REPORT, true),  //条码查询上传结果是否爬虫接口的数据
        Pair(banner_refresh_duration, 15),  //可用广告刷新时间
        Pair(banner_meta_refresh_duration, 30),//Meta广告单独时间
        Pair(banner_other_refresh_duration, 5),//其他广告单独时间
        Pair(
            KEY_FOOD_INFO_ENTRANCE_SWITCH,
            "en"
        ), //食物信息入口开关，"en,uk",这里是国家语言代码。如果语言需打开开关则配置
        Pair(b2f_splash_check_load_complete, false),  //Splash 进入前台判断时机 true:加载完成后， false:加载前
        Pair(use_special_iad, true),  //启用特别广告
        Pair(KEY_INTERS_CD_DURATION, 30),  //插屏广告cd时长
        Pair(KEY_SPLASH_INTERS_CD_DURATION, 10),  //spalshOpen到插屏广告cd时长,10秒
        Pair(KEY_CD_LOAD_REPORT, "US"),  // CD REPORT
        Pair(
            use_special_iad_places, arrayListOf(
                "Nt_003",
                "Nt_004",
                "Nt_005",
                "Nt_006",
                "Nt_007",
                "Banknotes_Details",
                "Coins_Details",
                "Food_Details_Top",
                "Os_001",
                "Is_011",
                "Is_008",
                "Coins_Details_Back",
                "Banknotes_Details_Back"
            )
        ) // 启用特别广告场景
    )

    /**
     * Stays null until init runs, and every reader checks it before use.
     */
    private var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null

    /**
     * Read from MMKV when the object is first touched, so a successful fetch in an earlier launch
     * shortens the fetch timeout in this one.
     */
    private var isLoadSuccess = MMKVUtils.getBoolean("Firebase_Load_Success", false, true)
    /**
     * Every update to a fetch's isReturned flag goes through this main-looper handler, so the
     * completion, failure and timeout paths run one after another and cannot both call the
     * listener.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Reads the "poly_config" asset again on every access.
     */
    private val defaultPolyConfig: String
        get() = AssetsUtil.getAssetsContent(CTX.appContext, "poly_config")

    /**
     * Matches only whole entries against the app language, with no trimming: with "en,uk" and app
     * language "uk" the result is true, but with "en, uk" the entry is " uk" and does not match.
     */
    private fun isShowWithLanguage(language: String): Boolean {
        if (TextUtils.isEmpty(language)) {
            return false
        }
        val current = LanguageUtils.appLanguage
        val strings = language.split(",")
        var show: Boolean = false
        for (code in strings) {
            if (code == current) {
                show = true
            }
        }
        return show
    }

    /**
     * Any successful token is kept as the temporary token. It is posted to the server only when it
     * differs from the cached CacheControl.fcmToken, so the same token is not sent again.
     */
    private fun onFcmTokenResult(task: Task<String>) {
        if (!task.isSuccessful) {
            return
        }
        val fcmToken = task.result
        CacheControl.fcmTempToken = fcmToken
        if (CacheControl.fcmToken != fcmToken) {
            UserControl.postFCMToken(fcmToken!!)
        }
    }

    /**
     * Updates the in-memory flag and the persisted MMKV copy together, so the next launch sees the
     * same value.
     */
    private fun setLoadSuccess(value: Boolean) {
        isLoadSuccess = value
        MMKVUtils.putBoolean("Firebase_Load_Success", value, true)
    }

    fun b2fSplashCheckLoadComplete(): Boolean = getBoolean(b2f_splash_check_load_complete)

    /**
     * The three paths share isReturned. A successful completion reports task.isSuccessful. A
     * failed fetch reaches both the completion listener and the failure listener, and both report
     * false. The timer reports false. Whichever is posted first wins. Example: a previous launch
     * succeeded, so the timer is 500 ms; a fetch taking 800 ms makes the listener get
     * onLoad(false), yet the values still activate and the success flag is still stored.
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun fetchAndActivate(listener: OnCompleteListener? = null) {
        val isReturned = Ref.BooleanRef()
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Fetch the remote values, then activate them
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    setLoadSuccess(true)
                }
                handler.post {
                    notifyFetchResult(isReturned, listener, task)
                }
            }
            .addOnFailureListener {
                handler.post {
                    notifyFetchCancelled(isReturned, listener)
                }
            }
        // Report a failed load if the fetch does not finish in time
        GlobalScope.launch {
            // With no recorded success the fetch gets 2000 ms before the listener is told it
            // failed.
            delay(if (isLoadSuccess) 500L else 2000L)
            handler.post {
                notifyFetchCancelled(isReturned, listener)
            }
        }
    }

    /**
     * Reports the task's outcome only if nothing has answered yet. The flag is set even when
     * listener is null, which keeps any later callback silent.
     */
    private fun notifyFetchResult(
        isReturned: Ref.BooleanRef,
        listener: OnCompleteListener?,
        task: Task<*>
    ) {
        if (!isReturned.element && listener != null) {
            listener.onLoad(task.isSuccessful)
        }
        isReturned.element = true
    }

    /** The fetch task's completion, as FirebaseTaskCallback reports it. */
    fun onFetchSuccess(isReturned: Ref.BooleanRef, listener: OnCompleteListener?, task: Task<*>) =
        notifyFetchResult(isReturned, listener, task)

    /** The fetch task's failure, as FirebaseTaskCallback reports it. */
    fun onFetchFailure(isReturned: Ref.BooleanRef, listener: OnCompleteListener?, e: Exception) =
        notifyFetchCancelled(isReturned, listener)

    /**
     * Always reports false, whether the fetch failed or ran out of time. It marks the fetch as
     * answered just as notifyFetchResult does.
     */
    private fun notifyFetchCancelled(
        isReturned: Ref.BooleanRef, listener: OnCompleteListener?
    ) {
        if (!isReturned.element && listener != null) {
            listener.onLoad(false)
        }
        isReturned.element = true
    }

    fun getString(key: String): String {
        if (mFirebaseRemoteConfig == null) {
            defaultMap[key]
        }
        // Returns "" until init has set mFirebaseRemoteConfig. An active value takes precedence
        // over the registered default; if neither has the key the result is "".
        var value = ""
        mFirebaseRemoteConfig?.let { remoteConfig ->
            value = remoteConfig.getString(key)
        }
        return value
    }

    fun getBoolean(key: String): Boolean {
        if (mFirebaseRemoteConfig == null) {
            defaultMap[key]
        }
        // Returns false until init has set mFirebaseRemoteConfig. A value matching neither the
        // true nor the false pattern gives false.
        var value = false
        mFirebaseRemoteConfig?.let { remoteConfig ->
            value = remoteConfig.getBoolean(key)
        }
        return value
    }

    /**
     * Reads the value as a Long and keeps only its low 32 bits when converting to Int; the default
     * "24" comes back as 24.
     */
    fun getInt(key: String): Int {
        if (mFirebaseRemoteConfig == null) {
            defaultMap[key]
        }
        var value: Long = 0
        mFirebaseRemoteConfig?.let { remoteConfig ->
            // Numeric strings (the defaults are registered as text, "15") read back as numbers; a
            // missing or non-numeric value gives 0.
            value = remoteConfig.getLong(key)
        }
        return value.toInt()
    }

    /**
     * Seconds become milliseconds: the default 10 gives 10000.
     */
    val scanTimeOutTime: Long
        get() = getInt(KEY_SCAN_TIMEOUT) * 1000L
    val scanMinDuration: Long
        get() = getInt(KEY_SCAN_MIN_DURATION) * 1000L

    /**
     * The default 5 seconds gives 5000 ms.
     */
    fun getADJumpReturnDuration(): Long = getInt(KEY_AD_JUMP_DURATION_RETURN_REPORT) * 1000L

    /**
     * The default 0 comes back as 0.
     */
    fun getADReportInstallDay(): Int = getInt(KEY_AD_REPORT_INSTALl_DAY)


    /**
     * Order matters: FirebaseApp is initialized before the Remote Config instance is taken, the
     * defaults and settings are registered, and then a fetch starts with no listener. The
     * 3600-second minimum interval makes fetches within an hour of the last one use cached values.
     */
    fun init(application: Application) {
        FirebaseApp.initializeApp(application)
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L)
            .build()
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Register the default values as strings
        mFirebaseRemoteConfig?.let { remoteConfig ->
            val defaults = HashMap<String, Any>()
            for ((key, value) in defaultMap) {
                // A ByteArray is decoded with the platform default charset; any other value goes
                // through toString.
                if (value is ByteArray) {
                    defaults[key] = String(value)
                } else {
                    defaults[key] = value.toString()
                }
            }
            remoteConfig.setDefaultsAsync(defaults)
        }
        mFirebaseRemoteConfig?.setConfigSettingsAsync(configSettings)
        fetchAndActivate()
    }

    fun registerFCMToken() {
        // The token arrives asynchronously; onFcmTokenResult ignores failed tasks.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task -> onFcmTokenResult(task) }
    }


    /**
     * Builds a new PolyConfig on every access from nine fixed single-element arrays.
     */
    val polyConfig: PolyConfig
        get() {
            return PolyConfig(
                arrayOf("IAD_PUB_1004479"),
                arrayOf("IAD_PUB_1004481"),
                arrayOf("IAD_PUB_1004486"),
                arrayOf("IAD_PUB_1004483"),
                arrayOf("IAD_PUB_1004485"),
                arrayOf("IAD_PUB_1004478"),
                arrayOf("IAD_PUB_1004480"),
                arrayOf("IAD_PUB_1004482"),
                arrayOf("IAD_PUB_1004484")
            )
        }
    /**
     * The defaults give 30000 ms for this one and 10000 ms for splashToIntersCdDuration.
     */
    val intersCdDuration: Long
        get() = getInt(KEY_INTERS_CD_DURATION) * 1000L
    val splashToIntersCdDuration: Long
        get() = getInt(KEY_SPLASH_INTERS_CD_DURATION) * 1000L
    /**
     * The banner durations come back as raw values with no unit change: 15, 30 and 5 by default.
     */
    val bannerRefreshDuration: Int
        get() = getInt(banner_refresh_duration)
    val bannerMetaRefreshDuration: Int
        get() = getInt(banner_meta_refresh_duration)
    val bannerOtherRefreshDuration: Int
        get() = getInt(banner_other_refresh_duration)
    val crawlDataBarcodeReport: Boolean
        get() = getBoolean(KEY_CRAWL_DATA_BARCODE_REPORT)
    /**
     * An empty value or invalid JSON gives an empty list. The default parses to 18 strings,
     * "0.010" through "0.090" and then "0.100" through "0.900", kept as text.
     */
    val reportRevenueList: List<String>
        get() {
            val jsonArray = getString(KEY_REVENUE_LIST)
            val list: List<String>
            if (TextUtils.isEmpty(jsonArray)) {
                return ArrayList()
            }
            list = try {
                GsonUtils.getGson().fromJson(
                    jsonArray,
                    object : TypeToken<List<String>>() {
                    }.type
                )
            } catch (e: Exception) {
                ArrayList<String>()
            }
            return list
        }

    /**
     * With the default "en" this is true only when the app language is exactly "en".
     */
    val foodInfoEntranceSwitch: Boolean
        get() = isShowWithLanguage(getString(KEY_FOOD_INFO_ENTRANCE_SWITCH))

    /**
     * The default is 400.
     */
    val defaultDeeplinkEntrance: Int
        get() = getInt(KEY_DEEPLINK_DEFAULT_ENTRANCE)

    /**
     * Expects a JSON array of place ids. An "ALL" entry matches every place. An empty value,
     * invalid JSON or no match gives false, and with no default registered the result is false
     * until the server sets the key.
     */
    fun isBannerNoBinding(placeId: String): Boolean {
        val str: String = getString(KEY_BANNER_PLACE_NO_BINDING)
        if (TextUtils.isEmpty(str)) {
            return false
        }
        val exit: Array<String> = try {
            GsonUtils.getGson()
                .fromJson(str, object : TypeToken<Array<String>>() {}.type)
        } catch (e: Exception) {
            arrayOf()
        }
        if (exit.indexOf("ALL") != -1) {
            return true
        }
        return exit.indexOf(placeId) != -1
    }

    /**
     * Unlike isBannerNoBinding, "ALL" has no special meaning here. First it looks for an exact
     * match; with isListStyle it also accepts any entry contained in placeId. For example, entry
     * "Nt_003" matches placeId "Nt_003_list" only when isListStyle is true.
     */
    fun isNativeBinding(
        placeId: String,
        isListStyle: Boolean = false
    ): Boolean {
        val str: String = getString(KEY_NATIVE_PLACE_BINDING)
        if (TextUtils.isEmpty(str)) {
            return false
        }
        val exit: Array<String>
        exit = try {
            GsonUtils.getGson()
                .fromJson(str, object : TypeToken<Array<String>>() {}.type)
        } catch (e: Exception) {
            arrayOf()
        }
        var result = exit.indexOf(placeId) != -1 //是否直接包含
        if (!result && isListStyle) {
            for (item in exit) {
                if (placeId.contains(item)) {
                    result = true
                    break
                }
            }
        }
        return result
    }

    fun isUseSpecialIad(place: String): Boolean {
        if (TextUtils.isEmpty("IAD_PUB_1004488")) {
            return false
        }
        // Both the use_special_iad flag (true by default) and membership of place in the
        // use_special_iad_places array are required.
        if (!FirebaseHelper.getBoolean(use_special_iad)) {
            return false
        }
        val str: String = getString(use_special_iad_places)
        if (TextUtils.isEmpty(str)) {
            return false
        }

        var exit: Array<String> = try {
            GsonUtils.getGson().fromJson(str, object : TypeToken<Array<String>>() {}.type)
        } catch (e: Exception) {
            arrayOf()
        }
        return exit.indexOf(place) != -1

    }

    /**
     * The config is parsed from JSON into AdShowSwitch; an empty value or a parse failure falls
     * back to AdShowSwitch(). For INTER, BANNER and NATIVE the type's switch must be on and
     * placeId must be absent from that type's place list. Any other type always returns true. With
     * the default empty placeId, a list blocks it only if it holds "".
     */
    fun isShowAd(
        adType: ADType,
        placeId: String = ""
    ): Boolean {
        var adShowSwitch: AdShowSwitch
        val str: String = getString(KEY_ADS_SHOW_CONFIG)
        if (!TextUtils.isEmpty(str)) {
            adShowSwitch = try {
                GsonUtils.getGson().fromJson(str, AdShowSwitch::class.java)
            } catch (e: Exception) {
                AdShowSwitch()
            }
        } else {
            adShowSwitch = AdShowSwitch()
        }
        return if (adType == ADType.INTER) {
            adShowSwitch.inter && adShowSwitch.interPlace.indexOf(placeId) == -1
        } else if (adType == ADType.OPEN) {
            // An open ad passes in either of two ways: the open switch is on and the place is not
            // excluded, or openNewUser is on and CacheControl.openAppTime is nonzero.
            if (adShowSwitch.open) {
                if (adShowSwitch.openPlace.indexOf(placeId) == -1) {
                    return true
                }
            }
            if (adShowSwitch.openNewUser) {
                if (CacheControl.openAppTime != 0L) {
                    return true
                }
            }
            return false
        } else if (adType == ADType.BANNER) {
            adShowSwitch.banner && adShowSwitch.bannerPlace.indexOf(placeId) == -1
        } else if (adType == ADType.NATIVE) {
            adShowSwitch.native && adShowSwitch.nativePlace.indexOf(
                placeId
            ) == -1
        } else {
            true
        }
    }

    /**
     * A list containing "ALL" anywhere in its text returns true. Otherwise an entry must equal the
     * Locale country exactly; the default "US" is true only on devices whose country is US.
     */
    fun isCDReport(): Boolean {
        val reportCountroys = getString(KEY_CD_LOAD_REPORT)
        if (TextUtils.isEmpty(reportCountroys)) {
            return false
        }
        val currentCountry: String = Locale.getDefault().country
        if (reportCountroys.contains("ALL")) {
            return true
        }
        var show: Boolean
        val strings = reportCountroys.split(",")
        show = false
        for (item in strings) {
            if (item == currentCountry) {
                show = true
            }
        }
        return show
    }

    /**
     * The preload modes cover each other: with the default 4, open and interstitial preload are on
     * and native preload is off.
     */
    val isPreLoadOpen: Boolean
        get() {
            val preLoadType: Int = getInt(ad_pre_load)
            return preLoadType == 1 || preLoadType == 5 || preLoadType == 4
        }
    val isPreLoadInter: Boolean
        get() {
            val preLoadType: Int = getInt(ad_pre_load)

            return preLoadType == 2 || preLoadType == 5 || preLoadType == 4
        }
    /**
     * Native preload also needs the current time to fall on the same day as the first install, so
     * mode 5 gives false from the day after install.
     */
    val isPreLoadNative: Boolean
        get() {
            val preLoadType: Int = getInt(ad_pre_load)
            return (preLoadType == 3 || preLoadType == 5)
                    && DateUtils.isSameDay(
                System.currentTimeMillis(),
                (CTX.getApp() as ScanApp).appFirstInstallTime
            )
        }

    /**
     * Turned off entirely by the flavor. Otherwise an empty list shows news everywhere, and a
     * non-empty list shows it only outside the listed countries; with the default list a device
     * whose country is DE gets false.
     */
    val isShowNews: Boolean
        get() {
            return if (!ScanApp.getFlavor().isShowNews()) {
                false
            } else {
                val nationStr = getString(
                    news_sustain_country
                )
                if (TextUtils.isEmpty(nationStr)) {
                    true
                } else {
                    val country: String = Locale.getDefault().country.uppercase(Locale.ROOT)
                    var isIn = false
                    for (item in nationStr.split(",")) {
                        if (item == country) {
                            isIn = true
                        }
                    }
                    !isIn
                }
            }
        }

    /**
     * Reads the same country list as isShowNews but with the opposite meaning: an empty list gives
     * false, and only listed countries give true. With a non-empty list and news allowed by the
     * flavor, exactly one of the two is true.
     */
    val isShowUmp: Boolean
        get() {
            val nationStr = getString(
                news_sustain_country
            )
            if (TextUtils.isEmpty(nationStr)) {
                return false
            }
            val country: String = Locale.getDefault().country.uppercase(Locale.ROOT)
            var isIn = false
            for (item in nationStr.split(",")) {
                if (item == country) {
                    isIn = true
                }
            }
            return isIn
        }

}
