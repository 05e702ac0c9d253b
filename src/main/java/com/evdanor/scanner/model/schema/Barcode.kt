package com.evdanor.scanner.model.schema

/**
 * The content of a linear (1D) barcode: the digits or characters it carries.
 */
class Barcode(val text: String? = null) : Schema {

    override val schema: BarcodeSchema
        get() = BarcodeSchema.BARCODE

    override fun toBarcodeText(): String = text ?: ""

    override fun toFormattedText(): String = text ?: ""
}
