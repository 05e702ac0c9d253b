/*
 * Models a MECARD contact. toBarcodeText writes each non-null field as KEY:value; with its value
 * escaped, and parse reads such text back through splitFields, which undoes that escaping. escape
 * and splitFields are public, and Wifi.parse reuses splitFields for its own field list. Both names
 * share one N field, written as last name, a comma, then first name.
 */
package com.evdanor.scanner.model.schema

import com.evdanor.scanner.R
import com.evdanor.scanner.extension.removePrefixIgnoreCase
import com.evdanor.scanner.extension.startsWithIgnoreCase
import com.evdanor.scanner.extension.toFormattedText

/**
 * MECARD:N:<last>,<first>;TEL:<phone>;EMAIL:<email>;ORG:<org>;ADR:<address>;URL:<url>;NOTE:<note>;;
 */
class MeCard(
    val firstName: String? = null,
    val lastName: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val organization: String? = null,
    val address: String? = null,
    val url: String? = null,
    val note: String? = null,
) : Schema {

    override val schema: BarcodeSchema
        get() = BarcodeSchema.MECARD

    override fun toBarcodeText(): String {
        val builder = StringBuilder(PREFIX)
        // With both names, N becomes "last,first". With only a first name, "Ann" is written
        // without a comma, so parse reads it back as the last name.
        val name = listOfNotNull(lastName, firstName).joinToString(",")
        if (name.isNotEmpty()) builder.append("N:").append(escape(name)).append(';')
        phone?.let { builder.append("TEL:").append(escape(it)).append(';') }
        email?.let { builder.append("EMAIL:").append(escape(it)).append(';') }
        organization?.let { builder.append("ORG:").append(escape(it)).append(';') }
        address?.let { builder.append("ADR:").append(escape(it)).append(';') }
        url?.let { builder.append("URL:").append(escape(it)).append(';') }
        note?.let { builder.append("NOTE:").append(escape(it)).append(';') }
        // The extra ';' closes the record with ";;". A MeCard with no fields set gives "MECARD:;".
        return builder.append(';').toString()
    }

    override fun toFormattedText(): String {
        return StringBuilder()
            .toFormattedText(R.string.App_Create1, listOfNotNull(firstName, lastName).joinToString(" "))
            .toFormattedText(R.string.App_Create3, phone)
            .toFormattedText(R.string.App_Create5, email)
            .toFormattedText(R.string.App_Create7, organization)
            .toFormattedText(R.string.App_Create11, address)
            .toFormattedText(R.string.App_Create21, url)
            .toFormattedText(R.string.App_Create104, note)
            .trim()
            .toString()
    }

    companion object {
        private const val PREFIX = "MECARD:"

        /** Escapes '\' and ';' so that [splitFields] gives the value back whole. */
        fun escape(value: String): String =
            value.replace("\\", "\\\\").replace(";", "\\;")

        /**
         * Splits "K:v;K:v;;" at unescaped ';', dropping empty fields and undoing '\' escapes.
         */
        fun splitFields(text: String): List<String> {
            val fields = ArrayList<String>()
            val current = StringBuilder()
            var escaped = false
            // For "N:a\;b;TEL:1;;" the loop yields "N:a;b" and "TEL:1". The backslash is dropped
            // and makes the next char literal, and the empty field between the last two ';' is
            // skipped.
            for (c in text) {
                when {
                    // The char after a backslash is kept as it is, so a doubled backslash gives
                    // one backslash and a backslash before ';' keeps the ';' inside the field.
                    escaped -> { current.append(c); escaped = false }
                    c == '\\' -> escaped = true
                    c == ';' -> { if (current.isNotEmpty()) fields.add(current.toString()); current.clear() }
                    else -> current.append(c)
                }
            }
            // A last field that has no closing ';' is still kept.
            if (current.isNotEmpty()) fields.add(current.toString())
            return fields
        }

        fun parse(text: String): MeCard? {
            if (!text.startsWithIgnoreCase(PREFIX)) return null
            var first: String? = null
            var last: String? = null
            var phone: String? = null
            var email: String? = null
            var org: String? = null
            var address: String? = null
            var url: String? = null
            var note: String? = null
            splitFields(text.removePrefixIgnoreCase(PREFIX)).forEach { field ->
                val key = field.substringBefore(':').uppercase()
                // A field with no ':' gets an empty value, and its whole text is used as the key.
                val value = field.substringAfter(':', "")
                // TEL and EMAIL keep their first occurrence, while N, ORG, ADR, URL and NOTE keep
                // their last. Unknown keys are ignored.
                when (key) {
                    "N" -> {
                        // Without a comma, the whole value becomes the last name and the first
                        // name stays null.
                        last = value.substringBefore(',')
                        first = value.substringAfter(',', "").ifEmpty { null }
                    }
                    "TEL" -> if (phone == null) phone = value
                    "EMAIL" -> if (email == null) email = value
                    "ORG" -> org = value
                    "ADR" -> address = value
                    "URL" -> url = value
                    "NOTE" -> note = value
                }
            }
            // A MeCard is returned even when no field was recognised, so any text that passes the
            // prefix check parses to a non-null card, which may be empty.
            return MeCard(first, last, phone, email, org, address, url, note)
        }
    }
}
