/*
 * Implements the news-detail data access interface on a Room database. Each public suspend method
 * hands a block to performSuspending, which supplies a SQLiteConnection, and the block calls a
 * private function in the companion that does the SQL work on that connection. Writes go through
 * four adapter objects held as fields: insert-or-replace, insert-or-ignore, update by newsId and
 * delete by newsId. Reads prepare their SQL directly, step through the rows and build
 * NewsInfoDetailEntity from 29 columns by constructor position. The database reference and the
 * adapters are set at construction and never reassigned. Read methods pass true as the first flag
 * to performSuspending and write methods pass false, while every method passes true as the second.
 */
package com.evdanor.scanner.model.news

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

/**
 * The suppressed inspections cover the underscore-prefixed locals, the constructor parameter that
 * shares its field's name, and the explicit public modifiers used throughout.
 */
@Suppress("ConvertArgumentToSet", "LocalVariableName", "NAME_SHADOWING", "RedundantVisibilityModifier")
public class NewsInfoDetailDao_Impl(
  __db: RoomDatabase,
) : NewsInfoDetailDao {
  /**
   * Assigned in init from the constructor parameter of the same name. Inside init the bare name
   * means the parameter, so the assignment must go through this.
   */
  private val __db: RoomDatabase

  /**
   * Backs insertOrUpdate. INSERT OR REPLACE removes a stored row that clashes on a uniqueness
   * constraint and writes the new one, so every column takes the entity's value, nulls included.
   */
  private val __insertAdapterOfNewsInfoDetailEntity: EntityInsertAdapter<NewsInfoDetailEntity> =
      NewsInfoDetailInsertOrReplaceAdapter()

  /**
   * Backs insert. INSERT OR IGNORE keeps a clashing stored row and drops the new one, and Room
   * reports -1 as the row id for each dropped entity.
   */
  private val __insertAdapterOfNewsInfoDetailEntity_1: EntityInsertAdapter<NewsInfoDetailEntity> =
      NewsInfoDetailInsertOrIgnoreAdapter()

  /**
   * Backs delete. Rows are matched by newsId alone, so the other fields of the passed entities
   * play no part.
   */
  private val __deleteAdapterOfNewsInfoDetailEntity: EntityDeleteOrUpdateAdapter<NewsInfoDetailEntity>
      = NewsInfoDetailDeleteAdapter()

  /**
   * Backs update. It rewrites all 29 columns of the row whose newsId equals the entity's newsId.
   */
  private val __updateAdapterOfNewsInfoDetailEntity: EntityDeleteOrUpdateAdapter<NewsInfoDetailEntity>
      = NewsInfoDetailUpdateAdapter()

  /**
   * Runs after the four adapter initialisers above, which need no database reference because they
   * only describe SQL and bindings.
   */
  init {
    this.__db = __db
  }

  /**
   * Returns one row id per entity, in argument order, and an empty vararg writes nothing and
   * yields an empty list. toMutableList turns the adapter's List into the MutableList the
   * interface declares.
   */
  public override suspend fun insertOrUpdate(vararg mood: NewsInfoDetailEntity): MutableList<Long> =
      performSuspending(__db, false, true) { _connection ->
        NewsInfoDetailDao_Impl.runInsertOrUpdate(this, mood, _connection).toMutableList()
      }

  /**
   * An entity whose newsId matches no row changes nothing and raises no error. Any changed-row
   * count from the adapter is not passed on, because the method returns Unit.
   */
  public override suspend fun update(vararg mood: NewsInfoDetailEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
        NewsInfoDetailDao_Impl.runUpdate(this, mood, _connection)
      }

  /**
   * Returns null when no row has the given newsId.
   */
  public override suspend fun queryForId(newsIds: Long): NewsInfoDetailEntity? =
      performSuspending(__db, true, true) { _connection ->
        NewsInfoDetailDao_Impl.selectById(newsIds, _connection)
      }

  /**
   * Counts the whole table regardless of read state, and yields 0 for an empty table.
   */
  public override suspend fun count(): Int = performSuspending(__db, true, true) { _connection ->
    NewsInfoDetailDao_Impl.runCount(_connection)
  }

  /**
   * Unlike insertOrUpdate, an entity whose row already exists leaves the stored row as it is, so
   * values already saved there, such as isRead and readTime, stay unchanged.
   */
  public override suspend fun insert(vararg mood: NewsInfoDetailEntity): MutableList<Long> =
      performSuspending(__db, false, true) { _connection ->
        NewsInfoDetailDao_Impl.runInsert(this, mood, _connection).toMutableList()
      }

  /**
   * Deletes by newsId only. Entities with no stored row are passed over without error.
   */
  public override suspend fun delete(vararg mood: NewsInfoDetailEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
        NewsInfoDetailDao_Impl.runDelete(this, mood, _connection)
      }

  /**
   * The SQL text depends on how many ids there are, so it is built here for each call rather than
   * held as a constant like the other queries.
   */
  public override suspend fun queryForIds(newsIds: List<Long>): MutableList<NewsInfoDetailEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The IN list is left open so the placeholders can be appended before it is closed.
    _stringBuilder.append("select * from NewsInfoDetailEntity where newsId in (")
    val _inputSize: Int = newsIds.size
    // For three ids this appends ?,?,? and the query reads "newsId in (?,?,?)". An empty list
    // appends nothing, and SQLite accepts the empty IN list and matches no rows. Each id takes one
    // bound parameter, so the list length is bounded by SQLite's host-parameter limit.
    appendPlaceholders(_stringBuilder, _inputSize)
    // Rows come back newest publishTime first, not in the order of newsIds. An id given twice
    // still yields its row once, and an id with no row is simply absent.
    _stringBuilder.append(") order by publishTime desc")
    val _sql: String = _stringBuilder.toString()
    // The SQL and newsIds go to selectByIds together, because the placeholder count was taken from
    // this same list and binding walks it again in the same order.
    return performSuspending(__db, true, true) { _connection ->
      NewsInfoDetailDao_Impl.selectByIds(_sql, newsIds, _connection).toMutableList()
    }
  }

  /**
   * Returns only entities whose isRead is 1, most recently read first.
   */
  public override suspend fun queryRead(): MutableList<NewsInfoDetailEntity> =
      performSuspending(__db, true, true) { _connection ->
        NewsInfoDetailDao_Impl.selectReadEntities(_connection).toMutableList()
      }

  /**
   * Clears every read mark in a single statement instead of loading and updating entities one by
   * one.
   */
  public override suspend fun resetReadState(): Unit =
      performSuspending(__db, false, true) { _connection ->
        NewsInfoDetailDao_Impl.runResetReadState(_connection)
      }

  /**
   * Holds the SQL work as functions that take the connection as a parameter. The write functions
   * also take the DAO, only to reach its adapters.
   */
  public companion object {
    /**
     * Empty because every column read or bound here is a Long, Int or String, which need no type
     * converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Binds each entity in turn through the replace adapter and collects the row id reported for
     * each, in order.
     */
    private fun runInsertOrUpdate(
      _dao: NewsInfoDetailDao_Impl,
      entity: Array<out NewsInfoDetailEntity>,
      _connection: SQLiteConnection,
    ): List<Long> = _dao.__insertAdapterOfNewsInfoDetailEntity.insertAndReturnIdsList(_connection, entity)

    /**
     * Runs the update statement once per entity on the connection that performSuspending supplied.
     */
    private fun runUpdate(
      _dao: NewsInfoDetailDao_Impl,
      entity: Array<out NewsInfoDetailEntity>,
      _connection: SQLiteConnection,
    ): Unit {
      _dao.__updateAdapterOfNewsInfoDetailEntity.handleMultiple(_connection, entity)
    }

    /**
     * Reads at most one row. The first step decides between building an entity and returning null,
     * and the code never steps to any further matching row.
     */
    private fun selectById(newsId: Long, _connection: SQLiteConnection): NewsInfoDetailEntity? {
      val _sql: String = "select * from NewsInfoDetailEntity where newsId =?"
      // use closes the prepared statement when the block ends, including when a column lookup or
      // read throws.
      return _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // Bound parameters are numbered from 1, unlike result columns, which are numbered from 0.
        _stmt.bindLong(_argIndex, newsId)
        // select * leaves the column order to the table definition, so each position is looked up
        // by name. A column missing from the table throws here, before any row is read.
        val _columnIndexOfNewsId: Int = getColumnIndexOrThrow(_stmt, "newsId")
        val _columnIndexOfMediaId: Int = getColumnIndexOrThrow(_stmt, "mediaId")
        // publishTime is read as a Long and keeps its full 64-bit value, unlike the Int fields
        // further down.
        val _columnIndexOfPublishTime: Int = getColumnIndexOrThrow(_stmt, "publishTime")
        val _columnIndexOfLinkUrl: Int = getColumnIndexOrThrow(_stmt, "linkUrl")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfOrgImgUrl: Int = getColumnIndexOrThrow(_stmt, "orgImgUrl")
        val _columnIndexOfImgUrl: Int = getColumnIndexOrThrow(_stmt, "imgUrl")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfVideoUrl: Int = getColumnIndexOrThrow(_stmt, "videoUrl")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfMediaName: Int = getColumnIndexOrThrow(_stmt, "mediaName")
        val _columnIndexOfMediaIcon: Int = getColumnIndexOrThrow(_stmt, "mediaIcon")
        // contentTotalLength is looked up here and, like the other Int fields, narrowed from a
        // 64-bit read when the row is mapped.
        val _columnIndexOfContentTotalLength: Int = getColumnIndexOrThrow(_stmt, "contentTotalLength")
        val _columnIndexOfMediaHomeUrl: Int = getColumnIndexOrThrow(_stmt, "mediaHomeUrl")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfVoiceUrl: Int = getColumnIndexOrThrow(_stmt, "voiceUrl")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfIsHot: Int = getColumnIndexOrThrow(_stmt, "isHot")
        val _columnIndexOfHotWordFlag: Int = getColumnIndexOrThrow(_stmt, "hotWordFlag")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfAreaKeywords: Int = getColumnIndexOrThrow(_stmt, "areaKeywords")
        val _columnIndexOfSrcImageWh: Int = getColumnIndexOrThrow(_stmt, "srcImageWh")
        val _columnIndexOfIsTopic: Int = getColumnIndexOrThrow(_stmt, "isTopic")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
        val _columnIndexOfReadTime: Int = getColumnIndexOrThrow(_stmt, "readTime")
        val _columnIndexOfGroupType: Int = getColumnIndexOrThrow(_stmt, "groupType")
        val _columnIndexOfCommentCount: Int = getColumnIndexOrThrow(_stmt, "commentCount")
        val _columnIndexOfCommentatorList: Int = getColumnIndexOrThrow(_stmt, "commentatorList")
        // _result is a val that is assigned exactly once, in whichever branch of the if below
        // runs.
        val _result: NewsInfoDetailEntity?
        if (_stmt.step()) {
          val _tmpNewsId: Long
          // Non-null numeric fields are read without an isNull check. SQLite returns 0 when a NULL
          // is read as an integer, so a NULL stored there becomes 0.
          _tmpNewsId = _stmt.getLong(_columnIndexOfNewsId)
          val _tmpMediaId: Long
          _tmpMediaId = _stmt.getLong(_columnIndexOfMediaId)
          val _tmpPublishTime: Long
          _tmpPublishTime = _stmt.getLong(_columnIndexOfPublishTime)
          // Nullable text columns check isNull first, so that SQL NULL becomes Kotlin null instead
          // of being read as text.
          val _tmpLinkUrl: String?
          if (_stmt.isNull(_columnIndexOfLinkUrl)) {
            _tmpLinkUrl = null
          } else {
            _tmpLinkUrl = _stmt.getText(_columnIndexOfLinkUrl)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpOrgImgUrl: String?
          if (_stmt.isNull(_columnIndexOfOrgImgUrl)) {
            _tmpOrgImgUrl = null
          } else {
            _tmpOrgImgUrl = _stmt.getText(_columnIndexOfOrgImgUrl)
          }
          val _tmpImgUrl: String?
          if (_stmt.isNull(_columnIndexOfImgUrl)) {
            _tmpImgUrl = null
          } else {
            _tmpImgUrl = _stmt.getText(_columnIndexOfImgUrl)
          }
          val _tmpThumbnailUrl: String?
          if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl = null
          } else {
            _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpVideoUrl: String?
          if (_stmt.isNull(_columnIndexOfVideoUrl)) {
            _tmpVideoUrl = null
          } else {
            _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl)
          }
          val _tmpContent: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent)
          }
          val _tmpMediaName: String?
          if (_stmt.isNull(_columnIndexOfMediaName)) {
            _tmpMediaName = null
          } else {
            _tmpMediaName = _stmt.getText(_columnIndexOfMediaName)
          }
          val _tmpMediaIcon: String?
          if (_stmt.isNull(_columnIndexOfMediaIcon)) {
            _tmpMediaIcon = null
          } else {
            _tmpMediaIcon = _stmt.getText(_columnIndexOfMediaIcon)
          }
          val _tmpContentTotalLength: Int
          // Integer columns hold 64-bit values and are narrowed with toInt, which keeps the low 32
          // bits. A stored 4294967297 would read back as 1.
          _tmpContentTotalLength = _stmt.getLong(_columnIndexOfContentTotalLength).toInt()
          val _tmpMediaHomeUrl: String?
          if (_stmt.isNull(_columnIndexOfMediaHomeUrl)) {
            _tmpMediaHomeUrl = null
          } else {
            _tmpMediaHomeUrl = _stmt.getText(_columnIndexOfMediaHomeUrl)
          }
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpAuthor: String?
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null
          } else {
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          }
          val _tmpVoiceUrl: String?
          if (_stmt.isNull(_columnIndexOfVoiceUrl)) {
            _tmpVoiceUrl = null
          } else {
            _tmpVoiceUrl = _stmt.getText(_columnIndexOfVoiceUrl)
          }
          val _tmpCategoryId: String?
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null
          } else {
            _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          }
          val _tmpIsHot: Int
          // isHot is non-null, so a NULL stored here reads as 0, the same value as a stored 0.
          _tmpIsHot = _stmt.getLong(_columnIndexOfIsHot).toInt()
          val _tmpHotWordFlag: Int
          _tmpHotWordFlag = _stmt.getLong(_columnIndexOfHotWordFlag).toInt()
          val _tmpTags: String?
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTags = null
          } else {
            _tmpTags = _stmt.getText(_columnIndexOfTags)
          }
          val _tmpAreaKeywords: String?
          if (_stmt.isNull(_columnIndexOfAreaKeywords)) {
            _tmpAreaKeywords = null
          } else {
            _tmpAreaKeywords = _stmt.getText(_columnIndexOfAreaKeywords)
          }
          val _tmpSrcImageWh: String?
          if (_stmt.isNull(_columnIndexOfSrcImageWh)) {
            _tmpSrcImageWh = null
          } else {
            _tmpSrcImageWh = _stmt.getText(_columnIndexOfSrcImageWh)
          }
          val _tmpIsTopic: Int
          _tmpIsTopic = _stmt.getLong(_columnIndexOfIsTopic).toInt()
          // isRead, readTime, groupType and commentCount are the only nullable numeric fields, so
          // they alone among the numbers get an isNull check.
          val _tmpIsRead: Int?
          if (_stmt.isNull(_columnIndexOfIsRead)) {
            _tmpIsRead = null
          } else {
            _tmpIsRead = _stmt.getLong(_columnIndexOfIsRead).toInt()
          }
          val _tmpReadTime: Long?
          if (_stmt.isNull(_columnIndexOfReadTime)) {
            _tmpReadTime = null
          } else {
            // readTime is a Long?, so it is read at full width with no toInt narrowing.
            _tmpReadTime = _stmt.getLong(_columnIndexOfReadTime)
          }
          val _tmpGroupType: Int?
          if (_stmt.isNull(_columnIndexOfGroupType)) {
            _tmpGroupType = null
          } else {
            _tmpGroupType = _stmt.getLong(_columnIndexOfGroupType).toInt()
          }
          val _tmpCommentCount: Int?
          if (_stmt.isNull(_columnIndexOfCommentCount)) {
            _tmpCommentCount = null
          } else {
            _tmpCommentCount = _stmt.getLong(_columnIndexOfCommentCount).toInt()
          }
          val _tmpCommentatorList: String?
          if (_stmt.isNull(_columnIndexOfCommentatorList)) {
            _tmpCommentatorList = null
          } else {
            _tmpCommentatorList = _stmt.getText(_columnIndexOfCommentatorList)
          }
          // The arguments are positional and must follow the entity constructor's parameter order.
          // Swapping two same-typed fields there would still compile and would silently mix the
          // values.
          _result = NewsInfoDetailEntity(_tmpNewsId,_tmpMediaId,_tmpPublishTime,_tmpLinkUrl,_tmpTitle,_tmpOrgImgUrl,_tmpImgUrl,_tmpThumbnailUrl,_tmpVideoUrl,_tmpContent,_tmpMediaName,_tmpMediaIcon,_tmpContentTotalLength,_tmpMediaHomeUrl,_tmpType,_tmpAuthor,_tmpVoiceUrl,_tmpCategoryId,_tmpIsHot,_tmpHotWordFlag,_tmpTags,_tmpAreaKeywords,_tmpSrcImageWh,_tmpIsTopic,_tmpIsRead,_tmpReadTime,_tmpGroupType,_tmpCommentCount,_tmpCommentatorList)
        } else {
          // No row has this newsId.
          _result = null
        }
        // This last expression is the value of use, and therefore the return value of selectById.
        _result
      }
    }

    /**
     * COUNT(*) always produces exactly one row, so the else branch returns 0 only if step reports
     * no row.
     */
    private fun runCount(_connection: SQLiteConnection): Int {
      val _sql: String = "SELECT COUNT(*) FROM NewsInfoDetailEntity"
      return _connection.prepare(_sql).use { _stmt ->
        if (_stmt.step()) {
          val _result: Int
          // The single result column is at index 0, and its 64-bit value is narrowed to Int.
          _result = _stmt.getLong(0).toInt()
          _result
        } else  {
          0
        }
      }
    }

    /**
     * Uses the ignore adapter. The returned ids follow entity order, with -1 wherever a row was
     * skipped.
     */
    private fun runInsert(
      _dao: NewsInfoDetailDao_Impl,
      entity: Array<out NewsInfoDetailEntity>,
      _connection: SQLiteConnection,
    ): List<Long> = _dao.__insertAdapterOfNewsInfoDetailEntity_1.insertAndReturnIdsList(_connection, entity)

    /**
     * Each entity runs the DELETE once, and entities with the same newsId simply repeat a delete
     * that finds nothing the second time.
     */
    private fun runDelete(
      _dao: NewsInfoDetailDao_Impl,
      entity: Array<out NewsInfoDetailEntity>,
      _connection: SQLiteConnection,
    ): Unit {
      _dao.__deleteAdapterOfNewsInfoDetailEntity.handleMultiple(_connection, entity)
    }

    /**
     * _sql must contain exactly newsIds.size placeholders, as built in queryForIds, because the
     * values are bound by walking the same list.
     */
    private fun selectByIds(
      _sql: String,
      newsIds: List<Long>,
      _connection: SQLiteConnection,
    ): List<NewsInfoDetailEntity> {
      return _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // For ids [7, 3] this binds 7 at index 1 and 3 at index 2.
        for (_item: Long in newsIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // The names are looked up once, before the loop, and the same indices serve every row.
        val _columnIndexOfNewsId: Int = getColumnIndexOrThrow(_stmt, "newsId")
        val _columnIndexOfMediaId: Int = getColumnIndexOrThrow(_stmt, "mediaId")
        val _columnIndexOfPublishTime: Int = getColumnIndexOrThrow(_stmt, "publishTime")
        val _columnIndexOfLinkUrl: Int = getColumnIndexOrThrow(_stmt, "linkUrl")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfOrgImgUrl: Int = getColumnIndexOrThrow(_stmt, "orgImgUrl")
        val _columnIndexOfImgUrl: Int = getColumnIndexOrThrow(_stmt, "imgUrl")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfVideoUrl: Int = getColumnIndexOrThrow(_stmt, "videoUrl")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfMediaName: Int = getColumnIndexOrThrow(_stmt, "mediaName")
        val _columnIndexOfMediaIcon: Int = getColumnIndexOrThrow(_stmt, "mediaIcon")
        val _columnIndexOfContentTotalLength: Int = getColumnIndexOrThrow(_stmt, "contentTotalLength")
        val _columnIndexOfMediaHomeUrl: Int = getColumnIndexOrThrow(_stmt, "mediaHomeUrl")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfVoiceUrl: Int = getColumnIndexOrThrow(_stmt, "voiceUrl")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfIsHot: Int = getColumnIndexOrThrow(_stmt, "isHot")
        val _columnIndexOfHotWordFlag: Int = getColumnIndexOrThrow(_stmt, "hotWordFlag")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfAreaKeywords: Int = getColumnIndexOrThrow(_stmt, "areaKeywords")
        val _columnIndexOfSrcImageWh: Int = getColumnIndexOrThrow(_stmt, "srcImageWh")
        val _columnIndexOfIsTopic: Int = getColumnIndexOrThrow(_stmt, "isTopic")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
        val _columnIndexOfReadTime: Int = getColumnIndexOrThrow(_stmt, "readTime")
        val _columnIndexOfGroupType: Int = getColumnIndexOrThrow(_stmt, "groupType")
        val _columnIndexOfCommentCount: Int = getColumnIndexOrThrow(_stmt, "commentCount")
        val _columnIndexOfCommentatorList: Int = getColumnIndexOrThrow(_stmt, "commentatorList")
        // Starts empty, so an empty id list or no matches gives an empty list rather than null.
        val _result: MutableList<NewsInfoDetailEntity> = mutableListOf()
        // Each step moves to the next row in publishTime order, and the loop ends when step
        // returns false.
        while (_stmt.step()) {
          val _item_1: NewsInfoDetailEntity
          val _tmpNewsId: Long
          _tmpNewsId = _stmt.getLong(_columnIndexOfNewsId)
          val _tmpMediaId: Long
          _tmpMediaId = _stmt.getLong(_columnIndexOfMediaId)
          val _tmpPublishTime: Long
          _tmpPublishTime = _stmt.getLong(_columnIndexOfPublishTime)
          val _tmpLinkUrl: String?
          if (_stmt.isNull(_columnIndexOfLinkUrl)) {
            _tmpLinkUrl = null
          } else {
            _tmpLinkUrl = _stmt.getText(_columnIndexOfLinkUrl)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpOrgImgUrl: String?
          if (_stmt.isNull(_columnIndexOfOrgImgUrl)) {
            _tmpOrgImgUrl = null
          } else {
            _tmpOrgImgUrl = _stmt.getText(_columnIndexOfOrgImgUrl)
          }
          val _tmpImgUrl: String?
          if (_stmt.isNull(_columnIndexOfImgUrl)) {
            _tmpImgUrl = null
          } else {
            _tmpImgUrl = _stmt.getText(_columnIndexOfImgUrl)
          }
          val _tmpThumbnailUrl: String?
          if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl = null
          } else {
            _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpVideoUrl: String?
          if (_stmt.isNull(_columnIndexOfVideoUrl)) {
            _tmpVideoUrl = null
          } else {
            _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl)
          }
          val _tmpContent: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent)
          }
          val _tmpMediaName: String?
          if (_stmt.isNull(_columnIndexOfMediaName)) {
            _tmpMediaName = null
          } else {
            _tmpMediaName = _stmt.getText(_columnIndexOfMediaName)
          }
          val _tmpMediaIcon: String?
          if (_stmt.isNull(_columnIndexOfMediaIcon)) {
            _tmpMediaIcon = null
          } else {
            _tmpMediaIcon = _stmt.getText(_columnIndexOfMediaIcon)
          }
          val _tmpContentTotalLength: Int
          // The same toInt narrowing applies here as in selectById, so both readers return equal
          // entities for the same row.
          _tmpContentTotalLength = _stmt.getLong(_columnIndexOfContentTotalLength).toInt()
          val _tmpMediaHomeUrl: String?
          if (_stmt.isNull(_columnIndexOfMediaHomeUrl)) {
            _tmpMediaHomeUrl = null
          } else {
            _tmpMediaHomeUrl = _stmt.getText(_columnIndexOfMediaHomeUrl)
          }
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpAuthor: String?
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null
          } else {
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          }
          val _tmpVoiceUrl: String?
          if (_stmt.isNull(_columnIndexOfVoiceUrl)) {
            _tmpVoiceUrl = null
          } else {
            _tmpVoiceUrl = _stmt.getText(_columnIndexOfVoiceUrl)
          }
          val _tmpCategoryId: String?
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null
          } else {
            _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          }
          val _tmpIsHot: Int
          _tmpIsHot = _stmt.getLong(_columnIndexOfIsHot).toInt()
          val _tmpHotWordFlag: Int
          _tmpHotWordFlag = _stmt.getLong(_columnIndexOfHotWordFlag).toInt()
          val _tmpTags: String?
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTags = null
          } else {
            _tmpTags = _stmt.getText(_columnIndexOfTags)
          }
          val _tmpAreaKeywords: String?
          if (_stmt.isNull(_columnIndexOfAreaKeywords)) {
            _tmpAreaKeywords = null
          } else {
            _tmpAreaKeywords = _stmt.getText(_columnIndexOfAreaKeywords)
          }
          val _tmpSrcImageWh: String?
          if (_stmt.isNull(_columnIndexOfSrcImageWh)) {
            _tmpSrcImageWh = null
          } else {
            _tmpSrcImageWh = _stmt.getText(_columnIndexOfSrcImageWh)
          }
          val _tmpIsTopic: Int
          _tmpIsTopic = _stmt.getLong(_columnIndexOfIsTopic).toInt()
          // As in selectById, only these four numeric fields can come back as null.
          val _tmpIsRead: Int?
          if (_stmt.isNull(_columnIndexOfIsRead)) {
            _tmpIsRead = null
          } else {
            _tmpIsRead = _stmt.getLong(_columnIndexOfIsRead).toInt()
          }
          val _tmpReadTime: Long?
          if (_stmt.isNull(_columnIndexOfReadTime)) {
            _tmpReadTime = null
          } else {
            _tmpReadTime = _stmt.getLong(_columnIndexOfReadTime)
          }
          val _tmpGroupType: Int?
          if (_stmt.isNull(_columnIndexOfGroupType)) {
            _tmpGroupType = null
          } else {
            _tmpGroupType = _stmt.getLong(_columnIndexOfGroupType).toInt()
          }
          val _tmpCommentCount: Int?
          if (_stmt.isNull(_columnIndexOfCommentCount)) {
            _tmpCommentCount = null
          } else {
            _tmpCommentCount = _stmt.getLong(_columnIndexOfCommentCount).toInt()
          }
          val _tmpCommentatorList: String?
          if (_stmt.isNull(_columnIndexOfCommentatorList)) {
            _tmpCommentatorList = null
          } else {
            _tmpCommentatorList = _stmt.getText(_columnIndexOfCommentatorList)
          }
          // Built positionally in the constructor's parameter order, exactly as in selectById, and
          // a change to the entity must be mirrored in all three readers.
          _item_1 = NewsInfoDetailEntity(_tmpNewsId,_tmpMediaId,_tmpPublishTime,_tmpLinkUrl,_tmpTitle,_tmpOrgImgUrl,_tmpImgUrl,_tmpThumbnailUrl,_tmpVideoUrl,_tmpContent,_tmpMediaName,_tmpMediaIcon,_tmpContentTotalLength,_tmpMediaHomeUrl,_tmpType,_tmpAuthor,_tmpVoiceUrl,_tmpCategoryId,_tmpIsHot,_tmpHotWordFlag,_tmpTags,_tmpAreaKeywords,_tmpSrcImageWh,_tmpIsTopic,_tmpIsRead,_tmpReadTime,_tmpGroupType,_tmpCommentCount,_tmpCommentatorList)
          // Rows are added in step order, so the list keeps the SQL ordering.
          _result.add(_item_1)
        }
        _result
      }
    }

    /**
     * Only rows whose isRead is exactly 1 change, and rows with NULL or any other value keep it.
     * readTime is not touched, so it survives the reset.
     */
    private fun runResetReadState(_connection: SQLiteConnection): Unit {
      // The isRead = 1 condition keeps the update from rewriting rows that are already 0.
      val _sql: String = "update NewsInfoDetailEntity set isRead = 0 where isRead = 1"
      // One step executes the whole UPDATE. It returns no rows, so the result of step is not used.
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    }

    /**
     * SQLite sorts NULL below every value, so in this descending order rows marked read with no
     * readTime come last.
     */
    private fun selectReadEntities(_connection: SQLiteConnection): List<NewsInfoDetailEntity> {
      // Each column is listed and aliased to its own name, so the fixed positions below follow
      // this list. Adding or reordering a column here needs the same change to those indices.
      val _sql: String =
          "select `NewsInfoDetailEntity`.`newsId` AS `newsId`, `NewsInfoDetailEntity`.`mediaId` AS `mediaId`, `NewsInfoDetailEntity`.`publishTime` AS `publishTime`, `NewsInfoDetailEntity`.`linkUrl` AS `linkUrl`, `NewsInfoDetailEntity`.`title` AS `title`, `NewsInfoDetailEntity`.`orgImgUrl` AS `orgImgUrl`, `NewsInfoDetailEntity`.`imgUrl` AS `imgUrl`, `NewsInfoDetailEntity`.`thumbnailUrl` AS `thumbnailUrl`, `NewsInfoDetailEntity`.`videoUrl` AS `videoUrl`, `NewsInfoDetailEntity`.`content` AS `content`, `NewsInfoDetailEntity`.`mediaName` AS `mediaName`, `NewsInfoDetailEntity`.`mediaIcon` AS `mediaIcon`, `NewsInfoDetailEntity`.`contentTotalLength` AS `contentTotalLength`, `NewsInfoDetailEntity`.`mediaHomeUrl` AS `mediaHomeUrl`, `NewsInfoDetailEntity`.`type` AS `type`, `NewsInfoDetailEntity`.`author` AS `author`, `NewsInfoDetailEntity`.`voiceUrl` AS `voiceUrl`, `NewsInfoDetailEntity`.`categoryId` AS `categoryId`, `NewsInfoDetailEntity`.`isHot` AS `isHot`, `NewsInfoDetailEntity`.`hotWordFlag` AS `hotWordFlag`, `NewsInfoDetailEntity`.`tags` AS `tags`, `NewsInfoDetailEntity`.`areaKeywords` AS `areaKeywords`, `NewsInfoDetailEntity`.`srcImageWh` AS `srcImageWh`, `NewsInfoDetailEntity`.`isTopic` AS `isTopic`, `NewsInfoDetailEntity`.`isRead` AS `isRead`, `NewsInfoDetailEntity`.`readTime` AS `readTime`, `NewsInfoDetailEntity`.`groupType` AS `groupType`, `NewsInfoDetailEntity`.`commentCount` AS `commentCount`, `NewsInfoDetailEntity`.`commentatorList` AS `commentatorList` from NewsInfoDetailEntity where isRead =1 order by readTime desc"
      return _connection.prepare(_sql).use { _stmt ->
        // The query names every column explicitly, so positions are fixed.
        val _columnIndexOfNewsId: Int = 0
        val _columnIndexOfMediaId: Int = 1
        val _columnIndexOfPublishTime: Int = 2
        val _columnIndexOfLinkUrl: Int = 3
        val _columnIndexOfTitle: Int = 4
        val _columnIndexOfOrgImgUrl: Int = 5
        val _columnIndexOfImgUrl: Int = 6
        val _columnIndexOfThumbnailUrl: Int = 7
        val _columnIndexOfVideoUrl: Int = 8
        val _columnIndexOfContent: Int = 9
        val _columnIndexOfMediaName: Int = 10
        val _columnIndexOfMediaIcon: Int = 11
        val _columnIndexOfContentTotalLength: Int = 12
        val _columnIndexOfMediaHomeUrl: Int = 13
        val _columnIndexOfType: Int = 14
        val _columnIndexOfAuthor: Int = 15
        val _columnIndexOfVoiceUrl: Int = 16
        val _columnIndexOfCategoryId: Int = 17
        val _columnIndexOfIsHot: Int = 18
        val _columnIndexOfHotWordFlag: Int = 19
        val _columnIndexOfTags: Int = 20
        val _columnIndexOfAreaKeywords: Int = 21
        val _columnIndexOfSrcImageWh: Int = 22
        val _columnIndexOfIsTopic: Int = 23
        val _columnIndexOfIsRead: Int = 24
        val _columnIndexOfReadTime: Int = 25
        val _columnIndexOfGroupType: Int = 26
        val _columnIndexOfCommentCount: Int = 27
        // The last of the 29 positions, matching the 29 columns selected.
        val _columnIndexOfCommentatorList: Int = 28
        // Stays empty when no entity is marked read.
        val _result: MutableList<NewsInfoDetailEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: NewsInfoDetailEntity
          val _tmpNewsId: Long
          // Reads by fixed position, with no name lookup, because the select list set the order.
          _tmpNewsId = _stmt.getLong(_columnIndexOfNewsId)
          val _tmpMediaId: Long
          _tmpMediaId = _stmt.getLong(_columnIndexOfMediaId)
          val _tmpPublishTime: Long
          _tmpPublishTime = _stmt.getLong(_columnIndexOfPublishTime)
          val _tmpLinkUrl: String?
          if (_stmt.isNull(_columnIndexOfLinkUrl)) {
            _tmpLinkUrl = null
          } else {
            _tmpLinkUrl = _stmt.getText(_columnIndexOfLinkUrl)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpOrgImgUrl: String?
          if (_stmt.isNull(_columnIndexOfOrgImgUrl)) {
            _tmpOrgImgUrl = null
          } else {
            _tmpOrgImgUrl = _stmt.getText(_columnIndexOfOrgImgUrl)
          }
          val _tmpImgUrl: String?
          if (_stmt.isNull(_columnIndexOfImgUrl)) {
            _tmpImgUrl = null
          } else {
            _tmpImgUrl = _stmt.getText(_columnIndexOfImgUrl)
          }
          val _tmpThumbnailUrl: String?
          if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl = null
          } else {
            _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpVideoUrl: String?
          if (_stmt.isNull(_columnIndexOfVideoUrl)) {
            _tmpVideoUrl = null
          } else {
            _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl)
          }
          val _tmpContent: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent)
          }
          val _tmpMediaName: String?
          if (_stmt.isNull(_columnIndexOfMediaName)) {
            _tmpMediaName = null
          } else {
            _tmpMediaName = _stmt.getText(_columnIndexOfMediaName)
          }
          val _tmpMediaIcon: String?
          if (_stmt.isNull(_columnIndexOfMediaIcon)) {
            _tmpMediaIcon = null
          } else {
            _tmpMediaIcon = _stmt.getText(_columnIndexOfMediaIcon)
          }
          val _tmpContentTotalLength: Int
          _tmpContentTotalLength = _stmt.getLong(_columnIndexOfContentTotalLength).toInt()
          val _tmpMediaHomeUrl: String?
          if (_stmt.isNull(_columnIndexOfMediaHomeUrl)) {
            _tmpMediaHomeUrl = null
          } else {
            _tmpMediaHomeUrl = _stmt.getText(_columnIndexOfMediaHomeUrl)
          }
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpAuthor: String?
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null
          } else {
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
          }
          val _tmpVoiceUrl: String?
          if (_stmt.isNull(_columnIndexOfVoiceUrl)) {
            _tmpVoiceUrl = null
          } else {
            _tmpVoiceUrl = _stmt.getText(_columnIndexOfVoiceUrl)
          }
          val _tmpCategoryId: String?
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null
          } else {
            _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          }
          val _tmpIsHot: Int
          _tmpIsHot = _stmt.getLong(_columnIndexOfIsHot).toInt()
          val _tmpHotWordFlag: Int
          _tmpHotWordFlag = _stmt.getLong(_columnIndexOfHotWordFlag).toInt()
          val _tmpTags: String?
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTags = null
          } else {
            _tmpTags = _stmt.getText(_columnIndexOfTags)
          }
          val _tmpAreaKeywords: String?
          if (_stmt.isNull(_columnIndexOfAreaKeywords)) {
            _tmpAreaKeywords = null
          } else {
            _tmpAreaKeywords = _stmt.getText(_columnIndexOfAreaKeywords)
          }
          val _tmpSrcImageWh: String?
          if (_stmt.isNull(_columnIndexOfSrcImageWh)) {
            _tmpSrcImageWh = null
          } else {
            _tmpSrcImageWh = _stmt.getText(_columnIndexOfSrcImageWh)
          }
          val _tmpIsTopic: Int
          _tmpIsTopic = _stmt.getLong(_columnIndexOfIsTopic).toInt()
          val _tmpIsRead: Int?
          if (_stmt.isNull(_columnIndexOfIsRead)) {
            _tmpIsRead = null
          } else {
            // The WHERE clause makes isRead 1 for every row read here, so this branch always takes
            // the value and never the null.
            _tmpIsRead = _stmt.getLong(_columnIndexOfIsRead).toInt()
          }
          val _tmpReadTime: Long?
          if (_stmt.isNull(_columnIndexOfReadTime)) {
            _tmpReadTime = null
          } else {
            // Rows are already in descending readTime order when they reach this read.
            _tmpReadTime = _stmt.getLong(_columnIndexOfReadTime)
          }
          val _tmpGroupType: Int?
          if (_stmt.isNull(_columnIndexOfGroupType)) {
            _tmpGroupType = null
          } else {
            _tmpGroupType = _stmt.getLong(_columnIndexOfGroupType).toInt()
          }
          val _tmpCommentCount: Int?
          if (_stmt.isNull(_columnIndexOfCommentCount)) {
            _tmpCommentCount = null
          } else {
            _tmpCommentCount = _stmt.getLong(_columnIndexOfCommentCount).toInt()
          }
          val _tmpCommentatorList: String?
          if (_stmt.isNull(_columnIndexOfCommentatorList)) {
            _tmpCommentatorList = null
          } else {
            _tmpCommentatorList = _stmt.getText(_columnIndexOfCommentatorList)
          }
          // Same positional construction as the other two readers.
          _item = NewsInfoDetailEntity(_tmpNewsId,_tmpMediaId,_tmpPublishTime,_tmpLinkUrl,_tmpTitle,_tmpOrgImgUrl,_tmpImgUrl,_tmpThumbnailUrl,_tmpVideoUrl,_tmpContent,_tmpMediaName,_tmpMediaIcon,_tmpContentTotalLength,_tmpMediaHomeUrl,_tmpType,_tmpAuthor,_tmpVoiceUrl,_tmpCategoryId,_tmpIsHot,_tmpHotWordFlag,_tmpTags,_tmpAreaKeywords,_tmpSrcImageWh,_tmpIsTopic,_tmpIsRead,_tmpReadTime,_tmpGroupType,_tmpCommentCount,_tmpCommentatorList)
          _result.add(_item)
        }
        // Returned in the order the query produced, with no further sorting here.
        _result
      }
    }
  }
}
