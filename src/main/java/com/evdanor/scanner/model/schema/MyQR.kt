/*
 * Represents the user's own contact code with a name, organization, email, phone, address and
 * note. It has no text format of its own: toBarcodeText builds a VCard from these fields and
 * returns its text, and parse reads any vCard that VCard.parse accepts and maps it back. The
 * schema is the only thing that tells it apart from a VCard with the same fields.
 */
package com.evdanor.scanner.model.schema

import com.evdanor.scanner.R
import com.evdanor.scanner.extension.toFormattedText

/**
 * The user's own contact code ("My QR"), written as a vCard.
 */
class MyQR(
    val lastname: String? = null,
    val org: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val address: String? = null,
    val note: String? = null,
) : Schema {

    override val schema: BarcodeSchema
        get() = BarcodeSchema.MYQR

    /**
     * Only lastname is passed as a name, so "Lee" produces "N:Lee;" and an FN line of "Lee". The
     * phone number is written as the CELL TEL.
     */
    override fun toBarcodeText(): String = VCard(
        lastname = lastname,
        org = org,
        email = email,
        phoneNumber = phoneNumber,
        address = address,
        note = note,
    ).toBarcodeText()

    override fun toFormattedText(): String {
        return StringBuilder()
            .toFormattedText(R.string.App_Create1, lastname)
            .toFormattedText(R.string.App_Create7, org)
            .toFormattedText(R.string.App_Create11, address)
            .toFormattedText(R.string.App_Create3, phoneNumber)
            .toFormattedText(R.string.App_Create5, email)
            .toFormattedText(R.string.App_Create104, note)
            .trim()
            .toString()
    }

    companion object {
        fun parse(text: String): MyQR? {
            // A null from VCard.parse, as for text that does not start with BEGIN:VCARD, is
            // returned as null.
            val card = VCard.parse(text) ?: return null
            return MyQR(
                lastname = card.lastname ?: card.fullName,
                org = card.org,
                email = card.email,
                phoneNumber = card.phoneNumber,
                address = card.address,
                note = card.note,
            )
        }
    }
}
