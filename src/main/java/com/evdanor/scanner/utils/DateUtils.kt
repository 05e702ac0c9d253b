package com.evdanor.scanner.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 日期工具. Times are epoch milliseconds in the device time zone unless said otherwise.
 */
object DateUtils {

    /** True when both times fall on the same calendar day. */
    fun isSameDay(time1: Long, time2: Long): Boolean {
        val c1 = Calendar.getInstance().apply { timeInMillis = time1 }
        val c2 = Calendar.getInstance().apply { timeInMillis = time2 }
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
            c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }

    /** Formats with the default locale. */
    fun getFormatTime(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /** Formats with the English locale, so the text does not depend on the app language. */
    fun getEnFormatTime(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.ENGLISH).format(Date(time))

    fun formatTime(time: Long, pattern: String): String = getFormatTime(time, pattern)

    fun millis2String(millis: Long, pattern: String): String = getFormatTime(millis, pattern)

    /** Hour of day, 0-23. */
    fun getHour2(date: Date): Int = Calendar.getInstance().apply { time = date }.get(Calendar.HOUR_OF_DAY)

    /** Midnight at the start of the day that holds [time]. */
    fun getTodayStartTimeMillis(time: Long): Long = Calendar.getInstance().apply {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** How many whole [unit]s (in ms) lie between the two times, whichever comes first. */
    fun getTimeDistance(time1: Long, time2: Long, unit: Int): Long = Math.abs(time1 - time2) / unit

    /** Calendar days between the two times, whichever comes first: 0 on the same day, 1 on the next. */
    fun getDiffDay(from: Long, to: Long): Int {
        val start = getTodayStartTimeMillis(from)
        val end = getTodayStartTimeMillis(to)
        return Math.abs(Math.round((end - start) / TimeUnit.DAYS.toMillis(1).toDouble()).toInt())
    }

    /** A duration as "mm:ss", or "h:mm:ss" from one hour on. */
    fun mSecondToTime(millis: Long): String {
        val totalSeconds = millis / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }
}
