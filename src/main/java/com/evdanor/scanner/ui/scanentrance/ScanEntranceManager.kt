/*
 * Maps scan entrance keys (the ENTRANCE_* strings) to integer page IDs, display names, icons and
 * colors for the scan entrance screen. pageToEntrance and entranceToPage translate between page
 * IDs and keys. pageToEntrancePushName chains pageToEntrance into getEntranceNameByKey. The lookup
 * maps are LinkedHashMaps, so they iterate in insertion order. Their key sets differ, so a key may
 * be missing from some maps.
 */
package com.evdanor.scanner.ui.scanentrance

import com.evdanor.scanner.AppResources
import com.evdanor.scanner.extension.resToString

object ScanEntranceManager {
    /**
     * pageToEntrance has no case for 400, so this value falls through to the QR code entrance
     * there.
     */
    const val DEFAULT_DEEPLINK_ENTRANCE = 400
    const val ENTRANCE_SCAN_QRCODE = "entranceQrCode";
    const val ENTRANCE_SCAN_BARCODE = "entranceBarcode";
    const val ENTRANCE_SCAN_DOCUMENT = "entranceDocument";
    const val ENTRANCE_SCAN_COIN = "entranceCoin";
    const val ENTRANCE_SCAN_BANKNOTES = "entranceBanknotes";
    const val ENTRANCE_SCAN_FOODS = "entranceFoods";
    /**
     * This key is in none of the maps or when branches here. getEntranceNameByKey returns an empty
     * string for it, and entranceToPage returns 100.
     */
    const val ENTRANCE_LOYALTY_CARD = "entranceLoyaltyCard";
    const val ENTRANCE_CREATE_CARD = "entranceCreateCard";
    const val ENTRANCE_SCAN_RECEIPT = "entranceReceipt";

    /**
     * 対応する名前を取得
     */
    val entranceNames: LinkedHashMap<String, String>
        get() = linkedMapOf<String, String>().apply {
            // This is a getter, so every read builds a fresh map and resolves each string resource
            // again. Receipt comes before create card in iteration order, and loyalty card has no
            // entry.
            put(ENTRANCE_SCAN_QRCODE, resToString(AppResources.string.scan_entrance_card_qrcodescan))
            put(ENTRANCE_SCAN_BARCODE, resToString(AppResources.string.scan_entrance_card_barcodescan))
            put(ENTRANCE_SCAN_DOCUMENT, resToString(AppResources.string.scan_entrance_card_documentscan))
            put(ENTRANCE_SCAN_COIN, resToString(AppResources.string.scan_entrance_card_coinscan))
            put(ENTRANCE_SCAN_BANKNOTES, resToString(AppResources.string.scan_entrance_card_banknotesscan))
            put(ENTRANCE_SCAN_FOODS, resToString(AppResources.string.scan_entrance_foods_scan))
            put(ENTRANCE_SCAN_RECEIPT, resToString(AppResources.string.scan_entrance_receipt))
            put(ENTRANCE_CREATE_CARD, resToString(AppResources.string.App_Business_Card1))
        }

    /**
     * 对应PagerID的入口动作
     */
    fun pageToEntrance(pageId: Int): String {
        // Unknown page IDs, including 400, map to the QR code key, the same as 100. Example: 200
        // gives ENTRANCE_SCAN_BARCODE, and entranceToPage on that key gives back 200.
        return when(pageId) {
            200 -> ENTRANCE_SCAN_BARCODE
            500 -> ENTRANCE_SCAN_COIN
            600 -> ENTRANCE_SCAN_BANKNOTES
            900 -> ENTRANCE_SCAN_FOODS
            100 -> ENTRANCE_SCAN_QRCODE
            300 -> ENTRANCE_SCAN_DOCUMENT
            else -> ENTRANCE_SCAN_QRCODE
        }
    }

    /**
     * 入口动作对应的PagerID
     */
    fun entranceToPage(entrance: String): Int {
        // Reverses pageToEntrance for the scan keys. Every other string, including receipt, create
        // card and loyalty card, lands on 100.
        return when(entrance) {
            ENTRANCE_SCAN_COIN -> 500
            ENTRANCE_SCAN_FOODS -> 900
            ENTRANCE_SCAN_BANKNOTES -> 600
            ENTRANCE_SCAN_BARCODE -> 200
            ENTRANCE_SCAN_DOCUMENT -> 300
            else -> 100
        }
    }

    /**
     * 该key所对应的scan的名称
     */
    fun getEntranceNameByKey(key: String) = when(key) {
        // Holds the same key-to-string pairs as entranceNames but resolves only the requested
        // resource. Unmatched keys yield an empty string.
        ENTRANCE_SCAN_QRCODE -> resToString(AppResources.string.scan_entrance_card_qrcodescan)
        ENTRANCE_SCAN_BARCODE -> resToString(AppResources.string.scan_entrance_card_barcodescan)
        ENTRANCE_SCAN_DOCUMENT -> resToString(AppResources.string.scan_entrance_card_documentscan)
        ENTRANCE_SCAN_COIN -> resToString(AppResources.string.scan_entrance_card_coinscan)
        ENTRANCE_SCAN_BANKNOTES -> resToString(AppResources.string.scan_entrance_card_banknotesscan)
        ENTRANCE_SCAN_FOODS -> resToString(AppResources.string.scan_entrance_foods_scan)
        ENTRANCE_CREATE_CARD -> resToString(AppResources.string.App_Business_Card1)
        ENTRANCE_SCAN_RECEIPT -> resToString(AppResources.string.scan_entrance_receipt)
        else->""
    }

    /**
     * 该page所对应的scan的名称
     */
    fun pageToEntrancePushName(pageId: Int): String {
        // pageToEntrance always returns a key, so an unknown page ID yields the QR code name
        // rather than an empty string.
        return getEntranceNameByKey(pageToEntrance(pageId))
    }

    /**
     * Unlike entranceNames, this map is built once, when the object initializes.
     */
    val entranceIcons = linkedMapOf<String, Int>().apply {
        put(ENTRANCE_SCAN_QRCODE, AppResources.drawable.svg_scanentrance_item_qrcode)
        put(ENTRANCE_SCAN_BARCODE, AppResources.drawable.svg_scanenrance_item_barcode)
        put(ENTRANCE_SCAN_DOCUMENT, AppResources.drawable.svg_scanentrance_item_document)
        put(ENTRANCE_SCAN_COIN, AppResources.drawable.svg_scanentrance_item_coin)
        put(ENTRANCE_SCAN_BANKNOTES, AppResources.drawable.svg_scanentrance_item_banknote)
        put(ENTRANCE_SCAN_FOODS, AppResources.drawable.svg_home_food)
        put(ENTRANCE_SCAN_RECEIPT, AppResources.drawable.svg_push_bill)
        put(ENTRANCE_CREATE_CARD, AppResources.drawable.home_business_card)
    }

    // 大きい周りのアイコン
    val entranceBannerIcons = linkedMapOf<String, Int>().apply {
        // ScanEntranceTopItemView reads this map by type in updateData. Receipt and create card
        // reuse the same drawables as in entranceIcons.
        put(ENTRANCE_SCAN_QRCODE, AppResources.drawable.svg_scanentrance_item_banner_qrcode)
        put(ENTRANCE_SCAN_BARCODE, AppResources.drawable.svg_scanentrance_item_banner_barcode)
        put(ENTRANCE_SCAN_DOCUMENT, AppResources.drawable.svg_scanentrance_item_banner_document)
        put(ENTRANCE_SCAN_COIN, AppResources.drawable.svg_scanentrance_item_banner_coin)
        put(ENTRANCE_SCAN_BANKNOTES, AppResources.drawable.svg_scanentrance_item_banner_banknotes)
        put(ENTRANCE_SCAN_FOODS, AppResources.drawable.svg_scanentrance_item_banner_food)
        put(ENTRANCE_SCAN_RECEIPT, AppResources.drawable.svg_push_bill)
        put(ENTRANCE_CREATE_CARD, AppResources.drawable.home_business_card)
    }

    /**
     * Color values are kept as Long and converted by ScanEntranceTopItemView with toInt(), which
     * keeps the low 32 bits. Foods is put twice with the same value, so the map has six entries
     * and none for receipt, create card or loyalty card.
     */
    val bgColors = linkedMapOf<String, Long>().apply {
        put(ENTRANCE_SCAN_QRCODE,  4279878618L)
        put(ENTRANCE_SCAN_BARCODE,  4283919844L)
        put(ENTRANCE_SCAN_DOCUMENT,  4284583866L)
        put(ENTRANCE_SCAN_COIN,  4292057962L)
        put(ENTRANCE_SCAN_BANKNOTES,  4282487922L)
        put(ENTRANCE_SCAN_FOODS,  4279878618L)
        put(ENTRANCE_SCAN_FOODS,  4279878618L)
    }

    /**
     * Receipt uses a different drawable here than in the other two icon maps.
     */
    val smallIcons = linkedMapOf<String, Int>().apply {
        put(ENTRANCE_SCAN_QRCODE, AppResources.drawable.svg_scanentrance_item_small_qrcode)
        put(ENTRANCE_SCAN_BARCODE, AppResources.drawable.svg_scanentrance_item_small_barcode)
        put(ENTRANCE_SCAN_DOCUMENT, AppResources.drawable.svg_scanentrance_item_small_document)
        put(ENTRANCE_SCAN_COIN, AppResources.drawable.svg_scanentrance_item_small_coin)
        put(ENTRANCE_SCAN_BANKNOTES, AppResources.drawable.svg_scanentrance_item_small_banknote)
        put(ENTRANCE_SCAN_FOODS, AppResources.drawable.svg_scanentrance_item_small_food)
        put(ENTRANCE_SCAN_RECEIPT, AppResources.drawable.svg_bill)
        put(ENTRANCE_CREATE_CARD, AppResources.drawable.svg_scanentrance_item_small_business_card)
    }

    /**
     * Both strings in each pair are the same for every key. Loyalty card has no entry.
     */
    val smallBgColors = linkedMapOf<String, Pair<String, String>>().apply {
        put(ENTRANCE_SCAN_QRCODE,  "#4AB0EA" to "#4AB0EA")
        put(ENTRANCE_SCAN_BARCODE,  "#4684F1" to "#4684F1")
        put(ENTRANCE_SCAN_DOCUMENT,  "#2AB7AE" to "#2AB7AE")
        put(ENTRANCE_SCAN_COIN,  "#C7724E" to "#C7724E")
        put(ENTRANCE_SCAN_BANKNOTES,  "#7DB936" to "#7DB936")
        put(ENTRANCE_SCAN_FOODS,  "#7387F8" to "#7387F8")
        put(ENTRANCE_SCAN_RECEIPT,  "#E8654A" to "#E8654A")
        put(ENTRANCE_CREATE_CARD,  "#5791F6" to "#5791F6")
    }

}
