/*
 * Deletes one NewsInfoDetailEntity row for each entity passed, by binding its newsId to the single
 * placeholder.
 */
package com.evdanor.scanner.model.news

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

public class NewsInfoDetailDeleteAdapter : EntityDeleteOrUpdateAdapter<NewsInfoDetailEntity>() {
  protected override fun createQuery(): String =
      "DELETE FROM `NewsInfoDetailEntity` WHERE `newsId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: NewsInfoDetailEntity) {
    statement.bindLong(1, entity.newsId)
  }
}
