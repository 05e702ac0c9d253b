/*
 * Room row of the ScanFood table; leaving id at 0 makes the database generate the key on insert.
 */
package com.evdanor.scanner.model.scanfood

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity(tableName = "ScanFood")
data class ScanFood(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    var content: String,
    var date: Long,
    var sourcePath: String,
    var releaseAdLocks: Int = 0
) : Serializable
