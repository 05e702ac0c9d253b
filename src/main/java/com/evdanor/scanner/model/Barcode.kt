/*
 * Room entity for the barcode table, storing each scanned or generated code with its format,
 * schema, timestamp and flags; it implements Serializable.
 */
package com.evdanor.scanner.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.evdanor.scanner.model.schema.BarcodeSchema

import java.io.Serializable

/**
 * An id of 0 lets Room assign a new row id on insert, and the scanType and foods columns default
 * to empty strings in SQL.
 */
@Entity(tableName = "barcode")
data class Barcode(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    var name: String? = null,
    var text: String,
    var formattedText: String,
    var format: BarcodeFormat,
    var schema: BarcodeSchema,
    var date: Long,
    var isScan: Boolean = false,
    var isGenerated: Boolean = false,
    var isFavorite: Boolean = false,
    var country: String? = null,
    var styleTemplateId: Int? = null,

    @ColumnInfo(defaultValue = "")
    var scanType: String = "",
    @ColumnInfo(defaultValue = "")
    var foods: String = "",
) : Serializable{
    /**
     * Compares only schema and text, ignoring id, format and date; a null argument yields false
     * because schema itself is never null.
     */
    fun equal(barcode: Barcode?): Boolean {
        return schema == barcode?.schema && text == barcode?.text
    }
}
