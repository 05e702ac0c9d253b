/*
 * Room table for one saved loyalty card; id defaults to 0, which autoGenerate treats as unset, so
 * each insert gets a fresh key.
 */
package com.evdanor.scanner.model.loyaltycard

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.evdanor.scanner.model.Barcode

@Entity(
    tableName = "LoyaltyCardEntity"
)
/**
 * Barcode is not a column type Room stores directly, so BarcodeConverters maps it to and from a
 * column.
 */
@TypeConverters(BarcodeConverters::class)
data class LoyaltyCardEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val cardName : String,
    val cardNumber: String,
    val cardColor: Int,
    val storeColor: Int? = null,
    val logoSource: Int = 0,
    val storeId: String? = null,
    val imageUrl: String? = null,
    val cardPhoto1: String? = null,
    val cardPhoto2: String? = null,
    val colorPickerHueHint: Int? = null,
    val updatedAt: Long,
    val barcode: Barcode?=null
)
