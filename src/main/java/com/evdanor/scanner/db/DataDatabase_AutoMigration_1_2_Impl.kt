package com.evdanor.scanner.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLite
import androidx.sqlite.SQLiteConnection

class DataDatabase_AutoMigration_1_2_Impl : Migration(1, 2) {
    override fun migrate(connection: SQLiteConnection) {
        // NOT NULL columns need a default to be added to existing rows. Old rows get ''.
        SQLite.execSQL(connection, "ALTER TABLE `barcode` ADD COLUMN `scanType` TEXT NOT NULL DEFAULT ''")
        SQLite.execSQL(connection, "ALTER TABLE `barcode` ADD COLUMN `foods` TEXT NOT NULL DEFAULT ''")
    }
}
