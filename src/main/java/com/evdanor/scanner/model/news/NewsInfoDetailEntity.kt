/*
 * Stores a news item's detail as a Room row and turns it back into a NewsInfo for the rest of the
 * app. In convert, nullable text columns become empty strings and the JSON commentator column is
 * parsed into a list. Derived properties choose which image or media URL to use, and
 * getWHProportion reads the image's aspect ratio from srcImageWh.
 */
package com.evdanor.scanner.model.news

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.evdanor.scanner.network.news.entity.CommentatorInfo
import com.evdanor.scanner.network.news.entity.NewsInfo
import java.lang.ref.SoftReference
import kotlin.jvm.Transient

@Entity(tableName = "NewsInfoDetailEntity")
data class NewsInfoDetailEntity(
    @PrimaryKey var newsId: Long = 0,var mediaId: Long = 0L,var publishTime: Long = 0L,
    var linkUrl: String?, var title: String?, var orgImgUrl: String?,
    var imgUrl: String?, var thumbnailUrl: String?, var videoUrl: String?,
    var content: String?, var mediaName: String?, var mediaIcon: String?,
    var contentTotalLength: Int, var mediaHomeUrl: String?, var type: Int,
    var author: String?, var voiceUrl: String?, var categoryId: String?,
    var isHot: Int, var hotWordFlag:Int, var tags: String?,
    var areaKeywords: String?, var srcImageWh: String?,var isTopic: Int,
    var isRead:Int?,
    @ColumnInfo(defaultValue = "0")var readTime: Long?,
    @ColumnInfo(defaultValue = "0")var groupType: Int?,
    @ColumnInfo(defaultValue = "0")var commentCount:Int ?,
    @ColumnInfo(defaultValue = "")var commentatorList:String? = ""
){
    /**
     * Room ignores these bitmap caches and they are transient; soft references let the garbage
     * collector drop the images under memory pressure, so a reader must handle a cleared
     * reference.
     */
    @Ignore
    @Transient
    var commentHeadBmp : SoftReference<Bitmap>? = null
    @Ignore
    @Transient
    var imageBmp : SoftReference<Bitmap>? = null
    @Ignore
    @Transient
    var commentBmp : ArrayList<SoftReference<Bitmap>> = ArrayList()

    /**
     * content and mediaName stay nullable, while groupType and commentCount fall back to 0; a null
     * or empty commentatorList yields an empty list without calling Gson.
     */
    fun convert(): NewsInfo {
        return NewsInfo(newsId, mediaId, publishTime, linkUrl.orEmpty(), title.orEmpty(), orgImgUrl.orEmpty(), imgUrl.orEmpty(), thumbnailUrl.orEmpty(), videoUrl.orEmpty(), content, mediaName, mediaIcon.orEmpty(), contentTotalLength, mediaHomeUrl.orEmpty(), type, author.orEmpty(), voiceUrl.orEmpty(), categoryId.orEmpty(),
            isHot, hotWordFlag, tags.orEmpty(), areaKeywords.orEmpty(), srcImageWh.orEmpty(), isTopic,groupType ?: 0,commentCount ?: 0,
            if(commentatorList.isNullOrEmpty()) arrayListOf() else GsonUtils.getGson().fromJson(commentatorList, object : TypeToken<ArrayList<CommentatorInfo>>() {}.type) as ArrayList<CommentatorInfo>)
    }
    val isHasImage : Boolean
        get() = !imgUrl.isNullOrEmpty() || !orgImgUrl.isNullOrEmpty() || !thumbnailUrl.isNullOrEmpty()

    val isHasMedia : Boolean
        get() = !videoUrl.isNullOrEmpty() || !voiceUrl.isNullOrEmpty()

    val isVideo : Boolean
        get() = !videoUrl.isNullOrEmpty()

    val isVoice : Boolean
        get() = !voiceUrl.isNullOrEmpty()

    val listPreImage : String?
        get() = if(imgUrl.isNullOrEmpty()) orgImgUrl else imgUrl

    /**
     * Prefers orgImgUrl; when it is empty this falls to listPreImage, so with imgUrl "a.jpg" the
     * result is "a.jpg", and with both empty it returns orgImgUrl's empty or null value.
     */
    val pushPreImage : String?
        get() = if(orgImgUrl.isNullOrEmpty()) listPreImage else orgImgUrl

    // srcImageWh holds "width*height"; returns width / height
    fun getWHProportion() : Float?{
        if(TextUtils.isEmpty(srcImageWh))return null
        val split = srcImageWh?.split("*") ?: return null
        // Any other part count, such as "800" or "1*2*3", gives null; "800*600" gives about 1.333,
        // and a non-numeric part makes toFloat throw.
        return if(split.size != 2){
            null
        }else {
            val width = split[0].toFloat()
            val height = split[1].toFloat()
            width / height
        }
    }
}
