/*
 * Shared compile-time strings for the notification code: status and style labels, intent extra
 * keys, the child screen types, and notification channel ids and a channel name, so the code that
 * writes an extra and the code that reads it agree on the same text.
 */
package com.evdanor.scanner.notify

object Constants {

    const val Status_System = "System"
    const val Status_Custom = "Custom"
    const val Status_SystemMute = "SystemMute"

    const val Style_Normal = "Normal"
    const val Style_News = "News"
    const val Style_Coupons = "Coupons"
    const val Style_PaperMoney = "Banknote"
    const val Style_Coin = "Coin"

    const val KEY_TYPE = "key_type"
    const val KEY_FUNCTION = "key_function"
    const val KEY_STATUS = "key_status"

    const val KEY_CHILD_TYPE = "key_child_type"
    const val CHILD_PARAM = "childParam"
    const val KEY_PUSH_CONTENT = "KEY_PUSH_CONTENT"
    const val KEY_PUSH_WEATHER_IS_NEWS = "KEY_PUSH_WEATHER_IS_NEWS"
    const val KEY_PUSH_WEATHER_IS_COUPONS = "KEY_PUSH_WEATHER_IS_COUPONS"

    const val KEY_TO_MAIN = "key_to_main"

    enum class ChildType { Set, Weather, NEWSDETAIL, COUPONS }

    /**
     * Android channel ids are strings. Each id here must stay distinct, or two channels would
     * become one.
     */
    const val NORMAL_CHANNEL_ID = "10000"
    const val REMIND_CHANNEL_ID = "10001"
    const val RESIDENT_CHANNEL_ID = "10002"
    const val MAX_CHANNEL_ID = "10003"

    const val MESSAGESTYLE_CHANNEL_ID = "100011"
    const val MESSAGESTYLE_CHANNEL_NAME = "History Remind"

}
