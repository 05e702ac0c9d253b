/*
 * Reads an e-mail code into address, subject and body from either of two forms, chosen by a
 * case-insensitive prefix, and always writes it back in the MATMSG form. A mailto text that is
 * read in therefore round-trips as MATMSG.
 */
package com.evdanor.scanner.model.schema

import android.net.Uri
import com.evdanor.scanner.R
import com.evdanor.scanner.extension.removePrefixIgnoreCase
import com.evdanor.scanner.extension.startsWithIgnoreCase
import com.evdanor.scanner.extension.toFormattedText

/**
 * MATMSG:TO:<address>;SUB:<subject>;BODY:<body>;;  (also read: mailto:<address>?subject=..&body=..)
 */
class Email(
    val address: String? = null,
    val subject: String? = null,
    val body: String? = null,
) : Schema {

    override val schema: BarcodeSchema
        get() = BarcodeSchema.EMAIL

    /**
     * Null parts become empty values, so every field label is always written.
     */
    override fun toBarcodeText(): String =
        "$MATMSG_PREFIX$TO${MeCard.escape(address ?: "")};$SUBJECT${MeCard.escape(subject ?: "")};$BODY${MeCard.escape(body ?: "")};;"

    /**
     * Lines for null or blank parts are skipped, and trim drops the final newline.
     */
    override fun toFormattedText(): String {
        return StringBuilder()
            .toFormattedText(R.string.App_Create5, address)
            .toFormattedText(R.string.App_Create17, subject)
            .toFormattedText(R.string.App_Create19, body)
            .trim()
            .toString()
    }

    companion object {
        private const val MATMSG_PREFIX = "MATMSG:"
        private const val MAILTO_PREFIX = "mailto:"
        private const val TO = "TO:"
        private const val SUBJECT = "SUB:"
        private const val BODY = "BODY:"

        fun parse(text: String): Email? {
            return when {
                text.startsWithIgnoreCase(MATMSG_PREFIX) -> {
                    var address: String? = null
                    var subject: String? = null
                    var body: String? = null
                    // Fields are matched by a case-insensitive label. Unknown fields are ignored,
                    // and a repeated label overwrites the earlier value.
                    MeCard.splitFields(text.removePrefixIgnoreCase(MATMSG_PREFIX)).forEach { field ->
                        when {
                            field.startsWithIgnoreCase(TO) -> address = field.removePrefixIgnoreCase(TO)
                            field.startsWithIgnoreCase(SUBJECT) -> subject = field.removePrefixIgnoreCase(SUBJECT)
                            field.startsWithIgnoreCase(BODY) -> body = field.removePrefixIgnoreCase(BODY)
                        }
                    }
                    Email(address, subject, body)
                }

                text.startsWithIgnoreCase(MAILTO_PREFIX) -> {
                    val value = text.removePrefixIgnoreCase(MAILTO_PREFIX)
                    val address = value.substringBefore('?')
                    var subject: String? = null
                    var body: String? = null
                    // With no '?' the query is empty, and splitting gives one empty pair, which
                    // matches no key and leaves subject and body null.
                    value.substringAfter('?', "").split('&').forEach { pair ->
                        val key = pair.substringBefore('=')
                        // A pair without '=' yields an empty value.
                        val v = Uri.decode(pair.substringAfter('=', ""))
                        when {
                            key.equals("subject", true) -> subject = v
                            key.equals("body", true) -> body = v
                        }
                    }
                    Email(address, subject, body)
                }

                else -> null
            }
        }
    }
}
