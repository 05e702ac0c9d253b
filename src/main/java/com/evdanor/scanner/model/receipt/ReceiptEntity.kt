/*
 * Defines the Room table row for a receipt. An id of 0 marks an unsaved record and lets the
 * database assign the key, and date is the only mutable property.
 */
package com.evdanor.scanner.model.receipt

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ReceiptEntity")
data class ReceiptEntity(
    @PrimaryKey(true) val id: Long = 0L,
    val receiptPath: String,
    val subtotal: Double,
    val tax: Double,
    val total: Double,
    val maybeIncludesTip: Boolean = false,
    val rawText: String = "",
    val tipOnSubtotal: Boolean = true,
    val tipPercent: Double = 18.0,
    val splitCount: Int = 1,
    val roundTipEnabled: Boolean = true,
    var date: Long
)
