/*
 * Converts a Barcode to and from Gson JSON so Room can keep it in one text column; null stays
 * null, and blank or unparseable text reads back as null instead of throwing.
 */
package com.evdanor.scanner.model.loyaltycard

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.evdanor.scanner.model.Barcode

object BarcodeConverters {
  private val gson: Gson = GsonBuilder().create()

  @JvmStatic
  @TypeConverter
  fun barcodeToJson(value: Barcode?): String? {
    return value?.let(gson::toJson)
  }

  @JvmStatic
  @TypeConverter
  fun jsonToBarcode(value: String?): Barcode? {
    if (value.isNullOrBlank()) return null
    return runCatching { gson.fromJson(value, Barcode::class.java) }.getOrNull()
  }
}
