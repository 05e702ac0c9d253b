/*
 * Models an SMS code with a phone number and a message. It always writes "SMSTO:phone:message",
 * but parse also takes the "SMS:" prefix, with either a ':' separator or a "?body=" query before
 * the message.
 */
package com.evdanor.scanner.model.schema

import com.evdanor.scanner.R
import com.evdanor.scanner.extension.removePrefixIgnoreCase
import com.evdanor.scanner.extension.startsWithAnyIgnoreCase
import com.evdanor.scanner.extension.toFormattedText

/**
 * SMSTO:<phone>:<message>  (also read: sms:<phone>[?body=<message>])
 */
class Sms(
    val phone: String?,
    val message: String?,
) : Schema {

    override val schema: BarcodeSchema
        get() = BarcodeSchema.SMS

    /**
     * Null parts become empty text, so Sms(null, null) gives "SMSTO::".
     */
    override fun toBarcodeText(): String = "$PREFIX${phone ?: ""}$SEPARATOR${message ?: ""}"

    override fun toFormattedText(): String {
        return StringBuilder()
            .toFormattedText(R.string.App_Create13, phone)
            .toFormattedText(R.string.App_Create15, message)
            .trim()
            .toString()
    }

    companion object {
        private const val PREFIX = "SMSTO:"
        private const val SEPARATOR = ":"
        private val PREFIXES = listOf(PREFIX, "SMS:")

        fun parse(text: String): Sms? {
            if (!text.startsWithAnyIgnoreCase(PREFIXES)) return null
            val value = text.removePrefixIgnoreCase(PREFIXES)
            // The "?body=" form is checked first: "SMS:123?body=hi" gives phone "123" and message
            // "hi", since index + 6 skips the six chars of "?body=".
            return if (value.contains("?body=", true)) {
                val index = value.indexOf("?body=", ignoreCase = true)
                Sms(value.substring(0, index), value.substring(index + 6))
            } else {
                // Only the first ':' separates the parts, so "SMSTO:123:a:b" keeps "a:b" as the
                // message. Text with no ':' gives an empty message.
                Sms(value.substringBefore(SEPARATOR), value.substringAfter(SEPARATOR, ""))
            }
        }
    }
}
