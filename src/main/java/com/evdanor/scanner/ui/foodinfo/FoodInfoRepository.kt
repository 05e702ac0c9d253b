/*
 * Keeps the food-info lists the screens show and maps Nutri-Score letters and NOVA levels to
 * drawable and string resources. The home list is held in memory, is timestamped by
 * updateHomeCache and is cleared by getFoodCacheList after one hour or a language change. The
 * square list, with its page number and more-pages flag, is replaced by updateCache and read back
 * through getCacheList. requestFoodPage runs the recommendation feed: items, a save time and the
 * next page are stored in MMKV, read IDs from CacheControl hide items already seen, and the feed
 * resets and starts again from page 1 when it runs dry.
 */
package com.evdanor.scanner.ui.foodinfo

import com.google.gson.reflect.TypeToken
import com.evdanor.scanner.R
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.network.NetApi
import com.evdanor.scanner.network.entity.BaseResponse
import com.evdanor.scanner.network.entity.req.FoodReq
import com.evdanor.scanner.network.entity.resp.FoodInfoItem
import com.evdanor.scanner.network.entity.resp.FoodInfoListResp
import com.evdanor.scanner.report.FirebaseHelper
import com.evdanor.scanner.utils.LanguageUtils
import com.evdanor.scanner.utils.MMKVUtils

/**
 * 食物信息数据仓库
 * 负责食物信息的数据管理、缓存和网络请求
 */
object FoodInfoRepository {
    // 食品评分等级映射，key(字母) value(对应资源图片id)
    val gradeMap = mapOf(
        "A" to R.drawable.svg_nutri_score_a,
        "B" to R.drawable.svg_nutri_score_b,
        "C" to R.drawable.svg_nutri_score_c,
        "D" to R.drawable.svg_nutri_score_d,
        "E" to R.drawable.svg_nutri_score_e
    )

    // 食品评分等级名称映射，key(字母) value(对应资源字符串id)
    val gradeNameMap = mapOf(
        "A" to R.string.App_Food_A,
        "B" to R.string.App_Food_B,
        "C" to R.string.App_Food_C,
        "D" to R.string.App_Food_D,
        "E" to R.string.App_Food_E
    )

    // NOVA 数值到描述映射，key(数值) value(对应资源字符串id)
    val scoreNameMap = mapOf(
        1 to R.string.App_Food6,
        2 to R.string.App_Food7,
        3 to R.string.App_Food8,
        4 to R.string.App_Food9,
    )

    // NOVA 数值到图标映射，key(数值) value(对应资源图片id)
    val scoreImgMap = mapOf(
        1 to R.drawable.svg_nova_1,
        2 to R.drawable.svg_nova_2,
        3 to R.drawable.svg_nova_3,
        4 to R.drawable.svg_nova_4,
    )

    /**
     * 首页食物信息缓存列表
     * 存储首页展示的食物信息数据
     */
    private val mHomeFoodInfoCacheList = mutableListOf<FoodInfoItem>()

    /**
     * 缓存有效时间（毫秒）
     * 设置为1小时，超过此时间缓存视为过期
     */
    private val mLimitDiffTime = 1 * 60 * 60 * 1000

    /**
     * 上次获取首页数据时的应用语言
     * 用于检测语言变更时刷新数据
     */
    private var mLastHomeFoodInfoAppLanguage: String = ""

    /**
     * 食物广场缓存列表
     * 存储广场页面展示的食物信息数据
     */
    private val mSquareCacheList: MutableList<FoodInfoItem> = mutableListOf()

    /**
     * 当前广场页码
     * 记录分页加载的位置
     */
    private var mSquarePageNo: Int = 1

    /**
     * 是否有更多数据可加载
     * 控制分页加载的行为
     */
    private var mSquareHasMore: Boolean = false


    /**
     * 上次加载广场数据时的应用语言
     * 用于检测语言变更时刷新数据
     */
    private var mLastSquareAppLanguage: String = ""

    /**
     * 推荐缓存有效时间（毫秒）
     * 设置为3天，超过此时间推荐缓存视为过期
     */
    private val mPushLimitDiffTime = 3 * 24 * 60 * 60 * 1000

    /**
     * 推荐列表最小容量
     * 当推荐内容不足此数量时会尝试加载更多
     */
    private val mRecommendLimitMinSize = 10


    /**
     * 获取当前广场页码的访问器
     * @return 当前食物广场页码
     */
    fun getPageNo() = mSquarePageNo

    /**
     * 获取是否有更多数据的访问器
     * @return 是否有更多食物数据可加载
     */
    fun getHasMore() = mSquareHasMore

    /**
     * 获取默认食物图标
     * @return 默认食物图标资源ID
     */
    fun getDefaultIcon() = R.drawable.iv_foodinfo_default_icon

    /**
     * 添加缓存推荐数据
     * 将新获取的食物信息添加到本地缓存中
     * @param apiList 从API获取的食物信息列表
     */
    private fun addCacheRecommendData(apiList: List<FoodInfoItem>) {
        // 获取当前缓存
        val cacheRecommendData = getCacheRecommendData()
        // 遍历新数据，不重复地添加到缓存中
        apiList.forEach { apiItem ->
            val itemFirst = cacheRecommendData.firstOrNull { cacheItem ->
                cacheItem.getUniqueKey() == apiItem.getUniqueKey()
            }
            // 如果缓存中不存在该条目，则添加
            if (itemFirst == null) {
                // Items are matched by getUniqueKey, so an item already cached keeps its old copy
                // and position, and new items go at the end.
                cacheRecommendData.add(apiItem)
            }
        }
        // 保存更新后的缓存
        setCacheRecommendData(cacheRecommendData)
    }

    /**
     * 移除已读ID列表
     * 从已读ID列表中删除出现在给定列表中的条目
     * @param newRecommendList 给定的食物信息列表
     */
    private fun removeReadIdsList(newRecommendList: List<FoodInfoItem>) {
        // 获取所有已读ID
        val readIdsList = CacheControl.foodInfoReadIdsList
        // Builds the read-ID list again, keeping only the IDs that match no item in the given
        // list, so those items count as unread once they return.
        val mutableList = ArrayList<String>()
        // Each read ID is checked against the whole list, so the work grows with read IDs times
        // items.
        readIdsList.forEach { readId ->
            val itemFirst = newRecommendList.firstOrNull { item ->
                item.getUniqueKey() == readId
            }
            // 如果已读ID不在新推荐列表中，添加到新的已读列表
            if (itemFirst == null) {
                // IDs of items outside the given list stay marked as read.
                mutableList.add(readId)
            }
        }
        // 更新已读ID列表
        CacheControl.foodInfoReadIdsList = mutableList
    }

    /**
     * 添加已读ID（如果需要）
     * @param foodItem 食物信息对象
     */
    fun addReadIdsIfNeed(foodItem: FoodInfoItem) {
        // 获取当前已读ID列表
        val readIdsList = CacheControl.foodInfoReadIdsList
        // 如果该ID未被标记为已读，则添加并保存
        if (!readIdsList.contains(foodItem.getUniqueKey())) {
            // The updated list is assigned back to CacheControl below; a key already present
            // causes no write.
            readIdsList.add(foodItem.getUniqueKey())
            // 保存更新后的列表
            CacheControl.foodInfoReadIdsList = readIdsList
        }
    }

    /**
     * 检查食物信息入口开关状态
     * 控制食物信息功能入口的显示/隐藏
     * @return 是否显示食物信息入口
     */
    fun checkShowFoodInfo(): Boolean {
        // The entrance is shown only when this remote switch is on.
        return FirebaseHelper.foodInfoEntranceSwitch
    }

    /**
     * 获取广场缓存列表
     * 语言变化时重置缓存
     * @return 缓存的食物信息列表
     */
    fun getCacheList(): List<FoodInfoItem> {
        // 如果语言环境发生变化，重置缓存
        if (mLastSquareAppLanguage != LanguageUtils.getAppLanguage()) {
            // This resets the page state too, so the next square load starts again from the first
            // page.
            mSquarePageNo = 1
            mSquareHasMore = false
            // The saved language is set only by updateCache, so the list stays empty until new
            // data is saved under the current language.
            mSquareCacheList.clear()
        }
        // The live list is returned, not a copy, so a later updateCache changes what callers hold.
        return mSquareCacheList
    }

    /**
     * 获取缓存推荐数据
     * 从本地存储中获取推荐的食物信息
     * @return 缓存的推荐食物信息列表
     */
    fun getCacheRecommendData(): ArrayList<FoodInfoItem> {
        // 使用以语言为后缀的键来存储缓存，确保语言切换时缓存正确
        return MMKVUtils.loadObject(
            "key_foodinfo_recommend_cache_data_${LanguageUtils.getAppLanguage()}",
            object : TypeToken<ArrayList<FoodInfoItem>>() {}
        ) { ArrayList() }
    }

    /**
     * 获取缓存推荐页码
     * 获取上次请求推荐时的页码
     * @return 缓存的推荐页码
     */
    fun getCacheRecommendPageNo(): Int {
        // Unlike the item and time keys, this key has no language suffix, so all languages share
        // one saved page number; the default is 1.
        return MMKVUtils.getInt("key_foodinfo_recommend_cache_pageno", 1, true)
    }

    /**
     * 获取缓存推荐时间
     * 获取推荐数据最后缓存的时间
     * @return 缓存时间戳（毫秒）
     */
    fun getCacheRecommendTime(): Long {
        // The key has the language as a suffix, so each language has its own save time for its own
        // cached items.
        return MMKVUtils.getLong("key_foodinfo_recommend_cache_time_${LanguageUtils.getAppLanguage()}", true)
    }

    /**
     * 获取首页食物缓存列表
     * 检查语言变化并清理过期缓存
     * @return 缓存的首页食物信息列表
     */
    fun getFoodCacheList(): List<FoodInfoItem> {
        // mUpdateTime is 0 until updateHomeCache runs, so any list from before then counts as
        // expired.
        with(mHomeFoodInfoCacheList) {
            // 判断缓存是否需要清理：空缓存、过期缓存或语言变化
            if (this.isEmpty()
                || System.currentTimeMillis() - mUpdateTime >= mLimitDiffTime
                || mLastHomeFoodInfoAppLanguage != LanguageUtils.getAppLanguage()
            ) {
                // Example: a list saved at t and read at t + 3,600,000 ms is cleared, since the
                // limit is one hour and the check uses >=.
                this.clear()
            }
            // The same instance is returned, so callers see it when updateHomeCache or a later
            // call here changes it.
            return this;
        }
    }

    /**
     * 请求指定页码的食物信息
     * 从网络获取食物信息并管理缓存逻辑
     * @param page 请求的页码
     * @param filterShown 是否过滤已读内容并使用推荐缓存
     * @param list 结果存储列表
     */
    suspend fun requestFoodPage(
        page: Int,
        filterShown: Boolean,
        list: ArrayList<FoodInfoItem>
    ) {
        // 实际请求的页码，推荐缓存过期时会被重置
        var requestPage = page
        // 用于存储API返回的响应数据
        var response: BaseResponse<FoodInfoListResp>? = null
        // Any exception while reading the cache or fetching ends the call here and leaves the
        // caller's list unchanged.
        try {
            // 处理过滤已读且有推荐缓存数据的情况
            if (filterShown && getCacheRecommendData().isNotEmpty()) {
                // 计算时间差，判断缓存是否过期
                val absTime =
                    kotlin.math.abs(System.currentTimeMillis() - getCacheRecommendTime())
                // 如果缓存已过期，重置缓存并使用默认页码
                if (absTime > mPushLimitDiffTime) {
                    // After three days (259,200,000 ms) the stored feed is dropped and the request
                    // starts again from page 1, whatever page was passed in.
                    setCacheRecommendData(ArrayList())
                    setCacheRecommendPageNo(1)
                    setCacheRecommendTime(System.currentTimeMillis())
                    // 使用重置后的页码
                    requestPage = getCacheRecommendPageNo()
                } else {
                    // 缓存未过期，处理已有缓存数据
                    val recommendData = getCacheRecommendData()
                    // An item counts as unread when its getUniqueKey is not in this list.
                    val readIdsList = CacheControl.foodInfoReadIdsList
                    // 创建未读项目列表
                    val unreadList = ArrayList<FoodInfoItem>()
                    recommendData.forEach { recommendItem ->
                        if (!readIdsList.contains(recommendItem.getUniqueKey())) {
                            unreadList.add(recommendItem)
                        }
                    }
                    // 如果未读缓存足够多，直接使用缓存数据不再请求网络
                    if (unreadList.isNotEmpty() && unreadList.size >= mRecommendLimitMinSize) {
                        list.clear()
                        list.addAll(unreadList)
                        return
                    }
                }
            }
            // 从网络请求指定页码的食物信息
            response = NetApi.api.foodInfoList(FoodReq(requestPage))
        } catch (e: Exception) {
            // 捕获网络请求异常
            return
        }
        // Any exception while handling the response is swallowed, and the list keeps whatever it
        // held when the exception came.
        try {
            // 处理API响应数据
            // 检查数据有效性
            if (response?.data == null || response.data?.list.isNullOrEmpty()) {
                // 处理无数据情况
                if (filterShown) {
                    // An empty page with a non-empty feed clears the read marks of cached items,
                    // resets the feed and starts again from page 1. The recursion stops because
                    // the cache is then empty, so a second empty page skips this branch.
                    if (getCacheRecommendData().isNotEmpty()) {
                        // 如果有推荐缓存，尝试重置并重新请求
                        removeReadIdsList(getCacheRecommendData())
                        setCacheRecommendData(ArrayList())
                        setCacheRecommendPageNo(1)
                        setCacheRecommendTime(System.currentTimeMillis())
                        requestFoodPage(1, filterShown, list)
                    }
                }
                // Without a feed to reset, or with filterShown false, the list is left unchanged.
                return
            }
            // 创建结果列表
            val resultList = ArrayList<FoodInfoItem>()
            if (filterShown) {
                // 过滤已读时，先将数据添加到缓存
                addCacheRecommendData(response.data?.list!!)
                // Example: page 3 asked for and nextPageNo 4 stores 4; nextPageNo 3 or lower is
                // read as the end of the list and stores 1.
                if (response.data!!.nextPageNo > requestPage) {
                    setCacheRecommendPageNo(response.data!!.nextPageNo)
                } else {
                    setCacheRecommendPageNo(1)
                }
                // 更新推荐时间
                setCacheRecommendTime(System.currentTimeMillis())
                // The whole stored feed, not just this page, is filtered, so unread items from
                // earlier pages are returned too.
                val recommendData = getCacheRecommendData()
                val readIdsList = CacheControl.foodInfoReadIdsList
                // 过滤未读内容
                recommendData.forEach { item ->
                    if (!readIdsList.contains(item.getUniqueKey())) {
                        resultList.add(item)
                    }
                }
                // 如果过滤后的列表太小，清空结果
                if (resultList.size < mRecommendLimitMinSize) {
                    // Fewer than mRecommendLimitMinSize unread items count as no result, which
                    // leads to the next-page or reset step below.
                    resultList.clear()
                }
            } else {
                // 不过滤时，直接添加API响应数据
                resultList.addAll(response!!.data!!.list!!)
            }
            // 处理空列表情况
            if (resultList.isEmpty()) {
                // For an unfiltered request an empty page just returns and leaves the list as it
                // was.
                if (filterShown) {
                    // 过滤已读且下一页大于当前页，递归请求下一页
                    if (response!!.data!!.nextPageNo > requestPage) {
                        // Fetches the next page so the stored feed grows until it holds enough
                        // unread items or the pages run out.
                        requestFoodPage(
                            response.data!!.nextPageNo,
                            filterShown,
                            list
                        )
                        return
                    }
                    // 已到末尾页且有推荐缓存，重置并从第一页开始
                    if (getCacheRecommendData().isNotEmpty()
                        && getCacheRecommendData().size > mRecommendLimitMinSize
                    ) {
                        // 如果有推荐缓存，尝试重置并重新请求
                        removeReadIdsList(getCacheRecommendData())
                        // Clearing the feed first keeps the page-1 call below from reaching this
                        // reset again with the same items.
                        setCacheRecommendData(ArrayList())
                        setCacheRecommendPageNo(1)
                        setCacheRecommendTime(System.currentTimeMillis())
                        requestFoodPage(1, filterShown, list)
                    }
                }
                return
            }
            // 填充结果到输出列表
            list.clear()
            // The caller's list is replaced only on success, so a failed call leaves what it
            // already showed.
            list.addAll(resultList)
        } catch (e: Exception) {
            // 捕获数据处理异常
        }
    }

    /**
     * 请求广场食物信息分页
     * 从网络获取食物广场的分页数据
     * @param page 请求的页码
     * @return 食物信息列表响应数据，失败时返回null
     */
    suspend fun requestSquareFoodInfoPage(page: Int): FoodInfoListResp? {
        // 从网络请求指定页码的食物信息
        try {
            // Square pages skip the feed cache and read-ID filter and are returned as the server
            // sends them.
            val response = NetApi.api.foodInfoList(FoodReq(page))
            if (response.data == null || response.data?.list.isNullOrEmpty()) {
                // A missing body, an empty list and a thrown exception all give null, so callers
                // cannot tell them apart.
                return null
            }
            return response.data
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * 设置缓存推荐数据
     * 将推荐的食物信息保存到本地存储
     * @param list 新的推荐食物信息列表
     */
    fun setCacheRecommendData(list: ArrayList<FoodInfoItem>) {
        // The key has the current language as a suffix, so each language keeps its own feed.
        MMKVUtils.saveObject(
            "key_foodinfo_recommend_cache_data_${LanguageUtils.getAppLanguage()}",
            list
        )
    }

    /**
     * 设置缓存推荐时间
     * 记录推荐数据缓存的时间戳
     * @param time 缓存时间戳（毫秒）
     */
    fun setCacheRecommendTime(time: Long) {
        MMKVUtils.putLong("key_foodinfo_recommend_cache_time_${LanguageUtils.getAppLanguage()}", time, true)
    }

    /**
     * 设置缓存推荐页码
     * 记录当前推荐内容的页码
     * @param pageNo 页码
     */
    fun setCacheRecommendPageNo(pageNo: Int) {
        // This key has no language suffix, so one language's page number applies when reading
        // another's feed.
        MMKVUtils.putInt("key_foodinfo_recommend_cache_pageno", pageNo, true)
    }

    /**
     * 更新广场缓存数据
     * 保存从网络获取的食物广场数据
     * @param list 食物信息列表数据
     */
    fun updateCache(
        list: List<FoodInfoItem>,
        pageNo: Int,
        hasMore: Boolean
    ) {
        // The given list replaces the cache instead of being added to it, so callers pass the full
        // list.
        mSquareCacheList.clear()
        mSquareCacheList.addAll(list)
        mSquarePageNo = pageNo
        mSquareHasMore = hasMore
        // Saving the language here keeps getCacheList from clearing this data until the app
        // language changes.
        mLastSquareAppLanguage = LanguageUtils.getAppLanguage()
    }

    /**
     * 首页缓存最后更新时间
     * 记录首页数据最后更新的时间戳
     */
    private var mUpdateTime: Long = 0

    /**
     * 更新首页缓存
     * 保存首页展示的食物信息数据
     * @param list 首页食物信息列表数据
     */
    fun updateHomeCache(list: List<FoodInfoItem>?) {
        // A null list is ignored and the previous list and timestamp are kept; an empty list is
        // saved, but getFoodCacheList clears it anyway.
        list?.let {
            mHomeFoodInfoCacheList.clear()
            mHomeFoodInfoCacheList.addAll(list)
            // This timestamp starts the one-hour expiry checked in getFoodCacheList.
            mUpdateTime = System.currentTimeMillis()
            mLastHomeFoodInfoAppLanguage = LanguageUtils.getAppLanguage()
        }
    }
}
