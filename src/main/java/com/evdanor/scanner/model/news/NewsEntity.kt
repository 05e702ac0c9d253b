/*
 * Room row in the NewsEntity table holding one news item's content, keyed by newsId.
 */
package com.evdanor.scanner.model.news

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "NewsEntity")
data class NewsEntity(
    @PrimaryKey
    val newsId: Long = 0,
    val newsContent: String,
    val updateTime: Long
)
