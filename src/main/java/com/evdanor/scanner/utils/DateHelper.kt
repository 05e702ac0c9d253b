package com.evdanor.scanner.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Times of a place given by its UTC offset in whole hours (weather data): each function reads the
 * epoch milliseconds in that zone, not in the device zone.
 */
object DateHelper {

    private fun zone(offsetHours: Int): TimeZone =
        TimeZone.getTimeZone(if (offsetHours >= 0) "GMT+$offsetHours" else "GMT$offsetHours")

    private fun calendar(millis: Long, offsetHours: Int): Calendar =
        Calendar.getInstance(zone(offsetHours)).apply { timeInMillis = millis }

    private fun format(millis: Long, offsetHours: Int, pattern: String, locale: Locale = Locale.getDefault()): String =
        SimpleDateFormat(pattern, locale).apply { timeZone = zone(offsetHours) }.format(Date(millis))

    /** "HH:mm" */
    fun getHourMin(millis: Long, offsetHours: Int): String = format(millis, offsetHours, "HH:mm")

    /** The local date and time, "MM/dd HH:mm". */
    fun getTime(millis: Long, offsetHours: Int): String = format(millis, offsetHours, "MM/dd HH:mm")

    /** Hour of day, 0-23. */
    fun getHour(millis: Long, offsetHours: Int): Int = calendar(millis, offsetHours).get(Calendar.HOUR_OF_DAY)

    /** The day of the week's name, e.g. "Monday". */
    fun getWeekDay(millis: Long, offsetHours: Int): String = format(millis, offsetHours, "EEEE")

    /** Before 6:00 or from 18:00 on. */
    fun isNight(millis: Long, offsetHours: Int): Boolean {
        val hour = getHour(millis, offsetHours)
        return hour < 6 || hour >= 18
    }

    /**
     * True when [millis] is on another calendar day than [lastMillis], both read in the zone of
     * [offsetSeconds].
     */
    fun isOneDayDiff(millis: Long, lastMillis: Long, offsetSeconds: Int): Boolean {
        val hours = offsetSeconds / 3600
        val a = calendar(millis, hours)
        val b = calendar(lastMillis, hours)
        return a.get(Calendar.YEAR) != b.get(Calendar.YEAR) ||
            a.get(Calendar.DAY_OF_YEAR) != b.get(Calendar.DAY_OF_YEAR)
    }
}
