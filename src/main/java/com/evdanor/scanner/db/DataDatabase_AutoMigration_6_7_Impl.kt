/*
 * Version 6 to 7: creates the loyalty card table and rebuilds ReceiptEntity so tipPercent becomes
 * REAL. It does this by copying the rows into a new table and then swapping the names.
 */
package com.evdanor.scanner.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

class DataDatabase_AutoMigration_6_7_Impl : Migration(6, 7) {
    override fun migrate(connection: SQLiteConnection) {
        // storeColor, colorPickerHueHint and the text fields other than cardName and cardNumber
        // are nullable. The rest must always be set.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LoyaltyCardEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cardName` TEXT NOT NULL, `cardNumber` TEXT NOT NULL, `cardColor` INTEGER NOT NULL, `storeColor` INTEGER, `logoSource` INTEGER NOT NULL, `storeId` TEXT, `imageUrl` TEXT, `cardPhoto1` TEXT, `cardPhoto2` TEXT, `colorPickerHueHint` INTEGER, `updatedAt` INTEGER NOT NULL, `barcode` TEXT)")
        // SQLite cannot change a column's type in place, so a new table is built with the REAL
        // column; its column list otherwise matches the version 6 table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_ReceiptEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `receiptPath` TEXT NOT NULL, `subtotal` REAL NOT NULL, `tax` REAL NOT NULL, `total` REAL NOT NULL, `maybeIncludesTip` INTEGER NOT NULL, `rawText` TEXT NOT NULL, `tipOnSubtotal` INTEGER NOT NULL, `tipPercent` REAL NOT NULL, `splitCount` INTEGER NOT NULL, `roundTipEnabled` INTEGER NOT NULL, `date` INTEGER NOT NULL)")
        // Copies every row with its id, so existing ids stay unchanged and stored integers carry
        // over as REAL values.
        connection.execSQL("INSERT INTO `_new_ReceiptEntity` (`id`,`receiptPath`,`subtotal`,`tax`,`total`,`maybeIncludesTip`,`rawText`,`tipOnSubtotal`,`tipPercent`,`splitCount`,`roundTipEnabled`,`date`) SELECT `id`,`receiptPath`,`subtotal`,`tax`,`total`,`maybeIncludesTip`,`rawText`,`tipOnSubtotal`,`tipPercent`,`splitCount`,`roundTipEnabled`,`date` FROM `ReceiptEntity`")
        // The old table is dropped before the rename, since the new table cannot take the name
        // ReceiptEntity while the old one holds it.
        connection.execSQL("DROP TABLE `ReceiptEntity`")
        connection.execSQL("ALTER TABLE `_new_ReceiptEntity` RENAME TO `ReceiptEntity`")
    }
}
