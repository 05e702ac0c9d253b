/*
 * Models a Wi-Fi network code and converts it both ways. toBarcodeText writes each field as a key,
 * an escaped value and ';'. With compression set, empty values and a false hidden flag are left
 * out. parse splits the text with MeCard.splitFields, which undoes each escape by taking the char
 * after a backslash literally. compression affects only the output, and parse always leaves it
 * false.
 */
package com.evdanor.scanner.model.schema

import com.evdanor.scanner.R
import com.evdanor.scanner.extension.removePrefixIgnoreCase
import com.evdanor.scanner.extension.startsWithIgnoreCase
import com.evdanor.scanner.extension.toFormattedText

/**
 * WIFI:T:<WPA|WEP|nopass>;S:<ssid>;P:<password>;H:<true|false>;[E:<eap>;A:<anonymous>;I:<identity>;PH2:<phase 2>;];
 * [compression] leaves out the fields that are empty, for a smaller code.
 */
class Wifi(
    val encryption: String? = null,
    val ssid: String? = null,
    val password: String? = null,
    val isHidden: Boolean? = null,
    val anonymousIdentity: String? = null,
    val identity: String? = null,
    val eapMethod: String? = null,
    val phase2Method: String? = null,
    val compression: Boolean = false,
) : Schema {

    override val schema: BarcodeSchema
        get() = BarcodeSchema.WIFI

    override fun toBarcodeText(): String {
        val builder = StringBuilder(PREFIX)
        // A local helper. Without compression every field is written, with null values as empty
        // text, as in "S:;".
        fun field(key: String, value: String?) {
            if (compression && value.isNullOrEmpty()) return
            builder.append(key).append(escape(value ?: "")).append(';')
        }
        // The picker offers "WPA/WPA2"; the code format names it WPA.
        field(TYPE, encryption?.let { if (it.startsWith("WPA", true)) "WPA" else it })
        field(SSID, ssid)
        field(PASSWORD, password)
        // Without compression, hidden is always written as "H:true" or "H:false". With
        // compression, only a true flag is written, and a missing H field parses back as null.
        if (!compression || isHidden == true) field(HIDDEN, (isHidden ?: false).toString())
        field(EAP, eapMethod)
        field(ANONYMOUS, anonymousIdentity)
        field(IDENTITY, identity)
        field(PHASE2, phase2Method)
        // The extra ';' closes the record, so an uncompressed Wifi() gives
        // "WIFI:T:;S:;P:;H:false;E:;A:;I:;PH2:;;".
        return builder.append(';').toString()
    }

    override fun toFormattedText(): String {
        return StringBuilder()
            .toFormattedText(R.string.App_Create44, ssid)
            .toFormattedText(R.string.App_Create46, password)
            .trim()
            .toString()
    }

    companion object {
        private const val PREFIX = "WIFI:"
        private const val TYPE = "T:"
        private const val SSID = "S:"
        private const val PASSWORD = "P:"
        private const val HIDDEN = "H:"
        private const val EAP = "E:"
        private const val ANONYMOUS = "A:"
        private const val IDENTITY = "I:"
        private const val PHASE2 = "PH2:"

        private fun escape(value: String): String =
            value.replace("\\", "\\\\").replace(";", "\\;").replace(",", "\\,").replace(":", "\\:").replace("\"", "\\\"")

        fun parse(text: String): Wifi? {
            if (!text.startsWithIgnoreCase(PREFIX)) return null
            var encryption: String? = null
            var ssid: String? = null
            var password: String? = null
            var hidden: Boolean? = null
            var anonymous: String? = null
            var identity: String? = null
            var eap: String? = null
            var phase2: String? = null
            // Fields are split at unescaped ';'. Empty fields vanish, so a field written as "S:;"
            // is never seen and ssid stays null.
            MeCard.splitFields(text.removePrefixIgnoreCase(PREFIX)).forEach { field ->
                when {
                    // PH2: is tested before P:, since a "PH2:..." field also starts with "P:" and
                    // would otherwise be read as the password.
                    field.startsWithIgnoreCase(PHASE2) -> phase2 = field.removePrefixIgnoreCase(PHASE2)
                    field.startsWithIgnoreCase(TYPE) -> encryption = field.removePrefixIgnoreCase(TYPE)
                    field.startsWithIgnoreCase(SSID) -> ssid = field.removePrefixIgnoreCase(SSID)
                    field.startsWithIgnoreCase(PASSWORD) -> password = field.removePrefixIgnoreCase(PASSWORD)
                    // Only "true", in any case, sets hidden. Any other value gives false, and a
                    // missing H field leaves hidden null.
                    field.startsWithIgnoreCase(HIDDEN) -> hidden = field.removePrefixIgnoreCase(HIDDEN).equals("true", true)
                    field.startsWithIgnoreCase(EAP) -> eap = field.removePrefixIgnoreCase(EAP)
                    field.startsWithIgnoreCase(ANONYMOUS) -> anonymous = field.removePrefixIgnoreCase(ANONYMOUS)
                    field.startsWithIgnoreCase(IDENTITY) -> identity = field.removePrefixIgnoreCase(IDENTITY)
                }
            }
            // The arguments follow the constructor order, fields that were not seen stay null, and
            // compression keeps its default of false.
            return Wifi(encryption, ssid, password, hidden, anonymous, identity, eap, phase2)
        }
    }
}
