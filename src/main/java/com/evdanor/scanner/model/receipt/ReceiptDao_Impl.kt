/*
 * Implements ReceiptDao on a RoomDatabase by running each call through performSuspending, which
 * hands the block a connection inside a transaction; reads pass true as the read-only flag and
 * writes pass false. Writes go through two adapters built once in init, and these bind the twelve
 * ReceiptEntity properties in the same column order that the read paths unpack them. Reads step a
 * prepared statement row by row, rebuild a ReceiptEntity from each row, and close the statement in
 * a finally block even when mapping throws. Boolean flags travel as 0/1 integers in both
 * directions.
 */
package com.evdanor.scanner.model.receipt

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class ReceiptDao_Impl(
  __db: RoomDatabase,
) : ReceiptDao {
  private val __db: RoomDatabase

  /**
   * Builds and binds the INSERT OR REPLACE statement that save uses.
   */
  private val __insertAdapterOfReceiptEntity: EntityInsertAdapter<ReceiptEntity>

  /**
   * Binds the UPDATE statement that update uses, which finds its row by id.
   */
  private val __updateAdapterOfReceiptEntity: EntityDeleteOrUpdateAdapter<ReceiptEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfReceiptEntity = object : EntityInsertAdapter<ReceiptEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh rowid, while any other
      // id is inserted as given and REPLACE first deletes an existing row with that key. Example:
      // saving id 0 into an empty table yields id 1, and saving id 1 again overwrites that row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ReceiptEntity` (`id`,`receiptPath`,`subtotal`,`tax`,`total`,`maybeIncludesTip`,`rawText`,`tipOnSubtotal`,`tipPercent`,`splitCount`,`roundTipEnabled`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter indices 1 to 12 must follow the column list in createQuery, because reordering
      // either side silently writes values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: ReceiptEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.receiptPath)
        statement.bindDouble(3, entity.subtotal)
        statement.bindDouble(4, entity.tax)
        statement.bindDouble(5, entity.total)
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false.
        val _tmp: Int = if (entity.maybeIncludesTip) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.rawText)
        val _tmp_1: Int = if (entity.tipOnSubtotal) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        statement.bindDouble(9, entity.tipPercent)
        statement.bindLong(10, entity.splitCount.toLong())
        val _tmp_2: Int = if (entity.roundTipEnabled) 1 else 0
        statement.bindLong(11, _tmp_2.toLong())
        statement.bindLong(12, entity.date)
      }
    }
    this.__updateAdapterOfReceiptEntity = object : EntityDeleteOrUpdateAdapter<ReceiptEntity>() {
      // UPDATE OR ABORT undoes this statement on a constraint violation and raises an error. A
      // receipt whose id matches no row changes nothing and raises no error.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `ReceiptEntity` SET `id` = ?,`receiptPath` = ?,`subtotal` = ?,`tax` = ?,`total` = ?,`maybeIncludesTip` = ?,`rawText` = ?,`tipOnSubtotal` = ?,`tipPercent` = ?,`splitCount` = ?,`roundTipEnabled` = ?,`date` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ReceiptEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.receiptPath)
        statement.bindDouble(3, entity.subtotal)
        statement.bindDouble(4, entity.tax)
        statement.bindDouble(5, entity.total)
        val _tmp: Int = if (entity.maybeIncludesTip) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.rawText)
        val _tmp_1: Int = if (entity.tipOnSubtotal) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        statement.bindDouble(9, entity.tipPercent)
        statement.bindLong(10, entity.splitCount.toLong())
        val _tmp_2: Int = if (entity.roundTipEnabled) 1 else 0
        statement.bindLong(11, _tmp_2.toLong())
        statement.bindLong(12, entity.date)
        // The 13th parameter fills WHERE `id` = ?, so the row is located by the same id that
        // parameter 1 writes back unchanged.
        statement.bindLong(13, entity.id)
      }
    }
  }

  /**
   * Returns the rowid from insertAndReturnId. That is the newly assigned id when receipt.id was 0,
   * and the given id otherwise.
   */
  public override suspend fun save(receipt: ReceiptEntity): Long = performSuspending(__db, false,
      true) { _connection ->
    val _result: Long = __insertAdapterOfReceiptEntity.insertAndReturnId(_connection, receipt)
    _result
  }

  public override suspend fun getList(): List<ReceiptEntity> {
    // The projection is spelled out instead of SELECT *, so columns arrive at fixed positions and
    // need no lookup by name.
    val _sql: String =
        "SELECT `ReceiptEntity`.`id` AS `id`, `ReceiptEntity`.`receiptPath` AS `receiptPath`, `ReceiptEntity`.`subtotal` AS `subtotal`, `ReceiptEntity`.`tax` AS `tax`, `ReceiptEntity`.`total` AS `total`, `ReceiptEntity`.`maybeIncludesTip` AS `maybeIncludesTip`, `ReceiptEntity`.`rawText` AS `rawText`, `ReceiptEntity`.`tipOnSubtotal` AS `tipOnSubtotal`, `ReceiptEntity`.`tipPercent` AS `tipPercent`, `ReceiptEntity`.`splitCount` AS `splitCount`, `ReceiptEntity`.`roundTipEnabled` AS `roundTipEnabled`, `ReceiptEntity`.`date` AS `date` FROM ReceiptEntity ORDER BY date DESC"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions follow the expanded projection above.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfReceiptPath: Int = 1
        val _columnIndexOfSubtotal: Int = 2
        val _columnIndexOfTax: Int = 3
        val _columnIndexOfTotal: Int = 4
        val _columnIndexOfMaybeIncludesTip: Int = 5
        val _columnIndexOfRawText: Int = 6
        val _columnIndexOfTipOnSubtotal: Int = 7
        val _columnIndexOfTipPercent: Int = 8
        val _columnIndexOfSplitCount: Int = 9
        val _columnIndexOfRoundTipEnabled: Int = 10
        val _columnIndexOfDate: Int = 11
        val _result: MutableList<ReceiptEntity> = mutableListOf()
        // Each step() advances one row and returns false after the last one, so an empty table
        // yields an empty list.
        while (_stmt.step()) {
          val _item: ReceiptEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpReceiptPath: String
          _tmpReceiptPath = _stmt.getText(_columnIndexOfReceiptPath)
          val _tmpSubtotal: Double
          _tmpSubtotal = _stmt.getDouble(_columnIndexOfSubtotal)
          val _tmpTax: Double
          _tmpTax = _stmt.getDouble(_columnIndexOfTax)
          val _tmpTotal: Double
          _tmpTotal = _stmt.getDouble(_columnIndexOfTotal)
          val _tmpMaybeIncludesTip: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfMaybeIncludesTip).toInt()
          // Any non-zero stored value reads back as true, not only 1.
          _tmpMaybeIncludesTip = _tmp != 0
          val _tmpRawText: String
          _tmpRawText = _stmt.getText(_columnIndexOfRawText)
          val _tmpTipOnSubtotal: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfTipOnSubtotal).toInt()
          _tmpTipOnSubtotal = _tmp_1 != 0
          val _tmpTipPercent: Double
          _tmpTipPercent = _stmt.getDouble(_columnIndexOfTipPercent)
          val _tmpSplitCount: Int
          // splitCount is read as a 64-bit integer and narrowed to Int.
          _tmpSplitCount = _stmt.getLong(_columnIndexOfSplitCount).toInt()
          val _tmpRoundTipEnabled: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfRoundTipEnabled).toInt()
          _tmpRoundTipEnabled = _tmp_2 != 0
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          // Arguments are positional and follow the ReceiptEntity constructor order, which matches
          // the column order used here.
          _item =
              ReceiptEntity(_tmpId,_tmpReceiptPath,_tmpSubtotal,_tmpTax,_tmpTotal,_tmpMaybeIncludesTip,_tmpRawText,_tmpTipOnSubtotal,_tmpTipPercent,_tmpSplitCount,_tmpRoundTipEnabled,_tmpDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Because of LIMIT 1, returns an empty list when no row has the id and a single-element list
   * otherwise.
   */
  public override suspend fun find(id: Long): List<ReceiptEntity> {
    val _sql: String = "SELECT * FROM ReceiptEntity WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // SELECT * leaves column order to the table definition, so each index is resolved by name,
        // and a missing column throws instead of being read from the wrong position.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfReceiptPath: Int = getColumnIndexOrThrow(_stmt, "receiptPath")
        val _columnIndexOfSubtotal: Int = getColumnIndexOrThrow(_stmt, "subtotal")
        val _columnIndexOfTax: Int = getColumnIndexOrThrow(_stmt, "tax")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfMaybeIncludesTip: Int = getColumnIndexOrThrow(_stmt, "maybeIncludesTip")
        val _columnIndexOfRawText: Int = getColumnIndexOrThrow(_stmt, "rawText")
        val _columnIndexOfTipOnSubtotal: Int = getColumnIndexOrThrow(_stmt, "tipOnSubtotal")
        val _columnIndexOfTipPercent: Int = getColumnIndexOrThrow(_stmt, "tipPercent")
        val _columnIndexOfSplitCount: Int = getColumnIndexOrThrow(_stmt, "splitCount")
        val _columnIndexOfRoundTipEnabled: Int = getColumnIndexOrThrow(_stmt, "roundTipEnabled")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _result: MutableList<ReceiptEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ReceiptEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpReceiptPath: String
          _tmpReceiptPath = _stmt.getText(_columnIndexOfReceiptPath)
          val _tmpSubtotal: Double
          _tmpSubtotal = _stmt.getDouble(_columnIndexOfSubtotal)
          val _tmpTax: Double
          _tmpTax = _stmt.getDouble(_columnIndexOfTax)
          val _tmpTotal: Double
          _tmpTotal = _stmt.getDouble(_columnIndexOfTotal)
          val _tmpMaybeIncludesTip: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfMaybeIncludesTip).toInt()
          _tmpMaybeIncludesTip = _tmp != 0
          val _tmpRawText: String
          _tmpRawText = _stmt.getText(_columnIndexOfRawText)
          val _tmpTipOnSubtotal: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfTipOnSubtotal).toInt()
          _tmpTipOnSubtotal = _tmp_1 != 0
          val _tmpTipPercent: Double
          _tmpTipPercent = _stmt.getDouble(_columnIndexOfTipPercent)
          val _tmpSplitCount: Int
          _tmpSplitCount = _stmt.getLong(_columnIndexOfSplitCount).toInt()
          val _tmpRoundTipEnabled: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfRoundTipEnabled).toInt()
          _tmpRoundTipEnabled = _tmp_2 != 0
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          _item =
              ReceiptEntity(_tmpId,_tmpReceiptPath,_tmpSubtotal,_tmpTax,_tmpTotal,_tmpMaybeIncludesTip,_tmpRawText,_tmpTipOnSubtotal,_tmpTipPercent,_tmpSplitCount,_tmpRoundTipEnabled,_tmpDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns nothing, so callers cannot tell whether any row matched the receipt's id.
   */
  public override suspend fun update(receipt: ReceiptEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfReceiptEntity.handle(_connection, receipt)
  }

  /**
   * Deleting an id that is not present affects no rows and does not fail, and use closes the
   * statement after its single step.
   */
  public override suspend fun delete(id: Long): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM ReceiptEntity WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Removes every receipt row in one statement inside the transaction, while the table itself
   * remains.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM ReceiptEntity"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun getCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM ReceiptEntity"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) yields one row even for an empty table, so the 0 branch only covers step()
        // finding none. The count is read as a Long and narrowed to Int.
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every ReceiptEntity property maps directly to an SQLite integer,
     * real or text value, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
