/*
 * Implements NewsPushDao on a RoomDatabase by preparing SQLite statements directly on a connection
 * borrowed through performSuspending or performBlocking. Writes go through two adapters built once
 * in init: an INSERT OR REPLACE adapter and a delete-by-newsId adapter, each binding entity fields
 * to placeholders in the order their SQL lists them. Reads bind their argument, resolve column
 * indexes by name, step the cursor and rebuild NewsPushEntity rows, storing isPushed as 1 or 0.
 * Every statement is closed in a finally block, so an exception while binding or reading does not
 * leak it.
 */
package com.evdanor.scanner.model.news

import kotlin.reflect.KClass
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class NewsPushDao_Impl(
  __db: RoomDatabase,
) : NewsPushDao {
  /**
   * Database whose connections every method borrows; apart from the two adapters it is the only
   * state shared across calls.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfNewsPushEntity: EntityInsertAdapter<NewsPushEntity>

  private val __deleteAdapterOfNewsPushEntity: EntityDeleteOrUpdateAdapter<NewsPushEntity>
  init {
    this.__db = __db
    // Column order in this INSERT fixes the bind indexes below; an existing row with the same
    // newsId is replaced rather than rejected.
    this.__insertAdapterOfNewsPushEntity = object : EntityInsertAdapter<NewsPushEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `NewsPushEntity` (`newsId`,`isPushed`,`pushType`,`newsContent`,`updateTime`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NewsPushEntity) {
        statement.bindLong(1, entity.newsId)
        // SQLite has no boolean type, so isPushed is stored as 1 for true and 0 for false.
        val _tmp: Int = if (entity.isPushed) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindLong(3, entity.pushType.toLong())
        statement.bindText(4, entity.newsContent)
        statement.bindLong(5, entity.updateTime)
      }
    }
    // Deletes match on the primary key alone, so only newsId of each passed entity matters and its
    // other fields may differ from the stored row.
    this.__deleteAdapterOfNewsPushEntity = object : EntityDeleteOrUpdateAdapter<NewsPushEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `NewsPushEntity` WHERE `newsId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: NewsPushEntity) {
        statement.bindLong(1, entity.newsId)
      }
    }
  }

  /**
   * Flags are read-only false and in-transaction true, so the whole vararg batch is written inside
   * one transaction.
   */
  public override suspend fun insertOrUpdate(vararg entity: NewsPushEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNewsPushEntity.insert(_connection, entity)
  }

  public override suspend fun delete(vararg mood: NewsPushEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfNewsPushEntity.handleMultiple(_connection, mood)
  }

  /**
   * Returns the number of rows removed; with stored updateTime values 100, 200 and 300 and time
   * 250, two rows go and 2 is returned, while a row equal to time would stay.
   */
  public override suspend fun deleteByTime(time: Long): Int {
    val _sql: String = "DELETE FROM NewsPushEntity WHERE updateTime<?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, time)
        _stmt.step()
        // Reads the change count of the DELETE just stepped on this same connection, and that
        // count becomes the block's result.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs without suspending, so it blocks the caller's thread, read-only and outside a
   * transaction; returns true only when a row with this newsId has isPushed 0.
   */
  public override fun hasNewsPushedWithId(newsId: Long): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM NewsPushEntity WHERE newsId = ? AND isPushed =0)"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, newsId)
        val _result: Boolean
        // EXISTS always yields one row holding 0 or 1, so the else branch is only a fallback.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun queryNewsEntity(id: Long): NewsPushEntity? {
    val _sql: String = "select * from NewsPushEntity where newsId=? limit 1"
    // Read-only and inside a transaction, matching the @Transaction on the interface.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // Each index is resolved once by name before stepping; a missing column throws instead of
        // reading the wrong field.
        val _columnIndexOfNewsId: Int = getColumnIndexOrThrow(_stmt, "newsId")
        val _columnIndexOfIsPushed: Int = getColumnIndexOrThrow(_stmt, "isPushed")
        val _columnIndexOfPushType: Int = getColumnIndexOrThrow(_stmt, "pushType")
        val _columnIndexOfNewsContent: Int = getColumnIndexOrThrow(_stmt, "newsContent")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _result: NewsPushEntity?
        if (_stmt.step()) {
          val _tmpNewsId: Long
          _tmpNewsId = _stmt.getLong(_columnIndexOfNewsId)
          val _tmpIsPushed: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPushed).toInt()
          _tmpIsPushed = _tmp != 0
          val _tmpPushType: Int
          _tmpPushType = _stmt.getLong(_columnIndexOfPushType).toInt()
          val _tmpNewsContent: String
          _tmpNewsContent = _stmt.getText(_columnIndexOfNewsContent)
          val _tmpUpdateTime: Long
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          _result = NewsPushEntity(_tmpNewsId, _tmpIsPushed, _tmpPushType, _tmpNewsContent, _tmpUpdateTime)
        } else {
          // No row for this id gives null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun queryNewsEntity(pushType: Int): MutableList<NewsPushEntity> {
    // Yields at most ten unpushed entries of the given type, newest updateTime first, or an empty
    // list when none match.
    val _sql: String = "select * from NewsPushEntity where isPushed =0 AND pushType =? order by updateTime desc limit 10"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, pushType.toLong())
        val _columnIndexOfNewsId: Int = getColumnIndexOrThrow(_stmt, "newsId")
        val _columnIndexOfIsPushed: Int = getColumnIndexOrThrow(_stmt, "isPushed")
        val _columnIndexOfPushType: Int = getColumnIndexOrThrow(_stmt, "pushType")
        val _columnIndexOfNewsContent: Int = getColumnIndexOrThrow(_stmt, "newsContent")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _result: MutableList<NewsPushEntity> = mutableListOf()
        // Each step moves to the next row until the result set is exhausted, and every row becomes
        // a new entity appended in query order.
        while (_stmt.step()) {
          val _item: NewsPushEntity
          val _tmpNewsId: Long
          _tmpNewsId = _stmt.getLong(_columnIndexOfNewsId)
          val _tmpIsPushed: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPushed).toInt()
          _tmpIsPushed = _tmp != 0
          val _tmpPushType: Int
          _tmpPushType = _stmt.getLong(_columnIndexOfPushType).toInt()
          val _tmpNewsContent: String
          _tmpNewsContent = _stmt.getText(_columnIndexOfNewsContent)
          val _tmpUpdateTime: Long
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          _item = NewsPushEntity(_tmpNewsId, _tmpIsPushed, _tmpPushType, _tmpNewsContent, _tmpUpdateTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, since every column maps to a Long, Int, Boolean or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
