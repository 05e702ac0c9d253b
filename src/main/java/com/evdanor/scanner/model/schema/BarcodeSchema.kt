package com.evdanor.scanner.model.schema

/**
 * The kind of content a code holds. Stored in the barcode table by name, so names never change.
 */
enum class BarcodeSchema {
    EMAIL,
    GEO,
    SMS,
    URL,
    VEVENT,
    VCARD,
    WIFI,
    YOUTUBE,
    OTHER,
    BARCODE,
    FACEBOOK,
    INSTAGRAM,
    TWITTER,
    SPOTIFY,
    PAYPAL,
    WHATSAPP,
    PHONE,
    APP,
    BOOKMARK,
    CRYPTOCURRENCY,
    GOOGLE_MAPS,
    MMS,
    MECARD,
    OTP_AUTH,
    NZCOVIDTRACER,
    BOARDINGPASS,
    MYQR,
    BUSINESSCARD,
    BUSINESSCARD_MY,
}
