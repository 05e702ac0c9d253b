package com.evdanor.scanner.model.schema

import com.evdanor.scanner.R
import com.evdanor.scanner.extension.removePrefixIgnoreCase
import com.evdanor.scanner.extension.startsWithAnyIgnoreCase
import com.evdanor.scanner.extension.startsWithIgnoreCase
import com.evdanor.scanner.extension.toFormattedText

class Facebook private constructor(val url: String) : BaseSocialAccount() {
    override val schema: BarcodeSchema = BarcodeSchema.FACEBOOK
    override fun toBarcodeText(): String {
        return url
    }

    override fun toFormattedText(): String {
        return StringBuilder()
            .toFormattedText(R.string.App_Create19, url)
            .trim()
            .toString()
    }

    companion object {
        private const val FB_ID_PREFIX = "fb://profile/"
        private val FB_PREFIX = listOf(
            "https://www.facebook.com/", "http://www.facebook.com/", FB_ID_PREFIX
        )

        // fb://profile/{id}
        fun createWithId(id: String): Facebook {
            return Facebook("$FB_ID_PREFIX$id")
        }

        fun createWithUrl(url: String): Facebook {
            return if (url.startsWithAnyIgnoreCase(FB_PREFIX)) {
                val id = url.removePrefixIgnoreCase(FB_PREFIX)
                // If the url is nothing but a listed prefix, no id is left, so the whole url
                // becomes the id rather than an empty one.
                if (id.isBlank()) createWithId(url) else createWithId(id)
            } else {
                createWithId(url)
            }
        }

        fun parse(text: String): Facebook? {
            return if (text.startsWithIgnoreCase(FB_ID_PREFIX)) {
                Facebook(text)
            } else {
                null
            }
        }
    }
}
