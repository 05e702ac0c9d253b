/*
 * Models a calendar event with text fields and start and end times held as epoch milliseconds.
 * toBarcodeText writes a VEVENT block with the times formatted in UTC. parse reads lines from the
 * first BEGIN:VEVENT onward and converts DTSTART and DTEND through parseDate. toFormattedText
 * shows the times in the device's default time zone and locale.
 */
package com.evdanor.scanner.model.schema

import com.evdanor.scanner.R
import com.evdanor.scanner.extension.toFormattedText
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * BEGIN:VEVENT
 * SUMMARY:<title>
 * ORGANIZER:<organizer>
 * DESCRIPTION:<summary>
 * LOCATION:<location>
 * DTSTART:yyyyMMdd'T'HHmmss'Z'
 * DTEND:yyyyMMdd'T'HHmmss'Z'
 * END:VEVENT
 * Times are epoch milliseconds.
 */
class VEvent(
    val title: String? = null,
    val organizer: String? = null,
    val summary: String? = null,
    val startDateTime: Long? = null,
    val endDateTime: Long? = null,
    val location: String? = null,
) : Schema {

    override val schema: BarcodeSchema
        get() = BarcodeSchema.VEVENT

    override fun toBarcodeText(): String {
        val builder = StringBuilder(BEGIN).append(NL)
        title?.let { builder.append("SUMMARY:").append(it).append(NL) }
        organizer?.let { builder.append("ORGANIZER:").append(it).append(NL) }
        // Only the description has its newlines written as a backslash and 'n'. parse turns these
        // back into newlines, so a multi-line description survives the round trip.
        summary?.let { builder.append("DESCRIPTION:").append(it.replace("\n", "\\n")).append(NL) }
        location?.let { builder.append("LOCATION:").append(it).append(NL) }
        // For example, epoch millis 0 is written as "DTSTART:19700101T000000Z".
        startDateTime?.let { builder.append("DTSTART:").append(utcFormat().format(Date(it))).append(NL) }
        endDateTime?.let { builder.append("DTEND:").append(utcFormat().format(Date(it))).append(NL) }
        return builder.append(END).toString()
    }

    override fun toFormattedText(): String {
        // With no time zone set, the formatter uses the device's default zone, so the same event
        // can show different clock times on different devices.
        val display = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        return StringBuilder()
            .toFormattedText(R.string.App_Create52, title)
            .toFormattedText(R.string.App_Create54, organizer)
            .toFormattedText(R.string.App_Create58, summary)
            .toFormattedText(R.string.create_event_from, startDateTime?.let { display.format(Date(it)) })
            .toFormattedText(R.string.create_event_to, endDateTime?.let { display.format(Date(it)) })
            .trim()
            .toString()
    }

    companion object {
        private const val BEGIN = "BEGIN:VEVENT"
        private const val END = "END:VEVENT"
        private const val NL = "\n"

        /**
         * A new formatter is made on each call, because SimpleDateFormat holds mutable state.
         * Setting the UTC zone makes the written time match its trailing 'Z'.
         */
        private fun utcFormat() = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        /** Reads "20240102T030405Z", "20240102T030405" (local) or "20240102". */
        private fun parseDate(value: String): Long? {
            val v = value.trim()
            // The pattern is chosen by the shape of the text. A trailing 'Z' means UTC, a 'T'
            // without one means device-local time, and anything else is read as a date at local
            // midnight.
            val patterns = when {
                v.endsWith("Z") -> listOf("yyyyMMdd'T'HHmmss'Z'" to true)
                v.contains('T') -> listOf("yyyyMMdd'T'HHmmss" to false)
                else -> listOf("yyyyMMdd" to false)
            }
            patterns.forEach { (pattern, utc) ->
                try {
                    val format = SimpleDateFormat(pattern, Locale.US)
                    if (utc) format.timeZone = TimeZone.getTimeZone("UTC")
                    // If the pattern cannot read the text, the ParseException is caught and the
                    // method falls through to return null.
                    return format.parse(v)?.time
                } catch (_: Exception) {
                }
            }
            return null
        }

        fun parse(text: String): VEvent? {
            val value = text.trim()
            // BEGIN:VEVENT must appear somewhere, and the text itself must start with it or with
            // BEGIN:VCALENDAR, so an event wrapped in a calendar is accepted.
            val start = value.indexOf(BEGIN, ignoreCase = true)
            if (start < 0) return null
            if (!value.startsWith(BEGIN, true) && !value.startsWith("BEGIN:VCALENDAR", true)) return null
            var title: String? = null
            var organizer: String? = null
            var summary: String? = null
            var location: String? = null
            var from: Long? = null
            var to: Long? = null
            // Reading starts at the event's BEGIN line and runs to the end of the text, and a name
            // seen twice keeps its last value.
            value.substring(start).split(Regex("\r\n|\r|\n")).forEach { line ->
                val colon = line.indexOf(':')
                if (colon <= 0) return@forEach
                // Params after ';' are dropped, so "DTSTART;TZID=X:20240102T090000" still maps to
                // DTSTART and is read as local time.
                val name = line.substring(0, colon).substringBefore(';').uppercase()
                val v = line.substring(colon + 1)
                // ORGANIZER loses a leading "mailto:" in lowercase or uppercase, and DESCRIPTION
                // turns a backslash followed by 'n' back into a newline.
                when (name) {
                    "SUMMARY" -> title = v
                    "ORGANIZER" -> organizer = v.removePrefix("mailto:").removePrefix("MAILTO:")
                    "DESCRIPTION" -> summary = v.replace("\\n", "\n")
                    "LOCATION" -> location = v
                    "DTSTART" -> from = parseDate(v)
                    "DTEND" -> to = parseDate(v)
                }
            }
            // An event is returned even when no field was read, and a time that parseDate could
            // not read stays null.
            return VEvent(title, organizer, summary, from, to, location)
        }
    }
}
