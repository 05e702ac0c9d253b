/*
 * Defines the contract shared by the barcode models (a schema tag, the encoded barcode text and
 * display text) and maps schema tags to create-screen item types.
 */
package com.evdanor.scanner.model.schema

import com.evdanor.scanner.ui.create.CreateItemType

interface Schema {
    val schema: BarcodeSchema

    fun toBarcodeText(): String

    fun toFormattedText(): String
}

/**
 * Schemas not listed here, such as PHONE, fall to else and return null, so callers must handle a
 * schema that has no create item type.
 */
fun BarcodeSchema.getCreateItemType(): CreateItemType? {
    return when (this) {
        BarcodeSchema.EMAIL -> CreateItemType.EMAIL
        BarcodeSchema.GEO -> CreateItemType.LOCATION
        BarcodeSchema.SMS -> CreateItemType.MSG
        BarcodeSchema.URL -> CreateItemType.WEBSITE
        BarcodeSchema.VEVENT -> CreateItemType.EVENT
        BarcodeSchema.VCARD -> CreateItemType.CONTACT
        BarcodeSchema.WIFI -> CreateItemType.WIFI
        BarcodeSchema.YOUTUBE -> CreateItemType.YOUTUBE
        BarcodeSchema.OTHER -> CreateItemType.TEXT
        BarcodeSchema.BARCODE -> CreateItemType.BAR_CODE

        BarcodeSchema.FACEBOOK -> CreateItemType.FACEBOOK
        BarcodeSchema.INSTAGRAM -> CreateItemType.INSTAGRAM
        BarcodeSchema.TWITTER -> CreateItemType.TWITTER
        BarcodeSchema.SPOTIFY -> CreateItemType.SPOTIFY
        BarcodeSchema.PAYPAL -> CreateItemType.PAYPAL
        BarcodeSchema.WHATSAPP -> CreateItemType.WHATSAPP
        BarcodeSchema.MYQR -> CreateItemType.MYQR

        else -> null
    }
}

/**
 * JvmName exposes this top-level wrapper to Java as createItemTypeOf; it only delegates to the
 * extension above.
 */
@JvmName("createItemTypeOf")
fun getCreateItemType(schema: BarcodeSchema): CreateItemType? = schema.getCreateItemType()
