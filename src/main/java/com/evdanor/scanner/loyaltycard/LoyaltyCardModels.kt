/*
 * Resolves a store's logoReference to a bundled drawable id or a remote image URL.
 */
package com.evdanor.scanner.loyaltycard

import android.content.Context

const val LOYALTY_CARD_URL = "https://static.cardlogos.example/common/image/"

/**
 * Cuts at the first dot, so "acme.png" looks up drawable src_assets_logos_acme; 0 means no logo.
 */
fun StoreDefinition.resolveLogoDrawableResId(context: Context): Int {
    val ref = logoReference ?: return 0

    val dotIndex = ref.indexOf('.')
    val baseName = (if (dotIndex != -1) ref.substring(0, dotIndex) else ref).trim()

    if (baseName.isEmpty()) return 0

    return context.resources.getIdentifier(
        "src_assets_logos_$baseName",
        "drawable",
        context.packageName,
    )
}


/**
 * Keeps the file extension, unlike the drawable lookup.
 */
fun StoreDefinition.resolveLogoUrl(): String? {
    val logo = logoReference ?: return null
    val logoName = logo.trim()

    if (logoName.isEmpty()) return null

    return LOYALTY_CARD_URL + "src_assets_logos_" + logoName
}
