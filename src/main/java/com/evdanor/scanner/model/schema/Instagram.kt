package com.evdanor.scanner.model.schema

import com.evdanor.scanner.R
import com.evdanor.scanner.extension.removePrefixIgnoreCase
import com.evdanor.scanner.extension.startsWithAnyIgnoreCase
import com.evdanor.scanner.extension.startsWithIgnoreCase
import com.evdanor.scanner.extension.toFormattedText

class Instagram private constructor(val url: String) : BaseSocialAccount() {
    override val schema: BarcodeSchema = BarcodeSchema.INSTAGRAM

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
        private const val INS_ID_PREFIX = "instagram://user?username="
        private val INS_PREFIX = listOf("https://www.instagram.com/", "http://www.instagram.com/", INS_ID_PREFIX)

        // instagram://user?username={id}
        fun createWithId(id: String): Instagram {
            return Instagram("$INS_ID_PREFIX$id")
        }

        fun createWithUrl(url: String): Instagram {
            return if (url.startsWithAnyIgnoreCase(INS_PREFIX)) {
                // Because INS_PREFIX also lists the app-scheme prefix, text already in that form
                // is matched here. Its remainder is reused as the id rather than being prefixed a
                // second time.
                val id = url.removePrefixIgnoreCase(INS_PREFIX)
                if (id.isBlank()) createWithId(url) else createWithId(id)
            } else {
                createWithId(url)
            }
        }

        fun parse(text: String): Instagram? {
            return if (text.startsWithIgnoreCase(INS_ID_PREFIX)) {
                Instagram(text)
            } else {
                null
            }
        }
    }
}
