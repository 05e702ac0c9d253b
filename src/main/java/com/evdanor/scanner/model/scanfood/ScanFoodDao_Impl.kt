/*
 * Implements ScanFoodDao by running SQL on a RoomDatabase through performBlocking, which executes
 * each block on a borrowed connection, inside a transaction, on the calling thread. Writes for
 * save and update go through two entity adapters built once in init and reused for every call.
 * Reads and deletes prepare a statement per call, bind their arguments, step through the rows and
 * close the statement in a finally block. Each result row is rebuilt into a ScanFood by passing
 * column values in the entity's constructor order.
 */
package com.evdanor.scanner.model.scanfood

import kotlin.reflect.KClass

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

class ScanFoodDao_Impl(
    __db: RoomDatabase,
) : ScanFoodDao {
    /**
     * Shared by every method; each call borrows a connection from it only for the duration of its
     * performBlocking block.
     */
    private val __db: RoomDatabase

    private val __insertAdapterOfScanFood: EntityInsertAdapter<ScanFood>

    private val __updateAdapterOfScanFood: EntityDeleteOrUpdateAdapter<ScanFood>

    init {
        this.__db = __db
        this.__insertAdapterOfScanFood = object : EntityInsertAdapter<ScanFood>() {
            // nullif(?, 0) turns the default id 0 into NULL so SQLite assigns a new row id: saving
            // ScanFood(id = 0, ...) adds a fresh row, while id = 7 replaces any existing row 7
            // entirely, because OR REPLACE deletes the conflicting row before inserting.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `ScanFood` (`id`,`content`,`date`,`sourcePath`,`releaseAdLocks`) VALUES (nullif(?, 0),?,?,?,?)"

            // Parameter positions 1 to 5 must follow the column order in createQuery; the Int
            // releaseAdLocks is widened to Long for binding.
            override fun bind(statement: SQLiteStatement, entity: ScanFood) {
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.content)
                statement.bindLong(3, entity.date)
                statement.bindText(4, entity.sourcePath)
                statement.bindLong(5, entity.releaseAdLocks.toLong())
            }
        }
        this.__updateAdapterOfScanFood = object : EntityDeleteOrUpdateAdapter<ScanFood>() {
            // The id is both set and matched, so the row keeps its key, and an id with no row
            // changes nothing; OR ABORT makes a constraint violation undo this statement and
            // throw.
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `ScanFood` SET `id` = ?,`content` = ?,`date` = ?,`sourcePath` = ?,`releaseAdLocks` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: ScanFood) {
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.content)
                statement.bindLong(3, entity.date)
                statement.bindText(4, entity.sourcePath)
                statement.bindLong(5, entity.releaseAdLocks.toLong())
                // Sixth parameter fills the WHERE clause from the same entity.id, so update cannot
                // move a row to a different key.
                statement.bindLong(6, entity.id)
            }
        }
    }

    /**
     * Returns the row id written by the insert, which is the newly generated id when e.id is 0.
     */
    public override fun save(e: ScanFood): Long {
        return performBlocking(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
        ) { _connection ->
            __insertAdapterOfScanFood.insertAndReturnId(_connection, e)
        }
    }

    public override fun update(e: ScanFood) {
        performBlocking(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
        ) { _connection ->
            __updateAdapterOfScanFood.handle(_connection, e)
            Unit
        }
    }

    public override fun getList(): List<ScanFood> {
        // Newest first by date; rows sharing the same date come back in no guaranteed order.
        val _sql: String = "SELECT `ScanFood`.`id` AS `id`, `ScanFood`.`content` AS `content`, `ScanFood`.`date` AS `date`, `ScanFood`.`sourcePath` AS `sourcePath`, `ScanFood`.`releaseAdLocks` AS `releaseAdLocks` FROM ScanFood ORDER BY date DESC"
        return performBlocking(
            db = __db,
            isReadOnly = true,
            inTransaction = true,
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Columns are read by position, matching the aliased SELECT list
                val _result: MutableList<ScanFood> = mutableListOf<ScanFood>()
                // step() returns false once rows run out, so an empty table yields an empty list.
                while (_stmt.step()) {
                    val _tmpId: Long = _stmt.getLong(0)
                    val _tmpContent: String = _stmt.getText(1)
                    val _tmpDate: Long = _stmt.getLong(2)
                    val _tmpSourcePath: String = _stmt.getText(3)
                    // Narrowed back to Int, mirroring the widening to Long done when binding.
                    val _tmpReleaseAdLocks: Int = _stmt.getLong(4).toInt()
                    _result.add(ScanFood(_tmpId, _tmpContent, _tmpDate, _tmpSourcePath, _tmpReleaseAdLocks))
                }
                _result
            } finally {
                // Closing in finally releases the prepared statement even if reading a row throws.
                _stmt.close()
            }
        }
    }

    public override fun getCount(): Int {
        val _sql: String = "SELECT COUNT(*) FROM ScanFood"
        return performBlocking(
            db = __db,
            isReadOnly = true,
            inTransaction = true,
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // COUNT(*) yields exactly one row, so the 0 branch only guards a step that
                // produces none; the Long count is narrowed to Int.
                if (_stmt.step()) _stmt.getLong(0).toInt() else 0
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun find(id: Long): List<ScanFood> {
        // Primary key match plus LIMIT 1 means the list holds zero or one element; an unknown id
        // gives an empty list.
        val _sql: String = "SELECT * FROM ScanFood WHERE id = ? LIMIT 1"
        return performBlocking(
            db = __db,
            isReadOnly = true,
            inTransaction = true,
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, id)
                // SELECT * leaves column order to the table definition, so each position is looked
                // up by name; a missing column throws here before any row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                val _columnIndexOfSourcePath: Int = getColumnIndexOrThrow(_stmt, "sourcePath")
                val _columnIndexOfReleaseAdLocks: Int =
                    getColumnIndexOrThrow(_stmt, "releaseAdLocks")
                val _result: MutableList<ScanFood> = mutableListOf<ScanFood>()
                while (_stmt.step()) {
                    val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                    val _tmpContent: String = _stmt.getText(_columnIndexOfContent)
                    val _tmpDate: Long = _stmt.getLong(_columnIndexOfDate)
                    val _tmpSourcePath: String = _stmt.getText(_columnIndexOfSourcePath)
                    val _tmpReleaseAdLocks: Int = _stmt.getLong(_columnIndexOfReleaseAdLocks).toInt()
                    _result.add(ScanFood(_tmpId, _tmpContent, _tmpDate, _tmpSourcePath, _tmpReleaseAdLocks))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun delete(id: Long) {
        val _sql: String = "DELETE FROM ScanFood WHERE id = ?"
        performBlocking(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, id)
                // One step runs the delete; an id with no matching row removes nothing and raises
                // no error.
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
    }

    public override fun deleteAll() {
        val _sql: String = "DELETE FROM ScanFood"
        performBlocking(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
    }

    public override fun find(startTime: Long, endTime: Long): List<ScanFood> {
        // Both bounds are inclusive: with startTime 1000 and endTime 2000, rows dated 1000, 1500
        // and 2000 are returned newest first, and a startTime above endTime returns an empty list.
        val _sql: String =
            "SELECT * FROM ScanFood WHERE  date >= ? AND date <= ? ORDER BY date DESC"
        return performBlocking(
            db = __db,
            isReadOnly = true,
            inTransaction = true,
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Arguments bind in placeholder order: position 1 is the lower date bound,
                // position 2 the upper.
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, startTime)
                _argIndex = 2
                _stmt.bindLong(_argIndex, endTime)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                val _columnIndexOfSourcePath: Int = getColumnIndexOrThrow(_stmt, "sourcePath")
                val _columnIndexOfReleaseAdLocks: Int =
                    getColumnIndexOrThrow(_stmt, "releaseAdLocks")
                val _result: MutableList<ScanFood> = mutableListOf<ScanFood>()
                while (_stmt.step()) {
                    val _item: ScanFood
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpContent: String
                    _tmpContent = _stmt.getText(_columnIndexOfContent)
                    val _tmpDate: Long
                    _tmpDate = _stmt.getLong(_columnIndexOfDate)
                    val _tmpSourcePath: String
                    _tmpSourcePath = _stmt.getText(_columnIndexOfSourcePath)
                    val _tmpReleaseAdLocks: Int
                    _tmpReleaseAdLocks = _stmt.getLong(_columnIndexOfReleaseAdLocks).toInt()
                    _item =
                        ScanFood(_tmpId, _tmpContent, _tmpDate, _tmpSourcePath, _tmpReleaseAdLocks)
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
         * Empty because every ScanFood column maps directly to an SQLite integer or text value.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
