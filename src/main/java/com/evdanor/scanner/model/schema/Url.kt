/*
 * Wraps a link that starts with one of PREFIXES. parse keeps the trimmed text unchanged, and both
 * text outputs return that same text.
 */
package com.evdanor.scanner.model.schema

import com.evdanor.scanner.extension.startsWithAnyIgnoreCase

/**
 * http://..., https://... or www....
 */
class Url(val url: String) : Schema {

    override val schema: BarcodeSchema
        get() = BarcodeSchema.URL

    override fun toBarcodeText(): String = url

    override fun toFormattedText(): String = url

    companion object {
        private val PREFIXES = listOf("http://", "https://", "www.")

        fun parse(text: String): Url? {
            val value = text.trim()
            // Text that still contains a space or a line break after trimming is rejected with
            // null, as is text without one of the prefixes.
            if (!value.startsWithAnyIgnoreCase(PREFIXES) || value.contains(' ') || value.contains('\n')) return null
            return Url(value)
        }
    }
}
