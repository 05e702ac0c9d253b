/*
 * Wraps a YouTube link as a barcode payload. parse accepts text only when it starts with one of
 * the listed prefixes. The create functions build a www link from a video id, a channel or a loose
 * URL. Because the constructor is private, these companion functions are the only way to get an
 * instance. toBarcodeText returns the stored URL as is, and toFormattedText renders it through a
 * string resource.
 */
package com.evdanor.scanner.model.schema

import com.evdanor.scanner.R
import com.evdanor.scanner.extension.removePrefixIgnoreCase
import com.evdanor.scanner.extension.toFormattedText

class Youtube private constructor(val url: String) : BaseSocialAccount() {

    override val schema: BarcodeSchema = BarcodeSchema.YOUTUBE

    override fun toBarcodeText(): String {
        return url
    }

    override fun toFormattedText(): String {
        val builder = StringBuilder()
        return builder
            .toFormattedText(R.string.App_Create19, url)
            .trim()
            .toString()
    }

    companion object {

        /**
         * Matching against these prefixes ignores case, so an upper-case scheme or host still
         * counts as a YouTube link.
         */
        private val URL_PREFIXES = listOf(
            "https://www.youtube.com/",
            "vnd.youtube://",
            "http://www.youtube.com",
            "http://m.youtube.com",
            "https://m.youtube.com"
        )

        private const val YOUTUBE_PREFIX = "https://www.youtube.com/"

        private const val YOUTUBE_ID_PREFIX = "watch?v="

        private const val YOUTUBE_CHANNEL_PREFIX = "channel/"

        fun parse(text: String): Youtube? {
            val url = text.removePrefixIgnoreCase(URL_PREFIXES)
            // If stripping left the text equal to the input, no prefix matched and the text is
            // rejected.
            if (url == text) return null
            // The original text, not the stripped remainder, is stored, so a parsed link keeps its
            // scheme and host.
            return Youtube(text)
        }

        fun createWithId(id: String): Youtube {
            val url = YOUTUBE_PREFIX + YOUTUBE_ID_PREFIX + id
            return Youtube(url)
        }

        fun createWithChannel(channel: String): Youtube {
            val url = YOUTUBE_PREFIX + YOUTUBE_CHANNEL_PREFIX + channel
            return Youtube(url)
        }

        fun createWithUrl(url: String): Youtube {
            return when {
                // For example "channel/X" becomes the www prefix plus channel/X, while a bare
                // "abc" becomes the www prefix plus watch?v=abc.
                url.removePrefixIgnoreCase(URL_PREFIXES).let { noPrefixUrl ->
                    noPrefixUrl.startsWith(YOUTUBE_ID_PREFIX) || noPrefixUrl.startsWith(
                        YOUTUBE_CHANNEL_PREFIX,
                    )
                } -> Youtube(YOUTUBE_PREFIX + url.removePrefixIgnoreCase(URL_PREFIXES))

                else -> Youtube(YOUTUBE_PREFIX + YOUTUBE_ID_PREFIX + url.removePrefixIgnoreCase(URL_PREFIXES))
            }
        }

    }

}
