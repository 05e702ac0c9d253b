package com.evdanor.scanner.model.schema

import com.evdanor.scanner.R
import com.evdanor.scanner.extension.removePrefixIgnoreCase
import com.evdanor.scanner.extension.startsWithAnyIgnoreCase
import com.evdanor.scanner.extension.startsWithIgnoreCase
import com.evdanor.scanner.extension.toFormattedText

/**
 * https://www.twitter.com/xxx
 */

class Twitter private constructor(
    val url: String
) : BaseSocialAccount() {

    override val schema: BarcodeSchema
        get() = BarcodeSchema.TWITTER

    override fun toBarcodeText(): String = url

    override fun toFormattedText(): String {
        return StringBuilder()
            .toFormattedText(R.string.App_Create19, url)
            .trim()
            .toString()
    }

    companion object {
        private val TWITTER_PREFIX = arrayListOf(
            "https://www.twitter.com/",
            "http://www.twitter.com/",

            // url to app
            "twitter://user?screen_name="
        )

        // create with url to app
        private const val TWITTER_ID_PREFIX = "twitter://user?screen_name="

        fun createWithUrl(url: String): Twitter {
            return if (url.startsWithAnyIgnoreCase(TWITTER_PREFIX)) {
                val userName = url.removePrefixIgnoreCase(TWITTER_PREFIX)
                if (userName.isBlank()) createWithUserName(url)
                else createWithUserName(userName)
            } else {
                createWithUserName(url)
            }
        }

        fun createWithUserName(userName: String) = Twitter("$TWITTER_ID_PREFIX$userName")

        fun parse(text: String): Twitter? {
            // Web twitter.com URLs fail this check and return null, although createWithUrl accepts
            // them.
            return if (text.startsWithIgnoreCase(TWITTER_ID_PREFIX)) {
                Twitter(text)
            } else {
                null
            }
        }
    }
}
