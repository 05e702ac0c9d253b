/*
 * Fetches current weather, a forecast and weather alerts for the current city from NewsApi, and
 * caches the results in MMKV. Every WeatherInfo loaded from the cache gets setInfo with the stored
 * timezone offset. Both network fetches that return weather write that offset, so the local
 * loaders use the most recently fetched offset. getWeatherForcastFromNet fills the caller's lists
 * from the cache first. It only calls the network when that cache is stale, then overwrites the
 * time, city, current, previous-current and list caches. getWeatherAlerts remembers which alerts
 * were already returned, by their text_md5, and hands back one unseen headline per call.
 */
package com.evdanor.scanner.ui.weather.repository

import android.text.TextUtils
import com.evdanor.scanner.network.requestNetResponse
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.evdanor.scanner.network.entity.BaseResponse
import com.evdanor.scanner.network.news.NewsApi
import com.evdanor.scanner.network.news.entity.Alerts
import com.evdanor.scanner.network.news.entity.WeatherAlertsReq
import com.evdanor.scanner.network.news.entity.WeatherAlertsResp
import com.evdanor.scanner.network.news.entity.WeatherCurrentReq
import com.evdanor.scanner.network.news.entity.WeatherCurrentResp
import com.evdanor.scanner.network.news.entity.WeatherDetailReq
import com.evdanor.scanner.network.news.entity.WeatherDetailResp
import com.evdanor.scanner.network.news.entity.WeatherInfo
import com.evdanor.scanner.ui.weather.location.CityOrient
import com.evdanor.scanner.utils.DateUtils
import com.evdanor.scanner.utils.MMKVUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import app.network2.ResultWrapper

class WeatherRepository {

    companion object {
        private const val TAG = "WeatherRepository"
    }

    /**
     * Freshness window in milliseconds: 1000*60*60*2 = 7,200,000, or two hours.
     * getWeatherForcastFromNet uses it to decide whether the cached forecast is still recent
     * enough.
     */
    private val internalTime = 1000 * 60 * 60 * 2

    /**
     * Offset written by getCurWeatherFromNet and getWeatherForcastFromNet. Each local loader
     * passes it to setInfo on the WeatherInfo objects it restores.
     */
    private fun getCurWeatherTimezoneOffset(): Int {
        return MMKVUtils.getInt("mm_key_weather_current_timezone_offset")
    }

    /**
     * 获取实时天气网络数据
     */
    private suspend fun getWeatherCurrent(req: WeatherCurrentReq): ResultWrapper<BaseResponse<WeatherCurrentResp?>> {
        // Runs the API call inside requestNetResponse. Callers inspect the wrapper's error and
        // value instead of catching exceptions themselves.
        return NewsApi.requestNetResponse {
            getWeatherCurrent(req)
        }
    }

    /**
     * 获取天气预测详情
     */
    private suspend fun getWeatherDetail(req: WeatherDetailReq): ResultWrapper<BaseResponse<WeatherDetailResp?>> {
        return NewsApi.requestNetResponse {
            getWeatherDetail(req)
        }
    }

    /**
     * 获取天气预警
     */
    private suspend fun getWeatherAlerts(req: WeatherAlertsReq): ResultWrapper<BaseResponse<WeatherAlertsResp?>> {
        return NewsApi.requestNetResponse {
            getWeatherAlerts(req)
        }
    }

    /**
     * 获取当前天气-本地
     */
    fun getCurWeatherFromLocal(): WeatherInfo? {
        // runCatching is inline, so the return inside it leaves the whole function with the model.
        // Any exception thrown here, including from setInfo, is swallowed and the function falls
        // through to return null.
        runCatching {
            val model: WeatherInfo? = try {
                val json =
                    MMKVUtils.getString("mm_key_cache_weather_current", defaultMMKV = false)
                // A JSON parse failure is caught below and becomes null rather than an exception.
                GsonUtils.getGson().fromJson(json, WeatherInfo::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            model?.setInfo(getCurWeatherTimezoneOffset())

            return model
        }
        return null
    }

    /**
     * 获取当前天气-网络
     */
    suspend fun getCurWeatherFromNet(): WeatherInfo? {
        val locName = CityOrient.getCurrentCityNameASCII()
        val latLng = CityOrient.getCurrentLonLat()
        val req = WeatherCurrentReq(
            loc_name = locName,
            longitude = latLng.first,
            latitude = latLng.second
        )
        // The request is built from the current city's ASCII name and its longitude/latitude pair,
        // where first is longitude and second is latitude.
        val response = getWeatherCurrent(req)
        val value = response.value
        val error = response.error

        // A transport error or a missing body both yield null. Only the error, when present, is
        // recorded in Crashlytics.
        if (error != null || value == null) {
            FirebaseCrashlytics.getInstance().log("weather response json: $value")
            error?.let { FirebaseCrashlytics.getInstance().recordException(it) }
            return null
        }

        val detailResp = value.data

        if (detailResp?.current == null) {
            return null
        }

        // save timezone offset
        MMKVUtils.putInt(
            "mm_key_weather_current_timezone_offset",
            detailResp.timezone
        )

        // Safe after the null check above. The current weather is not written to the
        // current-weather cache here; only the timezone offset is persisted.
        val curWeatherInfo = detailResp.current!!

        curWeatherInfo.setInfo(detailResp.timezone)

        return curWeatherInfo
    }

    /**
     * 获取气象重要提醒-网络
     */
    suspend fun getWeatherAlerts(): String? {
        val locName = CityOrient.getCurrentCityNameASCII()
        val latLng = CityOrient.getCurrentLonLat()

        // The last GPS fix is kept in the default MMKV instance. It is compared against the
        // current city coordinates to decide whether the cached alerts still apply.
        val lastLongitude =
            MMKVUtils.getDouble("mm_key_gps_location_lon", defaultMMKV = true)
        val lastLatitude = MMKVUtils.getDouble("mm_key_gps_location_lat", defaultMMKV = true)

        // get local cache
        var localWeatherAlerts: WeatherAlertsResp? = null
        val localWeatherAlertsJson =
            MMKVUtils.getString("mm_key_weather_alerts")
        if (localWeatherAlertsJson.isNotEmpty()) {
            localWeatherAlerts =
                GsonUtils.getGson().fromJson<WeatherAlertsResp>(
                    localWeatherAlertsJson, object :
                        TypeToken<WeatherAlertsResp?>() {}.type
                )
        }

        // compute location distance
        localWeatherAlerts?.let {
            // The result is in metres. For example, a 0.001° latitude shift is about 111 m, which
            // is over 100, so the cache is dropped and the request goes out with version and id 0.
            if (haversineDistance(
                    lastLatitude,
                    lastLongitude,
                    latLng.second,
                    latLng.first
                ) >= 100
            ) {
                localWeatherAlerts = null
            }
        }

        // location_version and location_id come from the cached alerts. They are 0 when nothing is
        // cached or the cache was dropped because the location moved.
        val req = WeatherAlertsReq(
            loc_name = locName,
            longitude = latLng.first,
            latitude = latLng.second,
            location_version = localWeatherAlerts?.location_version ?: 0,
            location_id = localWeatherAlerts?.location_id ?: 0
        )
        
        val response = getWeatherAlerts(req)
        val value = response.value
        val error = response.error

        if (error != null || value == null) {
            return null
        }

        val weatherAlerts = value.data

        if (weatherAlerts?.alerts == null) {
            return null
        }

        // Hashes of alert texts already handed out in earlier calls; these are skipped below.
        val cacheMarkList = mutableListOf<String>()
        localWeatherAlerts?.alerts?.forEach {
            cacheMarkList.add(it.text_md5)
        }

        var needReadData: Alerts? = null
        // Only the first alert with an unseen hash and a non-empty headline is picked. Other new
        // alerts stay unseen and can be returned by later calls.
        weatherAlerts.alerts?.forEach {
            if (cacheMarkList.indexOf(it.text_md5) == -1) {
                if (needReadData == null) {
                    if (!TextUtils.isEmpty(it.headline_text)) {
                        needReadData = it
                    }
                }
            }
        }

        // Null means the response held no new alert with a headline, so the cache is left
        // unchanged.
        if (needReadData == null) {
            return null
        }

        // Without a usable cache, the fresh response becomes the cache, with its alert list cut to
        // the one picked alert. Otherwise the picked alert is appended to the cached list.
        if (localWeatherAlerts == null) {
            localWeatherAlerts =
                weatherAlerts.also { it.alerts = mutableListOf(needReadData!!) }
        } else {
            (localWeatherAlerts?.alerts as ArrayList<Alerts>).add(needReadData!!)
        }
        // Persisting the picked alert's hash keeps it from being returned again.
        MMKVUtils.putString(
            "mm_key_weather_alerts", GsonUtils.getGson().toJson(localWeatherAlerts)
        )


        return needReadData!!.headline_text
    }

    /**
     * 获取天气预测-今天+明天-本地
     */
    fun getWeatherForcastFromLocal(
        todayList: ArrayList<WeatherInfo> = ArrayList(),
        nextList: ArrayList<WeatherInfo> = ArrayList()
    ) {
        // The item count is read from the _array_index key, and each item from the base key with
        // its index appended. Empty entries are skipped. A parse error stops the loop, but items
        // parsed before it are kept.
        run {
            val forcastNameList = ArrayList<WeatherInfo>()
            try {
                val listSize =
                    MMKVUtils.getInt("mm_key_cache_weather_today_array_index", defaultMMKV = false)
                for (i in 0 until listSize) {
                    val json =
                        MMKVUtils.getString("mm_key_cache_weather_today" + i, defaultMMKV = false)
                    if (!TextUtils.isEmpty(json)) {
                        forcastNameList.add(
                            GsonUtils.getGson().fromJson(json, object : TypeToken<WeatherInfo>() {}.type)
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Appends without clearing, so anything already in the caller's list stays in front.
            todayList.addAll(forcastNameList)
        }

        run {
            val forcastNameList = ArrayList<WeatherInfo>()
            try {
                val listSize =
                    MMKVUtils.getInt("mm_key_cache_weather_next" + "_array_index", defaultMMKV = false)
                for (i in 0 until listSize) {
                    val json = MMKVUtils.getString("mm_key_cache_weather_next" + i, defaultMMKV = false)
                    if (!TextUtils.isEmpty(json)) {
                        forcastNameList.add(
                            GsonUtils.getGson().fromJson(json, object : TypeToken<WeatherInfo>() {}.type)
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            nextList.addAll(forcastNameList)
        }

        // Every restored item gets the currently stored offset.
        getCurWeatherTimezoneOffset().also { timezoneOffset ->
            todayList.forEach {
                it.setInfo(timezoneOffset)
            }
            nextList.forEach {
                it.setInfo(timezoneOffset)
            }
        }
    }

    /**
     * Exposes the two-hour freshness window.
     */
    fun getInternalTime(): Int {
        return internalTime
    }

    fun getLastWeatherCityName(): String {
        return MMKVUtils.getString("weather_last_cache_city_name", defaultMMKV = true)
    }

    /**
     * 获取上一次的天气数据
     */
    fun getLastWeatherFromLocal(): WeatherInfo? {
        // Reads the slot that getWeatherForcastFromNet fills with the previously cached current
        // weather.
        val model: WeatherInfo? = try {
            val json =
                MMKVUtils.getString("mm_key_cache_weather_last", defaultMMKV = false)
            GsonUtils.getGson().fromJson(json, WeatherInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        model?.setInfo(getCurWeatherTimezoneOffset())
        return model
    }

    fun getLastWeatherTime(): Long {
        return MMKVUtils.getLong("weather_last_cache_time", defaultMMKV = true)
    }

    /**
     * 获取天气预测-今天+明天-网络
     */
    suspend fun getWeatherForcastFromNet(
        todayList: ArrayList<WeatherInfo> = ArrayList(),
        nextList: ArrayList<WeatherInfo> = ArrayList()
    ) {
        // The lists are filled from the cache first, so the caller keeps cached data when the
        // network is skipped or fails.
        getWeatherForcastFromLocal(todayList, nextList)

        val lastWeather = getLastWeatherFromLocal()
        // The network is skipped only if all of these hold: previous weather exists, both lists
        // are non-empty, the city is unchanged, the last fetch was today, and it was under two
        // hours ago. With a last fetch at 10:00 and now 11:30, 5,400,000 < 7,200,000 and the
        // function returns; at 12:01 it fetches.
        if (
            lastWeather != null
            && todayList.isNotEmpty()
            && nextList.isNotEmpty()
        ) {
            val currentCityName = CityOrient.getCurrentCityName()
            val lastCacheCityName = getLastWeatherCityName()
            if (currentCityName == lastCacheCityName) {
                if (DateUtils.isSameDay(System.currentTimeMillis(), getLastWeatherTime())) {
                    if (System.currentTimeMillis() - getLastWeatherTime() < internalTime) {
                        return
                    }
                }
            }
        }

        val locName = CityOrient.getCurrentCityNameASCII()
        val latLng = CityOrient.getCurrentLonLat()
        val req = WeatherDetailReq(
            loc_name = locName,
            longitude = latLng.first,
            latitude = latLng.second
        )
        val response = getWeatherDetail(req)
        val value = response.value
        val error = response.error

        // On failure the lists keep the cached content loaded above.
        if (error != null || value == null) {
            FirebaseCrashlytics.getInstance().log("Forcast weather response json: $value")
            error?.let { FirebaseCrashlytics.getInstance().recordException(it) }
            return
        }

        val detailResp = value.data

        if (detailResp?.detail == null) {
            return
        }

        // The update time and city saved next are what the freshness check above reads on later
        // calls.
        val detail = detailResp.detail!!

        // save last update time and city
        putLastWeatherTime(System.currentTimeMillis())
        putLastWeatherCityName(CityOrient.getCurrentCityName())

        // save timezone offset
        MMKVUtils.putInt(
            "mm_key_weather_current_timezone_offset",
            detail.timezone
        )

        // save current weather info
        val cacheCurWeatherInfo = getCurWeatherFromLocal()
        val curWeatherInfo = detail.current
        curWeatherInfo?.let {
            MMKVUtils.putBean("mm_key_cache_weather_current", it)
        }
        cacheCurWeatherInfo?.let {
            MMKVUtils.putBean("mm_key_cache_weather_last", it)
        }

        // today
        val todayList2 = detail.todayList
        // A null or empty today list leaves both the cached lists and the caller's list untouched.
        // Otherwise at most 8 entries are kept; a 24-entry response keeps its first 8.
        if (!todayList2.isNullOrEmpty()) {
            todayList.clear()
            val maxSize = 8
            val realSize = if (maxSize > todayList2.size) todayList2.size else maxSize
            if (realSize > 0) {
                todayList.addAll(todayList2.subList(0, realSize))
                MMKVUtils.putArray(
                    "mm_key_cache_weather_today",
                    todayList
                )
            }
        }

        // next, at most 5 entries
        val nextList2 = detail.nextList
        // Only null is guarded here. An empty next list clears the caller's list but, with
        // realSize 0, leaves the old cached next list on disk.
        if (nextList2 != null) {
            nextList.clear()
            val maxSize = 5
            val realSize = if (maxSize > nextList2.size) nextList2.size else maxSize
            if (realSize > 0) {
                nextList.addAll(nextList2.subList(0, realSize))
                MMKVUtils.putArray(
                    "mm_key_cache_weather_next",
                    nextList
                )
            }
        }

        // The fresh offset is applied to every item, including cached items that were not
        // replaced.
        todayList.forEach {
            it.setInfo(detail.timezone)
        }

        nextList.forEach {
            it?.setInfo(detail.timezone)
        }
    }

    //计算两个经纬度之间的距离
    fun haversineDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        // Haversine formula on a sphere of radius 6371 km; latitudes and longitudes are given in
        // degrees.
        val earthRadius = 6371.0 // 地球半径，单位为公里
        val lat1Rad: Double = Math.toRadians(lat1)
        val lon1Rad: Double = Math.toRadians(lon1)
        val lat2Rad: Double = Math.toRadians(lat2)
        val lon2Rad: Double = Math.toRadians(lon2)
        val dLat = lat2Rad - lat1Rad
        val dLon = lon2Rad - lon1Rad
        val a = sin(dLat / 2).pow(2) + cos(lat1Rad) * cos(lat2Rad) * sin(dLon / 2).pow(2)
        // c is the central angle in radians. Multiplying by the radius gives kilometres, and the
        // *1000 below converts to metres; identical points give 0.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        return c * earthRadius * 1000
    }

    /**
     * Stored in the default MMKV instance, where getLastWeatherCityName reads it for the city
     * check in getWeatherForcastFromNet.
     */
    fun putLastWeatherCityName(cityName: String) {
        return MMKVUtils.putString("weather_last_cache_city_name", cityName, defaultMMKV = true)
    }

    /**
     * Read back by getLastWeatherTime for the same-day and two-hour checks.
     */
    fun putLastWeatherTime(time: Long) {
        return MMKVUtils.putLong("weather_last_cache_time", time, defaultMMKV = true)
    }

}
