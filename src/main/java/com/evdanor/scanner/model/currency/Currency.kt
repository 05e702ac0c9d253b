/*
 * Room row for the currency table; the default id of 0 lets the database assign the key on insert.
 */
package com.evdanor.scanner.model.currency

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "currency")
data class Currency(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    var content: String,
    var date: Long,
    var type: Int,
    var sourceFirst: String,
    var sourceSecond: String,
    var isFavorite: Boolean = false
) : Serializable
