/*
 * Implements NewsDao on a RoomDatabase. Each method takes a connection through performSuspending
 * or performBlocking, prepares its SQL, binds arguments by 1-based position, steps the statement
 * and closes it in finally. Inserts go through one EntityInsertAdapter built in init, whose INSERT
 * OR REPLACE matches the interface's REPLACE strategy. Reads map columns by name into NewsEntity
 * in constructor order: id, content, time. The flags passed to perform* mark reads as read-only
 * and put the suspend methods inside a transaction, while the two blocking queries run without
 * one.
 */
package com.evdanor.scanner.model.news

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class NewsDao_Impl(
    __db: RoomDatabase,
) : NewsDao {
    /**
     * Database that every method borrows its connections from; set once in init.
     */
    private val __db: RoomDatabase

    /**
     * Shared by every insertOrUpdate call.
     */
    private val __insertAdapterOfNewsEntity: EntityInsertAdapter<NewsEntity>
    init {
        this.__db = __db
        this.__insertAdapterOfNewsEntity = object : EntityInsertAdapter<NewsEntity>() {
            // OR REPLACE makes a clash on a key or unique constraint replace the existing row
            // instead of failing.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `NewsEntity` (`newsId`,`newsContent`,`updateTime`) VALUES (?,?,?)"

            // Positions 1 to 3 follow the column list in createQuery; changing one without the
            // other puts values in the wrong columns.
            protected override fun bind(statement: SQLiteStatement, entity: NewsEntity) {
                statement.bindLong(1, entity.newsId)
                statement.bindText(2, entity.newsContent)
                statement.bindLong(3, entity.updateTime)
            }
        }
    }

    /**
     * Flags: not read-only, inside a transaction.
     */
    public override suspend fun insertOrUpdate(entity: NewsEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfNewsEntity.insert(_connection, entity)
    }

    public override suspend fun queryNewsEntity(id: Long): NewsEntity? {
        val _sql: String = "select * from NewsEntity where newsId =? limit 1"
        // Read-only, but still wrapped in a transaction.
        return performSuspending(__db, true, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                // Columns are found by name, so select * keeps working if the table's column order
                // changes; a missing column throws.
                val _columnIndexOfNewsId: Int = getColumnIndexOrThrow(_stmt, "newsId")
                val _columnIndexOfNewsContent: Int = getColumnIndexOrThrow(_stmt, "newsContent")
                val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
                // One step is enough because the query is limited to one row; when no row matches,
                // the result is null.
                val _result: NewsEntity?
                if (_stmt.step()) {
                    val _tmpNewsId: Long
                    _tmpNewsId = _stmt.getLong(_columnIndexOfNewsId)
                    val _tmpNewsContent: String
                    _tmpNewsContent = _stmt.getText(_columnIndexOfNewsContent)
                    val _tmpUpdateTime: Long
                    _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                    _result = NewsEntity(_tmpNewsId,_tmpNewsContent,_tmpUpdateTime)
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closing in finally releases the statement even when binding or reading throws.
                _stmt.close()
            }
        }
    }

    public override fun hasNewsWithId(newsId: Long): Boolean {
        val _sql: String = "SELECT EXISTS(SELECT 1 FROM NewsEntity WHERE newsId = ?)"
        // Runs blocking on the calling thread, read-only and with no transaction.
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, newsId)
                val _result: Boolean
                if (_stmt.step()) {
                    val _tmp: Int
                    // EXISTS yields a single 0 or 1 in column 0; e.g. 1 becomes true.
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

    public override suspend fun deleteByTime(time: Long): Int {
        val _sql: String = "DELETE FROM NewsEntity WHERE updateTime<?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, time)
                // One step runs the whole DELETE; no rows are read.
                _stmt.step()
                // Returns the count SQLite reports for the statement just run; e.g. three rows
                // older than time give 3, and none give 0.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun queryNewsByPage(pageSize: Int, offset: Int): List<NewsEntity> {
        val _sql: String = "SELECT * FROM NewsEntity ORDER BY updateTime DESC LIMIT ? OFFSET ?"
        // Read-only and blocking, with no transaction.
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // LIMIT and OFFSET bind as longs at positions 1 and 2; e.g. pageSize 10 and offset
                // 30 skip the 30 newest rows and return up to the next 10.
                _stmt.bindLong(_argIndex, pageSize.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, offset.toLong())
                val _columnIndexOfNewsId: Int = getColumnIndexOrThrow(_stmt, "newsId")
                val _columnIndexOfNewsContent: Int = getColumnIndexOrThrow(_stmt, "newsContent")
                val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
                val _result: MutableList<NewsEntity> = mutableListOf()
                // Each step yields one row until the page runs out, so an empty table or an offset
                // past the end returns an empty list.
                while (_stmt.step()) {
                    val _item: NewsEntity
                    val _tmpNewsId: Long
                    _tmpNewsId = _stmt.getLong(_columnIndexOfNewsId)
                    val _tmpNewsContent: String
                    _tmpNewsContent = _stmt.getText(_columnIndexOfNewsContent)
                    val _tmpUpdateTime: Long
                    _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                    _item = NewsEntity(_tmpNewsId,_tmpNewsContent,_tmpUpdateTime)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun deleteAll() {
        val _sql: String = "DELETE FROM NewsEntity"
        // The result of step is discarded and the method returns Unit, so the number of removed
        // rows is not reported.
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Empty, because none of the mapped columns need type converters.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
