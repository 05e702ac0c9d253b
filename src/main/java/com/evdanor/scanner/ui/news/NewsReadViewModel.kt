/*
 * Reads stored news rows from the local database one page at a time, parses each stored JSON
 * string into a NewsInfo display bean, and places native ad rows among the items. The results go
 * to a callback on the main thread. NewsReadViewModel keeps three cursors across calls
 * (pageNumber, lastIndex, adPosition): a refresh resets them, and each later call continues from
 * where the previous one stopped. delete empties the news table and then reports back on the main
 * thread.
 */
package com.evdanor.scanner.ui.news

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.model.NewsData
import com.evdanor.scanner.network.news.entity.NewsInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.ADType
import coroutine.AppScope

class NewsReadViewModel {
    var pageNumber: Int = 1
    val pageSize: Int = 12
    private var isLoading: Boolean = false

    private var adPosition: Int = 0

    private var lastIndex: Int = 0

    /**
     * Runs on AppScope, so it keeps going after the screen closes. The callback is only ever
     * passed true here.
     */
    fun delete(deleteInvoke: (Boolean) -> Unit) {
        AppScope.launch(Dispatchers.IO) {
            DataDatabase.getInstance().newsDao().deleteAll()
            withContext(Dispatchers.Main) {
                deleteInvoke(true)
            }
        }
    }

    fun loadData(
        isRefresh: Boolean,
        lifecycleOwner: LifecycleOwner? = null,
        dataInvoke: (PageData) -> Unit
    ) {
        // A call made while a load is running is dropped, and its callback never fires.
        if (isLoading) {
            return
        }
        isLoading = true
        (lifecycleOwner?.lifecycleScope ?: AppScope).launch(Dispatchers.IO) {
            // All three cursors are reset before the offset is computed, so page one is read again
            // and ad numbering starts over.
            if (isRefresh) {
                pageNumber = 1
                lastIndex = 0
                adPosition = 0
            }
            // With pageSize 12, page 3 skips (3 - 1) * 12 = 24 rows.
            val offset = (pageNumber - 1) * pageSize
            val rawItems = DataDatabase.getInstance().newsDao().queryNewsByPage(pageSize, offset)
            pageNumber++
            val pageData = PageData(true, true, isRefresh)
            // A null result marks the page as failed. An empty list counts as a success with
            // hasMore set to false.
            if (rawItems == null) {
                pageData.isSuccess = false
                pageData.hasMore = false
            } else {
                val processedItems = mutableListOf<NewsData.NewsLocalBean>()

                rawItems.forEach { item ->
                    processedItems.add(
                        NewsData.NewsLocalBean(
                            NewsData.NewsItemType.DATA, GsonUtils.getGson().fromJson(
                                item.newsContent,
                                NewsInfo::class.java
                            ), true
                        )
                    )

                    // A native ad follows every third news item
                    if ((lastIndex + 1) % 3 == 0 && AdControl.isCanShow(
                            ADType.NATIVE,
                            "News_Read_List_"
                        )
                    ) {
                        // lastIndex counts items across all pages, so ads follow the 3rd, 6th and
                        // 9th items overall even when a page boundary falls between them.
                        processedItems.add(
                            NewsData.NewsLocalBean(
                                NewsData.NewsItemType.AD_Native1_2,
                                adPosition = ++adPosition
                            )
                        )
                    }
                    lastIndex++
                }
                // Short pages still get one native ad at the end
                if (processedItems.isNotEmpty() && processedItems.size < 3 && AdControl.isCanShow(
                        ADType.NATIVE,
                        "News_Read_List_"
                    )
                ) {
                    // With lastIndex at 10 and two rows, the second row (index 11) already got an
                    // ad, so the size is 3 and no extra ad is added.
                    processedItems.add(
                        NewsData.NewsLocalBean(
                            NewsData.NewsItemType.AD_Native1_2,
                            adPosition = ++adPosition
                        )
                    )
                }
                if (processedItems.isEmpty()) {
                    pageData.hasMore = false
                } else {
                    pageData.newsLocalBeanList = processedItems
                }
            }
            // The callback runs before isLoading is cleared, so a loadData call made from inside
            // the callback is ignored.
            withContext(Dispatchers.Main) {
                dataInvoke(pageData)
            }
            isLoading = false
        }
    }

    data class PageData(
        var isSuccess: Boolean,
        var hasMore: Boolean,
        var isRefresh: Boolean,
        var newsLocalBeanList: List<NewsData.NewsLocalBean>? = null
    ) {
        /**
         * Returns an empty string instead of the field list a data class would generate.
         */
        override fun toString(): String {
            return ""
        }
    }
}
