package com.evdanor.scanner.model.pdf

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A stored PDF document entry.
 */
@Entity(tableName = "pdf")
data class PdfDoc(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    var path: String,
    var date: Long,
    var isFavorite: Boolean = false
) : Serializable
