/*
 * Supplies the INSERT OR REPLACE statement that the DAO's insertOrUpdate uses, with a bind step
 * that maps each field of NewsInfoDetailEntity to its placeholder. When a new row clashes with a
 * stored one on a uniqueness constraint, SQLite deletes the stored row and inserts this one. Every
 * column therefore takes the entity's value, and nothing from the old row is merged in.
 */
package com.evdanor.scanner.model.news

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

public class NewsInfoDetailInsertOrReplaceAdapter :
    EntityInsertAdapter<NewsInfoDetailEntity>() {
  /**
   * The column list and the bind indices must change together. Binding is by position, so a
   * mismatch between two same-typed columns would store values in the wrong place without any
   * error.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `NewsInfoDetailEntity` (`newsId`,`mediaId`,`publishTime`,`linkUrl`,`title`,`orgImgUrl`,`imgUrl`,`thumbnailUrl`,`videoUrl`,`content`,`mediaName`,`mediaIcon`,`contentTotalLength`,`mediaHomeUrl`,`type`,`author`,`voiceUrl`,`categoryId`,`isHot`,`hotWordFlag`,`tags`,`areaKeywords`,`srcImageWh`,`isTopic`,`isRead`,`readTime`,`groupType`,`commentCount`,`commentatorList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: NewsInfoDetailEntity) {
    // newsId, mediaId and publishTime are non-null Longs and bind at indices 1 to 3.
    statement.bindLong(1, entity.newsId)
    statement.bindLong(2, entity.mediaId)
    statement.bindLong(3, entity.publishTime)
    // Nullable text fields bind NULL when they are absent, so a replaced row loses any text the
    // new entity does not carry.
    val _tmpLinkUrl: String? = entity.linkUrl
    if (_tmpLinkUrl == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpLinkUrl)
    }
    val _tmpTitle: String? = entity.title
    if (_tmpTitle == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpTitle)
    }
    val _tmpOrgImgUrl: String? = entity.orgImgUrl
    if (_tmpOrgImgUrl == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpOrgImgUrl)
    }
    val _tmpImgUrl: String? = entity.imgUrl
    if (_tmpImgUrl == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpImgUrl)
    }
    val _tmpThumbnailUrl: String? = entity.thumbnailUrl
    if (_tmpThumbnailUrl == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpThumbnailUrl)
    }
    val _tmpVideoUrl: String? = entity.videoUrl
    if (_tmpVideoUrl == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpVideoUrl)
    }
    val _tmpContent: String? = entity.content
    if (_tmpContent == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpContent)
    }
    val _tmpMediaName: String? = entity.mediaName
    if (_tmpMediaName == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpMediaName)
    }
    val _tmpMediaIcon: String? = entity.mediaIcon
    if (_tmpMediaIcon == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpMediaIcon)
    }
    // contentTotalLength, type, isHot, hotWordFlag and isTopic are non-null Ints, widened to Long
    // for binding.
    statement.bindLong(13, entity.contentTotalLength.toLong())
    val _tmpMediaHomeUrl: String? = entity.mediaHomeUrl
    if (_tmpMediaHomeUrl == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpMediaHomeUrl)
    }
    statement.bindLong(15, entity.type.toLong())
    val _tmpAuthor: String? = entity.author
    if (_tmpAuthor == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmpAuthor)
    }
    val _tmpVoiceUrl: String? = entity.voiceUrl
    if (_tmpVoiceUrl == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, _tmpVoiceUrl)
    }
    val _tmpCategoryId: String? = entity.categoryId
    if (_tmpCategoryId == null) {
      statement.bindNull(18)
    } else {
      statement.bindText(18, _tmpCategoryId)
    }
    statement.bindLong(19, entity.isHot.toLong())
    statement.bindLong(20, entity.hotWordFlag.toLong())
    val _tmpTags: String? = entity.tags
    if (_tmpTags == null) {
      statement.bindNull(21)
    } else {
      statement.bindText(21, _tmpTags)
    }
    val _tmpAreaKeywords: String? = entity.areaKeywords
    if (_tmpAreaKeywords == null) {
      statement.bindNull(22)
    } else {
      statement.bindText(22, _tmpAreaKeywords)
    }
    val _tmpSrcImageWh: String? = entity.srcImageWh
    if (_tmpSrcImageWh == null) {
      statement.bindNull(23)
    } else {
      statement.bindText(23, _tmpSrcImageWh)
    }
    statement.bindLong(24, entity.isTopic.toLong())
    // The read state is written as given. Replacing a row with an entity whose isRead is null
    // stores NULL, which clears any earlier read mark.
    val _tmpIsRead: Int? = entity.isRead
    if (_tmpIsRead == null) {
      statement.bindNull(25)
    } else {
      statement.bindLong(25, _tmpIsRead.toLong())
    }
    // readTime is replaced the same way, so a null here drops the stored read time.
    val _tmpReadTime: Long? = entity.readTime
    if (_tmpReadTime == null) {
      statement.bindNull(26)
    } else {
      statement.bindLong(26, _tmpReadTime)
    }
    val _tmpGroupType: Int? = entity.groupType
    if (_tmpGroupType == null) {
      statement.bindNull(27)
    } else {
      statement.bindLong(27, _tmpGroupType.toLong())
    }
    val _tmpCommentCount: Int? = entity.commentCount
    if (_tmpCommentCount == null) {
      statement.bindNull(28)
    } else {
      statement.bindLong(28, _tmpCommentCount.toLong())
    }
    val _tmpCommentatorList: String? = entity.commentatorList
    if (_tmpCommentatorList == null) {
      statement.bindNull(29)
    } else {
      // The last placeholder, matching commentatorList at the end of the column list.
      statement.bindText(29, _tmpCommentatorList)
    }
  }
}
