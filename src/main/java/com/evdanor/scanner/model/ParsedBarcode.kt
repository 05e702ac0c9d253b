/*
 * Copies the stored fields of a barcode once, then the init block picks one parser from the schema
 * and fills the matching nullable fields from the text. Each parser calls its schema class's parse
 * and returns early when that gives null, so unreadable text leaves its group of fields null
 * instead of failing. Only the vCard path fills the typed second and third phones and e-mails; the
 * other contact formats set at most one of each.
 */
package com.evdanor.scanner.model

import com.evdanor.scanner.model.schema.BarcodeSchema
import com.evdanor.scanner.model.schema.Email
import com.evdanor.scanner.model.schema.Geo
import com.evdanor.scanner.model.schema.MeCard
import com.evdanor.scanner.model.schema.MyQR
import com.evdanor.scanner.model.schema.Phone
import com.evdanor.scanner.model.schema.Sms
import com.evdanor.scanner.model.schema.VCard
import com.evdanor.scanner.model.schema.VEvent
import com.evdanor.scanner.model.schema.Wifi
import com.evdanor.scanner.model.schema.Youtube

/**
 * A stored [Barcode] with the fields of its schema read out of its text, for the result screens'
 * actions (contact, e-mail, SMS, calendar, map, Wi-Fi...). Fields the schema doesn't have stay null.
 */
class ParsedBarcode(barcode: Barcode) {
    val id = barcode.id
    val name = barcode.name
    val text = barcode.text
    /**
     * Renames the JVM getter so it does not clash with the getFormattedText function below, which
     * has the same JVM signature.
     */
    @get:JvmName("formattedTextValue")
    val formattedText: String = barcode.formattedText
    val format = barcode.format
    val schema = barcode.schema
    val date = barcode.date
    val isScan = barcode.isScan
    val isGenerated = barcode.isGenerated
    /**
     * A var copied once at construction; changing it here does not change the barcode it came
     * from.
     */
    var isFavorite = barcode.isFavorite
    val country = barcode.country

    var firstName: String? = null
    var lastName: String? = null
    var organization: String? = null
    var jobTitle: String? = null
    var url: String? = null
    var address: String? = null
    var note: String? = null

    var phone: String? = null
    var phoneType: String? = null
    var secondaryPhone: String? = null
    var secondaryPhoneType: String? = null
    var tertiaryPhone: String? = null
    var tertiaryPhoneType: String? = null

    var email: String? = null
    var emailType: String? = null
    var secondaryEmail: String? = null
    var secondaryEmailType: String? = null
    var tertiaryEmail: String? = null
    var tertiaryEmailType: String? = null

    var emailSubject: String? = null
    var emailBody: String? = null

    var smsBody: String? = null

    var geoUri: String? = null

    var networkAuthType: String? = null
    var networkName: String? = null
    var networkPassword: String? = null
    var isHidden: Boolean? = null
    var anonymousIdentity: String? = null
    var identity: String? = null
    var eapMethod: String? = null
    var phase2Method: String? = null

    var eventSummary: String? = null
    var eventDescription: String? = null
    var eventLocation: String? = null
    var eventStartDate: Long? = null
    var eventEndDate: Long? = null

    var youtubeUrl: String? = null

    init {
        // Schemas without a branch, such as APP or BOARDINGPASS, fall to else and leave every
        // parsed field null.
        when (schema) {
            BarcodeSchema.EMAIL -> parseEmail()
            BarcodeSchema.GEO, BarcodeSchema.GOOGLE_MAPS -> parseGeo()
            BarcodeSchema.SMS, BarcodeSchema.MMS -> parseSms()
            BarcodeSchema.PHONE -> phone = Phone.parse(text)?.phone
            BarcodeSchema.VCARD -> parseVCard()
            BarcodeSchema.MECARD -> parseMeCard()
            BarcodeSchema.MYQR -> parseMyQR()
            BarcodeSchema.VEVENT -> parseEvent()
            BarcodeSchema.WIFI -> parseWifi()
            // A YouTube text that its parser rejects is still kept whole as the url, and the URL
            // schema keeps its text unchanged.
            BarcodeSchema.YOUTUBE -> youtubeUrl = Youtube.parse(text)?.url ?: text
            BarcodeSchema.URL -> url = text
            else -> {}
        }
    }

    /** The readable text kept with the code, or the raw text when none was kept. */
    fun getFormattedText(): String = formattedText.ifEmpty { text }

    private fun parseEmail() {
        val schema = Email.parse(text) ?: return
        email = schema.address
        emailSubject = schema.subject
        emailBody = schema.body
    }

    private fun parseGeo() {
        // A parsed location is written back through toBarcodeText, so geoUri takes the parser's
        // own form; text that fails to parse is used as is.
        geoUri = Geo.parse(text)?.toBarcodeText() ?: text
    }

    private fun parseSms() {
        val schema = Sms.parse(text) ?: return
        phone = schema.phone
        smsBody = schema.message
    }

    private fun parseVCard() {
        val schema = VCard.parse(text) ?: return
        firstName = schema.firstname
        // lastName falls back to the full name only when both name parts are missing. With
        // lastname null, firstname null and fullName "Ann Lee", lastName is "Ann Lee". With
        // firstname "Ann" and no lastname, lastName is null.
        lastName = schema.lastname ?: if (schema.firstname == null) schema.fullName else null
        organization = schema.org
        jobTitle = schema.title
        url = schema.url
        // A structured address wins; the label is used only when it is null.
        address = schema.address ?: schema.addressLabel
        note = schema.note
        // Each entry is read as a number, then its type. Only the first three are kept: later ones
        // are dropped, and missing slots leave their pair null.
        schema.phones.getOrNull(0)?.let { phone = it.first; phoneType = it.second }
        schema.phones.getOrNull(1)?.let { secondaryPhone = it.first; secondaryPhoneType = it.second }
        schema.phones.getOrNull(2)?.let { tertiaryPhone = it.first; tertiaryPhoneType = it.second }
        schema.emails.getOrNull(0)?.let { email = it.first; emailType = it.second }
        schema.emails.getOrNull(1)?.let { secondaryEmail = it.first; secondaryEmailType = it.second }
        schema.emails.getOrNull(2)?.let { tertiaryEmail = it.first; tertiaryEmailType = it.second }
    }

    private fun parseMeCard() {
        val schema = MeCard.parse(text) ?: return
        firstName = schema.firstName
        lastName = schema.lastName
        organization = schema.organization
        phone = schema.phone
        email = schema.email
        address = schema.address
        url = schema.url
        note = schema.note
    }

    private fun parseMyQR() {
        val schema = MyQR.parse(text) ?: return
        // The MyQR name lands only in lastName; firstName stays null for this schema.
        lastName = schema.lastname
        organization = schema.org
        address = schema.address
        phone = schema.phoneNumber
        email = schema.email
        note = schema.note
    }

    private fun parseEvent() {
        val schema = VEvent.parse(text) ?: return
        eventSummary = schema.title
        // Summary and organizer are joined one per line, skipping nulls. "Talk" with no organizer
        // gives "Talk"; both null give an empty string, which is turned back into null.
        eventDescription = listOfNotNull(schema.summary, schema.organizer).joinToString("\n").ifEmpty { null }
        eventLocation = schema.location
        eventStartDate = schema.startDateTime
        eventEndDate = schema.endDateTime
    }

    private fun parseWifi() {
        val schema = Wifi.parse(text) ?: return
        networkAuthType = schema.encryption
        networkName = schema.ssid
        networkPassword = schema.password
        isHidden = schema.isHidden
        anonymousIdentity = schema.anonymousIdentity
        identity = schema.identity
        eapMethod = schema.eapMethod
        phase2Method = schema.phase2Method
    }
}
