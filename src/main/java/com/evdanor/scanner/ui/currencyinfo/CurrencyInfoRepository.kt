/*
 * Keeps currency lists for coins (type 1) and other types in three places: page state held in
 * memory, a home list held in memory for one hour, and push and recommend caches stored through
 * MMKV under keys built from the type and the app language. getPushData and requestCurrencyPage
 * serve from the stored cache first and fall back to NetApi currencyList, merging each fetched
 * page into that cache. Both skip items whose uniqueKey is in the read or pushed id lists held by
 * CacheControl. When the pages run out with nothing unread, they drop the ids of the cached items,
 * empty the cache and start again from page one. Most network failures are caught, so callers get
 * null or an unchanged list.
 */
package com.evdanor.scanner.ui.currencyinfo

import com.google.gson.reflect.TypeToken
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.network.NetApi
import com.evdanor.scanner.network.entity.req.CurrencyListReq
import com.evdanor.scanner.network.entity.resp.CurrencyItem
import com.evdanor.scanner.network.entity.resp.CurrencyListResp
import com.evdanor.scanner.utils.LanguageUtils
import com.evdanor.scanner.utils.MMKVUtils
import kotlin.math.abs

object CurrencyInfoRepository {

    /**
     * Coin page state is filled only by updateCache, and getCacheList clears it when the app
     * language no longer matches mLastCoinAppLanguage.
     */
    private val mCoinCacheList = mutableListOf<CurrencyItem>()
    private var mCoinPageNo : Int = 1
    private var mCoinHasMore: Boolean = false
    private var mLastCoinAppLanguage: String = ""

    /**
     * Same page state for every type other than 1, which getCacheList, getHasMore and getPageNo
     * all treat as banknotes.
     */
    private val mBankNotesCacheList = mutableListOf<CurrencyItem>()
    private var mBankNotesPageNo : Int = 1
    private var mBankNotesHasMore: Boolean = false
    private var mLastBankNotesAppLanguage: String = ""

    // 首页货币
    private val mHomeCurrencyCacheList = mutableListOf<CurrencyItem>()
    /**
     * Set by updateHomeCache and compared with mLimitDiffTime in getCurrencyCacheList to expire
     * the home list.
     */
    private var mUpdateTime: Long = 0L
    private var mLastHomeCurrencyAppLanguage: String = ""

    /**
     * 60 * 60 * 1000 = 3,600,000 ms, the maximum age of the home list.
     */
    private const val mLimitDiffTime = 60 * 60 * 1000   // 1小时

    /**
     * Appends only items whose uniqueKey is not already cached, so existing order is kept and new
     * items go at the end. A key repeated inside newList is also added once, because list grows as
     * the loop runs.
     */
    private fun addCachePushCurrencyData(type: Int, newList: List<CurrencyItem>) {
        val list = getCachePushCurrencyData(type)
        for (item in newList) {
            if (list.none { it.uniqueKey == item.uniqueKey }) {
                list.add(item)
            }
        }
        setCachePushCurrencyData(type, list)
    }

    /**
     * Same merge as the push cache, applied to the recommend cache of this type and language.
     */
    private fun addCacheRecommendCurrencyData(type: Int, newList: List<CurrencyItem>) {
        val list = getCacheRecommendData(type)
        for (item in newList) {
            if (list.none { it.uniqueKey == item.uniqueKey }) {
                list.add(item)
            }
        }
        setCacheRecommendData(type, list)
    }

    /**
     * The list is assigned back to CacheControl only when a new key was added, which is how the
     * change is stored.
     */
    private fun addPushIdsIfNeed(item: CurrencyItem) {
        val pushedIdsList = CacheControl.currencyPushedIdsList
        if (!pushedIdsList.contains(item.uniqueKey)) {
            pushedIdsList.add(item.uniqueKey)
            CacheControl.currencyPushedIdsList = pushedIdsList
        }
    }

    /**
     * 获取push缓存
     */
    private fun getCachePushCurrencyData(type: Int): ArrayList<CurrencyItem> {
        // The key holds both type and language, so each language keeps its own push cache; the
        // trailing lambda supplies an empty list as the default.
        return MMKVUtils.loadObject(
            "key_currency_push_cache_data_${type}_${LanguageUtils.appLanguage}",
            object : TypeToken<ArrayList<CurrencyItem>>() {
            }
        ) { arrayListOf() }
    }

    /**
     * Defaults to page 1 when no page has been saved for this type and language.
     */
    private fun getCachePushCurrencyPageNo(type: Int): Int {
        return MMKVUtils.getInt("key_currency_push_cache_pageno_${type}_${LanguageUtils.appLanguage}", 1, true)
    }

    private fun getCachePushCurrencyUpdateTime(type: Int): Long {
        return MMKVUtils.getLong("key_currency_push_data_update_time_${type}_${LanguageUtils.appLanguage}", true)
    }

    /**
     * 删除掉旧的数据
     */
    private fun removePushIdsList(updateList: List<CurrencyItem>) {
        // Keeps only pushed ids that match no item in updateList; e.g. pushed [a, b, c] with
        // updateList keys [b] leaves [a, c].
        val pushedIdsList = CacheControl.currencyPushedIdsList
        val list = arrayListOf<String>()
        for (uniqueKey in pushedIdsList) {
            if (updateList.none { it.uniqueKey == uniqueKey }) {
                list.add(uniqueKey)
            }
        }
        CacheControl.currencyPushedIdsList = list
    }

    /**
     * Same filtering as removePushIdsList, applied to the read id list.
     */
    private fun removeReadIdsList(updateList: List<CurrencyItem>) {
        val readIdsList = CacheControl.currencyReadIdsList
        val list = arrayListOf<String>()
        for (uniqueKey in readIdsList) {
            if (updateList.none { it.uniqueKey == uniqueKey }) {
                list.add(uniqueKey)
            }
        }
        CacheControl.currencyReadIdsList = list
    }

    /**
     * 60 * 60 * 1000 * 24 * 3 = 259,200,000 ms (72 hours); it also limits the age of the recommend
     * cache in requestCurrencyPage.
     */
    private const val mPushLimitDiffTime = 60 * 60 * 1000 * 24 * 3// 72小时
    /**
     * Fetches one page, merges it into the push cache and returns the first item neither pushed
     * nor read. If none qualifies, it recurses to the next page, or resets and restarts at page 1
     * once the last page is reached. A null result comes only from an empty response while the
     * cache is already empty.
     */
    private suspend fun requestPushData(type: Int, page: Int): CurrencyItem? {
        val resp = NetApi.api.currencyList(CurrencyListReq(type = type, pageNo = page))
        val list = resp.data?.list
        if (resp.data != null && !list.isNullOrEmpty()) {
            // 重新加载到缓存
            addCachePushCurrencyData(type, resp.data!!.list!!)
            setCachePushCurrencyUpdateTime(type, System.currentTimeMillis())
            // This saved page is where getPushData resumes when the cache is still fresh but every
            // cached item has been used.
            setCachePushCurrencyPageNo(type, resp.data!!.nextPageNo)// 保存下次请求页码
            // 检查是否读过，过滤掉无用数据
            val findFirst =
                    list.firstOrNull { !(CacheControl.currencyPushedIdsList.contains(it.uniqueKey) || CacheControl.currencyReadIdsList.contains(it.uniqueKey)) }
            if (findFirst != null) {
                // Push
                addPushIdsIfNeed(findFirst)
                return findFirst
            } else {
                // A nextPageNo that does not move past the current page is read as the last page.
                if (resp.data!!.nextPageNo <= page) {
                    // 删除已读和已push过的ids
                    removeReadIdsList(getCachePushCurrencyData(type))
                    removePushIdsList(getCachePushCurrencyData(type))
                    // 清除完后，重新从第一页开始请求
                    setCachePushCurrencyData(type, arrayListOf())
                    setCachePushCurrencyPageNo(type, 1)
                    setCachePushCurrencyUpdateTime(type, System.currentTimeMillis())
                    // The page read back here is the 1 saved two lines above.
                    return requestPushData(type, getCachePushCurrencyPageNo(type))
                }
                return requestPushData(type, resp.data!!.nextPageNo)
            }
        } else {
            // 是否有之前的缓存，有则删除，重新加载
            if (getCachePushCurrencyData(type).isNotEmpty()) {
                // 删除已读和已push过的ids
                removeReadIdsList(getCachePushCurrencyData(type))
                removePushIdsList(getCachePushCurrencyData(type))
                // 清除完后，重新从第一页开始请求
                setCachePushCurrencyData(type, arrayListOf())
                setCachePushCurrencyPageNo(type, 1)
                setCachePushCurrencyUpdateTime(type, System.currentTimeMillis())
                return requestPushData(type, getCachePushCurrencyPageNo(type))
            }
            return null
        }
    }

    /**
     * Returns one item for a push. If the cache is non-empty and younger than 72 hours, it hands
     * out the first unread, unpushed cached item and marks it pushed. A fresh cache with no such
     * item continues fetching from the saved page; a stale or empty cache is reset to page 1
     * first.
     */
    suspend fun getPushData(type: Int): CurrencyItem? {
        try {
            val cachePushCurrencyData = getCachePushCurrencyData(type)
            val pageNo: Int
            if (cachePushCurrencyData.isNotEmpty() && System.currentTimeMillis() - getCachePushCurrencyUpdateTime(type) < mPushLimitDiffTime) {
                // 缓存未过期，取第一个未读且未push的
                val findFirst = cachePushCurrencyData.firstOrNull {
                    !(CacheControl.currencyReadIdsList.contains(it.uniqueKey) || CacheControl.currencyPushedIdsList.contains(it.uniqueKey))
                }
                pageNo = getCachePushCurrencyPageNo(type)
                if (findFirst != null) {
                    addPushIdsIfNeed(findFirst)
                    return findFirst
                }
            } else {
                // 缓存为空或已过期，重置后从第一页开始请求
                setCachePushCurrencyData(type, arrayListOf())
                setCachePushCurrencyPageNo(type, 1)
                setCachePushCurrencyUpdateTime(type, System.currentTimeMillis())
                pageNo = 1
            }
            // Both branches end here; the fresh-cache branch reaches this only when every cached
            // item is already read or pushed.
            return requestPushData(type, pageNo)
        } catch (e: Exception) {
            // Any exception from storage or the network turns into "nothing to push".
            return null
        }
    }

    private fun setCachePushCurrencyData(type: Int, data: ArrayList<CurrencyItem>) {
        MMKVUtils.saveObject("key_currency_push_cache_data_${type}_${LanguageUtils.appLanguage}", data)
    }

    private fun setCachePushCurrencyPageNo(type: Int, pageNo: Int) {
        MMKVUtils.putInt("key_currency_push_cache_pageno_${type}_${LanguageUtils.appLanguage}", pageNo, true)
    }

    /**
     * Public so callers can also move the push cache timestamp, which controls the 72-hour
     * freshness check.
     */
    fun setCachePushCurrencyUpdateTime(type: Int, time: Long) {
        MMKVUtils.putLong("key_currency_push_data_update_time_${type}_${LanguageUtils.appLanguage}", time, true)
    }

    /**
     * Read ids filter both the push and the recommend flows, and they are cleared only when a
     * cache is reset.
     */
    fun addReadIdsIfNeed(currencyItem: CurrencyItem) {
        val readIdsList = CacheControl.currencyReadIdsList
        if (!readIdsList.contains(currencyItem.uniqueKey)) {
            readIdsList.add(currencyItem.uniqueKey)
            CacheControl.currencyReadIdsList = readIdsList
        }
    }

    /**
     * Returns the live list object, so caller changes alter the cache. The language marker is
     * updated only by updateCache, so until that runs, every call after a language change clears
     * the list again.
     */
    fun getCacheList(type: Int): MutableList<CurrencyItem> {
        if (type == 1) {
            if (mLastCoinAppLanguage != LanguageUtils.appLanguage) {
                // 如果语言改变，重置变量
                mCoinPageNo = 1
                mCoinHasMore = false
                mCoinCacheList.clear()
            }
            return mCoinCacheList
        } else {
            if (mLastBankNotesAppLanguage != LanguageUtils.appLanguage) {
                // 如果语言改变，重置变量
                mBankNotesPageNo = 1
                mBankNotesHasMore = false
                mBankNotesCacheList.clear()
            }
            return mBankNotesCacheList
        }
    }

    fun getCacheRecommendData(type: Int): ArrayList<CurrencyItem> {
        return MMKVUtils.loadObject(
            "key_currency_recommend_cache_data_${type}_${LanguageUtils.appLanguage}",
            object : TypeToken<ArrayList<CurrencyItem>>() {
            }
        ) { arrayListOf() }
    }

    /**
     * Unlike the data and time keys, this key has no language part, so the recommend page number
     * is shared across languages.
     */
    fun getCacheRecommendPageNo(type: Int): Int {
        return MMKVUtils.getInt("key_currency_recommend_cache_pageno_${type}", 1, true)
    }

    fun getCacheRecommendTime(type: Int): Long {
        return MMKVUtils.getLong("key_currency_recommend_cache_time_${type}_${LanguageUtils.appLanguage}", true)
    }

    fun setCacheRecommendData(type: Int, list: ArrayList<CurrencyItem>) {
        MMKVUtils.saveObject("key_currency_recommend_cache_data_${type}_${LanguageUtils.appLanguage}", list)
    }

    fun setCacheRecommendPageNo(type: Int, pageNo: Int) {
        MMKVUtils.putInt("key_currency_recommend_cache_pageno_${type}", pageNo, true)
    }

    fun setCacheRecommendTime(type: Int, time: Long) {
        MMKVUtils.putLong("key_currency_recommend_cache_time_${type}_${LanguageUtils.appLanguage}", time, true)
    }

    // 推荐列表未读数据的最少条数
    private const val mRecommendLimitMinSize = 10

    /**
     * Fills list in place. With filterShown true, it serves unread items from the recommend cache
     * or fetches pages until enough unread items build up; with filterShown false, it copies one
     * fetched page. On failure or empty data it returns and leaves list unchanged.
     */
    suspend fun requestCurrencyPage(page: Int, type: Int, filterShown: Boolean, list: ArrayList<CurrencyItem>) {
        var requestPage = page
        val response = try {
            // 如果有缓存就返回缓存数据
            if (filterShown && getCacheRecommendData(type).isNotEmpty()) {
                // 判断缓存是否超过时间，超过则重新请求
                val diffNowTime = abs(System.currentTimeMillis() - getCacheRecommendTime(type))
                if (diffNowTime > mPushLimitDiffTime) {
                    // 刷新缓存
                    setCacheRecommendData(type, arrayListOf())
                    setCacheRecommendPageNo(type, 1)
                    setCacheRecommendTime(type, System.currentTimeMillis())
                    // After the reset the request starts at the saved page 1, ignoring the page
                    // argument.
                    requestPage = getCacheRecommendPageNo(type)
                } else {
                    // 没有超时
                    // 读取缓存
                    val cacheList = getCacheRecommendData(type)
                    val readIdsList = CacheControl.currencyReadIdsList
                    val filterList = cacheList.filter {
                        !readIdsList.contains(it.uniqueKey)
                    }
                    // The cache is served only with at least mRecommendLimitMinSize unread items;
                    // e.g. 7 unread falls through to a fetch of requestPage.
                    if (filterList.isNotEmpty() && filterList.size >= mRecommendLimitMinSize) {
                        list.clear()
                        list.addAll(filterList)
                        return
                    }
                }
            }
            // This value is the result of the try expression; the return inside the block exits
            // the whole function.
            NetApi.api.currencyList(CurrencyListReq(type = type, pageNo = requestPage))
        } catch (e: Exception) {
            return
        }
        try {
            if (response.data != null && response.data?.list?.isNotEmpty() == true) {
                val allList = arrayListOf<CurrencyItem>()
                if (filterShown) {
                    // 加入推荐缓存
                    addCacheRecommendCurrencyData(type, response.data!!.list!!)
                    // A nextPageNo greater than requestPage means another page exists.
                    if (response.data!!.nextPageNo > requestPage) {
                        // 有下一页，保存下次请求页码
                        setCacheRecommendPageNo(type, response.data!!.nextPageNo)
                    } else {
                        // 没有下一页
                        // 重置页码，从第一页开始拉取数据，下次还可以请求
                        setCacheRecommendPageNo(type, 1)
                    }
                    setCacheRecommendTime(type, System.currentTimeMillis())
                    // 筛选没有读过的数据
                    val cacheList = getCacheRecommendData(type)
                    val readIdsList = CacheControl.currencyReadIdsList
                    val filterList = cacheList.filterTo(arrayListOf()) {
                        !readIdsList.contains(it.uniqueKey)
                    }
                    // Too few unread items count as none, which leads to the next-page fetch or
                    // the reset below.
                    if (filterList.size < mRecommendLimitMinSize) {
                        filterList.clear()
                    }
                    allList.addAll(filterList)
                } else {
                    allList.addAll(response.data!!.list!!)
                }
                if (allList.isEmpty()) {
                    if (filterShown) {
                        if (response.data!!.nextPageNo > requestPage) {
                            // 如果没有新数据，则递归拉取
                            return requestCurrencyPage(response.data!!.nextPageNo, type, filterShown, list)
                        } else {
                            // 翻页到头了，清除缓存，重新拉取
                            // 如果没有新的，并且缓存里也是已读的，清除缓存和已读的id，重新拉取
                            if (getCacheRecommendData(type).isNotEmpty() && getCacheRecommendData(type).size >= mRecommendLimitMinSize) {
                                // 获取旧数据后删除已读IDs中的旧数据
                                removeReadIdsList(getCacheRecommendData(type))
                                setCacheRecommendData(type, arrayListOf())
                                setCacheRecommendPageNo(type, 1)
                                setCacheRecommendTime(type, System.currentTimeMillis())
                                return requestCurrencyPage(1, type, filterShown, list)
                            }
                            return
                        }
                    } else {
                        return
                    }
                }
                // Contents are replaced, not appended, so the caller sees only this result.
                list.clear()
                list.addAll(allList)
            } else {
                if (filterShown) {
                    // 如果列表为空，清除已读id重新拉取
                    if (getCacheRecommendData(type).isNotEmpty()) {
                        // 获取旧数据后删除已读IDs中的旧数据
                        removeReadIdsList(getCacheRecommendData(type))
                        setCacheRecommendData(type, arrayListOf())
                        setCacheRecommendPageNo(type, 1)
                        setCacheRecommendTime(type, System.currentTimeMillis())
                        return requestCurrencyPage(1, type, filterShown, list)
                    }
                    return
                } else {
                    return
                }
            }
        } catch (e: Exception) {
            return
        }
    }

    /**
     * Reads the in-memory values last set by updateCache, with no language check.
     */
    fun getHasMore(type: Int): Boolean {
        return if (type == 1) {
            mCoinHasMore
        } else {
            mBankNotesHasMore
        }
    }

    fun getPageNo(type: Int): Int {
        return if (type == 1) {
            mCoinPageNo
        } else {
            mBankNotesPageNo
        }
    }

    /**
     * A null item gets the same icon as any item whose type is not 1.
     */
    fun getDefaultIcon(currencyItem: CurrencyItem?): Int {
        return if (currencyItem != null && currencyItem.type == 1) {
            AppResources.drawable.iv_currency_default_icon
        } else {
            AppResources.drawable.iv_currency_default_icon_2
        }
    }

    /**
     * For type 1 this returns the same drawable as getDefaultIcon; other types use a separate
     * background drawable.
     */
    fun getDefaultBgIcon(currencyItem: CurrencyItem?): Int {
        return if (currencyItem != null && currencyItem.type == 1) {
            AppResources.drawable.iv_currency_default_icon
        } else {
            AppResources.drawable.iv_currency_default_icon_3
        }
    }

    /**
     * Returns the live list after clearing it when it is empty, the language changed, or at least
     * one hour passed; e.g. updated at T, it clears at T + 3,600,000.
     */
    fun getCurrencyCacheList(): MutableList<CurrencyItem> {
        // 缓存为空、过期或语言已修改时清空
        if (mHomeCurrencyCacheList.isEmpty() || System.currentTimeMillis() - mUpdateTime >= mLimitDiffTime|| mLastHomeCurrencyAppLanguage != LanguageUtils.appLanguage)
            mHomeCurrencyCacheList.clear()
        return mHomeCurrencyCacheList
    }

    /**
     * Copies the elements into this repository's own list, then records the page, the more-pages
     * flag and the current language, which stops getCacheList from clearing it.
     */
    fun updateCache(type: Int, list: List<CurrencyItem>, pageNo: Int, hasMore: Boolean) {
        if (type == 1) {
            mCoinCacheList.clear()
            mCoinCacheList.addAll(list)
            mCoinPageNo = pageNo
            mCoinHasMore = hasMore
            mLastCoinAppLanguage = LanguageUtils.appLanguage
        } else {
            mBankNotesCacheList.clear()
            mBankNotesCacheList.addAll(list)
            mBankNotesPageNo = pageNo
            mBankNotesHasMore = hasMore
            mLastBankNotesAppLanguage = LanguageUtils.appLanguage
        }
    }

    fun updateHomeCache(list: List<CurrencyItem>?) {
        // A null list keeps the previous home list and its timestamp.
        if (list == null) return
        mHomeCurrencyCacheList.clear()
        mHomeCurrencyCacheList.addAll(list)
        mUpdateTime = System.currentTimeMillis()
        mLastHomeCurrencyAppLanguage = LanguageUtils.appLanguage
    }

    /**
     * Fetches a page with no caching or read filtering, and returns the response body only when
     * its list is non-empty; empty data and exceptions give null.
     */
    suspend fun requestSquareCurrencyPage(page: Int, type: Int): CurrencyListResp? {
        return try {
            val response = NetApi.api.currencyList(CurrencyListReq(type = type, pageNo = page))
            if (response.data != null && response.data?.list?.isNotEmpty() == true) {
                response.data
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

}
