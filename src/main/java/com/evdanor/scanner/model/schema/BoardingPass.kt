/*
 * Reads a boarding pass by slicing fixed columns out of the text after a quick shape check, never
 * looking at delimiters. Each field therefore depends only on its column position. toBarcodeText
 * returns the scanned text untouched, and toFormattedText builds a few display lines from the
 * parsed parts.
 */
package com.evdanor.scanner.model.schema

import com.evdanor.scanner.R
import com.evdanor.scanner.extension.toFormattedText

/**
 * An IATA bar coded boarding pass (BCBP, format code "M"): fixed-width fields of the first leg.
 * M1<name 20><E><PNR 7><from 3><to 3><carrier 3><flight 5><julian date 3><class 1><seat 4><seq 5>...
 */
class BoardingPass(
    val text: String,
    val name: String? = null,
    val pnr: String? = null,
    val from: String? = null,
    val to: String? = null,
    val carrier: String? = null,
    val flight: String? = null,
    val seat: String? = null,
) : Schema {

    override val schema: BarcodeSchema
        get() = BarcodeSchema.BOARDINGPASS

    override fun toBarcodeText(): String = text

    override fun toFormattedText(): String {
        // Each line joins whichever parts are present. A line whose parts are all null still adds
        // its newline, and trim removes blank lines only at the ends.
        return StringBuilder()
            .toFormattedText(R.string.App_Create1, name)
            .append(listOfNotNull(carrier, flight).joinToString(" ")).append('\n')
            .append(listOfNotNull(from, to).joinToString(" - ")).append('\n')
            .append(listOfNotNull(pnr, seat).joinToString(" "))
            .trim()
            .toString()
    }

    companion object {
        /**
         * The last slice read ends at index 52, so any text at least this long keeps every
         * substring in bounds.
         */
        private const val MIN_LENGTH = 58

        fun parse(text: String): BoardingPass? {
            if (text.length < MIN_LENGTH || text[0] != 'M' || !text[1].isDigit()) return null
            // Each slice is trimmed of padding and becomes null when nothing is left, so an
            // all-space column reads as absent.
            fun field(start: Int, length: Int) = text.substring(start, start + length).trim().ifEmpty { null }
            return try {
                BoardingPass(
                    text = text,
                    name = field(2, 20)?.replace('/', ' '),
                    pnr = field(23, 7),
                    from = field(30, 3),
                    to = field(33, 3),
                    carrier = field(36, 3),
                    flight = field(39, 5),
                    seat = field(48, 4),
                )
            } catch (_: Exception) {
                // Any failure while slicing makes the whole text unreadable as a boarding pass
                // instead of throwing.
                null
            }
        }
    }
}
