/*
 * Reads and writes WhatsApp chat links: parse accepts four link forms and keeps the number with a
 * leading plus, and toBarcodeText writes only the wa.me form.
 */
package com.evdanor.scanner.model.schema

import com.evdanor.scanner.R
import com.evdanor.scanner.extension.removePrefixIgnoreCase
import com.evdanor.scanner.extension.startsWithAnyIgnoreCase
import com.evdanor.scanner.extension.toFormattedText

/**
 * https://wa.me/<country code + number>
 */
class Whatsapp(val phone: String) : Schema {

    override val schema: BarcodeSchema
        get() = BarcodeSchema.WHATSAPP

    override fun toBarcodeText(): String = "$PREFIX${phone.filter { it.isDigit() }}"

    override fun toFormattedText(): String {
        return StringBuilder()
            .toFormattedText(R.string.App_Create3, phone)
            .trim()
            .toString()
    }

    companion object {
        private const val PREFIX = "https://wa.me/"
        private val PREFIXES = listOf(
            PREFIX,
            "http://wa.me/",
            "https://api.whatsapp.com/send?phone=",
            "whatsapp://send?phone="
        )

        fun parse(text: String): Whatsapp? {
            if (!text.startsWithAnyIgnoreCase(PREFIXES)) return null
            val phone = text.removePrefixIgnoreCase(PREFIXES).substringBefore('?').substringBefore('&')
            return Whatsapp("+$phone")
        }
    }
}
