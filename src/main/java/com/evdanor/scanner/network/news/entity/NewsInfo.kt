/*
 * Maps one news item from JSON through Gson, with each property bound to a snake_case key by
 * @SerializedName. convert() copies the fields into a NewsInfoDetailEntity, sets one positional
 * argument and readTime to zero, and stores the commentator list as a JSON string. The three
 * bitmap fields are weak, transient and ignored by Room, so Gson skips them and the garbage
 * collector can reclaim the images. The read-only getters derive display facts from the URL fields
 * alone: whether media exists, which icon to show, which image URL wins and the image aspect
 * ratio.
 */
package com.evdanor.scanner.network.news.entity

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.room.Ignore
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName
import com.evdanor.scanner.R
import com.evdanor.scanner.model.news.NewsInfoDetailEntity
import java.lang.ref.WeakReference

data class NewsInfo(
    @SerializedName("news_id")
    val newsId: Long = 0L,
    @SerializedName("media_id")
    val mediaId: Long = 0L,
    @SerializedName("publish_time")
    val publishTime: Long = 0L,
    @SerializedName("link_url")
    val linkUrl: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("org_img_url")
    val orgImgUrl: String,
    @SerializedName("img_url")
    val imgUrl: String,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String,
    @SerializedName("video_url")
    val videoUrl: String,
    @SerializedName("content")
    val content: String? = "",
    @SerializedName("media_name")
    val mediaName: String? = "",
    @SerializedName("media_icon")
    val mediaIcon: String,
    @SerializedName("content_total_length")
    val contentTotalLength: Int,
    @SerializedName("media_home_url")
    val mediaHomeUrl: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("author")
    val author: String,
    @SerializedName("voice_url")
    val voiceUrl: String,
    @SerializedName("category_id")
    val categoryId: String,
    @SerializedName("is_hot")
    val isHot: Int,
    @SerializedName("hot_word_flag")
    val hotWordFlag: Int,
    @SerializedName("tags")
    val tags: String,
    @SerializedName("area_keywords")
    val areaKeywords: String,
    @SerializedName("src_image_wh")
    val srcImageWh: String,
    @SerializedName("is_topic")
    val isTopic: Int,
    @SerializedName("group_type")
    val groupType: Int,
    @SerializedName("comment_count")
    val commentCount: Int,
    @SerializedName("commentator_list")
    val commentatorList: ArrayList<CommentatorInfo>
) {

    // Held weakly so the bitmap can be reclaimed at any time; readers must cope with a null field
    // or a cleared reference.
    @Ignore
    @Transient
    var commentHeadBmp: WeakReference<Bitmap>? = null

    @Ignore
    @Transient
    var imageBmp: WeakReference<Bitmap>? = null

    // Each slot may hold null or a cleared reference, and the list starts empty on every instance.
    @Ignore
    @Transient
    var commentBmp = arrayListOf<WeakReference<Bitmap>?>()

    // Builds the detail entity field by field; an empty commentator list becomes "" rather than
    // "[]", and any other list is serialized with the shared Gson instance.
    fun convert() = NewsInfoDetailEntity(
        newsId = newsId,
        mediaId = mediaId,
        publishTime = publishTime,
        linkUrl = linkUrl,
        title = title,
        orgImgUrl = orgImgUrl,
        imgUrl = imgUrl,
        thumbnailUrl = thumbnailUrl,
        videoUrl = videoUrl,
        content = content,
        mediaName = mediaName,
        mediaIcon = mediaIcon,
        contentTotalLength = contentTotalLength,
        mediaHomeUrl = mediaHomeUrl,
        type = type,
        author = author,
        voiceUrl = voiceUrl,
        categoryId = categoryId,
        isHot = isHot,
        hotWordFlag = hotWordFlag,
        tags = tags,
        areaKeywords = areaKeywords,
        srcImageWh = srcImageWh,
        isTopic = isTopic,
        // 25th argument, passed by position
        0,
        readTime = 0L,
        groupType = groupType,
        commentCount = commentCount,
        commentatorList = if (!commentatorList.isNullOrEmpty()) GsonUtils.getGson().toJson(commentatorList) else ""
    )

    // TextUtils.isEmpty treats null and "" alike, so any one non-empty URL among the three makes
    // this true.
    val isHasImage: Boolean get() {
        return !TextUtils.isEmpty(imgUrl) || !TextUtils.isEmpty(orgImgUrl) || !TextUtils.isEmpty(thumbnailUrl)
    }

    val isHasMedia: Boolean get() {
        return !TextUtils.isEmpty(videoUrl) || !TextUtils.isEmpty(voiceUrl)
    }

    val isVideo: Boolean get() {
        return !TextUtils.isEmpty(videoUrl)
    }

    val isVoice: Boolean get() {
        return !TextUtils.isEmpty(voiceUrl)
    }

    // Only isVideo is checked, so the music icon is returned whenever videoUrl is empty, even if
    // voiceUrl is empty as well.
    val mediaIconRes: Int get() {
        return if (isVideo) {
            R.drawable.svg_video
        } else {
            R.drawable.svg_music_2
        }
    }

    // Priority is imgUrl, then orgImgUrl, then thumbnailUrl; thumbnailUrl is returned as is, even
    // when empty.
    val listPreImage: String?
        get() {
            return if (!TextUtils.isEmpty(imgUrl)) {
                imgUrl
            } else if (!TextUtils.isEmpty(orgImgUrl)) {
                orgImgUrl
            } else {
                thumbnailUrl
            }
        }
    // Prefers orgImgUrl, then falls back to the listPreImage order.
    val pushPreImage: String?
        get() {
            return if (!TextUtils.isEmpty(orgImgUrl)) {
                orgImgUrl
            } else {
                listPreImage
            }
        }

    // Splits on "*" and needs exactly two parts, so "640*480" gives "640:480", while "640x480" and
    // "1*2*3" give null; the parts are not checked as numbers.
    val wHProportion: String?
        get() {
            return if (TextUtils.isEmpty(srcImageWh)) {
                null;
            } else {
                srcImageWh.split("*").run {
                    return if (size == 2) {
                        "${get(0)}:${get(1)}"
                    } else null
                }
            }
        }
}
