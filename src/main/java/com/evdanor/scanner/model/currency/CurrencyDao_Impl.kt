/*
 * Implements CurrencyDao by running SQL against the currency table of a RoomDatabase and mapping
 * result rows to Currency by hand. Each method does its work inside performBlocking, which
 * supplies a connection; reads pass true,true and writes pass false,true, marking read-only access
 * and a transaction. Whole-entity writes go through the two adapters built in init, which bind the
 * seven Currency fields in column order. The other methods prepare a statement, step it, and close
 * it in finally so it is released even when binding or reading throws.
 */
package com.evdanor.scanner.model.currency

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

public class CurrencyDao_Impl(
  __db: RoomDatabase,
) : CurrencyDao {
  /**
   * Set once in init from the constructor argument and used by every method.
   */
  private val __db: RoomDatabase

  /**
   * Builds and binds the insert-or-replace statement used by save.
   */
  private val __insertAdapterOfCurrency: EntityInsertAdapter<Currency>

  /**
   * Builds and binds the full-row update statement used by update.
   */
  private val __updateAdapterOfCurrency: EntityDeleteOrUpdateAdapter<Currency>
  init {
    this.__db = __db
    this.__insertAdapterOfCurrency = object : EntityInsertAdapter<Currency>() {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid: saving Currency(id
      // = 0, ...) inserts a fresh row, while saving id = 5 replaces any existing row 5 because of
      // OR REPLACE.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `currency` (`id`,`content`,`date`,`type`,`sourceFirst`,`sourceSecond`,`isFavorite`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Currency) {
        // Parameter positions 1 to 7 must follow the column list in createQuery exactly, or fields
        // land in the wrong columns.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.content)
        statement.bindLong(3, entity.date)
        statement.bindLong(4, entity.type.toLong())
        statement.bindText(5, entity.sourceFirst)
        statement.bindText(6, entity.sourceSecond)
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers below treat any
        // nonzero value as true.
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(7, _tmp.toLong())
      }
    }
    this.__updateAdapterOfCurrency = object : EntityDeleteOrUpdateAdapter<Currency>() {
      // The id is both set and matched, so it does not change; if no row has that id nothing is
      // written, and OR ABORT rolls back only this statement on a constraint failure.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `currency` SET `id` = ?,`content` = ?,`date` = ?,`type` = ?,`sourceFirst` = ?,`sourceSecond` = ?,`isFavorite` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Currency) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.content)
        statement.bindLong(3, entity.date)
        statement.bindLong(4, entity.type.toLong())
        statement.bindText(5, entity.sourceFirst)
        statement.bindText(6, entity.sourceSecond)
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        // Slot 8 feeds the WHERE clause, so the entity's id picks which row is rewritten.
        statement.bindLong(8, entity.id)
      }
    }
  }

  /**
   * LIMIT 1 caps the result at one Currency; an unknown id gives an empty list, not null.
   */
  public override fun find(id: Long): List<Currency> {
    val _sql: String = "SELECT * FROM currency WHERE id = ? LIMIT 1"
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // With SELECT *, column positions are looked up by name; a missing column throws instead
        // of reading the wrong slot.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSourceFirst: Int = getColumnIndexOrThrow(_stmt, "sourceFirst")
        val _columnIndexOfSourceSecond: Int = getColumnIndexOrThrow(_stmt, "sourceSecond")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _result: MutableList<Currency> = mutableListOf()
        while (_stmt.step()) {
          val _item: Currency
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpSourceFirst: String
          _tmpSourceFirst = _stmt.getText(_columnIndexOfSourceFirst)
          val _tmpSourceSecond: String
          _tmpSourceSecond = _stmt.getText(_columnIndexOfSourceSecond)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          _item = Currency(_tmpId, _tmpContent, _tmpDate, _tmpType, _tmpSourceFirst, _tmpSourceSecond, _tmpIsFavorite)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the rowid written: a new key when id was 0, otherwise the given id.
   */
  public override fun save(currency: Currency): Long = performBlocking(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfCurrency.insertAndReturnId(_connection, currency)
    _result
  }

  /**
   * Rewrites every column of the row with the same id and returns nothing, whether or not a row
   * matched.
   */
  public override fun update(currency: Currency): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfCurrency.handle(_connection, currency)
  }

  /**
   * An id with no row deletes nothing and raises no error.
   */
  public override fun delete(id: Long): Unit {
    val _sql: String = "DELETE FROM currency WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the table in one statement inside one transaction.
   */
  public override fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM currency"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM currency"
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) yields one row even for an empty table, giving 0 there; the else branch is a
        // fallback when stepping finds no row.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The aliased column list fixes each column's position, which the constant indices below rely
   * on.
   */
  public override fun getList(): List<Currency> {
    val _sql: String = "SELECT `currency`.`id` AS `id`, `currency`.`content` AS `content`, `currency`.`date` AS `date`, `currency`.`type` AS `type`, `currency`.`sourceFirst` AS `sourceFirst`, `currency`.`sourceSecond` AS `sourceSecond`, `currency`.`isFavorite` AS `isFavorite` FROM currency ORDER BY date DESC"
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices 0 to 6 match the order of the SELECT list; changing that list means changing
        // these.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfContent: Int = 1
        val _columnIndexOfDate: Int = 2
        val _columnIndexOfType: Int = 3
        val _columnIndexOfSourceFirst: Int = 4
        val _columnIndexOfSourceSecond: Int = 5
        val _columnIndexOfIsFavorite: Int = 6
        val _result: MutableList<Currency> = mutableListOf()
        while (_stmt.step()) {
          val _item: Currency
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpSourceFirst: String
          _tmpSourceFirst = _stmt.getText(_columnIndexOfSourceFirst)
          val _tmpSourceSecond: String
          _tmpSourceSecond = _stmt.getText(_columnIndexOfSourceSecond)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          _item = Currency(_tmpId, _tmpContent, _tmpDate, _tmpType, _tmpSourceFirst, _tmpSourceSecond, _tmpIsFavorite)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same mapping as getList, limited to rows whose stored flag equals 1, newest first.
   */
  public override fun getFavoritesList(): List<Currency> {
    val _sql: String = "SELECT `currency`.`id` AS `id`, `currency`.`content` AS `content`, `currency`.`date` AS `date`, `currency`.`type` AS `type`, `currency`.`sourceFirst` AS `sourceFirst`, `currency`.`sourceSecond` AS `sourceSecond`, `currency`.`isFavorite` AS `isFavorite` FROM currency WHERE isFavorite = 1 ORDER BY date DESC"
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = 0
        val _columnIndexOfContent: Int = 1
        val _columnIndexOfDate: Int = 2
        val _columnIndexOfType: Int = 3
        val _columnIndexOfSourceFirst: Int = 4
        val _columnIndexOfSourceSecond: Int = 5
        val _columnIndexOfIsFavorite: Int = 6
        val _result: MutableList<Currency> = mutableListOf()
        while (_stmt.step()) {
          val _item: Currency
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpSourceFirst: String
          _tmpSourceFirst = _stmt.getText(_columnIndexOfSourceFirst)
          val _tmpSourceSecond: String
          _tmpSourceSecond = _stmt.getText(_columnIndexOfSourceSecond)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          _item = Currency(_tmpId, _tmpContent, _tmpDate, _tmpType, _tmpSourceFirst, _tmpSourceSecond, _tmpIsFavorite)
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
     * Currency holds only numbers, strings and a Boolean, so no type converters are listed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
