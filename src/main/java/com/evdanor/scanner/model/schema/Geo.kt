/*
 * Holds a geo location as latitude, longitude and optional altitude strings, writes it as
 * "geo:lat,lon[,alt]" and reads it back through parse. parse returns null unless the first two
 * comma-separated values are numbers, so every Geo it builds has numeric latitude and longitude,
 * while altitude is only trimmed.
 */
package com.evdanor.scanner.model.schema

import com.evdanor.scanner.R
import com.evdanor.scanner.extension.removePrefixIgnoreCase
import com.evdanor.scanner.extension.startsWithIgnoreCase
import com.evdanor.scanner.extension.toFormattedText

/**
 * geo:<latitude>,<longitude>[,<altitude>][?q=...]
 */
class Geo(
    val latitude: String?,
    val longitude: String?,
    val altitude: String? = null,
) : Schema {

    override val schema: BarcodeSchema
        get() = BarcodeSchema.GEO

    override fun toBarcodeText(): String {
        // Null coordinates become empty text, so a Geo built with nulls still gives "geo:,"
        // instead of failing.
        val builder = StringBuilder(PREFIX).append(latitude ?: "").append(SEPARATOR).append(longitude ?: "")
        // Altitude is written only when it has non-blank text, so a blank third value read by
        // parse is not written back.
        if (!altitude.isNullOrBlank()) builder.append(SEPARATOR).append(altitude)
        return builder.toString()
    }

    override fun toFormattedText(): String {
        return StringBuilder()
            .toFormattedText(R.string.App_Create40, latitude)
            .toFormattedText(R.string.App_Create41, longitude)
            .trim()
            .toString()
    }

    companion object {
        private const val PREFIX = "geo:"
        private const val SEPARATOR = ","

        fun parse(text: String): Geo? {
            if (!text.startsWithIgnoreCase(PREFIX)) return null
            // The query after '?' is cut off before splitting, so "geo:1.5,2.5?q=x" yields the
            // values "1.5" and "2.5".
            val values = text.removePrefixIgnoreCase(PREFIX).substringBefore('?').split(SEPARATOR)
            // A missing or non-numeric value, such as "abc" or an empty string, makes parse return
            // null at once.
            val latitude = values.getOrNull(0)?.trim()?.takeIf { it.toDoubleOrNull() != null } ?: return null
            val longitude = values.getOrNull(1)?.trim()?.takeIf { it.toDoubleOrNull() != null } ?: return null
            // A third value, if present, becomes the altitude after trimming, and any values after
            // it are ignored.
            return Geo(latitude, longitude, values.getOrNull(2)?.trim())
        }
    }
}
