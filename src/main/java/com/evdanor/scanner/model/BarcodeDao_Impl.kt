/*
 * Stores and reads Barcode records in a SQLite table named barcode through Room, implementing
 * BarcodeDao. Writes use two adapters built once in init, one for insert-or-replace and one for
 * update by id, plus plain DELETE statements. Reads prepare a SELECT, bind any arguments, step
 * through the rows and build one Barcode per row. Every method wraps its work in performBlocking
 * on the shared RoomDatabase, so each call blocks the calling thread until its statement finishes.
 * The enum fields format and schema are stored as their constant names through four private
 * mapping functions, and booleans are stored as 0 or 1.
 */
package com.evdanor.scanner.model

import kotlin.reflect.KClass

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.evdanor.scanner.model.schema.BarcodeSchema

/**
 * Silences compiler warnings about casts, shadowed names and underscore-prefixed locals used
 * throughout the class. It has no effect at run time.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "NAME_SHADOWING", "LocalVariableName")
public class BarcodeDao_Impl(
  db: RoomDatabase,
) : BarcodeDao {
  /**
   * The database whose connections every method borrows through performBlocking. It is set once in
   * init and never reassigned.
   */
  private val db: RoomDatabase

  /**
   * Used only by save. Its bind fills positional parameters 1 to 14, so the column list in its
   * query and the order of the bind calls must change together.
   */
  private val insertAdapter: EntityInsertAdapter<Barcode>

  /**
   * Used only by update. Its statement takes 15 parameters: the fourteen SET values, then the id
   * again for the WHERE clause.
   */
  private val updateAdapter: EntityDeleteOrUpdateAdapter<Barcode>

  /**
   * The adapters hold no per-call state, so one pair built here serves every save and update made
   * through this instance.
   */
  init {
    this.db = db
    // INSERT OR REPLACE makes a barcode whose id already exists overwrite that row. On the
    // conflict SQLite deletes the old row and inserts the new one instead of failing, so no column
    // of the old row survives.
    this.insertAdapter = object : EntityInsertAdapter<Barcode>() {
      // nullif(?, 0) lets SQLite assign a new id when the entity's id is 0
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `barcode` (`id`,`name`,`text`,`formattedText`,`format`,`schema`,`date`,`isScan`,`isGenerated`,`isFavorite`,`country`,`styleTemplateId`,`scanType`,`foods`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds in the exact order of the column list in createQuery: 1 is id, 2 is name, and so on
      // up to 14 for foods. Example: a scanned barcode that is not generated and not a favorite
      // binds 1 at position 8 and 0 at positions 9 and 10.
      protected override fun bind(statement: SQLiteStatement, entity: Barcode) {
        // Any nonzero id, such as 42, passes through nullif unchanged, so the insert targets row
        // 42 and replaces it if it exists.
        statement.bindLong(1, entity.id)
        val _tmpName: String? = entity.name
        // name is nullable. A null name is stored as SQL NULL rather than as text, and the read
        // methods check isNull before getText to reverse this.
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        // text, formattedText, scanType and foods are non-null Strings, so they are bound directly
        // with no null check.
        statement.bindText(3, entity.text)
        statement.bindText(4, entity.formattedText)
        // Enums are stored as their constant names; for example BarcodeFormat.QR_CODE is written
        // as "QR_CODE". The read path maps the string back with the matching stringToEnum
        // function.
        statement.bindText(5, __BarcodeFormat_enumToString(entity.format))
        statement.bindText(6, __BarcodeSchema_enumToString(entity.schema))
        // date is stored as a Long. Every list query orders by this column descending, so larger
        // values come first.
        statement.bindLong(7, entity.date)
        // Booleans are written as exactly 1 or 0. The WHERE isScan = 1 and isFavorite = 1 filters
        // below depend on true being written as 1.
        val _tmp: Int = if (entity.isScan) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmp_1: Int = if (entity.isGenerated) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
        val _tmpCountry: String? = entity.country
        // country follows the same null-to-NULL rule as name.
        if (_tmpCountry == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpCountry)
        }
        val _tmpStyleTemplateId: Int? = entity.styleTemplateId
        // styleTemplateId is an Int? that is widened to Long for binding. The read side narrows it
        // back with toInt, and a NULL stays null.
        if (_tmpStyleTemplateId == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpStyleTemplateId.toLong())
        }
        statement.bindText(13, entity.scanType)
        statement.bindText(14, entity.foods)
      }
    }
    // With UPDATE OR ABORT, a constraint violation stops this statement, undoes its changes and
    // surfaces as an exception. If no row has the id, nothing changes and no error is raised.
    this.updateAdapter = object : EntityDeleteOrUpdateAdapter<Barcode>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `barcode` SET `id` = ?,`name` = ?,`text` = ?,`formattedText` = ?,`format` = ?,`schema` = ?,`date` = ?,`isScan` = ?,`isGenerated` = ?,`isFavorite` = ?,`country` = ?,`styleTemplateId` = ?,`scanType` = ?,`foods` = ? WHERE `id` = ?"

      // Positions 1 to 14 mirror the insert adapter's bind, so adding or reordering a column means
      // editing both bind methods and both queries.
      protected override fun bind(statement: SQLiteStatement, entity: Barcode) {
        // Position 1 writes id back as its current value. Position 15 uses the same id in the
        // WHERE clause, so an update never changes a row's key.
        statement.bindLong(1, entity.id)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        statement.bindText(3, entity.text)
        statement.bindText(4, entity.formattedText)
        statement.bindText(5, __BarcodeFormat_enumToString(entity.format))
        statement.bindText(6, __BarcodeSchema_enumToString(entity.schema))
        statement.bindLong(7, entity.date)
        val _tmp: Int = if (entity.isScan) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmp_1: Int = if (entity.isGenerated) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
        val _tmpCountry: String? = entity.country
        if (_tmpCountry == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpCountry)
        }
        val _tmpStyleTemplateId: Int? = entity.styleTemplateId
        if (_tmpStyleTemplateId == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpStyleTemplateId.toLong())
        }
        statement.bindText(13, entity.scanType)
        statement.bindText(14, entity.foods)
        // Fills the WHERE id = ? placeholder. A barcode whose id matches no stored row updates
        // nothing and raises no error.
        statement.bindLong(15, entity.id)
      }
    }
  }

  /**
   * Runs on a writable connection (isReadOnly false) inside a transaction. It returns the row id
   * SQLite reports for the inserted row. Example: saving a Barcode with id 42 returns 42 and
   * replaces any existing row 42 entirely, including its isFavorite flag.
   */
  public override fun save(barcode: Barcode): Long = performBlocking(db, false, true) { _connection ->
    val _result: Long = insertAdapter.insertAndReturnId(_connection, barcode)
    // When the entity's id was 0, this returned id is the only way a caller of save learns the key
    // SQLite assigned.
    _result
  }

  /**
   * Overwrites every column of the row with the same id in one transaction. The changed-row count
   * from handle is discarded, so the caller cannot tell whether any row matched.
   */
  public override fun update(barcode: Barcode): Unit = performBlocking(db, false, true) { _connection ->
    updateAdapter.handle(_connection, barcode)
  }

  /**
   * Removes the row with the given id. An id that matches no row leaves the table unchanged and
   * raises nothing.
   */
  public override fun delete(id: Long): Unit = performBlocking(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM barcode WHERE id = ?"
    // use closes the prepared statement whether step succeeds or throws.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The id fills the single placeholder. SQLite parameter indexes start at 1, not 0.
      _stmt.bindLong(_argIndex, id)
      // A DELETE produces no result rows, so one step runs it to completion and its boolean result
      // is ignored.
      _stmt.step()
    }
  }

  /**
   * Empties the table in one statement. Afterwards getCount returns 0 and every list query returns
   * an empty list.
   */
  public override fun deleteAll(): Unit = performBlocking(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM barcode"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Reads every stored barcode, newest date first, on a read-only connection inside a transaction.
   * An empty table gives an empty list.
   */
  public override fun getList(): List<Barcode> = performBlocking(db, true, true) { _connection ->
    val _sql: String = "SELECT `barcode`.`id` AS `id`, `barcode`.`name` AS `name`, `barcode`.`text` AS `text`, `barcode`.`formattedText` AS `formattedText`, `barcode`.`format` AS `format`, `barcode`.`schema` AS `schema`, `barcode`.`date` AS `date`, `barcode`.`isScan` AS `isScan`, `barcode`.`isGenerated` AS `isGenerated`, `barcode`.`isFavorite` AS `isFavorite`, `barcode`.`country` AS `country`, `barcode`.`styleTemplateId` AS `styleTemplateId`, `barcode`.`scanType` AS `scanType`, `barcode`.`foods` AS `foods` FROM barcode ORDER BY date DESC"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfName: Int = 1
      val _columnIndexOfId: Int = 0
      val _columnIndexOfText: Int = 2
      val _columnIndexOfFormattedText: Int = 3
      val _columnIndexOfFormat: Int = 4
      val _columnIndexOfSchema: Int = 5
      val _columnIndexOfDate: Int = 6
      val _columnIndexOfIsScan: Int = 7
      val _columnIndexOfIsGenerated: Int = 8
      val _columnIndexOfIsFavorite: Int = 9
      val _columnIndexOfCountry: Int = 10
      val _columnIndexOfStyleTemplateId: Int = 11
      val _columnIndexOfScanType: Int = 12
      val _columnIndexOfFoods: Int = 13
      val _result: MutableList<Barcode> = mutableListOf()
      // step returns true while a row is available and false after the last one, so the loop
      // builds exactly one Barcode per matching row.
      while (_stmt.step()) {
        val _item: Barcode
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpText: String
        _tmpText = _stmt.getText(_columnIndexOfText)
        val _tmpFormattedText: String
        _tmpFormattedText = _stmt.getText(_columnIndexOfFormattedText)
        val _tmpFormat: BarcodeFormat
        // A format string with no matching constant makes the converter throw
        // IllegalArgumentException. That aborts the whole query rather than skipping the one row.
        _tmpFormat = __BarcodeFormat_stringToEnum(_stmt.getText(_columnIndexOfFormat))
        val _tmpSchema: BarcodeSchema
        _tmpSchema = __BarcodeSchema_stringToEnum(_stmt.getText(_columnIndexOfSchema))
        val _tmpDate: Long
        _tmpDate = _stmt.getLong(_columnIndexOfDate)
        val _tmpIsScan: Boolean
        val _tmp: Int
        // The stored value is read back with != 0, so any nonzero value counts as true. For
        // example, a stored 2 reads as true here but would be missed by a WHERE isScan = 1 filter.
        _tmp = _stmt.getLong(_columnIndexOfIsScan).toInt()
        _tmpIsScan = _tmp != 0
        val _tmpIsGenerated: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsGenerated).toInt()
        _tmpIsGenerated = _tmp_1 != 0
        val _tmpIsFavorite: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
        _tmpIsFavorite = _tmp_2 != 0
        val _tmpCountry: String?
        if (_stmt.isNull(_columnIndexOfCountry)) {
          _tmpCountry = null
        } else {
          _tmpCountry = _stmt.getText(_columnIndexOfCountry)
        }
        val _tmpStyleTemplateId: Int?
        if (_stmt.isNull(_columnIndexOfStyleTemplateId)) {
          _tmpStyleTemplateId = null
        } else {
          // Narrows the stored Long back to Int. Values written by the adapters started as Int, so
          // they fit.
          _tmpStyleTemplateId = _stmt.getLong(_columnIndexOfStyleTemplateId).toInt()
        }
        val _tmpScanType: String
        _tmpScanType = _stmt.getText(_columnIndexOfScanType)
        val _tmpFoods: String
        _tmpFoods = _stmt.getText(_columnIndexOfFoods)
        // Arguments follow the Barcode constructor's positional order. Swapping two fields of the
        // same type, such as text and formattedText, would still compile and silently mix them up.
        _item = Barcode(_tmpId,_tmpName,_tmpText,_tmpFormattedText,_tmpFormat,_tmpSchema,_tmpDate,_tmpIsScan,_tmpIsGenerated,_tmpIsFavorite,_tmpCountry,_tmpStyleTemplateId,_tmpScanType,_tmpFoods)
        _result.add(_item)
      }
      // The list becomes the value of use and then of performBlocking, so it reaches the caller
      // only after the statement is closed.
      _result
    }
  }

  /**
   * Same row mapping as getList, but keeps only rows whose isScan is stored as 1, newest date
   * first.
   */
  public override fun getScanList(): List<Barcode> = performBlocking(db, true, true) { _connection ->
    val _sql: String = "SELECT `barcode`.`id` AS `id`, `barcode`.`name` AS `name`, `barcode`.`text` AS `text`, `barcode`.`formattedText` AS `formattedText`, `barcode`.`format` AS `format`, `barcode`.`schema` AS `schema`, `barcode`.`date` AS `date`, `barcode`.`isScan` AS `isScan`, `barcode`.`isGenerated` AS `isGenerated`, `barcode`.`isFavorite` AS `isFavorite`, `barcode`.`country` AS `country`, `barcode`.`styleTemplateId` AS `styleTemplateId`, `barcode`.`scanType` AS `scanType`, `barcode`.`foods` AS `foods` FROM barcode WHERE isScan = 1 ORDER BY date DESC"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfName: Int = 1
      val _columnIndexOfId: Int = 0
      val _columnIndexOfText: Int = 2
      val _columnIndexOfFormattedText: Int = 3
      val _columnIndexOfFormat: Int = 4
      val _columnIndexOfSchema: Int = 5
      val _columnIndexOfDate: Int = 6
      val _columnIndexOfIsScan: Int = 7
      val _columnIndexOfIsGenerated: Int = 8
      val _columnIndexOfIsFavorite: Int = 9
      val _columnIndexOfCountry: Int = 10
      val _columnIndexOfStyleTemplateId: Int = 11
      val _columnIndexOfScanType: Int = 12
      val _columnIndexOfFoods: Int = 13
      val _result: MutableList<Barcode> = mutableListOf()
      // Each pass reads the current row before the next step call moves past it. No value is kept
      // from earlier rows.
      while (_stmt.step()) {
        val _item: Barcode
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpText: String
        _tmpText = _stmt.getText(_columnIndexOfText)
        val _tmpFormattedText: String
        _tmpFormattedText = _stmt.getText(_columnIndexOfFormattedText)
        val _tmpFormat: BarcodeFormat
        // An unknown stored format string throws here, so getScanList fails as a whole instead of
        // returning a partial list.
        _tmpFormat = __BarcodeFormat_stringToEnum(_stmt.getText(_columnIndexOfFormat))
        val _tmpSchema: BarcodeSchema
        _tmpSchema = __BarcodeSchema_stringToEnum(_stmt.getText(_columnIndexOfSchema))
        val _tmpDate: Long
        _tmpDate = _stmt.getLong(_columnIndexOfDate)
        val _tmpIsScan: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsScan).toInt()
        // Any nonzero isScan reads as true. Because of the WHERE isScan = 1 filter, every row
        // reaching this line holds exactly 1.
        _tmpIsScan = _tmp != 0
        val _tmpIsGenerated: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsGenerated).toInt()
        _tmpIsGenerated = _tmp_1 != 0
        val _tmpIsFavorite: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
        _tmpIsFavorite = _tmp_2 != 0
        val _tmpCountry: String?
        if (_stmt.isNull(_columnIndexOfCountry)) {
          _tmpCountry = null
        } else {
          _tmpCountry = _stmt.getText(_columnIndexOfCountry)
        }
        val _tmpStyleTemplateId: Int?
        if (_stmt.isNull(_columnIndexOfStyleTemplateId)) {
          _tmpStyleTemplateId = null
        } else {
          // A NULL styleTemplateId stays null and is not turned into 0.
          _tmpStyleTemplateId = _stmt.getLong(_columnIndexOfStyleTemplateId).toInt()
        }
        val _tmpScanType: String
        _tmpScanType = _stmt.getText(_columnIndexOfScanType)
        val _tmpFoods: String
        _tmpFoods = _stmt.getText(_columnIndexOfFoods)
        // Constructor argument order must match getList's mapping, because both build the same
        // Barcode from the same column positions.
        _item = Barcode(_tmpId,_tmpName,_tmpText,_tmpFormattedText,_tmpFormat,_tmpSchema,_tmpDate,_tmpIsScan,_tmpIsGenerated,_tmpIsFavorite,_tmpCountry,_tmpStyleTemplateId,_tmpScanType,_tmpFoods)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Returns rows whose isFavorite is stored as 1, newest first. Because save replaces a whole row,
   * saving a barcode with a new isFavorite value moves it into or out of this list.
   */
  public override fun getFavoritesList(): List<Barcode> = performBlocking(db, true, true) { _connection ->
    val _sql: String = "SELECT `barcode`.`id` AS `id`, `barcode`.`name` AS `name`, `barcode`.`text` AS `text`, `barcode`.`formattedText` AS `formattedText`, `barcode`.`format` AS `format`, `barcode`.`schema` AS `schema`, `barcode`.`date` AS `date`, `barcode`.`isScan` AS `isScan`, `barcode`.`isGenerated` AS `isGenerated`, `barcode`.`isFavorite` AS `isFavorite`, `barcode`.`country` AS `country`, `barcode`.`styleTemplateId` AS `styleTemplateId`, `barcode`.`scanType` AS `scanType`, `barcode`.`foods` AS `foods` FROM barcode WHERE isFavorite = 1 ORDER BY date DESC"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfName: Int = 1
      val _columnIndexOfId: Int = 0
      val _columnIndexOfText: Int = 2
      val _columnIndexOfFormattedText: Int = 3
      val _columnIndexOfFormat: Int = 4
      val _columnIndexOfSchema: Int = 5
      val _columnIndexOfDate: Int = 6
      val _columnIndexOfIsScan: Int = 7
      val _columnIndexOfIsGenerated: Int = 8
      val _columnIndexOfIsFavorite: Int = 9
      val _columnIndexOfCountry: Int = 10
      val _columnIndexOfStyleTemplateId: Int = 11
      val _columnIndexOfScanType: Int = 12
      val _columnIndexOfFoods: Int = 13
      val _result: MutableList<Barcode> = mutableListOf()
      // The loop stops when step returns false, so a table with no favorites gives an empty list.
      while (_stmt.step()) {
        val _item: Barcode
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpText: String
        _tmpText = _stmt.getText(_columnIndexOfText)
        val _tmpFormattedText: String
        _tmpFormattedText = _stmt.getText(_columnIndexOfFormattedText)
        val _tmpFormat: BarcodeFormat
        // Schema strings map back through __BarcodeSchema_stringToEnum, which throws on any name
        // it does not know.
        _tmpFormat = __BarcodeFormat_stringToEnum(_stmt.getText(_columnIndexOfFormat))
        val _tmpSchema: BarcodeSchema
        _tmpSchema = __BarcodeSchema_stringToEnum(_stmt.getText(_columnIndexOfSchema))
        val _tmpDate: Long
        _tmpDate = _stmt.getLong(_columnIndexOfDate)
        val _tmpIsScan: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsScan).toInt()
        _tmpIsScan = _tmp != 0
        val _tmpIsGenerated: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsGenerated).toInt()
        _tmpIsGenerated = _tmp_1 != 0
        val _tmpIsFavorite: Boolean
        val _tmp_2: Int
        // Every row here passed isFavorite = 1, so this flag always reads true in this method's
        // results.
        _tmp_2 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
        _tmpIsFavorite = _tmp_2 != 0
        val _tmpCountry: String?
        if (_stmt.isNull(_columnIndexOfCountry)) {
          _tmpCountry = null
        } else {
          _tmpCountry = _stmt.getText(_columnIndexOfCountry)
        }
        val _tmpStyleTemplateId: Int?
        if (_stmt.isNull(_columnIndexOfStyleTemplateId)) {
          _tmpStyleTemplateId = null
        } else {
          _tmpStyleTemplateId = _stmt.getLong(_columnIndexOfStyleTemplateId).toInt()
        }
        val _tmpScanType: String
        _tmpScanType = _stmt.getText(_columnIndexOfScanType)
        val _tmpFoods: String
        _tmpFoods = _stmt.getText(_columnIndexOfFoods)
        // Each Barcode is a new object built from this row's values.
        _item = Barcode(_tmpId,_tmpName,_tmpText,_tmpFormattedText,_tmpFormat,_tmpSchema,_tmpDate,_tmpIsScan,_tmpIsGenerated,_tmpIsFavorite,_tmpCountry,_tmpStyleTemplateId,_tmpScanType,_tmpFoods)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Returns generated barcodes (isGenerated = 1) whose schema differs from the given one, newest
   * first. Example: passing BarcodeSchema.MYQR returns generated URL or WIFI entries but no MYQR
   * rows.
   */
  public override fun getCreateList(schema: BarcodeSchema): List<Barcode> = performBlocking(db, true, true) { _connection ->
    val _sql: String = "SELECT * FROM barcode WHERE isGenerated = 1 AND schema !=? ORDER BY date DESC"
    // SELECT * returns columns in the table's own order, which this code does not fix. That is why
    // each column position below is looked up by name.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The schema is converted to its stored name, for example BUSINESSCARD to "BUSINESSCARD", so
      // the != comparison is between text values.
      val _tmp: String = __BarcodeSchema_enumToString(schema)
      _stmt.bindText(_argIndex, _tmp)
      // getColumnIndexOrThrow finds a result column by name and throws if it is missing. A missing
      // column therefore fails here, before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
      val _columnIndexOfFormattedText: Int = getColumnIndexOrThrow(_stmt, "formattedText")
      val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
      val _columnIndexOfSchema: Int = getColumnIndexOrThrow(_stmt, "schema")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfIsScan: Int = getColumnIndexOrThrow(_stmt, "isScan")
      val _columnIndexOfIsGenerated: Int = getColumnIndexOrThrow(_stmt, "isGenerated")
      val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
      val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
      val _columnIndexOfStyleTemplateId: Int = getColumnIndexOrThrow(_stmt, "styleTemplateId")
      val _columnIndexOfScanType: Int = getColumnIndexOrThrow(_stmt, "scanType")
      val _columnIndexOfFoods: Int = getColumnIndexOrThrow(_stmt, "foods")
      val _result: MutableList<Barcode> = mutableListOf()
      // Rows arrive in descending date order. Rows with equal dates have no defined order among
      // themselves.
      while (_stmt.step()) {
        val _item: Barcode
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpText: String
        _tmpText = _stmt.getText(_columnIndexOfText)
        val _tmpFormattedText: String
        _tmpFormattedText = _stmt.getText(_columnIndexOfFormattedText)
        val _tmpFormat: BarcodeFormat
        _tmpFormat = __BarcodeFormat_stringToEnum(_stmt.getText(_columnIndexOfFormat))
        val _tmpSchema: BarcodeSchema
        // The schema read back here never equals the argument, because the WHERE clause excluded
        // those rows.
        _tmpSchema = __BarcodeSchema_stringToEnum(_stmt.getText(_columnIndexOfSchema))
        val _tmpDate: Long
        _tmpDate = _stmt.getLong(_columnIndexOfDate)
        val _tmpIsScan: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsScan).toInt()
        _tmpIsScan = _tmp_1 != 0
        val _tmpIsGenerated: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsGenerated).toInt()
        _tmpIsGenerated = _tmp_2 != 0
        val _tmpIsFavorite: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
        // Generated rows may also be favorites; this flag is read as stored and is not filtered
        // on.
        _tmpIsFavorite = _tmp_3 != 0
        val _tmpCountry: String?
        if (_stmt.isNull(_columnIndexOfCountry)) {
          _tmpCountry = null
        } else {
          _tmpCountry = _stmt.getText(_columnIndexOfCountry)
        }
        val _tmpStyleTemplateId: Int?
        if (_stmt.isNull(_columnIndexOfStyleTemplateId)) {
          _tmpStyleTemplateId = null
        } else {
          _tmpStyleTemplateId = _stmt.getLong(_columnIndexOfStyleTemplateId).toInt()
        }
        val _tmpScanType: String
        _tmpScanType = _stmt.getText(_columnIndexOfScanType)
        val _tmpFoods: String
        _tmpFoods = _stmt.getText(_columnIndexOfFoods)
        _item = Barcode(_tmpId,_tmpName,_tmpText,_tmpFormattedText,_tmpFormat,_tmpSchema,_tmpDate,_tmpIsScan,_tmpIsGenerated,_tmpIsFavorite,_tmpCountry,_tmpStyleTemplateId,_tmpScanType,_tmpFoods)
        _result.add(_item)
      }
      // The list holds only rows that passed both conditions and is empty when none did.
      _result
    }
  }

  /**
   * Returns generated barcodes whose schema equals the argument, newest first. It runs the same
   * SQL as getMYBusinessCard, so which rows come back depends only on the schema passed.
   */
  public override fun getMYQR(schema: BarcodeSchema): List<Barcode> = performBlocking(db, true, true) { _connection ->
    val _sql: String = "SELECT * FROM barcode WHERE isGenerated = 1 AND schema =? ORDER BY date DESC"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The argument is stored as its constant name, so this equality matches rows written through
      // __BarcodeSchema_enumToString with the same constant.
      val _tmp: String = __BarcodeSchema_enumToString(schema)
      _stmt.bindText(_argIndex, _tmp)
      // The same name lookups as in getCreateList, repeated per call because each call prepares a
      // fresh statement.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
      val _columnIndexOfFormattedText: Int = getColumnIndexOrThrow(_stmt, "formattedText")
      val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
      val _columnIndexOfSchema: Int = getColumnIndexOrThrow(_stmt, "schema")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfIsScan: Int = getColumnIndexOrThrow(_stmt, "isScan")
      val _columnIndexOfIsGenerated: Int = getColumnIndexOrThrow(_stmt, "isGenerated")
      val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
      val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
      val _columnIndexOfStyleTemplateId: Int = getColumnIndexOrThrow(_stmt, "styleTemplateId")
      val _columnIndexOfScanType: Int = getColumnIndexOrThrow(_stmt, "scanType")
      val _columnIndexOfFoods: Int = getColumnIndexOrThrow(_stmt, "foods")
      val _result: MutableList<Barcode> = mutableListOf()
      // With no generated rows of this schema, step returns false at once and the list stays
      // empty.
      while (_stmt.step()) {
        val _item: Barcode
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpText: String
        _tmpText = _stmt.getText(_columnIndexOfText)
        val _tmpFormattedText: String
        _tmpFormattedText = _stmt.getText(_columnIndexOfFormattedText)
        val _tmpFormat: BarcodeFormat
        _tmpFormat = __BarcodeFormat_stringToEnum(_stmt.getText(_columnIndexOfFormat))
        val _tmpSchema: BarcodeSchema
        // This value always equals the argument schema, because of the schema = ? filter.
        _tmpSchema = __BarcodeSchema_stringToEnum(_stmt.getText(_columnIndexOfSchema))
        val _tmpDate: Long
        _tmpDate = _stmt.getLong(_columnIndexOfDate)
        val _tmpIsScan: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsScan).toInt()
        _tmpIsScan = _tmp_1 != 0
        val _tmpIsGenerated: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsGenerated).toInt()
        _tmpIsGenerated = _tmp_2 != 0
        val _tmpIsFavorite: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
        _tmpIsFavorite = _tmp_3 != 0
        val _tmpCountry: String?
        if (_stmt.isNull(_columnIndexOfCountry)) {
          _tmpCountry = null
        } else {
          _tmpCountry = _stmt.getText(_columnIndexOfCountry)
        }
        val _tmpStyleTemplateId: Int?
        if (_stmt.isNull(_columnIndexOfStyleTemplateId)) {
          _tmpStyleTemplateId = null
        } else {
          _tmpStyleTemplateId = _stmt.getLong(_columnIndexOfStyleTemplateId).toInt()
        }
        val _tmpScanType: String
        _tmpScanType = _stmt.getText(_columnIndexOfScanType)
        val _tmpFoods: String
        _tmpFoods = _stmt.getText(_columnIndexOfFoods)
        _item = Barcode(_tmpId,_tmpName,_tmpText,_tmpFormattedText,_tmpFormat,_tmpSchema,_tmpDate,_tmpIsScan,_tmpIsGenerated,_tmpIsFavorite,_tmpCountry,_tmpStyleTemplateId,_tmpScanType,_tmpFoods)
        _result.add(_item)
      }
      // Rows come back newest first, by date descending.
      _result
    }
  }

  /**
   * Same query and mapping as getMYQR: generated rows whose schema equals the argument, newest
   * first.
   */
  public override fun getMYBusinessCard(schema: BarcodeSchema): List<Barcode> = performBlocking(db, true, true) { _connection ->
    val _sql: String = "SELECT * FROM barcode WHERE isGenerated = 1 AND schema =? ORDER BY date DESC"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The schema is bound as text to the single placeholder at index 1.
      val _tmp: String = __BarcodeSchema_enumToString(schema)
      _stmt.bindText(_argIndex, _tmp)
      // Name lookups guard against a table whose column order differs from the Barcode field
      // order.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
      val _columnIndexOfFormattedText: Int = getColumnIndexOrThrow(_stmt, "formattedText")
      val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
      val _columnIndexOfSchema: Int = getColumnIndexOrThrow(_stmt, "schema")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfIsScan: Int = getColumnIndexOrThrow(_stmt, "isScan")
      val _columnIndexOfIsGenerated: Int = getColumnIndexOrThrow(_stmt, "isGenerated")
      val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
      val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
      val _columnIndexOfStyleTemplateId: Int = getColumnIndexOrThrow(_stmt, "styleTemplateId")
      val _columnIndexOfScanType: Int = getColumnIndexOrThrow(_stmt, "scanType")
      val _columnIndexOfFoods: Int = getColumnIndexOrThrow(_stmt, "foods")
      val _result: MutableList<Barcode> = mutableListOf()
      // One Barcode is built per matching row.
      while (_stmt.step()) {
        val _item: Barcode
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpText: String
        _tmpText = _stmt.getText(_columnIndexOfText)
        val _tmpFormattedText: String
        _tmpFormattedText = _stmt.getText(_columnIndexOfFormattedText)
        val _tmpFormat: BarcodeFormat
        _tmpFormat = __BarcodeFormat_stringToEnum(_stmt.getText(_columnIndexOfFormat))
        val _tmpSchema: BarcodeSchema
        // Every returned row's schema equals the argument.
        _tmpSchema = __BarcodeSchema_stringToEnum(_stmt.getText(_columnIndexOfSchema))
        val _tmpDate: Long
        _tmpDate = _stmt.getLong(_columnIndexOfDate)
        val _tmpIsScan: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsScan).toInt()
        _tmpIsScan = _tmp_1 != 0
        val _tmpIsGenerated: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsGenerated).toInt()
        _tmpIsGenerated = _tmp_2 != 0
        val _tmpIsFavorite: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
        _tmpIsFavorite = _tmp_3 != 0
        val _tmpCountry: String?
        if (_stmt.isNull(_columnIndexOfCountry)) {
          _tmpCountry = null
        } else {
          _tmpCountry = _stmt.getText(_columnIndexOfCountry)
        }
        val _tmpStyleTemplateId: Int?
        if (_stmt.isNull(_columnIndexOfStyleTemplateId)) {
          _tmpStyleTemplateId = null
        } else {
          _tmpStyleTemplateId = _stmt.getLong(_columnIndexOfStyleTemplateId).toInt()
        }
        val _tmpScanType: String
        _tmpScanType = _stmt.getText(_columnIndexOfScanType)
        val _tmpFoods: String
        _tmpFoods = _stmt.getText(_columnIndexOfFoods)
        _item = Barcode(_tmpId,_tmpName,_tmpText,_tmpFormattedText,_tmpFormat,_tmpSchema,_tmpDate,_tmpIsScan,_tmpIsGenerated,_tmpIsFavorite,_tmpCountry,_tmpStyleTemplateId,_tmpScanType,_tmpFoods)
        _result.add(_item)
      }
      // The filled list is returned after use closes the statement.
      _result
    }
  }

  /**
   * Counts every row in barcode regardless of its flags, on a read-only connection inside a
   * transaction.
   */
  public override fun getCount(): Int = performBlocking(db, true, true) { _connection ->
    val _sql: String = "SELECT COUNT(*) FROM barcode"
    _connection.prepare(_sql).use { _stmt ->
      val _result: Int
      // COUNT(*) yields one row even for an empty table, with value 0. The else branch covers the
      // case where no row comes back at all, and also returns 0.
      if (_stmt.step()) {
        val _tmp: Int
        // The count arrives as a Long and is narrowed with toInt.
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    }
  }

  /**
   * Looks up one barcode by id and returns a list of zero or one elements rather than a nullable
   * value. An id with no row gives an empty list.
   */
  public override fun find(id: Long): List<Barcode> = performBlocking(db, true, true) { _connection ->
    val _sql: String = "SELECT * FROM barcode WHERE id = ? LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The id fills the single placeholder at index 1.
      _stmt.bindLong(_argIndex, id)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
      val _columnIndexOfFormattedText: Int = getColumnIndexOrThrow(_stmt, "formattedText")
      val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
      val _columnIndexOfSchema: Int = getColumnIndexOrThrow(_stmt, "schema")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfIsScan: Int = getColumnIndexOrThrow(_stmt, "isScan")
      val _columnIndexOfIsGenerated: Int = getColumnIndexOrThrow(_stmt, "isGenerated")
      val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
      val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
      val _columnIndexOfStyleTemplateId: Int = getColumnIndexOrThrow(_stmt, "styleTemplateId")
      val _columnIndexOfScanType: Int = getColumnIndexOrThrow(_stmt, "scanType")
      val _columnIndexOfFoods: Int = getColumnIndexOrThrow(_stmt, "foods")
      val _result: MutableList<Barcode> = mutableListOf()
      // LIMIT 1 means this loop runs at most once.
      while (_stmt.step()) {
        val _item: Barcode
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpText: String
        _tmpText = _stmt.getText(_columnIndexOfText)
        val _tmpFormattedText: String
        _tmpFormattedText = _stmt.getText(_columnIndexOfFormattedText)
        val _tmpFormat: BarcodeFormat
        _tmpFormat = __BarcodeFormat_stringToEnum(_stmt.getText(_columnIndexOfFormat))
        val _tmpSchema: BarcodeSchema
        _tmpSchema = __BarcodeSchema_stringToEnum(_stmt.getText(_columnIndexOfSchema))
        val _tmpDate: Long
        _tmpDate = _stmt.getLong(_columnIndexOfDate)
        val _tmpIsScan: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsScan).toInt()
        _tmpIsScan = _tmp != 0
        val _tmpIsGenerated: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsGenerated).toInt()
        _tmpIsGenerated = _tmp_1 != 0
        val _tmpIsFavorite: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
        _tmpIsFavorite = _tmp_2 != 0
        val _tmpCountry: String?
        if (_stmt.isNull(_columnIndexOfCountry)) {
          _tmpCountry = null
        } else {
          _tmpCountry = _stmt.getText(_columnIndexOfCountry)
        }
        val _tmpStyleTemplateId: Int?
        if (_stmt.isNull(_columnIndexOfStyleTemplateId)) {
          _tmpStyleTemplateId = null
        } else {
          _tmpStyleTemplateId = _stmt.getLong(_columnIndexOfStyleTemplateId).toInt()
        }
        val _tmpScanType: String
        _tmpScanType = _stmt.getText(_columnIndexOfScanType)
        val _tmpFoods: String
        _tmpFoods = _stmt.getText(_columnIndexOfFoods)
        _item = Barcode(_tmpId,_tmpName,_tmpText,_tmpFormattedText,_tmpFormat,_tmpSchema,_tmpDate,_tmpIsScan,_tmpIsGenerated,_tmpIsFavorite,_tmpCountry,_tmpStyleTemplateId,_tmpScanType,_tmpFoods)
        _result.add(_item)
      }
      // The list has at most one element, because the query is limited to one row.
      _result
    }
  }

  /**
   * Looks for a stored barcode with the same format, schema, text and isScan flag, returning at
   * most one match. format is a raw String bound without the enum converter, so it matches only
   * when it equals a stored constant name such as "QR_CODE".
   */
  public override fun find(
    format: String,
    text: String,
    schema: BarcodeSchema,
    isScan: Boolean,
  ): List<Barcode> = performBlocking(db, true, true) { _connection ->
    val _sql: String =
        "SELECT * FROM barcode WHERE format = ? AND schema = ? AND text = ? AND isScan =? LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Binding follows the placeholder order in the SQL: format at 1, schema at 2, text at 3,
      // isScan at 4. This differs from the method's parameter order, where text comes before
      // schema.
      _stmt.bindText(_argIndex, format)
      _argIndex = 2
      val _tmp: String = __BarcodeSchema_enumToString(schema)
      _stmt.bindText(_argIndex, _tmp)
      _argIndex = 3
      // text must match the stored text column exactly; SQLite's = on text is case-sensitive by
      // default.
      _stmt.bindText(_argIndex, text)
      _argIndex = 4
      // isScan is bound as 1 or 0, as the adapters store it. Example: passing true matches only
      // rows stored with isScan = 1, and false matches only rows stored with 0.
      val _tmp_1: Int = if (isScan) 1 else 0
      _stmt.bindLong(_argIndex, _tmp_1.toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
      val _columnIndexOfFormattedText: Int = getColumnIndexOrThrow(_stmt, "formattedText")
      val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
      val _columnIndexOfSchema: Int = getColumnIndexOrThrow(_stmt, "schema")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfIsScan: Int = getColumnIndexOrThrow(_stmt, "isScan")
      val _columnIndexOfIsGenerated: Int = getColumnIndexOrThrow(_stmt, "isGenerated")
      val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
      val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
      val _columnIndexOfStyleTemplateId: Int = getColumnIndexOrThrow(_stmt, "styleTemplateId")
      val _columnIndexOfScanType: Int = getColumnIndexOrThrow(_stmt, "scanType")
      val _columnIndexOfFoods: Int = getColumnIndexOrThrow(_stmt, "foods")
      val _result: MutableList<Barcode> = mutableListOf()
      while (_stmt.step()) {
        val _item: Barcode
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        // The _1 suffixes on names such as _tmpText_1 and _tmpIsScan_1 keep the row's values apart
        // from the method parameters text, format, schema and isScan.
        val _tmpText_1: String
        _tmpText_1 = _stmt.getText(_columnIndexOfText)
        val _tmpFormattedText: String
        _tmpFormattedText = _stmt.getText(_columnIndexOfFormattedText)
        val _tmpFormat_1: BarcodeFormat
        _tmpFormat_1 = __BarcodeFormat_stringToEnum(_stmt.getText(_columnIndexOfFormat))
        val _tmpSchema_1: BarcodeSchema
        _tmpSchema_1 = __BarcodeSchema_stringToEnum(_stmt.getText(_columnIndexOfSchema))
        val _tmpDate: Long
        _tmpDate = _stmt.getLong(_columnIndexOfDate)
        val _tmpIsScan_1: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsScan).toInt()
        _tmpIsScan_1 = _tmp_2 != 0
        val _tmpIsGenerated: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsGenerated).toInt()
        _tmpIsGenerated = _tmp_3 != 0
        val _tmpIsFavorite: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
        _tmpIsFavorite = _tmp_4 != 0
        val _tmpCountry: String?
        if (_stmt.isNull(_columnIndexOfCountry)) {
          _tmpCountry = null
        } else {
          _tmpCountry = _stmt.getText(_columnIndexOfCountry)
        }
        val _tmpStyleTemplateId: Int?
        if (_stmt.isNull(_columnIndexOfStyleTemplateId)) {
          _tmpStyleTemplateId = null
        } else {
          _tmpStyleTemplateId = _stmt.getLong(_columnIndexOfStyleTemplateId).toInt()
        }
        val _tmpScanType: String
        _tmpScanType = _stmt.getText(_columnIndexOfScanType)
        val _tmpFoods: String
        _tmpFoods = _stmt.getText(_columnIndexOfFoods)
        // The returned Barcode carries the row's own values, including its id, name and favorite
        // flag, not the search arguments.
        _item = Barcode(_tmpId,_tmpName,_tmpText_1,_tmpFormattedText,_tmpFormat_1,_tmpSchema_1,_tmpDate,_tmpIsScan_1,_tmpIsGenerated,_tmpIsFavorite,_tmpCountry,_tmpStyleTemplateId,_tmpScanType,_tmpFoods)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Maps each BarcodeFormat constant to its own name. The when has no else, so adding a constant
   * without a branch here fails to compile. __BarcodeFormat_stringToEnum also needs a matching
   * branch, or rows holding the new name will throw when read.
   */
  private fun __BarcodeFormat_enumToString(_value: BarcodeFormat): String = when (_value) {
    BarcodeFormat.AZTEC -> "AZTEC"
    BarcodeFormat.CODABAR -> "CODABAR"
    BarcodeFormat.CODE_39 -> "CODE_39"
    BarcodeFormat.CODE_93 -> "CODE_93"
    BarcodeFormat.CODE_128 -> "CODE_128"
    BarcodeFormat.DATA_MATRIX -> "DATA_MATRIX"
    BarcodeFormat.EAN_8 -> "EAN_8"
    BarcodeFormat.EAN_13 -> "EAN_13"
    BarcodeFormat.ITF -> "ITF"
    BarcodeFormat.MAXICODE -> "MAXICODE"
    BarcodeFormat.PDF_417 -> "PDF_417"
    BarcodeFormat.QR_CODE -> "QR_CODE"
    BarcodeFormat.RSS_14 -> "RSS_14"
    BarcodeFormat.RSS_EXPANDED -> "RSS_EXPANDED"
    BarcodeFormat.UPC_A -> "UPC_A"
    BarcodeFormat.UPC_E -> "UPC_E"
    BarcodeFormat.UPC_EAN_EXTENSION -> "UPC_EAN_EXTENSION"
  }

  /**
   * Reverse of the function above, with a branch for each of its seventeen names. Branch order has
   * no effect, since each string matches only one branch. Any other string, including a
   * differently cased one such as "qr_code", throws IllegalArgumentException and stops the query
   * that read it.
   */
  private fun __BarcodeFormat_stringToEnum(_value: String): BarcodeFormat = when (_value) {
    "RSS_14" -> BarcodeFormat.RSS_14
    "RSS_EXPANDED" -> BarcodeFormat.RSS_EXPANDED
    "DATA_MATRIX" -> BarcodeFormat.DATA_MATRIX
    "CODE_128" -> BarcodeFormat.CODE_128
    "ITF" -> BarcodeFormat.ITF
    "PDF_417" -> BarcodeFormat.PDF_417
    "AZTEC" -> BarcodeFormat.AZTEC
    "EAN_8" -> BarcodeFormat.EAN_8
    "UPC_A" -> BarcodeFormat.UPC_A
    "UPC_E" -> BarcodeFormat.UPC_E
    "MAXICODE" -> BarcodeFormat.MAXICODE
    "QR_CODE" -> BarcodeFormat.QR_CODE
    "UPC_EAN_EXTENSION" -> BarcodeFormat.UPC_EAN_EXTENSION
    "CODABAR" -> BarcodeFormat.CODABAR
    "CODE_39" -> BarcodeFormat.CODE_39
    "CODE_93" -> BarcodeFormat.CODE_93
    "EAN_13" -> BarcodeFormat.EAN_13
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Each BarcodeSchema constant becomes its own name, and the when with no else forces a branch
   * for any new constant. These strings are also what the schema = ? and schema != ? filters
   * compare against.
   */
  private fun __BarcodeSchema_enumToString(_value: BarcodeSchema): String = when (_value) {
    BarcodeSchema.EMAIL -> "EMAIL"
    BarcodeSchema.GEO -> "GEO"
    BarcodeSchema.SMS -> "SMS"
    BarcodeSchema.URL -> "URL"
    BarcodeSchema.VEVENT -> "VEVENT"
    BarcodeSchema.VCARD -> "VCARD"
    BarcodeSchema.WIFI -> "WIFI"
    BarcodeSchema.YOUTUBE -> "YOUTUBE"
    BarcodeSchema.OTHER -> "OTHER"
    BarcodeSchema.BARCODE -> "BARCODE"
    BarcodeSchema.FACEBOOK -> "FACEBOOK"
    BarcodeSchema.INSTAGRAM -> "INSTAGRAM"
    BarcodeSchema.TWITTER -> "TWITTER"
    BarcodeSchema.SPOTIFY -> "SPOTIFY"
    BarcodeSchema.PAYPAL -> "PAYPAL"
    BarcodeSchema.WHATSAPP -> "WHATSAPP"
    BarcodeSchema.PHONE -> "PHONE"
    BarcodeSchema.APP -> "APP"
    BarcodeSchema.BOOKMARK -> "BOOKMARK"
    BarcodeSchema.CRYPTOCURRENCY -> "CRYPTOCURRENCY"
    BarcodeSchema.GOOGLE_MAPS -> "GOOGLE_MAPS"
    BarcodeSchema.MMS -> "MMS"
    BarcodeSchema.MECARD -> "MECARD"
    BarcodeSchema.OTP_AUTH -> "OTP_AUTH"
    BarcodeSchema.NZCOVIDTRACER -> "NZCOVIDTRACER"
    BarcodeSchema.BOARDINGPASS -> "BOARDINGPASS"
    BarcodeSchema.MYQR -> "MYQR"
    BarcodeSchema.BUSINESSCARD -> "BUSINESSCARD"
    BarcodeSchema.BUSINESSCARD_MY -> "BUSINESSCARD_MY"
  }

  /**
   * Has a branch for each of the twenty-nine names produced by __BarcodeSchema_enumToString, so
   * every schema written through this class reads back. Any other stored string throws
   * IllegalArgumentException.
   */
  private fun __BarcodeSchema_stringToEnum(_value: String): BarcodeSchema = when (_value) {
    "MECARD" -> BarcodeSchema.MECARD
    "PAYPAL" -> BarcodeSchema.PAYPAL
    "VEVENT" -> BarcodeSchema.VEVENT
    "WHATSAPP" -> BarcodeSchema.WHATSAPP
    "BOOKMARK" -> BarcodeSchema.BOOKMARK
    "INSTAGRAM" -> BarcodeSchema.INSTAGRAM
    "BOARDINGPASS" -> BarcodeSchema.BOARDINGPASS
    "SPOTIFY" -> BarcodeSchema.SPOTIFY
    "NZCOVIDTRACER" -> BarcodeSchema.NZCOVIDTRACER
    "YOUTUBE" -> BarcodeSchema.YOUTUBE
    "BUSINESSCARD_MY" -> BarcodeSchema.BUSINESSCARD_MY
    "CRYPTOCURRENCY" -> BarcodeSchema.CRYPTOCURRENCY
    "TWITTER" -> BarcodeSchema.TWITTER
    "OTP_AUTH" -> BarcodeSchema.OTP_AUTH
    "APP" -> BarcodeSchema.APP
    "GEO" -> BarcodeSchema.GEO
    "MMS" -> BarcodeSchema.MMS
    "SMS" -> BarcodeSchema.SMS
    "URL" -> BarcodeSchema.URL
    "MYQR" -> BarcodeSchema.MYQR
    "WIFI" -> BarcodeSchema.WIFI
    "EMAIL" -> BarcodeSchema.EMAIL
    "OTHER" -> BarcodeSchema.OTHER
    "PHONE" -> BarcodeSchema.PHONE
    "VCARD" -> BarcodeSchema.VCARD
    "BARCODE" -> BarcodeSchema.BARCODE
    "FACEBOOK" -> BarcodeSchema.FACEBOOK
    "BUSINESSCARD" -> BarcodeSchema.BUSINESSCARD
    "GOOGLE_MAPS" -> BarcodeSchema.GOOGLE_MAPS
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Reports that this DAO needs no type-converter classes; the enum columns are handled by the
   * private mapping functions above.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
