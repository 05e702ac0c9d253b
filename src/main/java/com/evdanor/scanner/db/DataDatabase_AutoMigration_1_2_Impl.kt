/*
 * Version 1 to 2: adds two non-null text columns to barcode, with existing rows taking the default
 * value.
 */
package com.evdanor.scanner.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

class DataDatabase_AutoMigration_1_2_Impl : Migration(1, 2) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `barcode` ADD COLUMN `scanType` TEXT NOT NULL DEFAULT ''")
        connection.execSQL("ALTER TABLE `barcode` ADD COLUMN `foods` TEXT NOT NULL DEFAULT ''")
    }
}
