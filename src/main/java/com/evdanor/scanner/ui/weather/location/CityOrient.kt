/*
 * Resolves and stores the user's city. A JSON City is kept in MMKV under one key; getCity reads it
 * for the name and coordinate getters, which fall back to OrientConst's default city when the
 * stored city has an empty name or zero coordinates, and saveCity writes it back. Each instance
 * runs one locate attempt: startPositionUpdates asks GeoLocator for a fix when permission allows,
 * retries once through startPositionUpdatesAndroid, and otherwise uses an IP lookup from
 * LocationRepository. startGeocoder reverse-geocodes the fix, pairs it with the IP city and
 * reports to OnLocateListener. The companion's locate wraps that listener to store the GPS city
 * and post bus events.
 */
package com.evdanor.scanner.ui.weather.location

import android.content.Context
import android.location.Geocoder
import android.location.Location
import com.blankj.utilcode.util.GsonUtils
import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.FlowBusStoreOwner
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.googlelocator.permission.LocationPermission
import com.evdanor.scanner.CTX
import com.evdanor.scanner.event.LocationChooseEvent
import com.evdanor.scanner.event.LocationEvent
import com.evdanor.scanner.network.news.entity.LocationReqInfo
import com.evdanor.scanner.ui.weather.model.City
import com.evdanor.scanner.utils.MMKVUtils
import geolocator.GeoLocator
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CityOrient {

    /**
     * The negative codes are the values passed to OnLocateListener.onError and carried by
     * LocationEvent, naming the stage that failed; CODE_SUC is posted after a successful locate.
     */
    companion object {
        const val CODE_SUC: Int = 0;
        const val CODE_ERROR_PERMISSION_NOT_GRANTED = -1;
        const val CODE_ERROR_GEOLOCATOR = -2;
        const val CODE_ERROR_GEOCODER = -3;
        const val CODE_FAIL = -4;

        private const val TAG = "CityOrient";

        /**
         * Any parse failure is swallowed and reported as null, so callers cannot tell a corrupt
         * stored value from a missing one.
         */
        fun getCity(): City? {
            return try {
                val string =
                    MMKVUtils.getString("mm_key_location_city", true)
                GsonUtils.getGson().fromJson(
                    string,
                    City::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * 返回City Name，没有则返回默认City 名字
         */
        suspend fun getCityName(): String {
            // A missing stored city gives an empty string; only a stored city whose name is empty
            // falls back to the default city's name.
            val city = getCity()
            if (city == null) {
                return ""
            } else {
                val cityName = city.cityName
                if (cityName.isEmpty()) {
                    return OrientConst.getDefaultCity().cityName
                } else {
                    return cityName
                }
            }
        }

        /**
         * 返回Current City Display Name，一般用在显示用，可能是英语，也可能是当地语言
         */
        suspend fun getCurrentCityDisplayName(): String {
            // A non-empty stored name is returned as is; only the fallback uses the default city's
            // display name instead of its plain name.
            val city = getCity()
            if (city == null) {
                return ""
            } else {
                val cityName = city.cityName
                if (cityName.isEmpty()) {
                    return OrientConst.getDefaultCity().displayCityName
                } else {
                    return cityName
                }
            }
        }

        suspend fun getCurrentCityName(): String {
            val city = getCity() ?: return ""

            val cityName = city.cityName
            val stateName = city.stateName
            // Example: city "Austin" and state "Texas" give "Austin,Texas"; an empty state gives
            // just "Austin"; an empty city ignores the stored state and uses the default city's
            // pair.
            val currentCityName = if (cityName.isNotEmpty()) {
                if (stateName.isNotEmpty()) {
                    "$cityName,$stateName"
                } else {
                    cityName
                }
            } else {
                val city1 = OrientConst.getDefaultCity()
                "${city1.cityName},${city1.stateName}"
            }
            return currentCityName
        }

        suspend fun getCurrentCityState(): Pair<String, String> {
            val city = getCity() ?: return "" to ""

            val cityName = city.cityName
            val stateName = city.stateName
            // The stored state is used only when the stored city name is non-empty; otherwise both
            // halves come from the default city.
            val state = if (cityName.isNotEmpty()) {
                if (stateName.isNotEmpty()) {
                    cityName to stateName
                } else {
                    cityName to ""
                }
            } else {
                val city1 = OrientConst.getDefaultCity()
                city1.cityName to city1.stateName
            }
            return state
        }

        suspend fun getCurrentLonLat(): Pair<Double, Double> {
            val city = getCity() ?: return 0.0 to 0.0

            val lon = city.lng
            val lat = city.lat
            // The pair is (longitude, latitude), in that order. The default is used only when both
            // values are exactly 0.0, so a stored lon 0.0 with lat 51.5 is kept.
            val lonLat = if (lon != 0.0 || lat != 0.0) {
                lon to lat
            } else {
                val city1 = OrientConst.getDefaultCity()
                city1.lng to city1.lat
            }
            return lonLat
        }

        suspend fun getCurrentCityNameASCII(): String {
            val city = getCity() ?: return ""

            val cityNameAscii = city.cityNameAscii
            val stateNameAscii = city.stateNameAscii
            // Same shape as getCurrentCityName but built from the ASCII fields; the fallback takes
            // the default city's plain cityName and stateName.
            val currentCityName = if (cityNameAscii.isNotEmpty()) {
                if (stateNameAscii.isNotEmpty()) {
                    "$cityNameAscii,$stateNameAscii"
                } else {
                    cityNameAscii
                }
            } else {
                val city1 = OrientConst.getDefaultCity()
                "${city1.cityName},${city1.stateName}"
            }
            return currentCityName
        }

        /**
         * Sets one of two persistent flags; nothing here clears them. The local flag feeds
         * isGuideHidden and the other feeds isBadgeHidden.
         */
        fun onOpenLocationModify(isFromLocal: Boolean) {
            if (isFromLocal) {
                MMKVUtils.putBoolean("mm_key_location_open_modify_from_local", true)
            } else {
                MMKVUtils.putBoolean("mm_key_location_open_modify_from_my", true)
            }
        }

        suspend fun isGuideHidden(): Boolean {
            // With no stored city the guide stays visible. With a stored city that has a name it
            // is hidden.
            val city = getCity() ?: return false

            val cityName = city.cityName
            val autoBoot = if (cityName.isEmpty()) {
                //只有自动定位失败才提示
                val openedModifyFromLocal = MMKVUtils.getBoolean(
                    "mm_key_location_open_modify_from_local"
                )
                val firstBootTimeStampInSec = MMKVUtils.getInt(
                    "mm_key_boot_first_timestamp"
                )
                // Example: first boot at second 1000 and now at second 90000 gives 89000, which
                // exceeds 86400 (one day), so the guide is hidden.
                if (openedModifyFromLocal) {
                    true
                } else {
                    val nowInSec: Long = System.currentTimeMillis() / 1000
                    nowInSec - firstBootTimeStampInSec > 86400L
                }
            } else {
                true
            }
            return autoBoot
        }

        fun isBadgeHidden(): Boolean {
            return MMKVUtils.getBoolean("mm_key_location_open_modify_from_my")
        }

        suspend fun isLocationChange(dbCityName: String, dbStateName: String): Boolean {
            val city = getCity() ?: return true

            val cityName = city.cityName
            val stateName = city.stateName
            val locationDrop =
                if (cityName != dbCityName || stateName != dbStateName || city.lng == 0.0) {
                    true
                } else {
                    false
                }
            return locationDrop
        }

        fun isManualLocation(): Boolean {
            return MMKVUtils.getBoolean("mm_key_location_use_manual")
        }

        /**
         * 保存用户选择的City
         *
         * @param city           选取的City
         * @param manualLocation true表示来自用户, false表示自动定位
         */
        suspend fun saveUserChoose(city: City, manualLocation: Boolean, needSave: Boolean = false) {
            // Writes when the names differ from storage or when needSave forces it. Otherwise
            // neither the city nor the manual-location flag is touched.
            val isLocationChange = isLocationChange(city.cityName, city.stateName)
            if (isLocationChange) {
                saveLocationCity(
                    manualLocation,
                    city.cityName,
                    city.cityNameAscii,
                    city.stateName,
                    city.stateNameAscii,
                    city.lng,
                    city.lat,
                )
            } else {
                if (needSave) {
                    saveLocationCity(
                        manualLocation,
                        city.cityName,
                        city.cityNameAscii,
                        city.stateName,
                        city.stateNameAscii,
                        city.lng,
                        city.lat,
                    )
                }
            }
        }

        /**
         * Each call builds a fresh CityOrient, so each attempt gets its own GeoLocator and
         * repository. The wrapper stores or clears the GPS city before forwarding to the caller's
         * listener.
         */
        fun locate(
            context: Context,
            needSend: Boolean = false,
            listener: OnLocateListener? = null
        ) {

            CityOrient().startPositionUpdates(context, object : OnLocateListener {
                override suspend fun onChoose(geoCoderCity: City, serviceCity: City) {
                    // The first argument of onChoose is what gets stored as the GPS city.
                    // startGeocoder decides which candidate goes first.
                    MMKVUtils.putBean("mm_key_gps_location_city", geoCoderCity)
                    if (needSend) {
                        val locationChooseEvent = LocationChooseEvent(geoCoderCity, serviceCity)
                        (FlowBusStoreOwner
                            .getViewModel() as EventBusCore)
                            .postEvent(locationChooseEvent, LocationChooseEvent::class.java.name)
                    }
                    listener?.onChoose(geoCoderCity, serviceCity)
                }

                override fun onError(code: Int, msg: String) {
                    if (needSend) {
                        sendLocationEvent(code, msg)
                    }
                    listener?.onError(code, msg)
                }

                // A success without a chosen city clears the stored GPS city, so a stale one is
                // not reused after a fix that resolved to no name.
                override fun onSuccess(
                    geoCoderCityName: String, dbCityName: String, dbStateName: String, lon: Double,
                    lat: Double
                ) {
                    MMKVUtils.putBean("mm_key_gps_location_city", null)
                    if (needSend) {
                        sendLocationEvent(CODE_SUC, msg = "")
                    }
                    listener?.onSuccess(geoCoderCityName, dbCityName, dbStateName, lon, lat)
                }
            })
        }

        fun sendLocationEvent(code: Int, msg: String) {
            // The event's class name is the bus key, so subscribers must listen under
            // LocationEvent's class name.
            val locationEvent = LocationEvent(code, msg)
            (FlowBusStoreOwner
                .getViewModel() as EventBusCore)
                .postEvent(locationEvent, LocationEvent::class.java.name)
        }

        fun saveCity(
            country: String? = null,
            iso: String? = null,
            lat: Double? = null,
            lng: Double? = null,
            cityName: String? = null,
            stateName: String? = null,
            cityNameAscii: String? = null,
            stateNameAscii: String? = null,
            timezone: String? = null
        ) {
            // Merge rule: each non-null argument overwrites that field of the stored city and null
            // arguments keep the old value. With nothing stored, a new City is built with "" and
            // 0.0 for omitted fields.
            val city = getCity()?.apply {
                country?.let { this.country = it }
                iso?.let { this.iso = it }
                lat?.let { this.lat = it }
                lng?.let { this.lng = it }
                cityName?.let { this.cityName = it }
                stateName?.let { this.stateName = it }
                stateNameAscii?.let { this.stateNameAscii = it }
                cityNameAscii?.let { this.cityNameAscii = it }
                timezone?.let { this.timezone = it }
            } ?: City(
                country = country ?: "",
                iso = iso ?: "",
                lat = lat ?: 0.0,
                lng = lng ?: 0.0,
                cityName = cityName ?: "",
                stateName = stateName ?: "",
                stateNameAscii = stateNameAscii ?: "",
                cityNameAscii = cityNameAscii ?: "",
                timezone = timezone ?: ""
            )
            // Written with the same true flag that getCity passes when reading, so reads and
            // writes hit the same stored value.
            MMKVUtils.putBean("mm_key_location_city", city, true)
        }

        private fun saveLocationCity(
            manualLocation: Boolean,
            cityName: String,
            cityNameAscii: String,
            stateName: String,
            stateNameAscii: String,
            lon: Double,
            lat: Double
        ) {
            // The manual flag is saved first, then only the names and coordinates are merged, so
            // the stored country, iso and timezone keep their earlier values.
            MMKVUtils.putBoolean("mm_key_location_use_manual", manualLocation)
            saveCity(
                cityName = cityName, stateName = stateName,
                cityNameAscii = cityNameAscii, stateNameAscii = stateNameAscii,
                lng = lon, lat = lat
            )
        }
    }

    /**
     * Created on first use, per instance.
     */
    private val locationRepository by lazy {
        LocationRepository()
    }

    private val geoLocator by lazy {
        GeoLocator()
    }

    fun startPositionUpdates(
        context: Context,
        listener: OnLocateListener?
    ) {
        // The fix path runs only when the permission level is at least while-in-use. Anything
        // lower goes to the IP lookup instead.
        val isPermissionAvailable =
            geoLocator.checkPermissionStatus(context.applicationContext) >= LocationPermission.whileInUse
        if (!isPermissionAvailable) {
            CoroutineScope(Dispatchers.IO).launch {
                // With no usable permission, the IP city is offered as both candidates, and a
                // failed lookup is reported as a permission error rather than a network one.
                val locationForService = locationForService()
                if (locationForService == null) {
                    onLocationUpdatesError(listener, CODE_ERROR_PERMISSION_NOT_GRANTED)
                } else {
                    listener?.onChoose(locationForService, locationForService)
                }
            }
        } else {
            // The false argument selects the first provider path; the location is force-unwrapped,
            // so this path relies on GeoLocator never passing null here.
            geoLocator.startPositionUpdates(context, false, { location ->
                startGeocoder(location!!, listener)
            }, { code ->
                // Retry with the Android location manager only when Google Play services are present
                val isGooglePlayServicesAvailable = try {
                    GoogleApiAvailability.getInstance()
                        .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
                } catch (e: NoClassDefFoundError) {
                    false
                }
                if (isGooglePlayServicesAvailable) {
                    startPositionUpdatesAndroid(context, listener)
                } else {
                    onLocationUpdatesError(
                        listener, CODE_ERROR_GEOLOCATOR, msg =
                        code.toString()
                    )
                }
            })
        }
    }

    private fun startPositionUpdatesAndroid(
        context: Context,
        listener: OnLocateListener?
    ) {
        // The second attempt passes true. Its failure is reported with the provider's code as the
        // message, and there is no further retry.
        geoLocator.startPositionUpdates(context, true, { location ->
            startGeocoder(location!!, listener)
        }, { code ->
            onLocationUpdatesError(
                listener, CODE_ERROR_GEOLOCATOR, msg =
                code.toString()
            )
        })
    }

    private fun onLocationUpdatesError(listener: OnLocateListener?, code: Int, msg: String = "") {
        listener?.onError(code, msg)
    }

    private fun startGeocoder(
        location: Location,
        listener: OnLocateListener?
    ) {
        // The raw fix is stored before geocoding, so the coordinates survive even when both
        // lookups fail.
        CoroutineScope(Dispatchers.Main).launch {
            MMKVUtils.putDouble("mm_key_gps_location_lon", location.longitude, true)
            MMKVUtils.putDouble("mm_key_gps_location_lat", location.latitude, true)
            // Each async is awaited at once, so the geocoder and the IP lookup run one after the
            // other, not in parallel.
            val geoCoderLocation = async { geocoder(location) }.await()
            val serviceLocation = async(Dispatchers.IO) { locationForService() }.await()
            // Only both lookups failing is an error. Either one alone is enough to choose a city.
            if (geoCoderLocation == null && serviceLocation == null) {
                onLocationUpdatesError(listener, CODE_ERROR_GEOCODER)
            } else {
                if (geoCoderLocation != null) {
                    // Example: an empty city name with admin name "Texas" makes both the city and
                    // the state "Texas", so the city branch below runs.
                    if (geoCoderLocation.city_name_ascii.isEmpty()) {
                        geoCoderLocation.city_name_ascii = geoCoderLocation.admin_name_ascii
                    }
                    // With no name at all, onSuccess carries only the raw coordinates, and locate
                    // clears the stored GPS city. A city name with an empty admin name still makes
                    // a city, with an empty state.
                    if (geoCoderLocation.city_name_ascii.isEmpty() && geoCoderLocation.admin_name_ascii.isEmpty()) {
                        listener?.onSuccess(
                            geoCoderLocation.city_name_ascii,
                            "", "",
                            location.longitude,
                            location.latitude
                        )
                    } else if (geoCoderLocation.city_name_ascii.isNotEmpty()) {
                        val city = City(
                            "",
                            geoCoderLocation.iso,
                            geoCoderLocation.lat!!,
                            geoCoderLocation.lon!!,
                            geoCoderLocation.city_name_ascii,
                            geoCoderLocation.admin_name_ascii,
                            geoCoderLocation.city_name_ascii,
                            geoCoderLocation.admin_name_ascii,
                            ""
                        )
                        if (serviceLocation != null) {
                            // If the stored city already matches the IP city's name, the IP city
                            // goes first and is kept as the GPS city. Otherwise the geocoder city
                            // goes first.
                            if (getCity() != null && getCity()!!.cityName == serviceLocation.cityName) {
                                listener?.onChoose(serviceLocation, city)
                            } else {
                                listener?.onChoose(city, serviceLocation)
                            }
                        } else {
                            listener?.onChoose(city, city)
                        }
                    }
                } else if (serviceLocation != null) {
                    // Without a geocoder result the IP city fills both slots.
                    listener?.onChoose(serviceLocation, serviceLocation)
                }
            }
        }
    }

    /**
     * Runs on IO with an English locale and asks for at most one address. Any exception, an empty
     * list or a null first entry all yield null.
     */
    private suspend fun geocoder(location: Location): LocationReqInfo? = withContext(Dispatchers.IO) {
        var locationReqInfo: LocationReqInfo? = null
        try {
            val list = Geocoder(
                CTX.getApp(),
                Locale.ENGLISH
            ).getFromLocation(location.latitude, location.longitude, 1)
            if (list?.isNotEmpty() == true) {
                val firstAddress = list[0]
                if (firstAddress != null) {
                    // Missing address parts become empty strings, which is why startGeocoder
                    // checks its ASCII names for emptiness rather than null.
                    locationReqInfo = LocationReqInfo(
                        location.latitude,
                        location.longitude,
                        firstAddress.countryName ?: "",
                        firstAddress.adminArea ?: "",
                        firstAddress.locality ?: "",
                        firstAddress.subLocality ?: ""
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        locationReqInfo
    }

    private suspend fun locationForService(): City? {
        return try {
            // The IP lookup result is mapped to a City with empty country, iso and timezone; any
            // exception from the repository becomes null, the same as no result.
            val dbCity = locationRepository.locationByIp()
            if (dbCity != null) {
                City(
                    "",
                    "",
                    dbCity.lat,
                    dbCity.lon,
                    dbCity.name_ascii,
                    dbCity.admin_name_ascii,
                    dbCity.name_ascii,
                    dbCity.admin_name_ascii,
                    ""
                )
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }
}
