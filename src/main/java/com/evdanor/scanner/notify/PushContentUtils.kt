/*
 * Picks the text resource for several push notification kinds, each from a fixed list of six
 * string resource ids paired with an Int. Once the app has been installed at least 30 days, picks
 * rotate through a list using a counter stored in MMKV for that list, which goes up by one on each
 * pick. Before that, the first entry is returned. getPushContent22 and getPushContent24 also look
 * at a screen title, which can choose a fixed entry or force a second draw.
 */
package com.evdanor.scanner.notify

import com.evdanor.scanner.AppResources
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.extension.resToString
import com.evdanor.scanner.utils.MMKVUtils
import com.evdanor.scanner.utils.NetTime

object PushContentUtils {

    /**
     * Insertion order matters: getPushContent picks entries by position, and the first entry is
     * the fallback.
     */
    private val pushContent24List: LinkedHashMap<Int, Int> = linkedMapOf(
        AppResources.string.App_Push24 to 2,
        AppResources.string.App_Push24_1 to 2,
        AppResources.string.App_Push24_2 to 1,
        AppResources.string.App_Push24_3 to 1,
        AppResources.string.App_Push24_4 to 1,
        AppResources.string.App_Push24_5 to 1,
    )

    private val pushContent26List: LinkedHashMap<Int, Int> = linkedMapOf(
        AppResources.string.App_Push26 to 1,
        AppResources.string.App_Push26_1 to 1,
        AppResources.string.App_Push26_2 to 0,
        AppResources.string.App_Push26_3 to 1,
        AppResources.string.App_Push26_4 to 1,
        AppResources.string.App_Push26_5 to 1,
    )

    private val pushContent19List: LinkedHashMap<Int, Int> = linkedMapOf(
        AppResources.string.App_Push19 to 1,
        AppResources.string.App_Push19_1 to 1,
        AppResources.string.App_Push19_2 to 1,
        AppResources.string.App_Push19_3 to 1,
        AppResources.string.App_Push19_4 to 1,
        AppResources.string.App_Push19_5 to 1,
    )

    private val pushContent22List: LinkedHashMap<Int, Int> = linkedMapOf(
        AppResources.string.App_Push22 to 0,
        AppResources.string.App_Push22_1 to 0,
        AppResources.string.App_Push22_2 to 0,
        AppResources.string.App_Push22_3 to 0,
        AppResources.string.App_Push22_4 to 0,
        AppResources.string.App_Push22_5 to 0,
    )

    /**
     * Storage keys for the rotation counters, one per list, so each list rotates on its own.
     */
    private val KEY_PUSH_CONTENT_POLLING_CONTENT24 = "key_push_content_polling_content24"
    private val KEY_PUSH_CONTENT_POLLING_CONTENT26 = "key_push_content_polling_content26"
    private val KEY_PUSH_CONTENT_POLLING_CONTENT19 = "key_push_content_polling_content19"
    private val KEY_PUSH_CONTENT_POLLING_CONTENT22 = "key_push_content_polling_content22"

    private val internalDay = 30

    private fun getPushContent(
        map: LinkedHashMap<Int, Int>,
        key: String
    ): Pair<Int, Int> {
        // Before the 30-day mark the counter is neither read nor advanced.
        val pair = if (isInstallMoreThan30Days()) {
            try {
                val choice =
                    MMKVUtils.getInt(key, true)
                // Example: a list of six with stored counter 7 gives index 7 % 6 = 1, the second
                // entry, and 8 is stored for the next call.
                val index = choice % map.size
                map.entries.elementAt(index).toPair().apply {
                    // The counter is saved only after elementAt succeeds; any exception while
                    // reading, indexing or saving falls back to the first entry.
                    MMKVUtils.putInt(key, choice + 1, true)
                }
            } catch (e: Exception) {
                map.entries.first().toPair()
            }
        } else {
            map.entries.first().toPair()
        }
        return pair
    }

    private fun isInstallMoreThan30Days(): Boolean {
        // Day 30 itself already counts, since the check is >=; the day count is taken at NetTime's
        // current time.
        return ScanApp.installDay(NetTime.getTimeMillis()) >= internalDay
    }

    fun getPushContent19(): Pair<Int, Int> {
        return getPushContent(pushContent19List, KEY_PUSH_CONTENT_POLLING_CONTENT19)
    }

    /**
     * After 30 days, a title matching one of the listed entrance names maps to a fixed entry
     * without touching the rotation counter, and any other title rotates. Before 30 days the
     * rotation path is taken, which then returns the first entry, App_Push22.
     */
    fun getPushContent22(title: String): Pair<Int, Int> {
        return if (isInstallMoreThan30Days()) {
            when (title) {
                resToString(AppResources.string.scan_entrance_card_qrcodescan) -> {
                    AppResources.string.App_Push22_3 to 0
                }
                resToString(AppResources.string.scan_entrance_card_barcodescan) -> {
                    AppResources.string.App_Push22_4 to 0
                }
                resToString(AppResources.string.scan_entrance_card_documentscan) -> {
                    AppResources.string.App_Push22 to 0
                }
                resToString(AppResources.string.scan_entrance_card_coinscan) -> {
                    AppResources.string.App_Push22_1 to 0
                }
                // Shares App_Push22 with the document entrance.
                resToString(AppResources.string.scan_entrance_card_banknotesscan) -> {
                    AppResources.string.App_Push22 to 0
                }
                resToString(AppResources.string.scan_entrance_foods_scan) -> {
                    AppResources.string.App_Push22_2 to 0
                }
                resToString(AppResources.string.App_Business_Card1) -> {
                    AppResources.string.App_Push22_5 to 0
                }
                else -> {
                    return getPushContent(pushContent22List, KEY_PUSH_CONTENT_POLLING_CONTENT22)
                }
            }
        } else {
            getPushContent(pushContent22List, KEY_PUSH_CONTENT_POLLING_CONTENT22)
        }
    }

    fun getPushContent24(title: String): Pair<Int, Int> {
        val pair = getPushContent(pushContent24List, KEY_PUSH_CONTENT_POLLING_CONTENT24)

        // Compares resolved text, not ids. If the business card title drew App_Push24_5, a second
        // draw advances the counter again. For example, stored counter 5 gives index 5, then 6 % 6
        // = 0, which is App_Push24.
        return if (title == resToString(AppResources.string.App_Business_Card1) && resToString(
                pair.first
            ) == resToString(AppResources.string.App_Push24_5)
        ) {
            return getPushContent(pushContent24List, KEY_PUSH_CONTENT_POLLING_CONTENT24)
        } else {
            pair
        }
    }

    fun getPushContent26(): Pair<Int, Int> {
        val pair = getPushContent(pushContent26List, KEY_PUSH_CONTENT_POLLING_CONTENT26)
        return pair
    }
}
