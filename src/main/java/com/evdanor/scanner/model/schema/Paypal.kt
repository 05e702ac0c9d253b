/*
 * Models a PayPal account as a paypal.me URL, built either from scanned text or from user input.
 * createWithUrl and createWithUserName rewrite input onto the https paypal.me form, while parse
 * accepts only text that already starts with a paypal.me prefix. The private constructor makes
 * every instance go through these factories, and the stored URL serves as both the barcode text
 * and the single formatted field.
 */
package com.evdanor.scanner.model.schema

import com.evdanor.scanner.R
import com.evdanor.scanner.extension.removePrefixIgnoreCase
import com.evdanor.scanner.extension.startsWithAnyIgnoreCase
import com.evdanor.scanner.extension.toFormattedText

/**
 * https://www.paypal.me/xxx
 */

class Paypal private constructor(
    val url: String
) : BaseSocialAccount() {

    override val schema: BarcodeSchema
        get() = BarcodeSchema.PAYPAL

    override fun toBarcodeText(): String = url

    override fun toFormattedText(): String {
        return StringBuilder()
            .toFormattedText(R.string.App_Create19, url)
            .trim()
            .toString()
    }

    companion object {
        private const val PAYPAL_ME_PREFIX = "https://www.paypal.me/"
        private val PAYPAL_PREFIX = arrayListOf(
            PAYPAL_ME_PREFIX,
            "http://www.paypal.me/"
        )

        private val PAYPAL_ALL_PREFIX = arrayListOf(
            "https://www.paypal.com/",
            "http://www.paypal.com/"
        ).apply {
            addAll(PAYPAL_PREFIX)
        }

        fun createWithUrl(url: String): Paypal {
            return if (url.startsWithAnyIgnoreCase(PAYPAL_ALL_PREFIX)) {
                val userName = url.removePrefixIgnoreCase(PAYPAL_ALL_PREFIX)
                if (userName.isBlank()) createWithUserName(url)
                else createWithUserName(userName)
            } else {
                createWithUserName(url)
            }
        }

        fun createWithUserName(userName: String) = Paypal("$PAYPAL_ME_PREFIX$userName")

        fun parse(text: String): Paypal? {
            // Only the two paypal.me prefixes count here, so paypal.com text returns null.
            return if (text.startsWithAnyIgnoreCase(PAYPAL_PREFIX)) {
                Paypal(text)
            } else {
                null
            }
        }
    }
}
