/*
 * Defines the concrete Room database for the scanner's twelve tables: it creates them, drops them,
 * checks them against the live schema, and hands out one DAO per table group. When Room opens the
 * database, it asks createOpenDelegate for callbacks. A fresh file gets createAllTables. An older
 * file is first run through the chain of auto-migrations from createAutoMigrations, and the result
 * is then checked by onValidateSchema. The table-name lists in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables must name the same twelve tables.
 * Each DAO is built lazily from this instance and reused for later calls.
 */
package com.evdanor.scanner.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import com.evdanor.scanner.model.BarcodeDao
import com.evdanor.scanner.model.BarcodeDao_Impl
import com.evdanor.scanner.model.currency.CurrencyDao
import com.evdanor.scanner.model.currency.CurrencyDao_Impl
import com.evdanor.scanner.model.idcard.IdCardDao
import com.evdanor.scanner.model.idcard.IdCardDao_Impl
import com.evdanor.scanner.model.loyaltycard.LoyaltyCardDao
import com.evdanor.scanner.model.loyaltycard.LoyaltyCardDao_Impl
import com.evdanor.scanner.model.news.NewsDao
import com.evdanor.scanner.model.news.NewsDao_Impl
import com.evdanor.scanner.model.news.NewsInfoDetailDao
import com.evdanor.scanner.model.news.NewsInfoDetailDao_Impl
import com.evdanor.scanner.model.news.NewsPushDao
import com.evdanor.scanner.model.news.NewsPushDao_Impl
import com.evdanor.scanner.model.news.NewsPushStatusDao
import com.evdanor.scanner.model.news.NewsPushStatusDao_Impl
import com.evdanor.scanner.model.pdf.PdfDao
import com.evdanor.scanner.model.pdf.PdfDao_Impl
import com.evdanor.scanner.model.plant.PlantDao
import com.evdanor.scanner.model.plant.PlantDao_Impl
import com.evdanor.scanner.model.receipt.ReceiptDao
import com.evdanor.scanner.model.receipt.ReceiptDao_Impl
import com.evdanor.scanner.model.scanfood.ScanFoodDao
import com.evdanor.scanner.model.scanfood.ScanFoodDao_Impl
import kotlin.reflect.KClass

/**
 * Concrete subclass of DataDatabase, which is passed to every DAO constructor as `this`. Each
 * abstract DAO accessor is implemented at the bottom of the class by reading one of the lazy
 * fields below.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class DataDatabase_Impl : DataDatabase() {
  /**
   * Each DAO is wrapped in Kotlin's default synchronized lazy. The first call to receiptDao()
   * builds ReceiptDao_Impl exactly once, even under concurrent access, and every later call
   * returns that same object.
   */
  private val _receiptDao: Lazy<ReceiptDao> = lazy {
    ReceiptDao_Impl(this)
  }

  /**
   * Same lazy pattern: built on the first loyaltyCardDao() call, backed by the LoyaltyCardEntity
   * table.
   */
  private val _loyaltyCardDao: Lazy<LoyaltyCardDao> = lazy {
    LoyaltyCardDao_Impl(this)
  }

  /**
   * Built on the first barcodeDao() call. It reads and writes the barcode table, whose schema is
   * the widest of the scan tables.
   */
  private val _barcodeDao: Lazy<BarcodeDao> = lazy {
    BarcodeDao_Impl(this)
  }

  /**
   * Built on the first plantDao() call, for the plant table.
   */
  private val _plantDao: Lazy<PlantDao> = lazy {
    PlantDao_Impl(this)
  }

  /**
   * Built on the first pdfDao() call, for the pdf table.
   */
  private val _pdfDao: Lazy<PdfDao> = lazy {
    PdfDao_Impl(this)
  }

  /**
   * Built on the first currencyDao() call, for the currency table.
   */
  private val _currencyDao: Lazy<CurrencyDao> = lazy {
    CurrencyDao_Impl(this)
  }

  /**
   * Built on the first idCardDao() call, for the idcard table.
   */
  private val _idCardDao: Lazy<IdCardDao> = lazy {
    IdCardDao_Impl(this)
  }

  /**
   * Built on the first newsDao() call, for NewsEntity, whose key is newsId rather than an
   * autoincrement id.
   */
  private val _newsDao: Lazy<NewsDao> = lazy {
    NewsDao_Impl(this)
  }

  /**
   * Built on the first newsPushDao() call, for NewsPushEntity.
   */
  private val _newsPushDao: Lazy<NewsPushDao> = lazy {
    NewsPushDao_Impl(this)
  }

  /**
   * Built on the first newsInfoDetailDao() call, for NewsInfoDetailEntity.
   */
  private val _newsInfoDetailDao: Lazy<NewsInfoDetailDao> = lazy {
    NewsInfoDetailDao_Impl(this)
  }

  /**
   * Exposed through newPushStatusDao() below; the field name and the accessor name differ.
   */
  private val _newsPushStatusDao: Lazy<NewsPushStatusDao> = lazy {
    NewsPushStatusDao_Impl(this)
  }

  /**
   * Built on the first scanFoodDao() call, for the ScanFood table.
   */
  private val _scanFoodDao: Lazy<ScanFoodDao> = lazy {
    ScanFoodDao_Impl(this)
  }

  /**
   * Builds the callback object Room uses when it opens the file. Room compares the on-disk version
   * with the version given here to choose between creating, migrating or just opening, and then
   * calls the hooks below in that order.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The schema version is 7, which must equal the last target version in createAutoMigrations (6
    // to 7). The first hash string is the same value createAllTables writes into
    // room_master_table. If any table definition changes, both this string and that insert must
    // change together.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(7,
        "74f7f8ff2e11e30040a648a4a33f5bd1", "b7436e7595eb35efd64b721cc9b93e5a") {
      // Runs only when the file has no schema yet. Every statement uses IF NOT EXISTS, so running
      // it over tables that already exist leaves them and their rows untouched.
      public override fun createAllTables(connection: SQLiteConnection) {
        // scanType and foods are NOT NULL with a DEFAULT, so rows inserted without those columns
        // still succeed. These defaults must match the "''" default strings given for these
        // columns in onValidateSchema, or validation fails.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `barcode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `text` TEXT NOT NULL, `formattedText` TEXT NOT NULL, `format` TEXT NOT NULL, `schema` TEXT NOT NULL, `date` INTEGER NOT NULL, `isScan` INTEGER NOT NULL, `isGenerated` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `country` TEXT, `styleTemplateId` INTEGER, `scanType` TEXT NOT NULL DEFAULT '', `foods` TEXT NOT NULL DEFAULT '')")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `plant` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `date` INTEGER NOT NULL, `sourceImg` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `pdf` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `date` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `currency` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `date` INTEGER NOT NULL, `type` INTEGER NOT NULL, `sourceFirst` TEXT NOT NULL, `sourceSecond` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `idcard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `a4Path` TEXT NOT NULL, `mode` INTEGER NOT NULL, `date` INTEGER NOT NULL, `type` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL)")
        // newsId is a plain INTEGER primary key without AUTOINCREMENT, so the caller supplies the
        // id. Inserting a second row with an existing newsId hits the key constraint, unless the
        // DAO's conflict strategy says otherwise.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `NewsEntity` (`newsId` INTEGER NOT NULL, `newsContent` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`newsId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `NewsPushEntity` (`newsId` INTEGER NOT NULL, `isPushed` INTEGER NOT NULL, `pushType` INTEGER NOT NULL, `newsContent` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`newsId`))")
        // Only the last four columns carry DEFAULTs, and they are nullable. A row inserted without
        // readTime gets 0, but an explicit null stays null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `NewsInfoDetailEntity` (`newsId` INTEGER NOT NULL, `mediaId` INTEGER NOT NULL, `publishTime` INTEGER NOT NULL, `linkUrl` TEXT, `title` TEXT, `orgImgUrl` TEXT, `imgUrl` TEXT, `thumbnailUrl` TEXT, `videoUrl` TEXT, `content` TEXT, `mediaName` TEXT, `mediaIcon` TEXT, `contentTotalLength` INTEGER NOT NULL, `mediaHomeUrl` TEXT, `type` INTEGER NOT NULL, `author` TEXT, `voiceUrl` TEXT, `categoryId` TEXT, `isHot` INTEGER NOT NULL, `hotWordFlag` INTEGER NOT NULL, `tags` TEXT, `areaKeywords` TEXT, `srcImageWh` TEXT, `isTopic` INTEGER NOT NULL, `isRead` INTEGER, `readTime` INTEGER DEFAULT 0, `groupType` INTEGER DEFAULT 0, `commentCount` INTEGER DEFAULT 0, `commentatorList` TEXT DEFAULT '', PRIMARY KEY(`newsId`))")
        // Composite key: (newsId, type) must be unique together. For example, rows (5, 1) and (5,
        // 2) can coexist, but a second (5, 1) conflicts.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `NewsPushStatusEntity` (`newsId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `publishTime` INTEGER NOT NULL, `isShowed` INTEGER NOT NULL, PRIMARY KEY(`newsId`, `type`))")
        // The releaseAdLocks column is stored as an INTEGER that may not be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ScanFood` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `date` INTEGER NOT NULL, `sourcePath` TEXT NOT NULL, `releaseAdLocks` INTEGER NOT NULL)")
        // The money and percentage fields use REAL, so values such as subtotal and tipPercent come
        // back as floating-point numbers, not exact decimals.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ReceiptEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `receiptPath` TEXT NOT NULL, `subtotal` REAL NOT NULL, `tax` REAL NOT NULL, `total` REAL NOT NULL, `maybeIncludesTip` INTEGER NOT NULL, `rawText` TEXT NOT NULL, `tipOnSubtotal` INTEGER NOT NULL, `tipPercent` REAL NOT NULL, `splitCount` INTEGER NOT NULL, `roundTipEnabled` INTEGER NOT NULL, `date` INTEGER NOT NULL)")
        // storeColor, colorPickerHueHint and barcode are nullable, while cardColor and updatedAt
        // must always be set.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LoyaltyCardEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cardName` TEXT NOT NULL, `cardNumber` TEXT NOT NULL, `cardColor` INTEGER NOT NULL, `storeColor` INTEGER, `logoSource` INTEGER NOT NULL, `storeId` TEXT, `imageUrl` TEXT, `cardPhoto1` TEXT, `cardPhoto2` TEXT, `colorPickerHueHint` INTEGER, `updatedAt` INTEGER NOT NULL, `barcode` TEXT)")
        // Bookkeeping table that holds the schema hash. Room reads it on open to detect a file
        // whose schema does not match this class.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id keeps a single row, so re-running this overwrites the
        // stored hash instead of adding another row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '74f7f8ff2e11e30040a648a4a33f5bd1')")
      }

      // Drops the same twelve tables that createAllTables creates, each with IF EXISTS so a
      // missing table is skipped. room_master_table is not dropped here.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `barcode`")
        connection.execSQL("DROP TABLE IF EXISTS `plant`")
        connection.execSQL("DROP TABLE IF EXISTS `pdf`")
        connection.execSQL("DROP TABLE IF EXISTS `currency`")
        connection.execSQL("DROP TABLE IF EXISTS `idcard`")
        connection.execSQL("DROP TABLE IF EXISTS `NewsEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `NewsPushEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `NewsInfoDetailEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `NewsPushStatusEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `ScanFood`")
        connection.execSQL("DROP TABLE IF EXISTS `ReceiptEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `LoyaltyCardEntity`")
      }

      // Nothing extra runs after the tables are first created. Any seed data would have to be
      // added here.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on every open, after creation or migration. It sets up the invalidation tracker on
      // this connection so observers of the tables named in createInvalidationTracker get change
      // notifications.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Removes Room's FTS sync triggers before the auto-migrations alter tables. None of the
      // tables here are FTS tables, as the empty shadow-table map in createInvalidationTracker
      // also shows.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // No extra work after migration; onValidateSchema then checks the migrated result.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the tables one by one in a fixed order. For each table it builds the expected
      // TableInfo, reads the actual one from the connection, and returns a failure for the first
      // table that differs. Later tables are not checked once one fails. Success comes only after
      // all twelve match.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsBarcode: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are: name, declared type, whether NOT NULL, position in the primary
        // key (0 means not part of the key, 1 is the first key column), and the default
        // expression. Here id is the single key column.
        _columnsBarcode.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsBarcode.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        _columnsBarcode.put("text", TableInfo.Column("text", "TEXT", true, 0, null, 1))
        _columnsBarcode.put("formattedText", TableInfo.Column("formattedText", "TEXT", true, 0, null, 1))
        _columnsBarcode.put("format", TableInfo.Column("format", "TEXT", true, 0, null, 1))
        _columnsBarcode.put("schema", TableInfo.Column("schema", "TEXT", true, 0, null, 1))
        _columnsBarcode.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
        _columnsBarcode.put("isScan", TableInfo.Column("isScan", "INTEGER", true, 0, null, 1))
        _columnsBarcode.put("isGenerated", TableInfo.Column("isGenerated", "INTEGER", true, 0, null, 1))
        _columnsBarcode.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1))
        _columnsBarcode.put("country", TableInfo.Column("country", "TEXT", false, 0, null, 1))
        _columnsBarcode.put("styleTemplateId", TableInfo.Column("styleTemplateId", "INTEGER", false, 0, null, 1))
        // The default is compared as the literal SQL text from the CREATE TABLE statement. It must
        // be kept character-for-character in step with the DDL.
        _columnsBarcode.put("scanType", TableInfo.Column("scanType", "TEXT", true, 0, "''", 1))
        _columnsBarcode.put("foods", TableInfo.Column("foods", "TEXT", true, 0, "''", 1))
        // No foreign keys and no indices are expected. Adding either to the DDL without listing it
        // here makes the comparison fail.
        val _foreignKeysBarcode: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBarcode: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBarcode: TableInfo = TableInfo("barcode", _columnsBarcode, _foreignKeysBarcode,
            _indicesBarcode)
        // Reads the live column, foreign-key and index information for "barcode" from SQLite,
        // using the same connection the migrations ran on.
        val _existingBarcode: TableInfo = read(connection, "barcode")
        // TableInfo equality compares the table name, columns, foreign keys and indices. Any
        // extra, missing or retyped column on disk makes this branch return.
        if (!_infoBarcode.equals(_existingBarcode)) {
          // The failure message names the table and its model class, then prints both TableInfo
          // dumps. For example, a barcode table missing foods shows the column in Expected and
          // lacks it under Found.
          return ValidationResult(false,
              """
              |barcode(com.evdanor.scanner.model.Barcode).
              | Expected:
              |""".trimMargin() + _infoBarcode + """
              |
              | Found:
              |""".trimMargin() + _existingBarcode)
        }
        // Same check for plant. All five columns are NOT NULL and only id is a key.
        val _columnsPlant: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlant.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsPlant.put("content", TableInfo.Column("content", "TEXT", true, 0, null, 1))
        _columnsPlant.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
        _columnsPlant.put("sourceImg", TableInfo.Column("sourceImg", "TEXT", true, 0, null, 1))
        _columnsPlant.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1))
        val _foreignKeysPlant: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlant: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlant: TableInfo = TableInfo("plant", _columnsPlant, _foreignKeysPlant,
            _indicesPlant)
        val _existingPlant: TableInfo = read(connection, "plant")
        if (!_infoPlant.equals(_existingPlant)) {
          return ValidationResult(false,
              """
              |plant(com.evdanor.scanner.model.plant.Plant).
              | Expected:
              |""".trimMargin() + _infoPlant + """
              |
              | Found:
              |""".trimMargin() + _existingPlant)
        }
        // Same check for pdf. It expects exactly four columns.
        val _columnsPdf: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPdf.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsPdf.put("path", TableInfo.Column("path", "TEXT", true, 0, null, 1))
        _columnsPdf.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
        _columnsPdf.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1))
        val _foreignKeysPdf: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPdf: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPdf: TableInfo = TableInfo("pdf", _columnsPdf, _foreignKeysPdf, _indicesPdf)
        val _existingPdf: TableInfo = read(connection, "pdf")
        if (!_infoPdf.equals(_existingPdf)) {
          return ValidationResult(false,
              """
              |pdf(com.evdanor.scanner.model.pdf.PdfDoc).
              | Expected:
              |""".trimMargin() + _infoPdf + """
              |
              | Found:
              |""".trimMargin() + _existingPdf)
        }
        // Same check for currency, with both source columns required.
        val _columnsCurrency: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCurrency.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsCurrency.put("content", TableInfo.Column("content", "TEXT", true, 0, null, 1))
        _columnsCurrency.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
        _columnsCurrency.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
        _columnsCurrency.put("sourceFirst", TableInfo.Column("sourceFirst", "TEXT", true, 0, null, 1))
        _columnsCurrency.put("sourceSecond", TableInfo.Column("sourceSecond", "TEXT", true, 0, null, 1))
        _columnsCurrency.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1))
        val _foreignKeysCurrency: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCurrency: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCurrency: TableInfo = TableInfo("currency", _columnsCurrency, _foreignKeysCurrency,
            _indicesCurrency)
        val _existingCurrency: TableInfo = read(connection, "currency")
        if (!_infoCurrency.equals(_existingCurrency)) {
          return ValidationResult(false,
              """
              |currency(com.evdanor.scanner.model.currency.Currency).
              | Expected:
              |""".trimMargin() + _infoCurrency + """
              |
              | Found:
              |""".trimMargin() + _existingCurrency)
        }
        // Same check for idcard, including the NOT NULL a4Path and mode columns.
        val _columnsIdcard: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsIdcard.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsIdcard.put("a4Path", TableInfo.Column("a4Path", "TEXT", true, 0, null, 1))
        _columnsIdcard.put("mode", TableInfo.Column("mode", "INTEGER", true, 0, null, 1))
        _columnsIdcard.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
        _columnsIdcard.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
        _columnsIdcard.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1))
        val _foreignKeysIdcard: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesIdcard: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoIdcard: TableInfo = TableInfo("idcard", _columnsIdcard, _foreignKeysIdcard,
            _indicesIdcard)
        val _existingIdcard: TableInfo = read(connection, "idcard")
        if (!_infoIdcard.equals(_existingIdcard)) {
          return ValidationResult(false,
              """
              |idcard(com.evdanor.scanner.model.idcard.IdCard).
              | Expected:
              |""".trimMargin() + _infoIdcard + """
              |
              | Found:
              |""".trimMargin() + _existingIdcard)
        }
        // newsId has key position 1 with no AUTOINCREMENT, matching the CREATE TABLE statement
        // above.
        val _columnsNewsEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNewsEntity.put("newsId", TableInfo.Column("newsId", "INTEGER", true, 1, null, 1))
        _columnsNewsEntity.put("newsContent", TableInfo.Column("newsContent", "TEXT", true, 0, null, 1))
        _columnsNewsEntity.put("updateTime", TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1))
        val _foreignKeysNewsEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNewsEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNewsEntity: TableInfo = TableInfo("NewsEntity", _columnsNewsEntity,
            _foreignKeysNewsEntity, _indicesNewsEntity)
        val _existingNewsEntity: TableInfo = read(connection, "NewsEntity")
        if (!_infoNewsEntity.equals(_existingNewsEntity)) {
          return ValidationResult(false,
              """
              |NewsEntity(com.evdanor.scanner.model.news.NewsEntity).
              | Expected:
              |""".trimMargin() + _infoNewsEntity + """
              |
              | Found:
              |""".trimMargin() + _existingNewsEntity)
        }
        // Same check for NewsPushEntity, keyed on newsId alone.
        val _columnsNewsPushEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNewsPushEntity.put("newsId", TableInfo.Column("newsId", "INTEGER", true, 1, null, 1))
        _columnsNewsPushEntity.put("isPushed", TableInfo.Column("isPushed", "INTEGER", true, 0, null, 1))
        _columnsNewsPushEntity.put("pushType", TableInfo.Column("pushType", "INTEGER", true, 0, null, 1))
        _columnsNewsPushEntity.put("newsContent", TableInfo.Column("newsContent", "TEXT", true, 0, null, 1))
        _columnsNewsPushEntity.put("updateTime", TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1))
        val _foreignKeysNewsPushEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNewsPushEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNewsPushEntity: TableInfo = TableInfo("NewsPushEntity", _columnsNewsPushEntity,
            _foreignKeysNewsPushEntity, _indicesNewsPushEntity)
        val _existingNewsPushEntity: TableInfo = read(connection, "NewsPushEntity")
        if (!_infoNewsPushEntity.equals(_existingNewsPushEntity)) {
          return ValidationResult(false,
              """
              |NewsPushEntity(com.evdanor.scanner.model.news.NewsPushEntity).
              | Expected:
              |""".trimMargin() + _infoNewsPushEntity + """
              |
              | Found:
              |""".trimMargin() + _existingNewsPushEntity)
        }
        // The largest table. Most text columns are nullable, and only the ids, times, counts and
        // flags are NOT NULL.
        val _columnsNewsInfoDetailEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNewsInfoDetailEntity.put("newsId", TableInfo.Column("newsId", "INTEGER", true, 1,
            null, 1))
        _columnsNewsInfoDetailEntity.put("mediaId", TableInfo.Column("mediaId", "INTEGER", true, 0,
            null, 1))
        _columnsNewsInfoDetailEntity.put("publishTime", TableInfo.Column("publishTime", "INTEGER",
            true, 0, null, 1))
        _columnsNewsInfoDetailEntity.put("linkUrl", TableInfo.Column("linkUrl", "TEXT", false, 0,
            null, 1))
        _columnsNewsInfoDetailEntity.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsNewsInfoDetailEntity.put("orgImgUrl", TableInfo.Column("orgImgUrl", "TEXT", false, 0,
            null, 1))
        _columnsNewsInfoDetailEntity.put("imgUrl", TableInfo.Column("imgUrl", "TEXT", false, 0, null,
            1))
        _columnsNewsInfoDetailEntity.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT",
            false, 0, null, 1))
        _columnsNewsInfoDetailEntity.put("videoUrl", TableInfo.Column("videoUrl", "TEXT", false, 0,
            null, 1))
        _columnsNewsInfoDetailEntity.put("content", TableInfo.Column("content", "TEXT", false, 0,
            null, 1))
        _columnsNewsInfoDetailEntity.put("mediaName", TableInfo.Column("mediaName", "TEXT", false, 0,
            null, 1))
        _columnsNewsInfoDetailEntity.put("mediaIcon", TableInfo.Column("mediaIcon", "TEXT", false, 0,
            null, 1))
        _columnsNewsInfoDetailEntity.put("contentTotalLength", TableInfo.Column("contentTotalLength",
            "INTEGER", true, 0, null, 1))
        _columnsNewsInfoDetailEntity.put("mediaHomeUrl", TableInfo.Column("mediaHomeUrl", "TEXT",
            false, 0, null, 1))
        _columnsNewsInfoDetailEntity.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
        _columnsNewsInfoDetailEntity.put("author", TableInfo.Column("author", "TEXT", false, 0, null,
            1))
        _columnsNewsInfoDetailEntity.put("voiceUrl", TableInfo.Column("voiceUrl", "TEXT", false, 0,
            null, 1))
        _columnsNewsInfoDetailEntity.put("categoryId", TableInfo.Column("categoryId", "TEXT", false, 0,
            null, 1))
        _columnsNewsInfoDetailEntity.put("isHot", TableInfo.Column("isHot", "INTEGER", true, 0, null,
            1))
        _columnsNewsInfoDetailEntity.put("hotWordFlag", TableInfo.Column("hotWordFlag", "INTEGER",
            true, 0, null, 1))
        _columnsNewsInfoDetailEntity.put("tags", TableInfo.Column("tags", "TEXT", false, 0, null, 1))
        _columnsNewsInfoDetailEntity.put("areaKeywords", TableInfo.Column("areaKeywords", "TEXT",
            false, 0, null, 1))
        _columnsNewsInfoDetailEntity.put("srcImageWh", TableInfo.Column("srcImageWh", "TEXT", false, 0,
            null, 1))
        _columnsNewsInfoDetailEntity.put("isTopic", TableInfo.Column("isTopic", "INTEGER", true, 0,
            null, 1))
        // isRead is nullable with no default, unlike the four columns after it.
        _columnsNewsInfoDetailEntity.put("isRead", TableInfo.Column("isRead", "INTEGER", false, 0,
            null, 1))
        // readTime, groupType and commentCount expect the default "0", and commentatorList expects
        // "''", matching the DDL DEFAULT clauses exactly.
        _columnsNewsInfoDetailEntity.put("readTime", TableInfo.Column("readTime", "INTEGER", false, 0,
            "0", 1))
        _columnsNewsInfoDetailEntity.put("groupType", TableInfo.Column("groupType", "INTEGER", false,
            0, "0", 1))
        _columnsNewsInfoDetailEntity.put("commentCount", TableInfo.Column("commentCount", "INTEGER",
            false, 0, "0", 1))
        _columnsNewsInfoDetailEntity.put("commentatorList", TableInfo.Column("commentatorList", "TEXT",
            false, 0, "''", 1))
        val _foreignKeysNewsInfoDetailEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNewsInfoDetailEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNewsInfoDetailEntity: TableInfo = TableInfo("NewsInfoDetailEntity",
            _columnsNewsInfoDetailEntity, _foreignKeysNewsInfoDetailEntity,
            _indicesNewsInfoDetailEntity)
        val _existingNewsInfoDetailEntity: TableInfo = read(connection, "NewsInfoDetailEntity")
        if (!_infoNewsInfoDetailEntity.equals(_existingNewsInfoDetailEntity)) {
          return ValidationResult(false,
              """
              |NewsInfoDetailEntity(com.evdanor.scanner.model.news.NewsInfoDetailEntity).
              | Expected:
              |""".trimMargin() + _infoNewsInfoDetailEntity + """
              |
              | Found:
              |""".trimMargin() + _existingNewsInfoDetailEntity)
        }
        // Same check for the push-status table, whose key spans two columns.
        val _columnsNewsPushStatusEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNewsPushStatusEntity.put("newsId", TableInfo.Column("newsId", "INTEGER", true, 1,
            null, 1))
        // Key position 2 makes type the second column of the composite key. If type were position
        // 0 or newsId were 2, the check would fail against a table created by createAllTables.
        _columnsNewsPushStatusEntity.put("type", TableInfo.Column("type", "INTEGER", true, 2, null, 1))
        _columnsNewsPushStatusEntity.put("publishTime", TableInfo.Column("publishTime", "INTEGER",
            true, 0, null, 1))
        _columnsNewsPushStatusEntity.put("isShowed", TableInfo.Column("isShowed", "INTEGER", true, 0,
            null, 1))
        val _foreignKeysNewsPushStatusEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNewsPushStatusEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNewsPushStatusEntity: TableInfo = TableInfo("NewsPushStatusEntity",
            _columnsNewsPushStatusEntity, _foreignKeysNewsPushStatusEntity,
            _indicesNewsPushStatusEntity)
        val _existingNewsPushStatusEntity: TableInfo = read(connection, "NewsPushStatusEntity")
        if (!_infoNewsPushStatusEntity.equals(_existingNewsPushStatusEntity)) {
          return ValidationResult(false,
              """
              |NewsPushStatusEntity(com.evdanor.scanner.model.news.NewsPushStatusEntity).
              | Expected:
              |""".trimMargin() + _infoNewsPushStatusEntity + """
              |
              | Found:
              |""".trimMargin() + _existingNewsPushStatusEntity)
        }
        // Same check for ScanFood, with five NOT NULL columns.
        val _columnsScanFood: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsScanFood.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsScanFood.put("content", TableInfo.Column("content", "TEXT", true, 0, null, 1))
        _columnsScanFood.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
        _columnsScanFood.put("sourcePath", TableInfo.Column("sourcePath", "TEXT", true, 0, null, 1))
        _columnsScanFood.put("releaseAdLocks", TableInfo.Column("releaseAdLocks", "INTEGER", true, 0,
            null, 1))
        val _foreignKeysScanFood: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesScanFood: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoScanFood: TableInfo = TableInfo("ScanFood", _columnsScanFood, _foreignKeysScanFood,
            _indicesScanFood)
        val _existingScanFood: TableInfo = read(connection, "ScanFood")
        if (!_infoScanFood.equals(_existingScanFood)) {
          return ValidationResult(false,
              """
              |ScanFood(com.evdanor.scanner.model.scanfood.ScanFood).
              | Expected:
              |""".trimMargin() + _infoScanFood + """
              |
              | Found:
              |""".trimMargin() + _existingScanFood)
        }
        // Same check for ReceiptEntity. Its twelve columns mix REAL amounts with INTEGER flags.
        val _columnsReceiptEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsReceiptEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsReceiptEntity.put("receiptPath", TableInfo.Column("receiptPath", "TEXT", true, 0,
            null, 1))
        // The declared types must stay REAL. Changing a field to an INTEGER-backed type would fail
        // this comparison on existing files.
        _columnsReceiptEntity.put("subtotal", TableInfo.Column("subtotal", "REAL", true, 0, null, 1))
        _columnsReceiptEntity.put("tax", TableInfo.Column("tax", "REAL", true, 0, null, 1))
        _columnsReceiptEntity.put("total", TableInfo.Column("total", "REAL", true, 0, null, 1))
        _columnsReceiptEntity.put("maybeIncludesTip", TableInfo.Column("maybeIncludesTip", "INTEGER",
            true, 0, null, 1))
        _columnsReceiptEntity.put("rawText", TableInfo.Column("rawText", "TEXT", true, 0, null, 1))
        _columnsReceiptEntity.put("tipOnSubtotal", TableInfo.Column("tipOnSubtotal", "INTEGER", true,
            0, null, 1))
        _columnsReceiptEntity.put("tipPercent", TableInfo.Column("tipPercent", "REAL", true, 0, null,
            1))
        _columnsReceiptEntity.put("splitCount", TableInfo.Column("splitCount", "INTEGER", true, 0,
            null, 1))
        _columnsReceiptEntity.put("roundTipEnabled", TableInfo.Column("roundTipEnabled", "INTEGER",
            true, 0, null, 1))
        _columnsReceiptEntity.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
        val _foreignKeysReceiptEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesReceiptEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoReceiptEntity: TableInfo = TableInfo("ReceiptEntity", _columnsReceiptEntity,
            _foreignKeysReceiptEntity, _indicesReceiptEntity)
        val _existingReceiptEntity: TableInfo = read(connection, "ReceiptEntity")
        if (!_infoReceiptEntity.equals(_existingReceiptEntity)) {
          return ValidationResult(false,
              """
              |ReceiptEntity(com.evdanor.scanner.model.receipt.ReceiptEntity).
              | Expected:
              |""".trimMargin() + _infoReceiptEntity + """
              |
              | Found:
              |""".trimMargin() + _existingReceiptEntity)
        }
        // Last table checked: LoyaltyCardEntity.
        val _columnsLoyaltyCardEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLoyaltyCardEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsLoyaltyCardEntity.put("cardName", TableInfo.Column("cardName", "TEXT", true, 0, null,
            1))
        _columnsLoyaltyCardEntity.put("cardNumber", TableInfo.Column("cardNumber", "TEXT", true, 0,
            null, 1))
        _columnsLoyaltyCardEntity.put("cardColor", TableInfo.Column("cardColor", "INTEGER", true, 0,
            null, 1))
        // storeColor is expected to be nullable, unlike cardColor above.
        _columnsLoyaltyCardEntity.put("storeColor", TableInfo.Column("storeColor", "INTEGER", false,
            0, null, 1))
        _columnsLoyaltyCardEntity.put("logoSource", TableInfo.Column("logoSource", "INTEGER", true, 0,
            null, 1))
        _columnsLoyaltyCardEntity.put("storeId", TableInfo.Column("storeId", "TEXT", false, 0, null,
            1))
        _columnsLoyaltyCardEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null,
            1))
        _columnsLoyaltyCardEntity.put("cardPhoto1", TableInfo.Column("cardPhoto1", "TEXT", false, 0,
            null, 1))
        _columnsLoyaltyCardEntity.put("cardPhoto2", TableInfo.Column("cardPhoto2", "TEXT", false, 0,
            null, 1))
        _columnsLoyaltyCardEntity.put("colorPickerHueHint", TableInfo.Column("colorPickerHueHint",
            "INTEGER", false, 0, null, 1))
        _columnsLoyaltyCardEntity.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0,
            null, 1))
        _columnsLoyaltyCardEntity.put("barcode", TableInfo.Column("barcode", "TEXT", false, 0, null,
            1))
        val _foreignKeysLoyaltyCardEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLoyaltyCardEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLoyaltyCardEntity: TableInfo = TableInfo("LoyaltyCardEntity",
            _columnsLoyaltyCardEntity, _foreignKeysLoyaltyCardEntity, _indicesLoyaltyCardEntity)
        val _existingLoyaltyCardEntity: TableInfo = read(connection, "LoyaltyCardEntity")
        if (!_infoLoyaltyCardEntity.equals(_existingLoyaltyCardEntity)) {
          return ValidationResult(false,
              """
              |LoyaltyCardEntity(com.evdanor.scanner.model.loyaltycard.LoyaltyCardEntity).
              | Expected:
              |""".trimMargin() + _infoLoyaltyCardEntity + """
              |
              | Found:
              |""".trimMargin() + _existingLoyaltyCardEntity)
        }
        // Reached only when all twelve tables matched. The null message means there is nothing to
        // report.
        return ValidationResult(true, null)
      }
    }
    // The delegate is created fresh on each call and holds no state of its own; everything it
    // needs comes through the connection.
    return _openDelegate
  }

  /**
   * Registers the twelve observable table names. There are no FTS shadow tables and no views, so
   * both maps stay empty. A new table must be added to this list, or its changes will not notify
   * observers.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "barcode", "plant", "pdf",
        "currency", "idcard", "NewsEntity", "NewsPushEntity", "NewsInfoDetailEntity",
        "NewsPushStatusEntity", "ScanFood", "ReceiptEntity", "LoyaltyCardEntity")
  }

  /**
   * Clears every row from all twelve tables. The false argument says the schema has no foreign
   * keys, which matches the empty foreign-key sets in onValidateSchema.
   */
  public override fun clearAllTables() {
    performClear(false, "barcode", "plant", "pdf", "currency", "idcard", "NewsEntity",
        "NewsPushEntity", "NewsInfoDetailEntity", "NewsPushStatusEntity", "ScanFood", "ReceiptEntity",
        "LoyaltyCardEntity")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs. Room uses this to
   * check that those converters are supplied. All twelve DAOs are listed.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ReceiptDao::class, ReceiptDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LoyaltyCardDao::class, LoyaltyCardDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BarcodeDao::class, BarcodeDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PlantDao::class, PlantDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PdfDao::class, PdfDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CurrencyDao::class, CurrencyDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(IdCardDao::class, IdCardDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NewsDao::class, NewsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NewsPushDao::class, NewsPushDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NewsInfoDetailDao::class, NewsInfoDetailDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NewsPushStatusDao::class, NewsPushStatusDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ScanFoodDao::class, ScanFoodDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so none of the auto-migrations below needs an AutoMigrationSpec.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Supplies six single-step migrations that chain version 1 through 7. A file at version 3, for
   * example, runs 3→4, 4→5, 5→6 and 6→7 in turn. A new version needs another step appended and the
   * version in createOpenDelegate raised.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // Each migration is built with no arguments, which is consistent with the empty spec set
    // above.
    _autoMigrations.add(DataDatabase_AutoMigration_1_2_Impl())
    _autoMigrations.add(DataDatabase_AutoMigration_2_3_Impl())
    _autoMigrations.add(DataDatabase_AutoMigration_3_4_Impl())
    _autoMigrations.add(DataDatabase_AutoMigration_4_5_Impl())
    _autoMigrations.add(DataDatabase_AutoMigration_5_6_Impl())
    _autoMigrations.add(DataDatabase_AutoMigration_6_7_Impl())
    return _autoMigrations
  }

  /**
   * Every accessor returns the single lazily built instance, so callers may cache it or call again
   * freely.
   */
  public override fun barcodeDao(): BarcodeDao = _barcodeDao.value

  public override fun plantDao(): PlantDao = _plantDao.value

  public override fun pdfDao(): PdfDao = _pdfDao.value

  public override fun currencyDao(): CurrencyDao = _currencyDao.value

  public override fun idCardDao(): IdCardDao = _idCardDao.value

  public override fun newsDao(): NewsDao = _newsDao.value

  public override fun newsPushDao(): NewsPushDao = _newsPushDao.value

  public override fun newsInfoDetailDao(): NewsInfoDetailDao = _newsInfoDetailDao.value

  /**
   * The accessor is named newPushStatusDao, not newsPushStatusDao; it returns the
   * NewsPushStatusEntity DAO.
   */
  public override fun newPushStatusDao(): NewsPushStatusDao = _newsPushStatusDao.value

  public override fun scanFoodDao(): ScanFoodDao = _scanFoodDao.value

  public override fun receiptDao(): ReceiptDao = _receiptDao.value

  /**
   * Last accessor. It shares this database instance, and therefore the same connections and
   * invalidation tracker, with every other DAO.
   */
  public override fun loyaltyCardDao(): LoyaltyCardDao = _loyaltyCardDao.value
}
