package com.evdanor.scanner.utils

import com.evdanor.scanner.model.BarcodeFormat
import com.evdanor.scanner.model.schema.App
import com.evdanor.scanner.model.schema.Barcode
import com.evdanor.scanner.model.schema.BoardingPass
import com.evdanor.scanner.model.schema.Email
import com.evdanor.scanner.model.schema.Facebook
import com.evdanor.scanner.model.schema.Geo
import com.evdanor.scanner.model.schema.Instagram
import com.evdanor.scanner.model.schema.MeCard
import com.evdanor.scanner.model.schema.Other
import com.evdanor.scanner.model.schema.Paypal
import com.evdanor.scanner.model.schema.Phone
import com.evdanor.scanner.model.schema.Schema
import com.evdanor.scanner.model.schema.Sms
import com.evdanor.scanner.model.schema.Spotify
import com.evdanor.scanner.model.schema.Twitter
import com.evdanor.scanner.model.schema.Url
import com.evdanor.scanner.model.schema.VCard
import com.evdanor.scanner.model.schema.VEvent
import com.evdanor.scanner.model.schema.Whatsapp
import com.evdanor.scanner.model.schema.Wifi
import com.evdanor.scanner.model.schema.Youtube

object BarCodeUtil {

    /** Formats whose content is free text; every other (linear) format holds a product/serial code. */
    private val TEXT_FORMATS = setOf(
        BarcodeFormat.QR_CODE,
        BarcodeFormat.DATA_MATRIX,
        BarcodeFormat.AZTEC,
        BarcodeFormat.PDF_417,
        BarcodeFormat.MAXICODE,
    )

    /**
     * The schema of a decoded code: linear codes are [Barcode]; text codes are tried against every
     * schema, the more specific links before plain urls, and fall back to [Other].
     */
    @JvmStatic
    fun parseSchema(format: BarcodeFormat, text: String): Schema {
        if (format !in TEXT_FORMATS) return Barcode(text)
        return BoardingPass.parse(text)
            ?: App.parse(text)
            ?: Youtube.parse(text)
            ?: Facebook.parse(text)
            ?: Instagram.parse(text)
            ?: Twitter.parse(text)
            ?: Spotify.parse(text)
            ?: Paypal.parse(text)
            ?: Whatsapp.parse(text)
            ?: Url.parse(text)
            ?: Phone.parse(text)
            ?: Sms.parse(text)
            ?: Email.parse(text)
            ?: Geo.parse(text)
            ?: MeCard.parse(text)
            ?: VCard.parse(text)
            ?: VEvent.parse(text)
            ?: Wifi.parse(text)
            ?: Other(text)
    }
}
