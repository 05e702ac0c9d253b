/*
 * A card view that shows a paged news list with native ad rows and a "more / no more" footer. Call
 * initData first: it stores the ad place prefix and the details source, sets up the RecyclerView
 * and loads the first page. loadData fetches pages through NewsViewModel on AppScope, then
 * replaces or appends adapter data and hides the card when there is nothing to show. The host
 * calls checkShowAdFromScroll as it scrolls. Each visible ad row is shown once, and the row view's
 * tag marks whether it has already been handled.
 */
package com.evdanor.scanner.ui.news.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdanor.scanner.R
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.databinding.LayoutWeatherNewsBinding
import com.evdanor.scanner.model.NewsData
import com.evdanor.scanner.report.FirebaseHelper
import com.evdanor.scanner.ui.news.NewsDetailsActivity
import com.evdanor.scanner.ui.news.NewsViewModel
import com.evdanor.scanner.ui.news.adapter.NewsAdapter
import com.evdanor.scanner.ui.weather.location.CityOrient

import ad.callback.AdListenerAdapter

import coroutine.AppScope
import viewclick.onClick

import kotlinx.coroutines.launch

import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class WeatherNewsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {
    val binding: LayoutWeatherNewsBinding = LayoutWeatherNewsBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * One view model per view instance, built directly in this field.
     */
    private val mViewModel = NewsViewModel()
    /**
     * Set by initData; it prefixes every ad place name, and only "Weather_News_" selects Native9
     * (any other value gives Native9_1).
     */
    private var adPlace = ""
    private var adMargin = 3
    /**
     * Returns early when the row is already tagged as handled. Otherwise it proceeds if a native
     * ad is ready or the row's loading placeholder is still visible. The place name joins prefix
     * and slot, e.g. "Weather_News_" and 2 give "Weather_News_2".
     */
    private fun showAd(layout: View?, position: Int, adPosition: Int) {
        if (layout?.tag == true) {
            return
        }
        val holder = binding.rvData.findViewHolderForLayoutPosition(position) as BaseViewHolder
        val viewById = holder.getView<View>(R.id.view_com_load)
        if (AdControl.isReady(ADType.NATIVE) || viewById?.visibility == View.VISIBLE) {
            // Tagged before showing, so repeated scroll checks do not request the same slot again.
            layout?.tag = true
            var adKey= if (adPlace=="Weather_News_") NativeType.Native9  else  NativeType.Native9_1
            AdControl.showNative(
                holder.getView(R.id.rl_ad), adKey, "$adPlace$adPosition",
                {
                    (holder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
                }, object : AdListenerAdapter() {
                    override fun onShowed(
                        platform: Platform,
                        adId: String,
                        revenue: Double,
                        reportPingBack: Boolean,
                        isReportAdImpression: Boolean
                    ) {
                        super.onShowed(
                            platform,adId,revenue,reportPingBack,isReportAdImpression
                        )
                        // Once an ad is shown, the loading placeholder is hidden.
                        holder.getView<View>(R.id.view_com_load).visibility = View.GONE
                    }

                    override fun onStartShow() {
                        super.onStartShow()
                        // Removes vertical padding and reveals the row's first child so the ad
                        // content fills the row.
                        holder.itemView.setPadding(holder.itemView.paddingLeft,0,holder.itemView.paddingRight,0)
                        (holder.itemView as ViewGroup).getChildAt(0).visibility = View.VISIBLE
                    }
                    override fun onNoReady() {
                        super.onNoReady()
                        // With no ad ready, the row shrinks to 1 px vertical padding and its
                        // content is hidden.
                        holder.itemView.setPadding(holder.itemView.paddingLeft,1,holder.itemView.paddingRight,1)
                        (holder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
                    }
                })
        }
    }

    /**
     * A click marks the item read, redraws that row and opens details with the source value
     * current at click time.
     */
    private val newsAdapter: NewsAdapter by lazy {
        NewsAdapter().apply {
            onItemChildClickListener = (object : NewsAdapter.OnItemChildClickListener {
                override fun onClick(position: Int, newLocalBean: NewsData.NewsLocalBean) {
                    newLocalBean.isReaded = true
                    notifyItemChanged(position)
                    newLocalBean.newsInfo?.let { newsInfo ->
                        NewsDetailsActivity.start(context, newsInfo, this@WeatherNewsView.source)
                    }
                }
            })
        }
    }

    var source: NewsDetailsActivity.Companion.Source = NewsDetailsActivity.Companion.Source.INFO
    /**
     * Only adPlace and source have no defaults; the colours and drawable come from app resources.
     */
    fun initData(@DrawableRes cardBgResId: Int = R.drawable.bg_radius18_c1_1,
        @ColorInt titleColor: Int = ContextCompat.getColor(context, R.color.t1), @ColorInt readedColor: Int = ContextCompat.getColor(context, R.color.t4),
        @ColorInt textColor: Int = ContextCompat.getColor(context, R.color.t2),
        adPlace: String, adMargin: Int = 3, source: NewsDetailsActivity.Companion.Source, horSpace: Int = SizeUtils.dp2px(18f), topSpace: Int = SizeUtils.dp2px(12f)
    ) {
        this.adMargin = adMargin
        this.source = source
        this.adPlace = adPlace
        binding.rvData.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Keeps repeated initData calls from stacking spacing decorations.
        if (binding.rvData.itemDecorationCount <= 0) {
            binding.rvData.addItemDecoration(
                SpaceItemDecoration(
                    horSpace, topSpace
                )
            )
        }
        binding.rvData.adapter = newsAdapter
        newsAdapter.setConfig(cardBgResId, titleColor, readedColor, textColor)
        loadData(true)
    }

    private lateinit var scrollView: View
    fun checkShowAdFromScroll(scrollView : View) {
        this.scrollView = scrollView
        val scrollBounds = Rect()
        scrollView.getHitRect(scrollBounds)
        // The rect is reused as output: it receives the list's visible area. The loop is skipped
        // when no part of the list is on screen.
        if (binding.rvData.getLocalVisibleRect(scrollBounds)) {
            val layoutManager = binding.rvData.layoutManager
            // Each list index is used directly as a layout position.
            for ((index, value) in newsAdapter.newsBeanList.withIndex()) {
                if (value.itemType == NewsData.NewsItemType.AD_Native9 || value.itemType == NewsData.NewsItemType.AD_Native9_1) {
                    val view = layoutManager?.findViewByPosition(index)
                    if (view?.getLocalVisibleRect(scrollBounds) == true) {
                        showAd(view, index, value.adPosition)
                    } else {
                        // Clearing the tag lets the ad be requested again when the row scrolls
                        // back into view. Rows that are not laid out have a null view and keep
                        // their tag.
                        view?.tag = false
                    }
                }
            }
        }
    }

    /**
     * An empty first page hides the whole view, while an empty later page only switches the footer
     * to "no more". The location pair is passed in second, first order.
     */
    fun loadData(isRefresh: Boolean) {
        AppScope.launch {
            if (FirebaseHelper.isShowNews) {
                val currentLonLat = CityOrient.getCurrentLonLat()
                mViewModel.loadLocalNewsData(
                    currentLonLat.second, currentLonLat.first, isRefresh, adPlace
                ) { pageData ->
                    val newsLocalBeanList = pageData.newsLocalBeanList
                    if (!newsLocalBeanList.isNullOrEmpty()) {
                        visibility = View.VISIBLE
                        if (isRefresh) {
                            newsAdapter.setData(newsLocalBeanList)
                        } else {
                            newsAdapter.addData(newsLocalBeanList)
                        }
                        updateBottomMore(pageData.hasMore)
                    } else if (isRefresh) {
                        visibility = View.GONE
                    } else {
                        updateBottomMore(false)
                    }
                }
            } else {
                binding.root.visibility = View.GONE
            }
        }
    }

    // Shows "more" (loads the next page on click) or "no more" in the footer
    private fun updateBottomMore(hasMore: Boolean) {
        val viewBottomMore = binding.viewBottomMore
        // The listener is replaced on every call, so it always sees the latest hasMore.
        viewBottomMore.tvMore.onClick {
            if (hasMore) {
                loadData(false)
            }
        }
        viewBottomMore.tvMore.visibility = if (hasMore) View.VISIBLE else View.GONE
        viewBottomMore.tvNoMore.visibility = if (!hasMore) View.VISIBLE else View.GONE
    }

    /**
     * Adds horizontal insets to every item and a top gap to items above position 0. The first
     * item, and a view with no adapter position (-1), get no top gap.
     */
    class SpaceItemDecoration(val horSpace: Int, val topSpace: Int) : RecyclerView.ItemDecoration() {
        var position = -1
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            position = parent.getChildAdapterPosition(view)
            outRect.right = horSpace
            outRect.left = horSpace
            if (position > 0) {
                outRect.top = topSpace
            }
        }
    }
}
