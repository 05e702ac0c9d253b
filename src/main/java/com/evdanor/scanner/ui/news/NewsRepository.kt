/*
 * Supplies news lists for the push, lock-screen and hot-news views, caching them in MMKV under
 * keys that include the app locale's country and, for paged lists, the source name. Paged news is
 * fetched from NewsApi at most once per calendar day per source. Each fetched item is merged with
 * its stored read state in the news detail table, and the result is ordered with unread, unshown
 * items first. Hot news is refetched when its cache is empty or four hours old. Calls make
 * blocking network and Glide requests, so they belong off the main thread.
 */
package com.evdanor.scanner.ui.news

import android.text.TextUtils
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.evdanor.scanner.CTX
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.model.news.NewsInfoDetailEntity
import com.evdanor.scanner.model.news.NewsPushStatusEntity
import com.evdanor.scanner.network.news.NewsApi
import com.evdanor.scanner.network.news.entity.NewsInfo
import com.evdanor.scanner.network.news.entity.PaperNews
import com.evdanor.scanner.utils.DateUtils
import com.evdanor.scanner.utils.DeviceUtils
import com.evdanor.scanner.utils.MMKVUtils
import com.evdanor.scanner.utils.NetTime
import com.evdanor.scanner.utils.LanguageUtils
import java.io.IOException
import java.lang.ref.SoftReference
import kotlin.math.absoluteValue

object NewsRepository {

    private const val TAG = "NewsRepository"

    private fun getLocalHotNews(): ArrayList<NewsInfoDetailEntity>? {
        return MMKVUtils.loadObject(
            "hot_local_news_${LanguageUtils.getAppLocal().country}",
            object : TypeToken<ArrayList<NewsInfoDetailEntity>>() {}
        ) { ArrayList<NewsInfoDetailEntity>() }
    }

    /**
     * Read by getHotNewsData to decide whether the four-hour refresh window has passed.
     */
    private fun getLocalHotNewsUpdateTime(): Long = MMKVUtils.getLong(
        "hot_local_news_update_time_${LanguageUtils.getAppLocal().country}"
    )

    /**
     * Holds the last full ordered result of requestPagerNews per source and country, which
     * findNewsInfoByNewsId searches.
     */
    private fun lastRequestPagerCache(sourceType: NewsShowSource): ArrayList<NewsInfoDetailEntity>? {
        return MMKVUtils.loadObject(
            "last_pager_news_${sourceType.name}_${LanguageUtils.getAppLocal().country}",
            object : TypeToken<ArrayList<NewsInfoDetailEntity>>() {}
        ) { ArrayList<NewsInfoDetailEntity>() }
    }

    private fun lastRequestPagerTime(sourceType: NewsShowSource): Long =
        MMKVUtils.getLong("last_pager_news_time_${sourceType.name}_${LanguageUtils.getAppLocal().country}")

    private fun saveLastRequestPagerCache(sourceType: NewsShowSource, data: ArrayList<NewsInfoDetailEntity>) {
        MMKVUtils.saveObject("last_pager_news_${sourceType.name}_${LanguageUtils.getAppLocal().country}", data)
    }

    private fun saveLocalHotNews(data: ArrayList<NewsInfoDetailEntity>) {
        MMKVUtils.saveObject("hot_local_news_${LanguageUtils.getAppLocal().country}", data)
    }

    private fun saveLocalHotNewsUpdateTime(time: Long) {
        MMKVUtils.putLong(
            "hot_local_news_update_time_${LanguageUtils.getAppLocal().country}",
            NetTime.timeMillis
        )
    }

    /**
     * Stamps the current network time, which requestPagerNews compares by calendar day, so later
     * calls on the same day reuse the cache.
     */
    private fun saveLasRequestPagerTime(sourceType: NewsShowSource) {
        MMKVUtils.putLong(
            "last_pager_news_time_${sourceType.name}_${LanguageUtils.getAppLocal().country}",
            NetTime.timeMillis
        )
    }

    /**
     * Searches the source's cached page in order, comparing ids as strings, and converts the first
     * match; returns null if none matches or the cache is empty.
     */
    fun findNewsInfoByNewsId(showType: NewsShowSource, newsId: String): NewsInfo? {
        val cache = lastRequestPagerCache(showType)
        var result: NewsInfo? = null
        if (!cache.isNullOrEmpty()) {
            run loop@{
                cache.forEach {
                    if (it.newsId.toString() == newsId) {
                        result = it.convert()
                        // Leaves the labeled run block, which stops the forEach at the first
                        // match.
                        return@loop
                    }
                }
            }
        }
        return result
    }

    /**
     * Requests a page and returns it once the request reports an empty second value or at least
     * count items.
     */
    suspend fun getPushData(showType: NewsShowSource, count: Int = 1, fromLockActivity: Boolean = false): ArrayList<NewsInfoDetailEntity> {
        var saveData = ArrayList<NewsInfoDetailEntity>()
        // Only a count of zero or less returns here, since the list starts empty.
        if (saveData.size >= count) return saveData
        while (true) {
            val push = requestPagerNews(showType, count, fromLockActivity)
            saveData = push.first

            if (TextUtils.isEmpty(push.second)) return saveData
            if (saveData.size >= count) return saveData
        }
    }

    private suspend fun requestPagerNews(showType: NewsShowSource, count: Int, fromLockActivity: Boolean): Pair<ArrayList<NewsInfoDetailEntity>, String> {

        // cached entries are NewsInfoDetailEntity, fresh ones from the API are NewsInfo
        var data: ArrayList<*>? = lastRequestPagerCache(showType)
        var fetchFailed = false
        // Fetches only when the last stamped fetch for this source fell on a different day, e.g. a
        // stamp from yesterday at 23:59 triggers a fetch at 00:01.
        if (!DateUtils.isSameDay(NetTime.timeMillis, lastRequestPagerTime(showType))) {
            // Sources other than the three push sources map to type 0, the same as Push.
            val apiType = when (showType) {
                //今日推荐
                NewsShowSource.Push -> 0
                //冷屏
                NewsShowSource.PushWakeUp -> 1
                //声屏
                NewsShowSource.PushSleep -> 2
                else -> 0
            }
            // A null body or data leaves data null, which ends in an empty pair below.
            data = try {
                NewsApi.api.paperNews(PaperNews(type = apiType)).execute().body()?.data?.list
            } catch (e: IOException) {
                // The cached list stands in, and the day's fetch is tried again on the next call.
                fetchFailed = true
                data
            }
        }

        if (data.isNullOrEmpty()) return Pair(ArrayList(), "")
        val result: ArrayList<NewsInfoDetailEntity> = ArrayList()
        val read: ArrayList<NewsInfoDetailEntity> = ArrayList()
        // Each item goes to result if it is unread and not yet shown for this source, else to
        // read. Read items are appended afterwards, so unseen news comes first, e.g. A (read), B
        // (new), C (shown) gives B, A, C.
        data.forEach {
            val item: NewsInfoDetailEntity = if (it is NewsInfo) {
                val temp = it.convert()
                // Copies the stored read state onto the fresh item before upserting it, so a
                // refetch keeps isRead and readTime.
                val entity = DataDatabase.getInstance().newsInfoDetailDao().queryForId(temp.newsId)
                temp.isRead = entity?.isRead
                temp.readTime = entity?.readTime
                DataDatabase.getInstance().newsInfoDetailDao().insertOrUpdate(temp)
                temp
            } else {
                it as NewsInfoDetailEntity
            }
            // Queried again here so that cached items, which skip the branch above, are also
            // checked.
            val readEntity = DataDatabase.getInstance().newsInfoDetailDao().queryForId(item.newsId)
            if(readEntity?.isRead == 1) {  //已读
                read.add(item)
            } else {
                val pushStatus = DataDatabase.getInstance().newPushStatusDao().query(item.newsId, showType.id)
                if (pushStatus?.isShowed == 1) {    // 已展示
                    read.add(item)
                } else {
                    try {
                        //大图，鎖屏狀態下加載
                        if (DeviceUtils.isLock(CTX.appContext)) {
                            val imageBmp = Glide.with(CTX.appContext)
                                .asBitmap()
                                .load(item.pushPreImage)
                                .submit(500, 500)
                                .get()
                            item.imageBmp = SoftReference(imageBmp)
                        }
                    }catch (e: Exception) {}
                    result.add(item)
                    // Marks the item as shown for this source, so later calls sort it among the
                    // read items.
                    if (fromLockActivity) {
                        DataDatabase.getInstance().newPushStatusDao().insertOrUpdate(NewsPushStatusEntity(item.newsId, showType.id, NetTime.timeMillis, 1))
                    }
                }
            }
        }

        if (read.isNotEmpty()) {
            result.addAll(read)
        }

        // The whole ordered list is cached, not just the first count items, so
        // findNewsInfoByNewsId can find any of them.
        saveLastRequestPagerCache(showType, result)
        if (!fetchFailed) saveLasRequestPagerTime(showType)


        return Pair(ArrayList(result.take(count)), "")
    }

    /**
     * Returns cached hot news unless the cache is empty or its stamp differs from now by at least
     * 4*60*60*1000 = 14,400,000 ms. Because of absoluteValue, a clock moved backwards that far
     * also triggers a refresh.
     */
    suspend fun getHotNewsData(): ArrayList<NewsInfoDetailEntity> {
        var temp = getLocalHotNews()
        val localHotNewsUpdateTime = getLocalHotNewsUpdateTime()
        if (temp.isNullOrEmpty() || (NetTime.timeMillis - localHotNewsUpdateTime).absoluteValue >= 4 * 60 * 60 * 1000) {
            val data = try {
                NewsApi.api.paperNewsForCurDay().execute().body()?.data?.list
            } catch (e: IOException) {
                null
            }
            if (!data.isNullOrEmpty()) {
                saveLocalHotNewsUpdateTime(NetTime.timeMillis)
                temp = ArrayList()
                data.forEach {
                    temp?.add(it.convert())
                }
                temp.let { saveLocalHotNews(it) }
            } else {
                temp = ArrayList()
            }
        }

        return temp
    }
}
