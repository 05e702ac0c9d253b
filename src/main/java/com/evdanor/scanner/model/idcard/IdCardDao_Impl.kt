/*
 * Runs each IdCardDao call against a RoomDatabase by passing a block to performBlocking.
 * performBlocking blocks the calling thread until the block finishes inside a transaction, and the
 * transaction is read-only for queries. Inserts and updates go through two adapters that init
 * builds once; each adapter binds an IdCard's six fields into prepared SQL. Reads and deletes
 * prepare their own SQL in private companion helpers. Every helper closes its statement in a
 * finally block, so a failed step or read still releases it.
 */
package com.evdanor.scanner.model.idcard

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class IdCardDao_Impl(
  __db: RoomDatabase,
) : IdCardDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every save call.
   */
  private val __insertAdapterOfIdCard: EntityInsertAdapter<IdCard>

  private val __updateAdapterOfIdCard: EntityDeleteOrUpdateAdapter<IdCard>
  init {
    this.__db = __db
    this.__insertAdapterOfIdCard = object : EntityInsertAdapter<IdCard>() {
      // nullif turns an id of 0 into NULL, so SQLite assigns a fresh rowid. Any other id replaces
      // the row with that key; for example, saving a card with id 7 overwrites row 7.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `idcard` (`id`,`a4Path`,`mode`,`date`,`type`,`isFavorite`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: IdCard) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.a4Path)
        statement.bindLong(3, entity.mode.toLong())
        statement.bindLong(4, entity.date)
        statement.bindLong(5, entity.type.toLong())
        // Booleans are stored as 1 or 0, which matches the isFavorite = 1 filter in
        // queryFavoritesList.
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(6, _tmp.toLong())
      }
    }
    this.__updateAdapterOfIdCard = object : EntityDeleteOrUpdateAdapter<IdCard>() {
      // OR ABORT makes a constraint failure end this statement with an error. An id with no
      // matching row updates nothing and raises no error.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `idcard` SET `id` = ?,`a4Path` = ?,`mode` = ?,`date` = ?,`type` = ?,`isFavorite` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: IdCard) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.a4Path)
        statement.bindLong(3, entity.mode.toLong())
        statement.bindLong(4, entity.date)
        statement.bindLong(5, entity.type.toLong())
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        // The seventh parameter is the WHERE key, so the row is matched by the card's own id.
        statement.bindLong(7, entity.id)
      }
    }
  }

  /**
   * Write transaction; returns the rowid of the inserted or replaced row.
   */
  public override fun save(pdf: IdCard): Long = performBlocking(__db, false, true) { _connection -> saveCard(pdf, _connection) }

  /**
   * Read-only transaction; the result has zero or one element.
   */
  public override fun find(
    id: Long,
  ): List<IdCard> = performBlocking(__db, true, true) { _connection -> queryById(id, _connection) }

  public override fun update(pdf: IdCard): Unit = performBlocking(__db, false, true) { _connection -> updateCard(pdf, _connection) }

  public override fun getList(): List<IdCard> = performBlocking(__db, true, true) { _connection -> queryList(_connection) }

  public override fun getFavoritesList(): List<IdCard> = performBlocking(__db, true, true) { _connection -> queryFavoritesList(_connection) }

  public override fun getCount(): Int = performBlocking(__db, true, true) { _connection -> queryCount(_connection) }

  public override fun delete(id: Long): Unit = performBlocking(__db, false, true) { _connection -> deleteById(id, _connection) }

  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection -> deleteAllCards(_connection) }

  public companion object {
    /**
     * Every column is an integer or text, so no type converters are listed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Reads columns by fixed positions 0 to 5, which works because the SELECT aliases them in
     * exactly that order. If the column list changes, these indices must change with it.
     */
    private fun queryList(_connection: SQLiteConnection): List<IdCard> {
      val _sql: String = "SELECT `idcard`.`id` AS `id`, `idcard`.`a4Path` AS `a4Path`, `idcard`.`mode` AS `mode`, `idcard`.`date` AS `date`, `idcard`.`type` AS `type`, `idcard`.`isFavorite` AS `isFavorite` FROM idcard ORDER BY date DESC"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<IdCard> = mutableListOf()
        while (_stmt.step()) {
          val _item: IdCard
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpA4Path: String
          _tmpA4Path = _stmt.getText(1)
          val _tmpMode: Int
          // The column holds a 64-bit integer; toInt keeps the low 32 bits, so any value written
          // from an Int comes back unchanged.
          _tmpMode = _stmt.getLong(2).toInt()
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(3)
          val _tmpType: Int
          _tmpType = _stmt.getLong(4).toInt()
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(5).toInt()
          // Any nonzero stored value reads back as true, not only 1.
          _tmpIsFavorite = _tmp != 0
          _item = IdCard(_tmpId,_tmpA4Path,_tmpMode,_tmpDate,_tmpType,_tmpIsFavorite)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Uses the same positional row mapping as queryList, limited to rows whose isFavorite is 1,
     * with the newest date still first.
     */
    private fun queryFavoritesList(_connection: SQLiteConnection): List<IdCard> {
      val _sql: String = "SELECT `idcard`.`id` AS `id`, `idcard`.`a4Path` AS `a4Path`, `idcard`.`mode` AS `mode`, `idcard`.`date` AS `date`, `idcard`.`type` AS `type`, `idcard`.`isFavorite` AS `isFavorite` FROM idcard WHERE isFavorite = 1 ORDER BY date DESC"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<IdCard> = mutableListOf()
        while (_stmt.step()) {
          val _item: IdCard
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpA4Path: String
          _tmpA4Path = _stmt.getText(1)
          val _tmpMode: Int
          _tmpMode = _stmt.getLong(2).toInt()
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(3)
          val _tmpType: Int
          _tmpType = _stmt.getLong(4).toInt()
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(5).toInt()
          _tmpIsFavorite = _tmp != 0
          _item = IdCard(_tmpId,_tmpA4Path,_tmpMode,_tmpDate,_tmpType,_tmpIsFavorite)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun queryCount(_connection: SQLiteConnection): Int {
      val _sql: String = "SELECT COUNT(*) FROM idcard"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) yields one row even on an empty table, so the zero branch only covers a
        // statement that returns no row at all.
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
     * Binds the id to the single placeholder and runs the delete with one step. An unknown id
     * removes nothing and raises no error.
     */
    private fun deleteById(id: Long, _connection: SQLiteConnection) {
      val _sql: String = "DELETE FROM idcard WHERE id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun deleteAllCards(_connection: SQLiteConnection) {
      val _sql: String = "DELETE FROM idcard"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the unconditional delete, which removes every card row.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * An extension on the DAO, so this companion helper can reach the private insert adapter.
     * insertAndReturnId returns the rowid that SQLite reports for the written row.
     */
    private fun IdCardDao_Impl.saveCard(pdf: IdCard, _connection: SQLiteConnection): Long = this@saveCard.__insertAdapterOfIdCard.insertAndReturnId(_connection, pdf)

    /**
     * handle binds the card into the prepared UPDATE and runs it once.
     */
    private fun IdCardDao_Impl.updateCard(pdf: IdCard, _connection: SQLiteConnection) {
      this@updateCard.__updateAdapterOfIdCard.handle(_connection, pdf)
    }

    /**
     * Uses SELECT *, whose column order follows the table definition, so each index is looked up
     * by name. getColumnIndexOrThrow throws if a column is missing, so a schema mismatch fails
     * here instead of reading the wrong field.
     */
    private fun queryById(id: Long, _connection: SQLiteConnection): List<IdCard> {
      val _sql: String = "SELECT * FROM idcard WHERE id = ? LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfA4Path: Int = getColumnIndexOrThrow(_stmt, "a4Path")
        val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _result: MutableList<IdCard> = mutableListOf()
        // Because of LIMIT 1, this loop runs at most once.
        while (_stmt.step()) {
          val _item: IdCard
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpA4Path: String
          _tmpA4Path = _stmt.getText(_columnIndexOfA4Path)
          val _tmpMode: Int
          _tmpMode = _stmt.getLong(_columnIndexOfMode).toInt()
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          _item = IdCard(_tmpId,_tmpA4Path,_tmpMode,_tmpDate,_tmpType,_tmpIsFavorite)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
