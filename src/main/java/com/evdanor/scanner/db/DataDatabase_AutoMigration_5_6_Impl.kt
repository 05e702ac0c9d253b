/*
 * Version 5 to 6: creates ReceiptEntity.
 */
package com.evdanor.scanner.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

class DataDatabase_AutoMigration_5_6_Impl : Migration(5, 6) {
    override fun migrate(connection: SQLiteConnection) {
        // tipPercent is created here as INTEGER; the 6 to 7 step turns it into REAL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ReceiptEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `receiptPath` TEXT NOT NULL, `subtotal` REAL NOT NULL, `tax` REAL NOT NULL, `total` REAL NOT NULL, `maybeIncludesTip` INTEGER NOT NULL, `rawText` TEXT NOT NULL, `tipOnSubtotal` INTEGER NOT NULL, `tipPercent` INTEGER NOT NULL, `splitCount` INTEGER NOT NULL, `roundTipEnabled` INTEGER NOT NULL, `date` INTEGER NOT NULL)")
    }
}
