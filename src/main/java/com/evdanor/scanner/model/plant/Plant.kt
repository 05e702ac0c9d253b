/*
 * Room entity stored in the plant table; the default id of 0 marks a new row, and the database
 * assigns its id on insert.
 */
package com.evdanor.scanner.model.plant

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "plant")
data class Plant(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    var content: String,
    var date: Long,
    var sourceImg: String,
    var isFavorite: Boolean = false
) : Serializable
