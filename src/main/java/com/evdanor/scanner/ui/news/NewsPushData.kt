/*
 * Picks one local hot news item to show as a push and keeps the news tables pruned. A 3-hour fetch
 * interval is stored in MMKV and shared by all calls. getPushInfo first prunes old push rows. If
 * the interval has passed, it pulls location-based news pages into the push table. It then takes a
 * stored row with an image whose id is not in the news table, marks it pushed and preloads its
 * bitmaps. getNewsInfo reads a stored push row first and falls back to the network, saving that
 * result into the news table.
 */
package com.evdanor.scanner.ui.news

import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.evdanor.scanner.CTX
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.model.NewsData
import com.evdanor.scanner.model.news.NewsEntity
import com.evdanor.scanner.model.news.NewsPushEntity
import com.evdanor.scanner.network.news.entity.NewsInfo
import com.evdanor.scanner.ui.weather.location.CityOrient
import com.evdanor.scanner.utils.MMKVUtils
import com.evdanor.scanner.utils.NetTime
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

object NewsPushData {
    // 上次获取热点资讯的时间戳
    private var lastHotRequestTimeValue =
        MMKVUtils.getLong("key_news_hot_push_request_time", true)
    /**
     * Reads come from the in-memory field, and each write also persists to MMKV, so the interval
     * survives process restarts.
     */
    private var lastHotRequestTime: Long
        get() {
            return lastHotRequestTimeValue
        }
        private set(value) {
            lastHotRequestTimeValue = value
            MMKVUtils.putLong("key_news_hot_push_request_time", lastHotRequestTimeValue, true)
        }

    /**
     * 删除 30 天以前的数据
     */
    suspend fun deleteBefore30DaysData() {
        // 删除 30 天以前的数据
        val moreThan30Time = (NetTime.getTimeMillis() - TimeUnit.DAYS.toMillis(30))
        // The cutoff is the network time minus 2,592,000,000 ms (30 × 86,400,000).
        DataDatabase.getInstance().newsPushDao().deleteByTime(moreThan30Time)
    }

    suspend fun getNewsInfo(newsId: Long): NewsInfo? {
        val cacheNews = DataDatabase.getInstance().newsPushDao().queryNewsEntity(newsId)
        if (cacheNews != null) {
            return GsonUtils.getGson().fromJson(cacheNews.newsContent, NewsInfo::class.java)
        }
        // A failed network request returns null and stores nothing.
        val netNews = NewsData.requestNewsInfo(newsId) ?: return null
        val news = NewsEntity(newsId, GsonUtils.toJson(netNews.newsInfo), NetTime.getTimeMillis())
        DataDatabase.getInstance().newsDao().insertOrUpdate(news)
        return netNews.newsInfo
    }

    suspend fun getPushInfo(): NewsInfo? {
        // This prune uses the device clock with a 10-day window, unlike the 30-day cleanup that
        // uses network time.
        DataDatabase.getInstance().newsPushDao().deleteByTime(
            System.currentTimeMillis() - TimeUnit.DAYS.toMillis(10)
        )
        // 先判断是否到了需要新请求数据的时刻
        if (NetTime.getTimeMillis() - lastHotRequestTime > TimeUnit.HOURS.toMillis(3)) {
            // 去请求热点资讯
            var lastToken: String? = null
            val newspushList = ArrayList<NewsPushEntity>()
            var index = 0
            // Each attempt counts once, whether or not the response is null, so there are at most
            // 5 page requests; the loop stops as soon as one page yields a new item.
            while (newspushList.isEmpty() && index < 5) { // 最多获取5次
                val lonLat = CityOrient.getCurrentLonLat()
                val localData = NewsData.getLocalNewsList(
                    lonLat.second,
                    lonLat.first, lastToken
                )
                if (localData == null) {
                    index++
                    continue
                } else {
                    // The returned token is passed back on the next attempt, so later attempts
                    // request further pages.
                    lastToken = localData.token
                    localData.newsBeanList?.let { newsList ->
                        for (newsBean in newsList) {
                            val newsInfo = newsBean.newsInfo
                            // An item without newsInfo is checked and stored under id 0.
                            val newsId = newsInfo?.newsId ?: 0L
                            // An item is skipped if it is already in the news table or was pushed
                            // before, so the same id is not pushed twice.
                            if (!DataDatabase.getInstance().newsDao().hasNewsWithId(newsId) &&
                                !DataDatabase.getInstance().newsPushDao().hasNewsPushedWithId(newsId)
                            ) {
                                newspushList.add(
                                    NewsPushEntity(
                                        newsId,
                                        false,
                                        0,
                                        GsonUtils.toJson(newsBean.newsInfo),
                                        NetTime.getTimeMillis()
                                    )
                                )
                            }
                        }
                    }
                }
                if (newspushList.isNotEmpty()) {
                    DataDatabase.getInstance().newsPushDao().insertOrUpdate(*newspushList.toTypedArray())
                }
                index++
            }
            // The timestamp only advances when something new was stored, so an empty fetch is
            // retried on the next call.
            if (newspushList.isNotEmpty()) {
                // 有值，才改变拉取时间戳
                lastHotRequestTime = NetTime.getTimeMillis()
            }
        }
        // 取一条待推送的资讯
        var postReadyInfo: NewsInfo? = null
        var postIndex = 0
        // There are up to 10 selection rounds, each reading one batch of rows.
        while (postReadyInfo == null && postIndex < 10) {
            val localList = DataDatabase.getInstance().newsPushDao().queryNewsEntity(0)
            for (newspushDb in localList) {
                val newsInfo = GsonUtils.getGson().fromJson(newspushDb.newsContent, NewsInfo::class.java)
                // 内容合法，才推送
                // 判断是否已经存在
                if (!DataDatabase.getInstance().newsDao().hasNewsWithId(newspushDb.newsId) &&
                    newsInfo != null && newsInfo.isHasImage
                ) {
                    postReadyInfo = newsInfo
                    // The row is saved as pushed before the image preload, so it stays marked even
                    // if the preload below fails.
                    newspushDb.isPushed = true
                    DataDatabase.getInstance().newsPushDao()
                        .insertOrUpdate(newspushDb)
                    break
                }
            }
            if (postReadyInfo == null) {
                // If no row in the batch qualifies, the whole batch is deleted before the next
                // round.
                DataDatabase.getInstance().newsPushDao()
                    .delete(*localList.toTypedArray())
            } else {
                // Group type 4 also gets commentator avatars, loaded at 200×200.
                if (postReadyInfo.groupType == 4) {
                    try {
                        if (postReadyInfo.commentCount > 0 && postReadyInfo?.commentatorList?.isNotEmpty() == true) {
                            for (commentator in postReadyInfo.commentatorList ?: listOf()) {
                                try {
                                    val bitmap =
                                        Glide.with(CTX.appContext).asBitmap()
                                            .load(commentator.photo).override(200, 200)
                                            .submit().get()
                                    // Failed avatars add null, keeping commentBmp positions
                                    // aligned with commentatorList. If commentBmp is null, nothing
                                    // is added.
                                    postReadyInfo.commentBmp?.add(WeakReference(bitmap))
                                } catch (e: Exception) {
                                    // 头像加载失败时占位
                                    postReadyInfo.commentBmp?.add(null)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // 评论头像加载异常不影响推送
                    }
                }
                // Glide's submit().get() blocks the calling thread until the bitmap loads and must
                // not run on the main thread.
                try {
                    // 预加载推送图片
                    val bitmap = Glide.with(CTX.appContext).asBitmap()
                        .load(postReadyInfo.pushPreImage).submit(300, 300).get()
                    // A WeakReference lets the bitmap be reclaimed if nothing else holds it.
                    postReadyInfo.imageBmp = WeakReference(bitmap)
                } catch (e: Exception) {
                    if (postIndex <= 10) {
                        // When the preload fails, the candidate is dropped and the next round
                        // looks for another.
                        postReadyInfo = null
                    }
                }
            }
            postIndex++
        }
        // After 10 rounds with nothing usable, the timestamp is still moved, which postpones the
        // next fetch by 3 hours.
        if (postReadyInfo == null) {
            lastHotRequestTime = NetTime.getTimeMillis()
        }
        return postReadyInfo
    }
}
