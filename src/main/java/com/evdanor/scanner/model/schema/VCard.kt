/*
 * Models a vCard contact and converts it both ways. toBarcodeText writes a version 3.0 card with
 * one line per set field. parse reads the card through readProperties, which unfolds continuation
 * lines and splits each line into a name, params and a value. escape and unescape mirror each
 * other over backslash, ';', ',' and newline, and splitParts relies on an escaped ';' to keep a
 * structured part whole. Only parse fills phones and emails, and toFormattedText reads phones only
 * where phoneNumber or phone is null.
 */
package com.evdanor.scanner.model.schema

import com.evdanor.scanner.R
import com.evdanor.scanner.extension.toFormattedText

/**
 * BEGIN:VCARD
 * VERSION:3.0
 * N:<last>;<first>
 * FN:<full name>
 * ORG:<org>
 * TITLE:<job title>
 * TEL;TYPE=CELL:<phone number>
 * TEL;TYPE=WORK:<phone>
 * EMAIL:<email>
 * URL:<url>
 * ADR:;;<address>
 * LABEL:<address label>
 * NOTE:<note>
 * END:VCARD
 */
class VCard(
    val firstname: String? = null,
    val lastname: String? = null,
    val fullName: String? = null,
    val org: String? = null,
    val title: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val phone: String? = null,
    val url: String? = null,
    val address: String? = null,
    val addressLabel: String? = null,
    val note: String? = null,
) : Schema {

    /** Every TEL of a parsed card, in order, with its TYPE ("" when it has none). */
    var phones: List<Pair<String, String>> = emptyList()
        /**
         * The setter is private, so only code in this class, namely parse, fills the list after
         * construction.
         */
        private set

    /** Every EMAIL of a parsed card, in order, with its TYPE ("" when it has none). */
    var emails: List<Pair<String, String>> = emptyList()
        private set

    override val schema: BarcodeSchema
        get() = BarcodeSchema.VCARD

    override fun toBarcodeText(): String {
        val builder = StringBuilder()
        builder.append(BEGIN).append(NL).append("VERSION:3.0").append(NL)
        // N is written when either name is set, with the missing half left empty. For example,
        // lastname "Lee" alone gives "N:Lee;".
        if (firstname != null || lastname != null) {
            builder.append("N:").append(escape(lastname)).append(';').append(escape(firstname)).append(NL)
        }
        // Without fullName, FN is the non-blank first and last names joined by a space, first name
        // first. With neither name, no FN line is written.
        val fn = fullName ?: listOfNotNull(firstname, lastname).filter { it.isNotBlank() }.joinToString(" ")
        if (fn.isNotBlank()) builder.append("FN:").append(escape(fn)).append(NL)
        org?.let { builder.append("ORG:").append(escape(it)).append(NL) }
        title?.let { builder.append("TITLE:").append(escape(it)).append(NL) }
        // phoneNumber is written as the CELL TEL before phone as the WORK TEL. parse maps numbers
        // back by order, so the first TEL becomes phoneNumber and the second becomes phone,
        // whatever their TYPE.
        phoneNumber?.let { builder.append("TEL;TYPE=CELL:").append(escape(it)).append(NL) }
        phone?.let { builder.append("TEL;TYPE=WORK:").append(escape(it)).append(NL) }
        email?.let { builder.append("EMAIL:").append(escape(it)).append(NL) }
        url?.let { builder.append("URL:").append(escape(it)).append(NL) }
        // The address goes in the third ADR part after two empty ones, as in "ADR:;;1 Main St".
        // parse joins all non-blank parts, so the address comes back alone.
        address?.let { builder.append("ADR:;;").append(escape(it)).append(NL) }
        addressLabel?.let { builder.append("LABEL:").append(escape(it)).append(NL) }
        note?.let { builder.append("NOTE:").append(escape(it)).append(NL) }
        return builder.append(END).toString()
    }

    override fun toFormattedText(): String {
        val name = fullName ?: listOfNotNull(firstname, lastname).filter { it.isNotBlank() }.joinToString(" ")
        return StringBuilder()
            .toFormattedText(R.string.App_Create1, name)
            .toFormattedText(R.string.App_Create3, phoneNumber ?: phones.getOrNull(0)?.first)
            .toFormattedText(R.string.App_Create3, phone ?: phones.getOrNull(1)?.first)
            .toFormattedText(R.string.App_Create5, email)
            .toFormattedText(R.string.App_Create7, org)
            .toFormattedText(R.string.App_Create9, title)
            .toFormattedText(R.string.App_Create11, address ?: addressLabel)
            .toFormattedText(R.string.App_Create21, url)
            .toFormattedText(R.string.App_Create104, note)
            .trim()
            .toString()
    }

    companion object {
        private const val BEGIN = "BEGIN:VCARD"
        private const val END = "END:VCARD"
        private const val NL = "\n"

        private fun escape(value: String?): String =
            (value ?: "").replace("\\", "\\\\").replace(";", "\\;").replace(",", "\\,").replace("\n", "\\n")

        private fun unescape(value: String): String =
            value.replace(Regex("""\\([\\;,nN])""")) { m -> m.groupValues[1].let { if (it == "n" || it == "N") "\n" else it } }

        /** Splits a structured value at unescaped ';'. */
        private fun splitParts(value: String): List<String> =
            value.split(Regex("(?<!\\\\);")).map { unescape(it) }

        /**
         * Reads the lines of a vCard, joining folded lines; each entry is (name, params, value).
         */
        internal fun readProperties(text: String): List<Triple<String, String, String>>? {
            val trimmed = text.trim()
            // Returns null unless the trimmed text starts with BEGIN:VCARD in any case, and that
            // null is how parse rejects other text.
            if (!trimmed.startsWith(BEGIN, true)) return null
            val lines = ArrayList<String>()
            // Line ends may be CRLF, CR or LF.
            trimmed.split(Regex("\r\n|\r|\n")).forEach { line ->
                if ((line.startsWith(" ") || line.startsWith("\t")) && lines.isNotEmpty()) {
                    // A line that starts with a space or tab continues the previous line, minus
                    // that first char. So "NOTE:ab" followed by " cd" becomes "NOTE:abcd". Such a
                    // line at the very start is kept as its own line, and empty lines are dropped.
                    lines[lines.size - 1] = lines.last() + line.substring(1)
                } else if (line.isNotEmpty()) {
                    lines.add(line)
                }
            }
            return lines.mapNotNull { line ->
                val colon = line.indexOf(':')
                // Lines with no colon, or a colon as the first char, give no property. BEGIN,
                // VERSION and END pass through as properties, and parse ignores them.
                if (colon <= 0) return@mapNotNull null
                val head = line.substring(0, colon)
                // The name loses its params and any group prefix and is uppercased, so
                // "item1.tel;type=cell" gives the name "TEL" and the params "type=cell".
                val name = head.substringBefore(';').substringAfterLast('.').uppercase()
                val params = head.substringAfter(';', "")
                // The value is everything after the first colon, so a value such as "10:30" keeps
                // its own colon.
                Triple(name, params, line.substring(colon + 1))
            }
        }

        /** The TYPE of a property's params: "TYPE=CELL,VOICE" or bare "CELL". */
        private fun typeOf(params: String): String =
            params.split(';').filter { it.isNotEmpty() && !it.startsWith("CHARSET", true) && !it.startsWith("ENCODING", true) }
                .joinToString(",") { it.substringAfter('=') }

        fun parse(text: String): VCard? {
            val properties = readProperties(text) ?: return null
            var first: String? = null
            var last: String? = null
            var fn: String? = null
            var org: String? = null
            var title: String? = null
            var url: String? = null
            var address: String? = null
            var label: String? = null
            var note: String? = null
            val phones = ArrayList<Pair<String, String>>()
            val emails = ArrayList<Pair<String, String>>()
            // Repeated properties other than TEL and EMAIL keep their last value, while TEL and
            // EMAIL collect every occurrence in order.
            properties.forEach { (name, params, value) ->
                when (name) {
                    "N" -> splitParts(value).let {
                        // Empty N parts become null, so "N:;Ann" gives no last name and the first
                        // name "Ann".
                        last = it.getOrNull(0)?.ifEmpty { null }
                        first = it.getOrNull(1)?.ifEmpty { null }
                    }
                    "FN" -> fn = unescape(value)
                    "ORG" -> org = splitParts(value).filter { it.isNotEmpty() }.joinToString(" ")
                    "TITLE" -> title = unescape(value)
                    "TEL" -> phones.add(unescape(value) to typeOf(params))
                    "EMAIL" -> emails.add(unescape(value) to typeOf(params))
                    "URL" -> url = unescape(value)
                    "ADR" -> address = splitParts(value).filter { it.isNotBlank() }.joinToString(" ")
                    "LABEL" -> label = unescape(value)
                    "NOTE" -> note = unescape(value)
                }
            }
            // email comes from the first collected EMAIL, and phoneNumber and phone from the first
            // and second TEL, whatever their TYPE. apply then sets the full lists on the new
            // instance.
            return VCard(
                firstname = first,
                lastname = last,
                fullName = fn,
                org = org,
                title = title,
                email = emails.firstOrNull()?.first,
                phoneNumber = phones.getOrNull(0)?.first,
                phone = phones.getOrNull(1)?.first,
                url = url,
                address = address,
                addressLabel = label,
                note = note,
            ).apply {
                this.phones = phones
                this.emails = emails
            }
        }
    }
}
