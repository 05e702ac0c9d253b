/*
 * NewsData fetches news lists and articles from NewsApi and turns them into items for list
 * adapters. It caches each article body in the local database as JSON, together with a fetch time.
 * getLocalNewsList wraps every fetched item in a NewsLocalBean of type DATA and sets its read flag
 * when the database already holds that news id. getNewsInfo reads the cache first and calls the
 * network only on a miss, then stores the result. deleteBefore30DaysData prunes the cache by that
 * stored time. The request helpers return null whenever the response carries an error.
 */
package com.evdanor.scanner.model

import app.utils.CommonUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evdanor.scanner.R
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.model.news.NewsEntity
import com.evdanor.scanner.network.news.NewsApi
import com.evdanor.scanner.network.news.entity.LocalNewsReq
import com.evdanor.scanner.network.news.entity.NewsInfo
import com.evdanor.scanner.network.news.entity.NewsInfoList
import com.evdanor.scanner.network.news.entity.NewsInfoListResp
import com.evdanor.scanner.network.news.entity.NewsInfoReq
import com.evdanor.scanner.network.news.entity.NewsInfoResp
import com.evdanor.scanner.utils.NetTime
import java.util.SortedMap

object NewsData {

    data class NewsLocalData(var token: String?, var newsBeanList: List<NewsLocalBean>)

    enum class NewsType(val type: Int) {
        Health(13)
    }

    enum class NewsItemType(val type: Int) {
        DATA(1),

        AD_Native9(2), AD_Native9_1(3), AD_Native1(4),

        DATA_PUSH(6), DATA_PUSH_TITLE(7), DATA_PUSH_DATE(8),

        AD_PUSH(9), TOP_AD_PUSH(10),

        AD_Native1_2(11)
    }

    val mapBgResList: SortedMap<Int, Int> = sortedMapOf(
        Pair(0, R.drawable.news_text_bg_1),
        Pair(1, R.drawable.news_text_bg_2),
        Pair(2, R.drawable.news_text_bg_3)
    )

    data class NewsLocalBean(
        val itemType: NewsItemType,
        var newsInfo: NewsInfo? = null, var isReaded: Boolean = false,
        val adPosition: Int = 0, var fromSource: Boolean = false,
        var title: String = "", var date: String = "", var pushDataResId: Int? = null,
    ) {
        override fun toString(): String = ""
    }

    suspend fun deleteBefore30DaysData() {
        // 30*24*60*60 is the Int 2,592,000, and multiplying by 1000L makes the result the Long
        // 2,592,000,000; as an Int this product would overflow.
        val millis = NetTime.getTimeMillis() - 30 * 24 * 60 * 60 * 1000L
        DataDatabase.getInstance().newsDao().deleteByTime(millis)
    }

    suspend fun getLocalNewsList(
        lat: Double? = null, lon: Double? = null, token: String? = null
    ): NewsLocalData? {
        // A failed request returns null, so callers can tell a failure apart from an empty list; a
        // null resp.list instead yields an empty list with the token.
        val resp = requestLocalNewsList(lat, lon, token) ?: return null

        val list = arrayListOf<NewsLocalBean>()
        resp.list?.forEach {
            // Each item costs one database lookup, and the result becomes isReaded, so any article
            // ever opened through getNewsInfo shows as read.
            list.add(
                NewsLocalBean(
                    NewsItemType.DATA,
                    it,
                    DataDatabase.getInstance().newsDao().hasNewsWithId(it.newsId)
                )
            )
        }
        return NewsLocalData(resp.token, list)
    }

    suspend fun getNewsInfo(newsId: Long): NewsInfo? {
        val dao = DataDatabase.getInstance().newsDao()
        // On a cache hit, the stored JSON is deserialized and no network call is made.
        val newsEntity = dao.queryNewsEntity(newsId)
        if (newsEntity != null) {
            return GsonUtils.getGson().fromJson(newsEntity.newsContent, NewsInfo::class.java)
        }
        val resp = requestNewsInfo(newsId) ?: return null
        // The time stored here is what deleteBefore30DaysData compares against, so an entry
        // expires 30 days after it was fetched, not after it was read.
        val entity = NewsEntity(newsId, GsonUtils.toJson(resp.newsInfo), NetTime.getTimeMillis())
        DataDatabase.getInstance().newsDao().insertOrUpdate(entity)

        return resp.newsInfo
    }

    enum class ContentItemType(val type: Int) {
        TEXT(1), IMAGE(2), AD(3)
    }

    class NewsContentMulti(
        val contentItemType: ContentItemType,
        var content: String,
        var placeId: String = "",
    ) : MultiItemEntity {
        /**
         * Adapters receive the ordinal, not the type field: TEXT maps to 0, IMAGE to 1 and AD to
         * 2.
         */
        override val itemType: Int
            get() = contentItemType.ordinal
    }

    // Splits the content into text and image parts around <image> tags
    fun parseContent(content: String?): List<NewsContentMulti> {
        if (content == null) return arrayListOf()
        // Group 1 captures the src value in single or double quotes, and [^>]+ needs at least one
        // character, such as a space, between "<image" and src.
        val regexImg = Regex("<image[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>")
        val list = arrayListOf<NewsContentMulti>()

        var imgEndPos = 0
        var index = 0
        while (true) {
            // With no further match, any text after the last image tag becomes the final TEXT
            // part. For example, "a<image src='x.png'>b" yields TEXT "a", IMAGE "x.png", TEXT "b".
            val matchResult = regexImg.find(content, index) ?: return list.also {
                if (imgEndPos < content.length) {
                    val text = content.substring(imgEndPos)
                    if (text.isNotEmpty()) list.add(NewsContentMulti(ContentItemType.TEXT, text))
                }
            }
            val start = matchResult.range.first
            val end = matchResult.range.last
            val prefix = content.substring(imgEndPos, start)
            val imgSrc = matchResult.groupValues[1]
            if (prefix.isNotEmpty())
                list.add(NewsContentMulti(ContentItemType.TEXT, prefix))
            list.add(NewsContentMulti(ContentItemType.IMAGE, imgSrc))
            // range.last is inclusive, so end + 1 is the position just past '>'.
            index = end + 1
            imgEndPos = index
        }
    }

    suspend fun requestLocalNewsList(
        lat: Double? = null, lon: Double? = null, token: String? = null
    ): NewsInfoListResp? {
        val resp = CommonUtils.requestNetResponse(NewsApi) { this.localNewsList(LocalNewsReq(token, lat, lon)) }
        // On an error this returns null, and on success it returns the payload's data, which may
        // itself be null.
        if (resp.error != null) return null
        return resp.value?.data
    }

    suspend fun requestNewsInfo(newsId: Long): NewsInfoResp? {
        val resp = CommonUtils.requestNetResponse(NewsApi) {
            newsInfo(NewsInfoReq(newsId))
        }
        if (resp.error != null) return null
        return resp.value?.data
    }

    /**
     * This follows the same rule of null on error as the other requests, but calls the forPush
     * endpoint.
     */
    suspend fun requestNewsPushList(
        token: String? = null,
    ): NewsInfoListResp? {
        val resp = CommonUtils.requestNetResponse(NewsApi) {
            forPush(NewsInfoList(2, token))
        }
        if (resp.error != null) return null
        return resp.value?.data
    }
}
