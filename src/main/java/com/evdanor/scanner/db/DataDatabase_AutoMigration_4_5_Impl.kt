/*
 * Version 4 to 5: creates the ScanFood table.
 */
package com.evdanor.scanner.db

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

class DataDatabase_AutoMigration_4_5_Impl : Migration(4, 5) {
    override fun migrate(connection: SQLiteConnection) {
        // AUTOINCREMENT makes SQLite hand out ids above any used before, so deleted ids are not
        // reused.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ScanFood` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `date` INTEGER NOT NULL, `sourcePath` TEXT NOT NULL, `releaseAdLocks` INTEGER NOT NULL)")
    }
}
