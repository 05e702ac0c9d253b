/*
 * Builds the ordered action-button lists for a code result, for a newly created code or a scanned
 * one, and keeps a per-language cache of shop websites fetched from the server. The cache lives in
 * the config string, mirrored in MMKV. syncConfig refreshes it in a coroutine at most once per
 * calendar day, and setConfig writes it. getScanActionList parses it into Shop entries for the
 * BARCODE schema. Every fixed action is tinted with a "#RRGGBB" string from getHexColor. Shop
 * entries therefore appear only after some sync has stored a non-empty response.
 */
package com.evdanor.scanner.repository

import com.blankj.utilcode.util.GsonUtils
import com.evdanor.scanner.R
import com.evdanor.scanner.extension.resToString
import com.evdanor.scanner.network.NetApi
import com.evdanor.scanner.network.entity.resp.ShopWebsite
import com.evdanor.scanner.network.entity.resp.ShopWebsiteResp
import com.evdanor.scanner.utils.LanguageUtils
import com.evdanor.scanner.utils.MMKVUtils
import coroutine.AppScope
import kotlinx.coroutines.launch
import com.evdanor.scanner.network.requestApi
import java.util.Locale

object CodeResultAction {

    /**
     * JSON text of the last stored shop-website response, or empty if there is none. It is loaded
     * once, when the object is first used, from an MMKV key suffixed with the app language, so
     * each language keeps its own cache. Being private, it is written only by setConfig.
     */
    private var config: String = com.evdanor.scanner.utils.MMKVUtils.getString("ScanResultAction_Config" + com.evdanor.scanner.utils.LanguageUtils.getAppLanguage(), true)

    /**
     * Formats the low byte of number as exactly two uppercase hex digits, masking off the higher
     * bits. Example: 10 gives "a", which is padded to "0A"; 300 masks to 44 and gives "2C".
     */
    private fun intToHexValue(number: Int): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(Integer.toHexString(number and 0xFF))
        // Left-pad to two hex digits
        while (stringBuilder.length < 2) {
            stringBuilder.insert(0, "0")
        }
        return stringBuilder.toString().uppercase(Locale.getDefault())
    }

    /**
     * Updates the in-memory value and the persisted value together, so isHasData and
     * getScanActionList see the new list without a reload. The key uses the language that is
     * current at the time of the write.
     */
    private fun setConfig(str: String) {
        com.evdanor.scanner.repository.CodeResultAction.config = str
        com.evdanor.scanner.utils.MMKVUtils.putString("ScanResultAction_Config" + com.evdanor.scanner.utils.LanguageUtils.getAppLanguage(), str, true)
    }

    /**
     * Resolves a color resource against the application context and returns it as "#RRGGBB",
     * dropping alpha. Example: a color with red 255, green 0 and blue 16 becomes "#FF0010". The
     * result is passed as iconTint for the resource-icon items built below.
     */
    fun getHexColor(id: Int): String {
        val color = androidx.core.content.ContextCompat.getColor(com.evdanor.scanner.CTX.getAppContext(), id)
        return "#" + intToHexValue(android.graphics.Color.red(color)) + intToHexValue(android.graphics.Color.green(color)) + intToHexValue(android.graphics.Color.blue(color))
    }

    /**
     * Non-empty once setConfig has stored a response, or if a value was already persisted under
     * the language key. Whether the JSON parses is not checked here.
     */
    fun isHasData(): Boolean {
        return !android.text.TextUtils.isEmpty(config)
    }

    /**
     * Fetches the shop-website list at most once per calendar day while a cache exists; with an
     * empty cache it always fetches. runnable is skipped entirely on the same-day early return.
     * Otherwise it runs on the coroutine after the request, when the result has an error or
     * carries a non-null body.
     */
    fun syncConfig(runnable: Runnable? = null) {
        if (!android.text.TextUtils.isEmpty(config)) {
            val currentTimeMillis = System.currentTimeMillis()
            // Time of the last sync that stored a non-empty list.
            val j = com.evdanor.scanner.utils.MMKVUtils.getLong("ScanResultAction_LastTime" + com.evdanor.scanner.utils.LanguageUtils.getAppLanguage(), true)
            // Fields 0, 1 and 6 below are Calendar.ERA, YEAR and DAY_OF_YEAR, so the check matches
            // the same local calendar day. Example: 23:59 and 00:01 the next morning count as
            // different days, even though they are two minutes apart.
            val calendar = java.util.Calendar.getInstance()
            calendar.setTime(java.util.Date(currentTimeMillis))
            val calendar2 = java.util.Calendar.getInstance()
            calendar2.setTime(java.util.Date(j))
            // Already synced today
            if (calendar.get(0) == calendar2.get(0) && calendar.get(1) == calendar2.get(1) && calendar.get(6) == calendar2.get(6)) {
                return
            }
        }
        // The request runs on AppScope, so syncConfig returns before the response arrives. A
        // caller that needs the new list must wait for runnable.
        AppScope.launch {
            val result = requestApi(NetApi) { service -> service.shopWebsiteList() }
            if (result.error == null) {
                val resp = result.data
                if (resp != null) {
                    // An empty or missing list leaves both the cache and the timestamp untouched,
                    // so the next call fetches again instead of waiting a day.
                    if (!resp.list.isNullOrEmpty()) {
                        MMKVUtils.putLong("ScanResultAction_LastTime" + LanguageUtils.getAppLanguage(), System.currentTimeMillis(), true)
                        setConfig(GsonUtils.getGson().toJson(resp))
                    }
                    runnable?.run()
                }
            }
            // On error the cache keeps its previous contents and runnable still runs, so a waiting
            // caller is released.
            if (result.error != null) {
                runnable?.run()
            }
        }
    }

    /**
     * Builds the actions for a just-created code: always four items, Copy, one schema-specific
     * action, Collect and Delete. A null schema, or one without a case below, gets a web Search in
     * the second slot. Example: WIFI gives [Copy, ConnectWifi, Collect, Delete]. YOUTUBE gets its
     * own Youtube type here, while the link-like schemas share OpenLink.
     */
    fun getCreateActionList(function: com.evdanor.scanner.model.schema.BarcodeSchema? = null): java.util.ArrayList<ActionItem> {
        val hexColor = getHexColor(R.color.t1)
        val actionItem = ActionItem(ActionType.Copy, resToString(R.string.App_Create72), null, null, R.drawable.svg_file_copy, hexColor, "cj_cjjgy_fz_dj", null)
        // Collect is the only item in this list with a highIconId, a second drawable alongside
        // iconId.
        val actionItem2 = ActionItem(ActionType.Collect, resToString(R.string.scan_idcard_result_favorite), null, null, R.drawable.svg_collect, hexColor, "cj_cjjgy_sc_dj", Integer.valueOf(R.drawable.svg_collect2_c5))
        val actionItem3 = ActionItem(ActionType.Delete, resToString(R.string.activity_barcode_delete), null, null, R.drawable.svg_rubbish, hexColor, "cj_cjjgy_sc_dj2", null)
        val arrayList = java.util.ArrayList<ActionItem>()
        arrayList.add(actionItem)
        if (function != null) {
            when (function) {
                com.evdanor.scanner.model.schema.BarcodeSchema.WIFI -> {
                    arrayList.add(ActionItem(ActionType.ConnectWifi, resToString(R.string.App_Create85), null, null, R.drawable.svg_wifi, hexColor, "cj_cjjgy_ljwl_dj", null))
                }

                com.evdanor.scanner.model.schema.BarcodeSchema.GEO -> {
                    arrayList.add(ActionItem(ActionType.ShowMap, resToString(R.string.App_Create89), null, null, R.drawable.svg_show_on_map, hexColor, "cj_cjjgy_zdtsxs_dj", null))
                }

                com.evdanor.scanner.model.schema.BarcodeSchema.URL, com.evdanor.scanner.model.schema.BarcodeSchema.SPOTIFY, com.evdanor.scanner.model.schema.BarcodeSchema.WHATSAPP, com.evdanor.scanner.model.schema.BarcodeSchema.PAYPAL, com.evdanor.scanner.model.schema.BarcodeSchema.TWITTER, com.evdanor.scanner.model.schema.BarcodeSchema.INSTAGRAM, com.evdanor.scanner.model.schema.BarcodeSchema.FACEBOOK -> {
                    arrayList.add(ActionItem(ActionType.OpenLink, resToString(R.string.App_Result_Open), null, null, R.drawable.svg_web_search, hexColor, "smjgy_dkllq_dj", null))
                }

                com.evdanor.scanner.model.schema.BarcodeSchema.YOUTUBE -> {
                    arrayList.add(ActionItem(ActionType.Youtube, resToString(R.string.App_Result_Open), null, null, R.drawable.svg_web_search, hexColor, "smjgy_dkllq_dj", null))
                }

                com.evdanor.scanner.model.schema.BarcodeSchema.SMS -> {
                    arrayList.add(ActionItem(ActionType.SendSMS, resToString(R.string.App_Create82), null, null, R.drawable.svg_share_mail, hexColor, "cj_cjjgy_fxx_dj", null))
                }

                com.evdanor.scanner.model.schema.BarcodeSchema.EMAIL -> {
                    arrayList.add(ActionItem(ActionType.SendEmail, resToString(R.string.App_Create88), null, null, R.drawable.svg_share_mail, hexColor, "cjjgy_fsyj_dj", null))
                }

                com.evdanor.scanner.model.schema.BarcodeSchema.VCARD -> {
                    arrayList.add(ActionItem(ActionType.AddContact, resToString(R.string.App_Create81), null, null, R.drawable.svg_me1, hexColor, "cjjgy_tjlxr_dj", null))
                }

                com.evdanor.scanner.model.schema.BarcodeSchema.VEVENT -> {
                    arrayList.add(ActionItem(ActionType.AddCalendar, resToString(R.string.App_Create87), null, null, R.drawable.svg_timewithgod_tab_plan, hexColor, "cj_cjjgy_tjrl_dj", null))
                }

                else -> {
                    arrayList.add(ActionItem(ActionType.Search, resToString(R.string.App_Create74), null, null, R.drawable.svg_web_search, hexColor, "cj_cjjgy_wss_dj", null))
                }
            }
        } else {
            arrayList.add(ActionItem(ActionType.Search, resToString(R.string.App_Create74), null, null, R.drawable.svg_web_search, hexColor, "cj_cjjgy_wss_dj", null))
        }
        arrayList.add(actionItem2)
        arrayList.add(actionItem3)
        return arrayList
    }

    /**
     * Builds the actions for a scanned code, tinted white when forceDarkTheme is set and t1
     * otherwise. Save always comes first and Collect last. BARCODE gives Save, an optional
     * AddCardPack, shop entries from the cache, Copy, Search and Collect. Every other schema gives
     * Save, its schema-specific action, Copy and Collect; EMAIL adds both SendEmail and AddEmail.
     * Example: GEO gives [Save, ShowMap, Copy, Collect].
     */
    fun getScanActionList(function: com.evdanor.scanner.model.schema.BarcodeSchema? = null, forceDarkTheme: Boolean = false): java.util.ArrayList<ActionItem> {
        val hexColor = if (forceDarkTheme) {
            getHexColor(R.color.white)
        } else {
            getHexColor(R.color.t1)
        }
        val actionItem = ActionItem(ActionType.Collect, resToString(R.string.scan_idcard_result_favorite), null, null, R.drawable.svg_collect, hexColor, "sm_smjgy_sc_dj", Integer.valueOf(R.drawable.svg_collect2_c5))
        val actionItem2 = ActionItem(ActionType.Delete, resToString(R.string.activity_barcode_delete), null, null, R.drawable.svg_rubbish, hexColor, "sm_smjgy_sc_dj1", null)
        val actionItem3 = ActionItem(ActionType.ReScan, resToString(R.string.scan_loading_reset_scan), null, null, R.drawable.svg_scan_crop_reset_camera, hexColor, "sm_smjgy_cxsm_dj", null)
        val actionItem4 = ActionItem(ActionType.Share, resToString(R.string.App_Create73), null, null, R.drawable.svg_icon_line_share_style, hexColor, "sm_smjgy_fx_dj", null)
        val actionItem5 = ActionItem(ActionType.Copy, resToString(R.string.App_Create72), null, null, R.drawable.svg_file_copy, hexColor, "sm_smjgy_fz_dj", null)
        val actionItem6 = ActionItem(ActionType.Save, resToString(R.string.activity_barcode_save_as_image), null, null, R.drawable.svg_save, hexColor, "sm_smjgy_bcwtp_dj", null)
        val actionItem7 = ActionItem(ActionType.AddCardPack, resToString(R.string.App_loyalty_card_pack_add2), null, null, R.drawable.svg_wallet, hexColor, "sm_smjgy_tjkb_dj", null)
        val arrayList = java.util.ArrayList<ActionItem>()
        if (function == com.evdanor.scanner.model.schema.BarcodeSchema.BARCODE) {
            arrayList.add(actionItem6)
            // Whether the card-pack entry appears depends on the build flavor. Its event is
            // reported each time a list is built with that entry.
            if (com.evdanor.scanner.ScanApp.flavor.hasCardPack()) {
                arrayList.add(actionItem7)
                com.evdanor.scanner.report.EventReport.track("sm_smjgy_tjkb_zs")
            }
            if (!android.text.TextUtils.isEmpty(config)) {
                // Shop entries come only from the cached response, in the order the server sent
                // them. config is written only by setConfig from a serialized ShopWebsiteResp, so
                // it is parsed back with the same class. A null list yields no entries.
                for (website in GsonUtils.getGson().fromJson<ShopWebsiteResp>(config, ShopWebsiteResp::class.java).list ?: listOf<ShopWebsite>()) {
                    arrayList.add(
                            ActionItem(
                                    ActionType.Shop,
                                    website.website_name,
                                    icon = website.icon_url,
                                    jumpUrl = website.jump_url,
                                    iconId = null, iconTint = null,
                                    eventId = "smjgy_gw_dj",
                                    highIconId = null
                            )
                    )
                }
            }
            if (arrayList.isEmpty()) {
                arrayList.add(
                        ActionItem(
                                ActionType.Shop,
                                "Amazon",
                                icon = null,
                                "https://www.amazon.com/s?k={qrCode}",
                                iconId = R.mipmap.ic_amazon,
                                iconTint = null,
                                "smjgy_gw_dj",
                                null
                        )
                )
            }
            arrayList.add(actionItem5)
            // The barcode branch always offers web Search, placed after Copy.
            arrayList.add(ActionItem(ActionType.Search, resToString(R.string.App_Create74), null, null, R.drawable.svg_web_search, hexColor, "sm_smjgy_webss_dj", null))
            arrayList.add(actionItem)
        } else {
            arrayList.add(actionItem6)
            if (function != null) {
                when (function) {
                    com.evdanor.scanner.model.schema.BarcodeSchema.EMAIL -> {
                        arrayList.add(ActionItem(ActionType.SendEmail, resToString(R.string.App_Create88), null, null, R.drawable.svg_share_mail, hexColor, "smjgy_fsyj_dj", null))
                        arrayList.add(ActionItem(ActionType.AddEmail, resToString(R.string.App_Create81), null, null, R.drawable.svg_me1, hexColor, "smjgy_tjlxr_dj", null))
                        arrayList.add(actionItem5)
                    }

                    com.evdanor.scanner.model.schema.BarcodeSchema.GEO -> {
                        arrayList.add(ActionItem(ActionType.ShowMap, resToString(R.string.App_Create89), null, null, R.drawable.svg_show_on_map, hexColor, "smjgy_zdtsxs_dj", null))
                        arrayList.add(actionItem5)
                    }

                    com.evdanor.scanner.model.schema.BarcodeSchema.SMS -> {
                        arrayList.add(ActionItem(ActionType.SendSMS, resToString(R.string.App_Create82), null, null, R.drawable.svg_share_mail, hexColor, "smjgy_fxx_dj", null))
                        arrayList.add(actionItem5)
                    }

                    com.evdanor.scanner.model.schema.BarcodeSchema.WIFI -> {
                        arrayList.add(ActionItem(ActionType.ConnectWifi, resToString(R.string.App_Create85), null, null, R.drawable.svg_wifi, hexColor, "smjgy_ljwl_dj", null))
                        arrayList.add(actionItem5)
                    }

                    com.evdanor.scanner.model.schema.BarcodeSchema.VEVENT -> {
                        arrayList.add(ActionItem(ActionType.AddCalendar, resToString(R.string.App_Create87), null, null, R.drawable.svg_timewithgod_tab_plan, hexColor, "smjgy_tjrl_dj", null))
                        arrayList.add(actionItem5)
                    }

                    // In this list YOUTUBE has no case of its own and falls to else, so it gets
                    // Search rather than OpenLink.
                    com.evdanor.scanner.model.schema.BarcodeSchema.URL, com.evdanor.scanner.model.schema.BarcodeSchema.SPOTIFY, com.evdanor.scanner.model.schema.BarcodeSchema.WHATSAPP, com.evdanor.scanner.model.schema.BarcodeSchema.PAYPAL, com.evdanor.scanner.model.schema.BarcodeSchema.TWITTER, com.evdanor.scanner.model.schema.BarcodeSchema.INSTAGRAM, com.evdanor.scanner.model.schema.BarcodeSchema.FACEBOOK -> {
                        arrayList.add(ActionItem(ActionType.OpenLink, resToString(R.string.App_Result_Open), null, null, R.drawable.svg_web_search, hexColor, "smjgy_dkllq_dj", null))
                        arrayList.add(actionItem5)
                    }

                    com.evdanor.scanner.model.schema.BarcodeSchema.VCARD -> {
                        arrayList.add(ActionItem(ActionType.AddContact, resToString(R.string.App_Create81), null, null, R.drawable.svg_me1, hexColor, "smjgy_tjlxr_dj", null))
                        arrayList.add(actionItem5)
                    }

                    else -> {
                        arrayList.add(ActionItem(ActionType.Search, resToString(R.string.App_Create74), null, null, R.drawable.svg_web_search, hexColor, "sm_smjgy_webss_dj", null))
                        arrayList.add(actionItem5)
                    }
                }
            } else {
                arrayList.add(ActionItem(ActionType.Search, resToString(R.string.App_Create74), null, null, R.drawable.svg_web_search, hexColor, "sm_smjgy_webss_dj", null))
                arrayList.add(actionItem5)
            }
            arrayList.add(actionItem)
        }
        return arrayList
    }

    /**
     * One action button. The positional calls above fill type, name, icon, jumpUrl, iconId,
     * iconTint, eventId and highIconId in that order. Fixed actions therefore pass a drawable as
     * iconId and a "#RRGGBB" string as iconTint, while shop actions use icon and jumpUrl instead.
     * eventId is the event name each builder assigns to the action.
     */
    data class ActionItem(
            val type: ActionType,
            val name: String,
            val icon: String? = null,
            val jumpUrl: String? = null,
            val iconId: Int? = null,
            val iconTint: String? = null,
            val eventId: String,
            val highIconId: Int? = null,
    )

    /**
     * Kinds of action an ActionItem can carry; the two builders above pick the type per schema.
     * Neither builder ever sets Edit or ShareCode.
     */
    enum class ActionType {
        Edit,
        Copy,
        Share,
        Shop,
        Save,

        @Suppress("unused")
        ShareCode,
        SendEmail,
        AddContact,
        AddEmail,
        ShowMap,
        SendSMS,
        AddCalendar,
        ConnectWifi,
        Search,
        Youtube,
        OpenLink,
        Collect,
        Delete,

        ReScan,
        AddCardPack,
    }
}
