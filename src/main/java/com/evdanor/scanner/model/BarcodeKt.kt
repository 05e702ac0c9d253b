/*
 * Saves a barcode only when no stored row shares its format, text, schema and isScan flag;
 * otherwise the stored row's date, foods and scanType are refreshed.
 */
@file:JvmName("BarcodeKt")

package com.evdanor.scanner.model

fun BarcodeDao.save(barcode: Barcode, isScan:Boolean = false) = saveIfNotPresent(barcode, isScan)

fun BarcodeDao.saveIfNotPresent(barcode: Barcode, isScan:Boolean) =
    find(barcode.format.name, barcode.text, barcode.schema, isScan).let {
        if (it.isEmpty()) save(barcode) else {
            it.first().apply {
                date = barcode.date
                foods = barcode.foods
                scanType = barcode.scanType
            }
          // Saves the found row with its own id, so REPLACE overwrites it instead of adding a
          // duplicate.
          save(it.first())
        }
    }
