/*
 * A Room entity that holds one push-status row for each news id and type, which together form the
 * composite primary key.
 */
package com.evdanor.scanner.model.news

import androidx.room.Entity
import com.evdanor.scanner.ui.news.NewsShowSource

@Entity(
    tableName = "NewsPushStatusEntity",
    primaryKeys = ["newsId", "type"]
)
data class NewsPushStatusEntity(
    var newsId: Long = 0L,
    var type: Int = NewsShowSource.Health.id,
    var publishTime: Long = 0L,
    var isShowed: Int = 0,
)
