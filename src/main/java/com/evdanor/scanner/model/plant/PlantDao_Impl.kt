/*
 * Implements PlantDao against a Room database by running SQLite statements on a connection
 * supplied by performBlocking. Each public method hands a lambda to performBlocking and asks for a
 * transaction; reads pass true as the read-only flag and writes pass false. The private companion
 * helpers prepare the SQL, bind arguments, step through rows, map each row to a Plant and close
 * the statement in a finally block. Inserts and updates instead go through two adapters, which are
 * built once in init and kept on the instance.
 */
package com.evdanor.scanner.model.plant

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
  "DEPRECATION",
  "REDUNDANT_PROJECTION",
  "RemoveRedundantQualifierName",
)
public class PlantDao_Impl(
  __db: RoomDatabase,
) : PlantDao {
  private val __db: RoomDatabase

  /**
   * Used by save. It writes a whole Plant, so one prepared-query definition serves both new and
   * existing rows.
   */
  private val __insertAdapterOfPlant: EntityInsertAdapter<Plant>

  private val __updateAdapterOfPlant: EntityDeleteOrUpdateAdapter<Plant>
  init {
    this.__db = __db
    this.__insertAdapterOfPlant = object : EntityInsertAdapter<Plant>() {
      // For example, Plant(id = 0) binds 0, nullif turns that into NULL, and SQLite picks the next
      // rowid, which insertAndReturnId returns from save. Plant(id = 5) keeps 5 and, because of OR
      // REPLACE, overwrites any existing row 5 instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `plant` (`id`,`content`,`date`,`sourceImg`,`isFavorite`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Plant) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.content)
        statement.bindLong(3, entity.date)
        statement.bindText(4, entity.sourceImg)
        // SQLite has no boolean type, so isFavorite is stored as 1 or 0. The readers below turn
        // any nonzero value back into true.
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(5, _tmp.toLong())
      }
    }
    this.__updateAdapterOfPlant = object : EntityDeleteOrUpdateAdapter<Plant>() {
      // The id is bound twice, as the new value and in the WHERE clause, so an update never moves
      // a row to a different id. When no row has that id, nothing changes.
      protected override fun createQuery(): String = "UPDATE OR ABORT `plant` SET `id` = ?,`content` = ?,`date` = ?,`sourceImg` = ?,`isFavorite` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Plant) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.content)
        statement.bindLong(3, entity.date)
        statement.bindText(4, entity.sourceImg)
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindLong(6, entity.id)
      }
    }
  }

  public override fun getCount(): Int = performBlocking(this.__db, true, true) { connection ->
    countRows("SELECT COUNT(*) FROM plant", connection)
  }

  public override fun save(plant: Plant): Long = performBlocking(this.__db, false, true) { connection ->
    saveRow(this, plant, connection)
  }

  public override fun update(plant: Plant): Unit = performBlocking(this.__db, false, true) { connection ->
    updateRow(this, plant, connection)
  }

  public override fun getList(): List<Plant> = performBlocking(this.__db, true, true) { connection ->
    listRows("SELECT `plant`.`id` AS `id`, `plant`.`content` AS `content`, `plant`.`date` AS `date`, `plant`.`sourceImg` AS `sourceImg`, `plant`.`isFavorite` AS `isFavorite` FROM plant ORDER BY date DESC",
        connection)
  }

  public override fun getFavoritesList(): List<Plant> = performBlocking(this.__db, true, true) { connection ->
    favoritesRows("SELECT `plant`.`id` AS `id`, `plant`.`content` AS `content`, `plant`.`date` AS `date`, `plant`.`sourceImg` AS `sourceImg`, `plant`.`isFavorite` AS `isFavorite` FROM plant WHERE isFavorite = 1 ORDER BY date DESC",
        connection)
  }

  public override fun deleteAll(): Unit = performBlocking(this.__db, false, true) { connection ->
    deleteAllRows("DELETE FROM plant", connection)
  }

  public override fun delete(id: Long): Unit = performBlocking(this.__db, false, true) { connection ->
    deleteRow("DELETE FROM plant WHERE id = ?", id, connection)
  }

  public override fun find(id: Long): List<Plant> = performBlocking(this.__db, true, true) { connection ->
    findRows("SELECT * FROM plant WHERE id = ? LIMIT 1", id, connection)
  }

  public companion object {
    private fun countRows(sql: String, connection: SQLiteConnection): Int {
      val _stmt: SQLiteStatement = connection.prepare(sql)
      try {
        val _result: Int
        // COUNT(*) yields one row, so the else branch covers only an empty result. toInt() would
        // truncate a count above Int.MAX_VALUE.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Returns the row id of the inserted or replaced row; for a plant saved with id 0, this is the
     * id SQLite assigned.
     */
    private fun saveRow(
      __dao: PlantDao_Impl,
      plant: Plant,
      connection: SQLiteConnection,
    ): Long = __dao.__insertAdapterOfPlant.insertAndReturnId(connection, plant)

    private fun updateRow(
      __dao: PlantDao_Impl,
      plant: Plant,
      connection: SQLiteConnection,
    ) {
      __dao.__updateAdapterOfPlant.handle(connection, plant)
    }

    /**
     * Columns are read by fixed position 0 to 4, matching the order of the aliased SELECT list
     * passed in from getList. Reordering that list without changing these indexes would put values
     * into the wrong fields. An empty table gives an empty list.
     */
    private fun listRows(sql: String, connection: SQLiteConnection): List<Plant> {
      val _stmt: SQLiteStatement = connection.prepare(sql)
      try {
        val _result: MutableList<Plant> = mutableListOf<Plant>()
        while (_stmt.step()) {
          val _item: Plant
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpContent: String
          _tmpContent = _stmt.getText(1)
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(2)
          val _tmpSourceImg: String
          _tmpSourceImg = _stmt.getText(3)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(4).toInt()
          _tmpIsFavorite = _tmp != 0
          _item = Plant(_tmpId,_tmpContent,_tmpDate,_tmpSourceImg,_tmpIsFavorite)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Uses the same positional mapping as listRows. Because the SQL filters on isFavorite = 1,
     * every returned Plant has isFavorite set to true.
     */
    private fun favoritesRows(sql: String, connection: SQLiteConnection): List<Plant> {
      val _stmt: SQLiteStatement = connection.prepare(sql)
      try {
        val _result: MutableList<Plant> = mutableListOf<Plant>()
        while (_stmt.step()) {
          val _item: Plant
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpContent: String
          _tmpContent = _stmt.getText(1)
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(2)
          val _tmpSourceImg: String
          _tmpSourceImg = _stmt.getText(3)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(4).toInt()
          _tmpIsFavorite = _tmp != 0
          _item = Plant(_tmpId,_tmpContent,_tmpDate,_tmpSourceImg,_tmpIsFavorite)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun deleteAllRows(sql: String, connection: SQLiteConnection) {
      val _stmt: SQLiteStatement = connection.prepare(sql)
      try {
        // A single step runs the DELETE. No rows come back, so the result of step is not used.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun deleteRow(
      sql: String,
      id: Long,
      connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        // An id with no matching row deletes nothing.
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun findRows(
      sql: String,
      id: Long,
      connection: SQLiteConnection,
    ): List<Plant> {
      val _stmt: SQLiteStatement = connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // This query uses SELECT * rather than an aliased column list, so column positions are
        // looked up by name. getColumnIndexOrThrow throws when one of these columns is missing
        // from the result.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt,
            "content")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfSourceImg: Int = getColumnIndexOrThrow(_stmt,
            "sourceImg")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt,
            "isFavorite")
        val _result: MutableList<Plant> = mutableListOf<Plant>()
        while (_stmt.step()) {
          val _item: Plant
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpSourceImg: String
          _tmpSourceImg = _stmt.getText(_columnIndexOfSourceImg)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          _item = Plant(_tmpId,_tmpContent,_tmpDate,_tmpSourceImg,_tmpIsFavorite)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Plant has only Long, String and Boolean fields, all of which map directly to SQLite types,
     * so no converters are listed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
