package com.evdanor.scanner.model.schema

/**
 * Plain text that matches no other schema.
 */
class Other(val text: String? = null) : Schema {

    override val schema: BarcodeSchema
        get() = BarcodeSchema.OTHER

    override fun toBarcodeText(): String = text ?: ""

    override fun toFormattedText(): String = text ?: ""
}
