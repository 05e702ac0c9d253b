/*
 * Formats and parses dates, returning null instead of throwing; the list version returns the first
 * format that parses.
 */
package com.evdanor.scanner.extension

import java.text.DateFormat
import java.util.Date

fun DateFormat.formatOrNull(time: Long?) = try {
    // A null time makes !! throw, so the result is null.
    format(Date(time!!))
} catch (e: Exception) {
    null
}

fun DateFormat.parseOrNull(date: String?) = try {
    parse(date.orEmpty())
} catch (e: Exception) {
    null
}

fun List<DateFormat>.parseOrNull(date: String?): Date? {
    forEach {
        val result = it.parseOrNull(date)
        if (result != null) {
            return result
        }
    }
    return null
}
