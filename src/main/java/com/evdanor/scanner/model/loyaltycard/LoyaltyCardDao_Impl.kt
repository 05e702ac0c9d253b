/*
 * Carries out the LoyaltyCardDao operations against a RoomDatabase by preparing SQLite statements,
 * binding entity fields to numbered parameters and rebuilding LoyaltyCardEntity objects from
 * result rows. Writes go through two adapters built once in init, one for insert-or-replace and
 * one for update, while each read prepares its SQL on every call. Every method except delete runs
 * inside performSuspending, with flags for read-only access and for a transaction; delete uses
 * performBlocking. The barcode column is the only one passed through BarcodeConverters, as JSON
 * text. Each prepared statement is closed in a finally block, so an error while binding or reading
 * does not leave it open.
 */
package com.evdanor.scanner.model.loyaltycard

import kotlin.reflect.KClass
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.model.loyaltycard.BarcodeConverters.barcodeToJson
import com.evdanor.scanner.model.loyaltycard.BarcodeConverters.jsonToBarcode

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class LoyaltyCardDao_Impl(
  __db: RoomDatabase,
) : LoyaltyCardDao {
  /**
   * Shared by every method; each one runs its SQL on the connection that performSuspending or
   * performBlocking hands to its block.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every save; it binds all thirteen columns in the order listed
   * in its INSERT.
   */
  private val __insertAdapterOfLoyaltyCardEntity: EntityInsertAdapter<LoyaltyCardEntity>

  /**
   * Built once in init and reused by every update; it binds the thirteen SET values and then the
   * id again for the WHERE clause.
   */
  private val __updateAdapterOfLoyaltyCardEntity: EntityDeleteOrUpdateAdapter<LoyaltyCardEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfLoyaltyCardEntity = object : EntityInsertAdapter<LoyaltyCardEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL, so a new card saved with id 0 is inserted without
      // an explicit id. Any other id is written as given, and OR REPLACE swaps out a row that
      // already holds that key instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `LoyaltyCardEntity` (`id`,`cardName`,`cardNumber`,`cardColor`,`storeColor`,`logoSource`,`storeId`,`imageUrl`,`cardPhoto1`,`cardPhoto2`,`colorPickerHueHint`,`updatedAt`,`barcode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter indices are 1-based and must follow the column list in createQuery: id is 1 and
      // barcode is 13. Int fields are widened with toLong, so a cardColor of -1 is stored as -1
      // and reads back as -1 through toInt.
      protected override fun bind(statement: SQLiteStatement, entity: LoyaltyCardEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.cardName)
        statement.bindText(3, entity.cardNumber)
        statement.bindLong(4, entity.cardColor.toLong())
        // Nullable fields bind SQL NULL rather than a default value, so find and getList can tell
        // an absent value apart through isNull.
        val _tmpStoreColor: Int? = entity.storeColor
        if (_tmpStoreColor == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpStoreColor.toLong())
        }
        statement.bindLong(6, entity.logoSource.toLong())
        val _tmpStoreId: String? = entity.storeId
        if (_tmpStoreId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpStoreId)
        }
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpImageUrl)
        }
        val _tmpCardPhoto1: String? = entity.cardPhoto1
        if (_tmpCardPhoto1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpCardPhoto1)
        }
        val _tmpCardPhoto2: String? = entity.cardPhoto2
        if (_tmpCardPhoto2 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpCardPhoto2)
        }
        val _tmpColorPickerHueHint: Int? = entity.colorPickerHueHint
        if (_tmpColorPickerHueHint == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpColorPickerHueHint.toLong())
        }
        statement.bindLong(12, entity.updatedAt)
        // A null barcode makes barcodeToJson return null and is stored as SQL NULL; any other
        // barcode is stored as its JSON text.
        val _tmp: String? = barcodeToJson(entity.barcode)
        if (_tmp == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmp)
        }
      }
    }
    this.__updateAdapterOfLoyaltyCardEntity = object :
        EntityDeleteOrUpdateAdapter<LoyaltyCardEntity>() {
      // The old row is located through the trailing id parameter. If no row has that id, nothing
      // changes and no error is raised. OR ABORT makes a constraint violation fail the statement
      // instead of replacing rows.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `LoyaltyCardEntity` SET `id` = ?,`cardName` = ?,`cardNumber` = ?,`cardColor` = ?,`storeColor` = ?,`logoSource` = ?,`storeId` = ?,`imageUrl` = ?,`cardPhoto1` = ?,`cardPhoto2` = ?,`colorPickerHueHint` = ?,`updatedAt` = ?,`barcode` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LoyaltyCardEntity) {
        // Parameters 1 to 13 use the same order as the insert binder, so both binders must change
        // together when a column is added.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.cardName)
        statement.bindText(3, entity.cardNumber)
        statement.bindLong(4, entity.cardColor.toLong())
        val _tmpStoreColor: Int? = entity.storeColor
        if (_tmpStoreColor == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpStoreColor.toLong())
        }
        statement.bindLong(6, entity.logoSource.toLong())
        val _tmpStoreId: String? = entity.storeId
        if (_tmpStoreId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpStoreId)
        }
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpImageUrl)
        }
        val _tmpCardPhoto1: String? = entity.cardPhoto1
        if (_tmpCardPhoto1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpCardPhoto1)
        }
        val _tmpCardPhoto2: String? = entity.cardPhoto2
        if (_tmpCardPhoto2 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpCardPhoto2)
        }
        val _tmpColorPickerHueHint: Int? = entity.colorPickerHueHint
        if (_tmpColorPickerHueHint == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpColorPickerHueHint.toLong())
        }
        statement.bindLong(12, entity.updatedAt)
        val _tmp: String? = barcodeToJson(entity.barcode)
        if (_tmp == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmp)
        }
        // The id is bound a second time for WHERE id = ?, so the row is found by the entity's own
        // id. Because SET and WHERE both use the same id, an update can never move a row to a
        // different key.
        statement.bindLong(14, entity.id)
      }
    }
  }

  /**
   * Writes inside a transaction (read-only false, transaction true) and returns the row id that
   * insertAndReturnId reports for the inserted or replaced row.
   */
  public override suspend fun save(entity: LoyaltyCardEntity): Long = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfLoyaltyCardEntity.insertAndReturnId(_connection, entity)
  }

  /**
   * Returns the card with the given id, or null when no row matches.
   */
  public override suspend fun find(id: Long): LoyaltyCardEntity? {
    val _sql: String = "SELECT * FROM LoyaltyCardEntity WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // SELECT * has no fixed column order here, so each index is looked up by name. A missing
        // column makes getColumnIndexOrThrow throw instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCardName: Int = getColumnIndexOrThrow(_stmt, "cardName")
        val _columnIndexOfCardNumber: Int = getColumnIndexOrThrow(_stmt, "cardNumber")
        val _columnIndexOfCardColor: Int = getColumnIndexOrThrow(_stmt, "cardColor")
        val _columnIndexOfStoreColor: Int = getColumnIndexOrThrow(_stmt, "storeColor")
        val _columnIndexOfLogoSource: Int = getColumnIndexOrThrow(_stmt, "logoSource")
        val _columnIndexOfStoreId: Int = getColumnIndexOrThrow(_stmt, "storeId")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfCardPhoto1: Int = getColumnIndexOrThrow(_stmt, "cardPhoto1")
        val _columnIndexOfCardPhoto2: Int = getColumnIndexOrThrow(_stmt, "cardPhoto2")
        val _columnIndexOfColorPickerHueHint: Int = getColumnIndexOrThrow(_stmt, "colorPickerHueHint")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "barcode")
        // One step is enough because of LIMIT 1. If step returns false, no card has that id and
        // the result stays null.
        val _result: LoyaltyCardEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCardName: String
          // cardName and cardNumber are read with getText and no null check, so every row is
          // assumed to hold text in these two columns.
          _tmpCardName = _stmt.getText(_columnIndexOfCardName)
          val _tmpCardNumber: String
          _tmpCardNumber = _stmt.getText(_columnIndexOfCardNumber)
          val _tmpCardColor: Int
          // Integer columns come back as Long and are narrowed with toInt. Values written by the
          // binders above fit in an Int, so they round-trip unchanged.
          _tmpCardColor = _stmt.getLong(_columnIndexOfCardColor).toInt()
          val _tmpStoreColor: Int?
          if (_stmt.isNull(_columnIndexOfStoreColor)) {
            _tmpStoreColor = null
          } else {
            _tmpStoreColor = _stmt.getLong(_columnIndexOfStoreColor).toInt()
          }
          val _tmpLogoSource: Int
          _tmpLogoSource = _stmt.getLong(_columnIndexOfLogoSource).toInt()
          val _tmpStoreId: String?
          if (_stmt.isNull(_columnIndexOfStoreId)) {
            _tmpStoreId = null
          } else {
            _tmpStoreId = _stmt.getText(_columnIndexOfStoreId)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpCardPhoto1: String?
          if (_stmt.isNull(_columnIndexOfCardPhoto1)) {
            _tmpCardPhoto1 = null
          } else {
            _tmpCardPhoto1 = _stmt.getText(_columnIndexOfCardPhoto1)
          }
          val _tmpCardPhoto2: String?
          if (_stmt.isNull(_columnIndexOfCardPhoto2)) {
            _tmpCardPhoto2 = null
          } else {
            _tmpCardPhoto2 = _stmt.getText(_columnIndexOfCardPhoto2)
          }
          val _tmpColorPickerHueHint: Int?
          if (_stmt.isNull(_columnIndexOfColorPickerHueHint)) {
            _tmpColorPickerHueHint = null
          } else {
            _tmpColorPickerHueHint = _stmt.getLong(_columnIndexOfColorPickerHueHint).toInt()
          }
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpBarcode: Barcode?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfBarcode)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfBarcode)
          }
          // jsonToBarcode returns null for a NULL, blank or unparseable column. A damaged barcode
          // therefore gives a card without a barcode instead of failing the whole read.
          _tmpBarcode = jsonToBarcode(_tmp)
          // Arguments are positional and must match the order of the LoyaltyCardEntity constructor
          // parameters.
          _result = LoyaltyCardEntity(_tmpId,_tmpCardName,_tmpCardNumber,_tmpCardColor,_tmpStoreColor,_tmpLogoSource,_tmpStoreId,_tmpImageUrl,_tmpCardPhoto1,_tmpCardPhoto2,_tmpColorPickerHueHint,_tmpUpdatedAt,_tmpBarcode)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the UPDATE in a write transaction. The row count that handle produces is dropped, and the
   * method returns Unit.
   */
  public override suspend fun update(entity: LoyaltyCardEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __updateAdapterOfLoyaltyCardEntity.handle(_connection, entity)
  }

  /**
   * Lists every card, largest updatedAt first; an empty table gives an empty list.
   */
  public override suspend fun getList(): List<LoyaltyCardEntity> {
    val _sql: String = "SELECT `LoyaltyCardEntity`.`id` AS `id`, `LoyaltyCardEntity`.`cardName` AS `cardName`, `LoyaltyCardEntity`.`cardNumber` AS `cardNumber`, `LoyaltyCardEntity`.`cardColor` AS `cardColor`, `LoyaltyCardEntity`.`storeColor` AS `storeColor`, `LoyaltyCardEntity`.`logoSource` AS `logoSource`, `LoyaltyCardEntity`.`storeId` AS `storeId`, `LoyaltyCardEntity`.`imageUrl` AS `imageUrl`, `LoyaltyCardEntity`.`cardPhoto1` AS `cardPhoto1`, `LoyaltyCardEntity`.`cardPhoto2` AS `cardPhoto2`, `LoyaltyCardEntity`.`colorPickerHueHint` AS `colorPickerHueHint`, `LoyaltyCardEntity`.`updatedAt` AS `updatedAt`, `LoyaltyCardEntity`.`barcode` AS `barcode` FROM LoyaltyCardEntity ORDER BY updatedAt DESC"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The SELECT names its columns explicitly in this order, so fixed indices 0 to 12 are
        // used. Reordering the select list means renumbering these indices.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfCardName: Int = 1
        val _columnIndexOfCardNumber: Int = 2
        val _columnIndexOfCardColor: Int = 3
        val _columnIndexOfStoreColor: Int = 4
        val _columnIndexOfLogoSource: Int = 5
        val _columnIndexOfStoreId: Int = 6
        val _columnIndexOfImageUrl: Int = 7
        val _columnIndexOfCardPhoto1: Int = 8
        val _columnIndexOfCardPhoto2: Int = 9
        val _columnIndexOfColorPickerHueHint: Int = 10
        val _columnIndexOfUpdatedAt: Int = 11
        val _columnIndexOfBarcode: Int = 12
        val _result: MutableList<LoyaltyCardEntity> = mutableListOf()
        // Each step reads one row, and the loop ends when step returns false. Items are appended
        // in query order, so rows with updatedAt values 30, 10 and 20 come back as 30, 20, 10.
        while (_stmt.step()) {
          val _item: LoyaltyCardEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCardName: String
          _tmpCardName = _stmt.getText(_columnIndexOfCardName)
          val _tmpCardNumber: String
          _tmpCardNumber = _stmt.getText(_columnIndexOfCardNumber)
          val _tmpCardColor: Int
          _tmpCardColor = _stmt.getLong(_columnIndexOfCardColor).toInt()
          val _tmpStoreColor: Int?
          if (_stmt.isNull(_columnIndexOfStoreColor)) {
            _tmpStoreColor = null
          } else {
            _tmpStoreColor = _stmt.getLong(_columnIndexOfStoreColor).toInt()
          }
          val _tmpLogoSource: Int
          _tmpLogoSource = _stmt.getLong(_columnIndexOfLogoSource).toInt()
          val _tmpStoreId: String?
          if (_stmt.isNull(_columnIndexOfStoreId)) {
            _tmpStoreId = null
          } else {
            _tmpStoreId = _stmt.getText(_columnIndexOfStoreId)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpCardPhoto1: String?
          if (_stmt.isNull(_columnIndexOfCardPhoto1)) {
            _tmpCardPhoto1 = null
          } else {
            _tmpCardPhoto1 = _stmt.getText(_columnIndexOfCardPhoto1)
          }
          val _tmpCardPhoto2: String?
          if (_stmt.isNull(_columnIndexOfCardPhoto2)) {
            _tmpCardPhoto2 = null
          } else {
            _tmpCardPhoto2 = _stmt.getText(_columnIndexOfCardPhoto2)
          }
          val _tmpColorPickerHueHint: Int?
          if (_stmt.isNull(_columnIndexOfColorPickerHueHint)) {
            _tmpColorPickerHueHint = null
          } else {
            _tmpColorPickerHueHint = _stmt.getLong(_columnIndexOfColorPickerHueHint).toInt()
          }
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpBarcode: Barcode?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfBarcode)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfBarcode)
          }
          // Barcode decoding is as tolerant as in find: a NULL, blank or broken value becomes
          // null.
          _tmpBarcode = jsonToBarcode(_tmp)
          _item = LoyaltyCardEntity(_tmpId,_tmpCardName,_tmpCardNumber,_tmpCardColor,_tmpStoreColor,_tmpLogoSource,_tmpStoreId,_tmpImageUrl,_tmpCardPhoto1,_tmpCardPhoto2,_tmpColorPickerHueHint,_tmpUpdatedAt,_tmpBarcode)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts all rows with one read-only query inside a transaction.
   */
  public override suspend fun getCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM LoyaltyCardEntity"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) yields one row even on an empty table, and that row reads 0. The else branch
        // also gives 0 if step reports no row.
        if (_stmt.step()) {
          val _tmp: Int
          // The Long count is narrowed to Int.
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
   * This is not a suspend function. performBlocking runs the DELETE in a write transaction and the
   * caller waits until it finishes. An id with no matching row deletes nothing and raises no
   * error.
   */
  public override fun delete(id: Long): Unit {
    val _sql: String = "DELETE FROM LoyaltyCardEntity WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // A single step executes the DELETE; no rows are read back.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list, so no converter instances have to be supplied for this DAO. The
     * barcode conversions are called directly as static functions of BarcodeConverters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
