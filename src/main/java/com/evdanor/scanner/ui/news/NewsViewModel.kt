/*
 * Builds news list pages, article details and push-based recommendation lists for the UI. Each
 * public method does its work on an IO coroutine and then hands the result to a callback on the
 * main thread. The coroutine runs in the given owner's lifecycle scope, or in GlobalScope when no
 * owner is passed. Paging state (token, lastIndex, adPosition, isLoading) lives on the instance
 * and persists between calls. That includes token, which loadLocalNewsData and loadRecommendData
 * both read and overwrite. Native ad placeholder rows are mixed into the lists at fixed spacing
 * whenever AdControl allows that ad place.
 */
package com.evdanor.scanner.ui.news

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.GsonUtils
import com.evdanor.scanner.CTX
import com.evdanor.scanner.R
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.model.NewsData
import com.evdanor.scanner.model.news.NewsEntity
import com.evdanor.scanner.network.news.NewsApi
import com.evdanor.scanner.network.news.entity.NewsInfo
import com.evdanor.scanner.network.news.entity.PaperNews
import com.evdanor.scanner.ui.weather.WeatherParticularsActivity
import com.evdanor.scanner.ui.weather.location.CityOrient
import com.evdanor.scanner.utils.DateUtils
import com.evdanor.scanner.utils.NetTime

import java.io.IOException
import java.util.ArrayList

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import poly.ad.core.ADType

class NewsViewModel {

    /**
     * Continuation token from the last page response; null asks for the first page. Both
     * loadLocalNewsData and loadRecommendData overwrite it.
     */
    var token: String? = null
    /**
     * Lets only one loadLocalNewsData request run at a time; a call made while one is running
     * returns without ever invoking its callback.
     */
    private var isLoading = false
    /**
     * Number of news items placed since the last refresh, so ad spacing carries across pages
     * instead of restarting on each page.
     */
    private var lastIndex = 0
    /**
     * Running number given to each inserted ad placeholder, restarted only by a refresh.
     */
    private var adPosition = 0

    @DelicateCoroutinesApi
    fun loadLocalNewsData(
        lat: Double? = null,
        lon: Double? = null,
        isRefresh: Boolean,
        adPlace: String,
        lifecycleOwner: LifecycleOwner? = null,
        dataInvoke: (PageData) -> Unit
    ) {
        if (isLoading) return
        isLoading = true
        (lifecycleOwner?.lifecycleScope ?: GlobalScope).launch(Dispatchers.IO) {
            // A refresh clears paging so the request starts from the first page and ad numbering
            // restarts at 1.
            if (isRefresh) {
                token = null
                lastIndex = 0
                adPosition = 0
            }
            val listData = NewsData.getLocalNewsList(lat, lon, token)
            val pageData = PageData(
                isSuccess = true,
                hasMore = true,
                isRefresh = isRefresh
            )
            // Taken even on failure: a null response clears the token, so the next call starts
            // over from the first page.
            token = listData?.token
            if (listData == null) {
                pageData.isSuccess = false
                pageData.hasMore = false
            } else {
                val newsList = listData.newsBeanList
                val list: MutableList<NewsData.NewsLocalBean> = ArrayList()
                newsList.forEach {
                    list.add(it)
                    // With a margin of 10, an ad follows the 10th, 20th, 30th item counted across
                    // pages. If page one held 7 items, lastIndex enters page two at 7 and the ad
                    // follows its third item.
                    if ((lastIndex + 1) % getArticleRecommendAdMargin() == 0 && AdControl.isCanShow(
                            ADType.NATIVE, adPlace
                        )
                    ) {
                        list.add(
                            NewsData.NewsLocalBean(
                                NewsData.NewsItemType.AD_Native9_1,
                                null,
                                false,
                                ++adPosition
                            )
                        )
                    }
                    lastIndex += 1
                }
                pageData.isSuccess = true
                // More pages are reported only while the server returns a non-empty token; an
                // empty page forces hasMore to false regardless.
                pageData.hasMore = token.isNullOrEmpty().not()
                if (list.isEmpty()) {
                    pageData.hasMore = false
                } else {
                    pageData.newsLocalBeanList = list
                }
            }
            withContext(Dispatchers.Main) {
                dataInvoke.invoke(pageData)
            }
            // Cleared only after the callback has run on the main thread, so a new load cannot
            // start inside the callback.
            isLoading = false
        }
    }

    /**
     * Number of news items between inserted ads.
     */
    private fun getArticleRecommendAdMargin(): Int {
        return 10
    }

    /**
     * Result handed to the page callback; newsLocalBeanList stays null when the request failed or
     * the page was empty.
     */
    data class PageData(
        var isSuccess: Boolean,
        var hasMore: Boolean,
        var isRefresh: Boolean,
        var newsLocalBeanList: List<NewsData.NewsLocalBean>? = null
    ) {
        /**
         * Returns an empty string, so logging a PageData shows nothing.
         */
        override fun toString(): String = ""
    }

    @DelicateCoroutinesApi
    fun loadNewsInfo(
        newsInfo: NewsInfo?,
        lifecycleOwner: LifecycleOwner? = null,
        newInfoInvoke: (NewsInfo) -> Unit
    ) {
        (lifecycleOwner?.lifecycleScope ?: GlobalScope).launch(Dispatchers.IO) {
            // A null newsInfo ends the coroutine without invoking the callback.
            val localInfo = newsInfo ?: return@launch
            val content = localInfo.content
            // Content counts as complete only when its length equals contentTotalLength. Otherwise
            // the full article is fetched by id, and a null fetch result means no callback.
            if (content == null || content.length != localInfo.contentTotalLength) {
                val responseInfo = NewsData.getNewsInfo(localInfo.newsId) ?: return@launch
                withContext(Dispatchers.Main) {
                    newInfoInvoke.invoke(responseInfo)
                }
            } else {
                // Complete content is stored as JSON keyed by newsId, with the network time,
                // before it is returned.
                DataDatabase.getInstance().newsDao().insertOrUpdate(
                    NewsEntity(
                        localInfo.newsId,
                        GsonUtils.toJson(localInfo),
                        NetTime.getTimeMillis()
                    )
                )
                withContext(Dispatchers.Main) {
                    newInfoInvoke.invoke(localInfo)
                }
            }
        }
    }

    @DelicateCoroutinesApi
    fun loadRecommendData(
        limit: Int = 20,
        reqNum: Int = 1,
        limitReqCount: Int = 3,
        recommendList: MutableList<NewsData.NewsLocalBean> = mutableListOf(),
        lifecycleOwner: LifecycleOwner? = null,
        recommendInvoke: (List<NewsData.NewsLocalBean>) -> Unit
    ) {
        (lifecycleOwner?.lifecycleScope ?: GlobalScope).launch(Dispatchers.IO) {
            // The pair's second element is passed in the latitude position and its first in the
            // longitude position.
            val lonLat = CityOrient.getCurrentLonLat()
            val listData =
                NewsData.getLocalNewsList(lonLat.second, lonLat.first, token)
            token = listData?.token

            val newsList = listData?.newsBeanList
            var index = 0
            // Local counter that restarts at 0 for every request, unlike the field of the same
            // name.
            var adPosition = 0
            if (newsList != null) {
                for (newsLocalBean in newsList) {
                    if (newsLocalBean.isReaded.not()) {
                        // Since the margin is 10, this puts an ad before the first unread item of
                        // each request's batch; index restarts with every recursive call.
                        if (index == 0 && getArticleRecommendAdMargin() > 3 && AdControl.isCanShow(
                                ADType.NATIVE, ""
                            )
                        ) {
                            recommendList.add(
                                NewsData.NewsLocalBean(
                                    NewsData.NewsItemType.AD_Native1,
                                    null,
                                    false,
                                    ++adPosition
                                )
                            )
                        }
                        recommendList.add(newsLocalBean)
                        if ((index + 1) % getArticleRecommendAdMargin() == 0 && AdControl.isCanShow(
                                ADType.NATIVE, ""
                            )
                        ) {
                            recommendList.add(
                                NewsData.NewsLocalBean(
                                    NewsData.NewsItemType.AD_Native1,
                                    null,
                                    false,
                                    ++adPosition
                                )
                            )
                        }
                        // The check runs after the possible trailing ad. With limit 20, the 20th
                        // item can be followed by an ad, leaving 21 entries.
                        if (recommendList.size >= limit) {
                            break
                        }
                        // Counts only unread items; read items are skipped and neither shown nor
                        // counted for ad spacing.
                        index++
                    }
                }
            }
            // Request another page until the limit is reached or the request count runs out
            if (recommendList.size<limit && reqNum< limitReqCount) {
                // Launches a fresh coroutine that keeps adding to the same list and uses the
                // updated token. Only the last call in the chain invokes the callback.
                loadRecommendData(
                    limit, reqNum + 1, limitReqCount,
                    recommendList, lifecycleOwner, recommendInvoke
                )
            } else {
                withContext(Dispatchers.Main) {
                    recommendInvoke.invoke(recommendList)
                }
            }
        }
    }

    @DelicateCoroutinesApi
    fun dealRecommendByPush(
        isShowRecommendAd: Boolean,
        source: NewsDetailsActivity.Companion.Source,
        currentNewIds:Long,
        fromHotNews: Boolean = false,
        lifecycleOwner: LifecycleOwner? = null,
        recommendInvoke: (List<NewsData.NewsLocalBean>) -> Unit
    ) {
        (lifecycleOwner?.lifecycleScope ?: GlobalScope).launch(Dispatchers.IO) {

            // The push source picks the day batch to request: 1 for morning, 2 for evening, 0 for
            // any other source.
            val pushDate = when (source) {
                NewsDetailsActivity.Companion.Source.PUSH_MORNING -> {
                    1
                }
                NewsDetailsActivity.Companion.Source.PUSH_EVENING -> {
                    2
                }
                else -> {
                    0
                }
            }
            // An IOException yields an empty result: no header rows and no items, but the callback
            // still runs with an empty list.
            val pushNewsResp = try {
                NewsApi.api.paperNewsForDay(PaperNews(pushDate)).execute().body()
            } catch (e: IOException) {
                null
            }
            val listData = pushNewsResp?.data
            val dayNewsList = listData?.list
            val newDatas = mutableListOf<NewsData.NewsLocalBean>()

            // Context used only to resolve the title string; it falls back to the application
            // context when no activity is current.
            val currentActivity = CtxActivityManger.currentActivity() ?: CTX.appContext
            // The top ad and title rows are added only when the day list has entries and the
            // request is not for hot news.
            if (dayNewsList?.size ?: 0 > 0 && fromHotNews.not()) {

                var placeId = "Weather_NewsDetail_Recommend"
                // The ad place depends on whether the weather details activity is still tracked by
                // CtxActivityManger.
                if (CtxActivityManger.hasAct(WeatherParticularsActivity::class.java.name).not()) {
                    placeId = "NewsDetail_Recommend"
                }

                AdControl.isCanShow(ADType.NATIVE, placeId)
                if (AdControl.isCanShow(ADType.NATIVE, placeId) && isShowRecommendAd) {
                    newDatas.add(
                        NewsData.NewsLocalBean(NewsData.NewsItemType.TOP_AD_PUSH, null)
                    )
                }
                newDatas.add(
                    NewsData.NewsLocalBean(
                        NewsData.NewsItemType.DATA_PUSH_TITLE,
                        null, title = currentActivity.getString(
                            R.string.App_Push_News_Recommend_Title
                        )
                    )
                )
            }
            var datePush = ""
            var newsIndex = 0
            var adPosition = 0
            dayNewsList?.forEach {
                // dayTime is in seconds and is scaled to milliseconds. A date header is added only
                // when the formatted day changes, so consecutive groups with the same day share
                // one header.
                val dateFormat =
                    DateUtils.formatTime(it.dayTime * 1000L, "MMMM dd")
                if (dateFormat != datePush) {
                    newDatas.add(
                        NewsData.NewsLocalBean(
                            NewsData.NewsItemType.DATA_PUSH_DATE,
                            null, date = dateFormat
                        )
                    )

                    datePush = dateFormat
                }
                val dataType = NewsData.NewsItemType.DATA_PUSH
                it.list.forEach { newsLocalBean ->
                    if (newsLocalBean.newsId == currentNewIds) return@forEach
                    newDatas.add(
                        NewsData.NewsLocalBean(
                            dataType,
                            newsLocalBean,
                            pushDataResId = if (fromHotNews) R.drawable.bg_radius12_c1 else null
                        )
                    )
                    var placeId = "NewsDetail_List_XX"
                    if (CtxActivityManger.hasAct(WeatherParticularsActivity::class.java.name)) {
                        placeId = "Weather_NewsDetail_Recommend_List_"
                    }
                    if (fromHotNews) {
                        placeId = "TodayHotNews_List_"
                    }
                    if (AdControl.isCanShow(ADType.NATIVE, placeId)) {
                        // Without hot news, addW is 1 and ads follow newsIndex 5, 11, 17, i.e. the
                        // 6th and 12th items. With hot news, an ad follows the first item, then
                        // newsIndex 6, 12, i.e. the 7th and 13th items.
                        val addW = if (fromHotNews) 0 else 1
                        if (fromHotNews && newsIndex == 0) {
                            newDatas.add(
                                NewsData.NewsLocalBean(
                                    NewsData.NewsItemType.AD_PUSH,
                                    null,
                                    adPosition = ++adPosition
                                )
                            )
                        }
                        if (newsIndex != 0 && (newsIndex + addW) % 6 == 0) {
                            newDatas.add(
                                NewsData.NewsLocalBean(
                                    NewsData.NewsItemType.AD_PUSH,
                                    null,
                                    adPosition = ++adPosition
                                )
                            )
                        }
                    }
                    // Counts across all day groups, so ad spacing continues through date headers.
                    newsIndex++

                }
            }
            withContext(Dispatchers.Main) {
                recommendInvoke.invoke(newDatas)
            }
        }
    }

}
