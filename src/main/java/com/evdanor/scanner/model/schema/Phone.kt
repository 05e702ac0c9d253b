/*
 * Wraps a tel: barcode, storing the phone number without its prefix.
 */
package com.evdanor.scanner.model.schema

import com.evdanor.scanner.extension.removePrefixIgnoreCase
import com.evdanor.scanner.extension.startsWithIgnoreCase

/**
 * tel:<phone number>
 */

class Phone(
    val phone: String
) : Schema {

    override val schema: BarcodeSchema
        get() = BarcodeSchema.PHONE

    override fun toBarcodeText(): String = "$PREFIX$phone"

    override fun toFormattedText(): String = phone

    companion object {
        private const val PREFIX = "tel:"

        fun parse(text: String): Phone? {
            // The prefix match ignores case, but toBarcodeText always writes lowercase "tel:", so
            // "TEL:123" comes back as "tel:123"; "tel:" alone gives an empty number.
            if (!text.startsWithIgnoreCase(PREFIX)) return null

            val value = text.removePrefixIgnoreCase(PREFIX)
            return Phone(value)
        }
    }
}
