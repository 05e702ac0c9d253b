/*
 * Holds the key strings for stored weather and location settings, GPS coordinates, push times and
 * cached weather data.
 */
package com.evdanor.scanner.ui.weather

object WeatherConstants {

    /**
     * The stored string is spelled as written. Changing any value here makes data saved under the
     * old key unreadable.
     */
    const val MM_KEY_LOCATION_PERMISSION = "mm_key_location_permisson"

    const val MM_KEY_GPS_LOCATION_CITY = "mm_key_gps_location_city"
    const val MM_KEY_GPS_LOCATION_LAT = "mm_key_gps_location_lat"
    const val MM_KEY_GPS_LOCATION_LON = "mm_key_gps_location_lon"


    const val MM_KEY_LOCATION_CITY = "mm_key_location_city"

    const val MM_KEY_WEATHER_ALERTS = "mm_key_weather_alerts"
    const val MM_KEY_LOCATION_USE_MANUAL = "mm_key_location_use_manual"
    const val MM_KEY_LOCATION_OPEN_MODIFY_FROM_LOCAL = "mm_key_location_open_modify_from_local"
    const val MM_KEY_LOCATION_OPEN_MODIFY_FROM_MY = "mm_key_location_open_modify_from_my"
    /**
     * The suffix is part of the stored key, so both push-time keys must keep it to find values
     * that already exist.
     */
    const val WEATHER_MORNING_PUSH_START_TIME = "weather_morning_push_start_time_529"
    const val WEATHER_EVENING_PUSH_START_TIME = "weather_evening_push_start_time_529"

    const val MM_KEY_BOOT_FIRST_TIMESTAMP = "mm_key_boot_first_timestamp"

    const val WEATHER_LAST_CACHE_TIME = "weather_last_cache_time"
    const val WEATHER_LAST_CACHE_CITY_NAME = "weather_last_cache_city_name"

    /**
     * The today, next, last and current weather caches each use their own key, and the timezone
     * offset is cached next to them.
     */
    const val MM_KEY_CACHE_WEATHER_TODAY = "mm_key_cache_weather_today"
    const val MM_KEY_CACHE_WEATHER_NEXT = "mm_key_cache_weather_next"
    const val MM_KEY_CACHE_WEATHER_LAST = "mm_key_cache_weather_last"
    const val MM_KEY_CACHE_WEATHER_CURRENT = "mm_key_cache_weather_current"
    const val MM_KEY_WEATHER_CURRENT_TIMEZONE_OFFSET = "mm_key_weather_current_timezone_offset"
}
