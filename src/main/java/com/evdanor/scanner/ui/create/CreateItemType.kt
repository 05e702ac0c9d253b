/*
 * Describes every kind of item the create screen can build, with its title and description
 * strings, a text label, two icons, the fragment class that edits it and the barcode format to
 * encode. Screens such as CreateMYQRActivity pick one constant and pass it to
 * BaseCreateFragment.newInstance to get the editor fragment. Several constants share one fragment
 * class, so the constant itself is what tells those items apart.
 */
package com.evdanor.scanner.ui.create

import androidx.annotation.DrawableRes
import com.evdanor.scanner.R
import com.evdanor.scanner.model.BarcodeFormat
import com.evdanor.scanner.ui.create.internal.BaseCreateFragment
import com.evdanor.scanner.ui.create.internal.CreateEventFragment
import com.evdanor.scanner.ui.create.internal.CreateNormalFragment
import com.evdanor.scanner.ui.create.internal.CreateSocialFragment
import com.evdanor.scanner.ui.create.internal.CreateUrlFragment
import com.evdanor.scanner.ui.create.internal.CreateWhatsappFragment
import com.evdanor.scanner.ui.create.internal.CreateWifiFragment

/**
 * Constant order is declaration order, so any list built from values() shows items in the order
 * below.
 */
enum class CreateItemType(
    val titleId: Int,
    val descId: Int,
    val eventStr: String,
    @DrawableRes val iconId: Int,
    @DrawableRes val subIconId: Int,
    val targetFragmentClazz: Class<out BaseCreateFragment>,
    val format: BarcodeFormat = BarcodeFormat.QR_CODE
) {
    /**
     * CONTACT, MSG and EMAIL all share CreateNormalFragment and differ only by their resources and
     * label.
     */
    CONTACT(R.string.fragment_create_item_contact, R.string.App_Create_Desc_1, "Contacts", R.drawable.svg_history_item_contact, R.drawable.svg_history_item_contact2, CreateNormalFragment::class.java),
    MSG(R.string.barcode_schema_sms, R.string.App_Create_Desc_2, "SMS", R.drawable.svg_history_item_message, R.drawable.svg_history_item_message2, CreateNormalFragment::class.java),
    EMAIL(R.string.barcode_schema_email, R.string.App_Create_Desc_3, "Email", R.drawable.svg_history_item_email, R.drawable.svg_history_item_email2, CreateNormalFragment::class.java),

    WEBSITE(R.string.barcode_schema_url, R.string.App_Create_Desc_4, "URL", R.drawable.svg_history_item_website, R.drawable.svg_history_item_website2, CreateUrlFragment::class.java),

    WHATSAPP(R.string.App_Whatsapp, R.string.App_Create_Desc_5, "Whatsapp", R.drawable.svg_history_item_whatsapp, R.drawable.svg_history_item_whatsapp2, CreateWhatsappFragment::class.java),
    /**
     * FACEBOOK, INSTAGRAM, TWITTER, YOUTUBE and PAYPAL all use CreateSocialFragment.
     */
    FACEBOOK(R.string.App_Facebook, R.string.App_Create_Desc_6, "Facebook", R.drawable.svg_history_item_facebook, R.drawable.svg_history_item_facebook2, CreateSocialFragment::class.java),

    INSTAGRAM(R.string.App_Instagram, R.string.App_Create_Desc_7, "Instagram", R.drawable.svg_history_item_instagram, R.drawable.svg_history_item_instagram2, CreateSocialFragment::class.java),

    TWITTER(R.string.App_Twitter, R.string.App_Create_Desc_8, "Twitter", R.drawable.svg_history_item_x, R.drawable.svg_history_item_x2, CreateSocialFragment::class.java),
    SPOTIFY(R.string.App_Spotify, R.string.App_Create_Desc_9, "Spotify", R.drawable.svg_history_item_spotify, R.drawable.svg_history_item_spotify2, CreateNormalFragment::class.java),

    YOUTUBE(R.string.App_Youtube, R.string.App_Create_Desc_10, "Youtube", R.drawable.svg_history_item_youtube, R.drawable.svg_history_item_youtube2, CreateSocialFragment::class.java),

    LOCATION(R.string.barcode_schema_geo, R.string.App_Create_Desc_11, "Location", R.drawable.svg_history_item_place, R.drawable.svg_history_item_place2, CreateNormalFragment::class.java),
    TEXT(R.string.barcode_schema_other, R.string.App_Create_Desc_12, "Text", R.drawable.svg_history_item_text, R.drawable.svg_history_item_text2, CreateNormalFragment::class.java),
    WIFI(R.string.barcode_schema_wifi, R.string.App_Create_Desc_13, "Wi-Fi", R.drawable.svg_history_item_wifi, R.drawable.svg_history_item_wifi2, CreateWifiFragment::class.java),
    EVENT(R.string.barcode_schema_v_event, R.string.App_Create_Desc_14, "Event", R.drawable.svg_history_item_event, R.drawable.svg_history_item_event2, CreateEventFragment::class.java),
    /**
     * The single linear-barcode entry: format is CODABAR instead of the QR default, so its content
     * is limited to what CODABAR can encode.
     */
    BAR_CODE(R.string.fragment_create_barcode, R.string.App_Create_Desc_15, "Barcode", R.drawable.svg_history_item_barcode, R.drawable.svg_history_item_barcode2, CreateNormalFragment::class.java, BarcodeFormat.CODABAR),

    PAYPAL(R.string.App_Paypal, R.string.App_Create_Desc_16, "Paypal", R.drawable.svg_history_item_paypal, R.drawable.svg_history_item_paypal2, CreateSocialFragment::class.java),


    /**
     * MYQR uses the same icons as CONTACT and is the type CreateMYQRActivity opens.
     */
    MYQR(R.string.App_My_QR, R.string.App_Create_Desc_16, "MyQR", R.drawable.svg_history_item_contact, R.drawable.svg_history_item_contact2, CreateNormalFragment::class.java),

}
