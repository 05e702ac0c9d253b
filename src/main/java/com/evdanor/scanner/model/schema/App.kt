/*
 * Recognises an app store link by a case-insensitive prefix match and keeps the text unchanged.
 * Both the stored barcode text and the formatted text are that url.
 */
package com.evdanor.scanner.model.schema

import com.evdanor.scanner.extension.startsWithAnyIgnoreCase

/**
 * A store page of an app: market://details?id=... or https://play.google.com/store/apps/details?id=...
 */
class App(val url: String) : Schema {

    override val schema: BarcodeSchema
        get() = BarcodeSchema.APP

    override fun toBarcodeText(): String = url

    override fun toFormattedText(): String = url

    companion object {
        /**
         * Also matches plain http store links and two other store schemes; any other text parses
         * to null.
         */
        private val PREFIXES = listOf(
            "market://details?id=",
            "https://play.google.com/store/apps/details?id=",
            "http://play.google.com/store/apps/details?id=",
            "https://apps.apple.com/",
            "itms-apps://"
        )

        fun parse(text: String): App? {
            return if (text.startsWithAnyIgnoreCase(PREFIXES)) App(text) else null
        }
    }
}
