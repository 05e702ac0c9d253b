/*
 * Stores and reads a push-status row for each pair of news id and type, backed by Room. The
 * constructor builds three statement adapters once: insert-or-replace, insert-or-ignore, and an
 * update keyed on the composite primary key. Each public method runs its SQL through
 * performSuspending or performBlocking on the shared database, with flags that mark whether the
 * call is read-only and whether it runs in a transaction. clearOut removes rows older than a
 * cutoff, and query maps at most one matching row back into an entity.
 */
package com.evdanor.scanner.model.news

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

class NewsPushStatusDao_Impl(
  db: RoomDatabase,
) : NewsPushStatusDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfNewsPushStatusEntity: EntityInsertAdapter<NewsPushStatusEntity>

  private val __insertIgnoreAdapterOfNewsPushStatusEntity: EntityInsertAdapter<NewsPushStatusEntity>

  private val __updateAdapterOfNewsPushStatusEntity: EntityDeleteOrUpdateAdapter<NewsPushStatusEntity>
  init {
    this.__db = db
    this.__insertAdapterOfNewsPushStatusEntity = object : EntityInsertAdapter<NewsPushStatusEntity>() {
      // REPLACE overwrites any existing row that has the same (newsId, type) key, so
      // insertOrUpdate can reset isShowed.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `NewsPushStatusEntity` (`newsId`,`type`,`publishTime`,`isShowed`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NewsPushStatusEntity) {
        statement.bindLong(1, entity.newsId)
        statement.bindLong(2, entity.type.toLong())
        statement.bindLong(3, entity.publishTime)
        statement.bindLong(4, entity.isShowed.toLong())
      }
    }
    this.__insertIgnoreAdapterOfNewsPushStatusEntity = object : EntityInsertAdapter<NewsPushStatusEntity>() {
      // IGNORE leaves an existing row with the same key untouched, so insert never changes an
      // isShowed value that is already stored.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `NewsPushStatusEntity` (`newsId`,`type`,`publishTime`,`isShowed`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NewsPushStatusEntity) {
        statement.bindLong(1, entity.newsId)
        statement.bindLong(2, entity.type.toLong())
        statement.bindLong(3, entity.publishTime)
        statement.bindLong(4, entity.isShowed.toLong())
      }
    }
    this.__updateAdapterOfNewsPushStatusEntity = object : EntityDeleteOrUpdateAdapter<NewsPushStatusEntity>() {
      // The WHERE clause uses both primary key columns, so one call affects at most one row.
      protected override fun createQuery(): String = "UPDATE OR ABORT `NewsPushStatusEntity` SET `newsId` = ?,`type` = ?,`publishTime` = ?,`isShowed` = ? WHERE `newsId` = ? AND `type` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: NewsPushStatusEntity) {
        statement.bindLong(1, entity.newsId)
        statement.bindLong(2, entity.type.toLong())
        statement.bindLong(3, entity.publishTime)
        statement.bindLong(4, entity.isShowed.toLong())
        // Positions 5 and 6 bind the entity's own key into the WHERE clause. If no row has that
        // key, the update changes nothing.
        statement.bindLong(5, entity.newsId)
        statement.bindLong(6, entity.type.toLong())
      }
    }
  }

  /**
   * The arguments false and true mark this as a write that runs inside a transaction.
   */
  public override suspend fun insert(vararg mood: NewsPushStatusEntity) {
    performSuspending(__db, false, true) { _connection ->
      __insertIgnoreAdapterOfNewsPushStatusEntity.insert(_connection, mood)
    }
  }

  /**
   * Blocks the calling thread and returns one rowid for each entity, in input order.
   */
  public override fun insertOrUpdate(vararg mood: NewsPushStatusEntity): MutableList<Long> = performBlocking(__db, false, true) { _connection ->__insertAdapterOfNewsPushStatusEntity.insertAndReturnIdsList(_connection, mood).toMutableList() }

  public override suspend fun update(mood: NewsPushStatusEntity) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfNewsPushStatusEntity.handle(_connection, mood)
    }
  }

  /**
   * The comparison is strict: with time 1000, a row with publishTime 999 is deleted and a row with
   * publishTime 1000 is kept.
   */
  public override fun clearOut(time: Long) {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "delete from NewsPushStatusEntity where publishTime<?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, time)
        _stmt.step()
      }
    }
  }

  /**
   * The source argument is matched against the type column.
   */
  public override suspend fun query(
    newsId: Long,
    source: Int,
  ): NewsPushStatusEntity? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM NewsPushStatusEntity WHERE newsId=? AND type=?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, newsId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, source.toLong())
      val _columnIndexOfNewsId: Int = getColumnIndexOrThrow(_stmt, "newsId")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfPublishTime: Int = getColumnIndexOrThrow(_stmt, "publishTime")
      val _columnIndexOfIsShowed: Int = getColumnIndexOrThrow(_stmt, "isShowed")
      val _result: NewsPushStatusEntity?
      if (_stmt.step()) {
        val _tmpNewsId: Long
        _tmpNewsId = _stmt.getLong(_columnIndexOfNewsId)
        val _tmpType: Int
        // The INTEGER columns are read as Long and then narrowed to the Int fields.
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmpPublishTime: Long
        _tmpPublishTime = _stmt.getLong(_columnIndexOfPublishTime)
        val _tmpIsShowed: Int
        _tmpIsShowed = _stmt.getLong(_columnIndexOfIsShowed).toInt()
        _result = NewsPushStatusEntity(_tmpNewsId,_tmpType,_tmpPublishTime,_tmpIsShowed)
      } else {
        _result = null
      }
      _result
    }
  }

  public companion object {
    /**
     * Every column maps to a primitive type, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
