/*
 * Carries out PdfDao over a RoomDatabase by handing each call to performBlocking with a block that
 * works on one SQLiteConnection. Writes pass false for read-only and reads pass true, and every
 * call asks for a transaction. The two entity adapters are built once in init and reused by save
 * and update. The other queries prepare their own statement in a companion helper, bind any id,
 * step through the rows mapping columns into PdfDoc, and close the statement in finally so it is
 * released even when a step throws.
 */
package com.evdanor.scanner.model.pdf

import kotlin.reflect.KClass
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PdfDao_Impl(
  __db: RoomDatabase,
) : PdfDao {
  private val __db: RoomDatabase

  /**
   * Holds the INSERT SQL and column binding that save reuses on every call.
   */
  private val __insertAdapterOfPdfDoc: EntityInsertAdapter<PdfDoc>

  private val __updateAdapterOfPdfDoc: EntityDeleteOrUpdateAdapter<PdfDoc>

  init {
    this.__db = __db
    this.__insertAdapterOfPdfDoc = object : EntityInsertAdapter<PdfDoc>() {
      // nullif(?, 0) turns an id of 0, the PdfDoc default, into NULL so SQLite assigns a new
      // rowid. Any other id is kept, and OR REPLACE then overwrites the row that already has it.
      // For example, PdfDoc(path = "a", date = 5) gets a fresh id, while the same doc with id 7
      // replaces row 7.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `pdf` (`id`,`path`,`date`,`isFavorite`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PdfDoc) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.path)
        statement.bindLong(3, entity.date)
        // The boolean is stored as the integer 1 or 0. The favorites query matches isFavorite = 1,
        // and reads map any nonzero value back to true.
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(4, _tmp.toLong())
      }
    }
    this.__updateAdapterOfPdfDoc = object : EntityDeleteOrUpdateAdapter<PdfDoc>() {
      // The row is chosen by the fifth parameter. The id column is set to the same value, so the
      // key never changes, and a doc whose id matches no row changes nothing.
      protected override fun createQuery(): String = "UPDATE OR ABORT `pdf` SET `id` = ?,`path` = ?,`date` = ?,`isFavorite` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PdfDoc) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.path)
        statement.bindLong(3, entity.date)
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        // Binds the id a second time, this time for the WHERE clause.
        statement.bindLong(5, entity.id)
      }
    }
  }

  /**
   * Returns the rowid from insertAndReturnId, which is the newly assigned id when the doc's id was
   * 0.
   */
  public override fun save(pdf: PdfDoc): Long = performBlocking(__db, false, true) { _connection -> save_c(__insertAdapterOfPdfDoc, pdf, _connection) }

  public override fun update(pdf: PdfDoc): Unit = performBlocking(__db, false, true) { _connection -> update_c(__updateAdapterOfPdfDoc, pdf, _connection) }

  public override fun delete(id: Long): Unit = performBlocking(__db, false, true) { _connection -> delete_c(id, _connection) }

  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection -> deleteAll_c(_connection) }

  public override fun getList(): List<PdfDoc> = performBlocking(__db, true, true) { _connection -> getList_c(_connection) }

  public override fun getFavoritesList(): List<PdfDoc> = performBlocking(__db, true, true) { _connection -> getFavoritesList_c(_connection) }

  public override fun getCount(): Int = performBlocking(__db, true, true) { _connection -> getCount_c(_connection) }

  public override fun find(id: Long): List<PdfDoc> = performBlocking(__db, true, true) { _connection -> find_c(id, _connection) }

  public companion object {
    /**
     * Lists no converters because every column maps to a Long, a String or a Boolean directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    private fun save_c(__insertAdapterOfPdfDoc: EntityInsertAdapter<PdfDoc>, pdf: PdfDoc, _connection: SQLiteConnection): Long {
      return __insertAdapterOfPdfDoc.insertAndReturnId(_connection, pdf)
    }

    private fun update_c(
      __updateAdapterOfPdfDoc: EntityDeleteOrUpdateAdapter<PdfDoc>,
      pdf: PdfDoc,
      _connection: SQLiteConnection,
    ) {
      __updateAdapterOfPdfDoc.handle(_connection, pdf)
    }

    private fun delete_c(id: Long, _connection: SQLiteConnection) {
      val _sql: String = "DELETE FROM pdf WHERE id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameter indexes start at 1.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // A single step runs the whole DELETE. If the id is absent, no row is removed and no error
        // is raised.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun deleteAll_c(_connection: SQLiteConnection) {
      val _sql: String = "DELETE FROM pdf"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun getList_c(_connection: SQLiteConnection): List<PdfDoc> {
      // Columns are read by fixed positions 0 to 3, which must match the order of this SELECT
      // list.
      val _sql: String = "SELECT `pdf`.`id` AS `id`, `pdf`.`path` AS `path`, `pdf`.`date` AS `date`, `pdf`.`isFavorite` AS `isFavorite` FROM pdf ORDER BY date DESC"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<PdfDoc> = mutableListOf()
        while (_stmt.step()) {
          val _item: PdfDoc
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpPath: String
          _tmpPath = _stmt.getText(1)
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(2)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          // Read as a Long and narrowed; any nonzero value marks the doc as a favorite.
          _tmp = _stmt.getLong(3).toInt()
          _tmpIsFavorite = _tmp != 0
          _item = PdfDoc(_tmpId,_tmpPath,_tmpDate,_tmpIsFavorite)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun getFavoritesList_c(_connection: SQLiteConnection): List<PdfDoc> {
      // Uses the same row mapping as getList_c but keeps only rows stored with isFavorite 1.
      val _sql: String = "SELECT `pdf`.`id` AS `id`, `pdf`.`path` AS `path`, `pdf`.`date` AS `date`, `pdf`.`isFavorite` AS `isFavorite` FROM pdf WHERE isFavorite = 1 ORDER BY date DESC"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<PdfDoc> = mutableListOf()
        while (_stmt.step()) {
          val _item: PdfDoc
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpPath: String
          _tmpPath = _stmt.getText(1)
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(2)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(3).toInt()
          _tmpIsFavorite = _tmp != 0
          _item = PdfDoc(_tmpId,_tmpPath,_tmpDate,_tmpIsFavorite)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun getCount_c(_connection: SQLiteConnection): Int {
      val _sql: String = "SELECT COUNT(*) FROM pdf"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) yields one row even for an empty table, so the 0 branch is only a fallback.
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

    private fun find_c(id: Long, _connection: SQLiteConnection): List<PdfDoc> {
      // SELECT * fixes no column order, so the positions are looked up by name.
      // getColumnIndexOrThrow throws if a column is missing.
      val _sql: String = "SELECT * FROM pdf WHERE id = ? LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _result: MutableList<PdfDoc> = mutableListOf()
        // The id is the primary key and the query has LIMIT 1, so this loop adds at most one item.
        while (_stmt.step()) {
          val _item: PdfDoc
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          _item = PdfDoc(_tmpId,_tmpPath,_tmpDate,_tmpIsFavorite)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
