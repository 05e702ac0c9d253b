/*
 * Shows a scrolling list of recommended news mixed with native ad rows. The list reloads on every
 * resume and on pull-to-refresh, and it loads the next page when the list can scroll no further
 * down. loadData passes the view model's result to the adapter and switches between the list and
 * the empty view. A scroll callback reports the visible positions, and checkShowAd narrows them to
 * ad rows that have a bound holder. showAd fills each such row once, marking its itemView tag true
 * and recording it in visibleView so that adNoVisible can clear the marks and let those rows be
 * filled again.
 */
package com.evdanor.scanner.ui.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdanor.scanner.R
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.ad.ICheckAdShow
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.callback.SimpleScrollStateCallback
import com.evdanor.scanner.databinding.ActivityNewsReadBinding
import com.evdanor.scanner.model.ArticlesType
import com.evdanor.scanner.model.NewsData
import com.evdanor.scanner.ui.news.adapter.NewsRecommendAdapter
import viewclick.onClick as onSingleTap
import ad.callback.AdListenerAdapter
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class NewsReadActivity : BaseActivity(), ICheckAdShow {
    private lateinit var binding: ActivityNewsReadBinding
    private val mViewModel = NewsReadViewModel()
    private var hasMore: Boolean = true
    /**
     * Built lazily on first access, which happens in onCreate when it is set as the RecyclerView
     * adapter.
     */
    private val newsAdapter: NewsRecommendAdapter by lazy {
        NewsRecommendAdapter().apply {
            // Footer view
            addFooterView(View(this@NewsReadActivity).apply {
                // The footer is a blank 80dp view at the end of the list; checkShowAd ignores the
                // last adapter position.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    SizeUtils.dp2px(80f)
                )
            })

            // 点击事件
            onItemChildClickListener = (object : NewsRecommendAdapter.OnItemChildClickListener {
                // Marks the row as read and redraws it before opening details; an item with no
                // newsInfo is only marked and redrawn.
                override fun onClick(position: Int, item: NewsData.NewsLocalBean) {
                    item.isReaded = true
                    notifyItemChanged(position)
                    item.newsInfo?.let { newsInfo ->
                        NewsDetailsActivity.start(
                            this@NewsReadActivity,
                            newsInfo,
                            NewsDetailsActivity.Companion.Source.INFO
                        )
                    }
                }
            })
        }
    }
    /**
     * Item views whose tag showAd set to true. Entries are only appended here; adNoVisible clears
     * their tags but leaves the list as it is.
     */
    private var visibleView = ArrayList<View>()

    override fun getArticlesType(): ArticlesType? {
        return null
    }

    private fun loadData(isRefresh: Boolean) {
        mViewModel.loadData(isRefresh, this) {
            // Stops the refresh spinner for every outcome, success or failure.
            binding.swipeRefresh.isRefreshing = false

            if (it.isSuccess) {
                hasMore = it.hasMore
                // The list stays visible if this page or the adapter has items. For example, an
                // empty page when the adapter already holds 10 items keeps those 10 on screen and
                // appends nothing.
                if (!it.newsLocalBeanList.isNullOrEmpty() || newsAdapter.newsBeanList.size > 0) {
                    binding.llEmpty.visibility = View.GONE
                    binding.swipeRefresh.isEnabled = true
                    binding.swipeRefresh.visibility = View.VISIBLE
                    // A refresh replaces the adapter's data, and a paging load appends to it; a
                    // null list changes neither.
                    if (it.isRefresh) {
                        it.newsLocalBeanList?.let { beans ->
                            newsAdapter.setData(beans)
                        }
                    } else {
                        it.newsLocalBeanList?.let { it1 -> newsAdapter.addData(it1) }
                    }
                } else {
                    binding.llEmpty.visibility = View.VISIBLE
                    binding.swipeRefresh.isEnabled = false
                    binding.swipeRefresh.visibility = View.GONE
                }
            } else {
                // On failure, existing content stays on screen; the empty view appears only when
                // the adapter holds nothing.
                if (newsAdapter.newsBeanList.size <= 0) {
                    binding.llEmpty.visibility = View.VISIBLE
                    binding.swipeRefresh.isEnabled = false
                    binding.swipeRefresh.visibility = View.GONE
                } else {
                    binding.llEmpty.visibility = View.GONE
                    binding.swipeRefresh.isEnabled = true
                    binding.swipeRefresh.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun checkRefreshData(isFore: Boolean) {}

    override fun observe() {}

    /**
     * Always reports that data is present.
     */
    override val isHasData: Boolean get() {
        return true
    }

    override fun hasTranslucentStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsReadBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The header gets a status-bar margin because this activity reports a translucent status
        // bar.
        fitStatusBarsMargin(binding.clHeader)

        binding.ivBack.onSingleTap { finish() }
        binding.swipeRefresh?.setColorSchemeColors(ContextCompat.getColor(this@NewsReadActivity, R.color.c5))
        binding.swipeRefresh.setOnRefreshListener { loadData(true) }

        binding.rvData.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvData.adapter = newsAdapter

        // 初始化滚动监听
        scrollCallback = SimpleScrollStateCallback(
            binding.rvData,
            object : SimpleScrollStateCallback.SimpleVisibleItemsListener() {
                // First each visible position gets a chance to show an ad. Then, if the list is at
                // its bottom (cannot scroll further down) and more pages exist, the next page is
                // requested.
                override fun onItemsVisible(items: List<Int>) {
                    //每个item显示的时候都回调
                    items.forEach {
                        checkShowAd(it)
                    }

                    if (!binding.rvData.canScrollVertically(1) && hasMore) {
                        loadData(false)
                    }
                }
            },
        ).also {
            // The callback only receives scroll events once its listener is attached to the
            // RecyclerView.
            binding.rvData.addOnScrollListener(it.newScrollCallback())
        }
    }

    override fun onResume() {
        super.onResume()
        // Also performs the first load, so every return to this screen replaces the list with a
        // fresh first page.
        loadData(true)
    }

    /**
     * Stays null until onCreate assigns it, hence the safe call in checkShowNative.
     */
    private var scrollCallback: SimpleScrollStateCallback? = null

    override fun adNoVisible() {
        // 清除已记录item的tag
        visibleView.forEach {
            it?.tag = null
        }
    }

    private fun showAd(holder: BaseViewHolder, position: Int) {
        // 已经展示过广告或正在loading则返回
        if (holder.itemView.tag == true) return

        val adLoading = holder.getViewOrNull<View>(R.id.llAdLoading)
        // The row proceeds if an ad is ready or if the row's loading view is still showing. For
        // example, when no ad is ready but llAdLoading is VISIBLE, isAdValid becomes true.
        var isAdValid = AdControl.isReady(ADType.NATIVE)
        if (!isAdValid) {
            if (adLoading != null && adLoading.visibility == View.VISIBLE) {
                isAdValid = true
            }
        }

        if (isAdValid) {
            holder.itemView?.tag = true
            visibleView.add(holder.itemView)
            // The placement name uses the item's adPosition rather than the layout position, for
            // example "News_Read_List_3".
            AdControl.showNative(
                holder.getView(R.id.rl_ad), NativeType.Native1,
                "News_Read_List_$position",
                {
                    // This lambda hides the row's first child; onStartShow makes it visible again.
                    val viewGroup = holder.itemView as ViewGroup
                    viewGroup.getChildAt(0).visibility = View.GONE
                },
                object : AdListenerAdapter() {
                    override fun onShowed(
                        platform: Platform?,
                        adId: String?,
                        revenue: Double,
                        reportPingBack: Boolean,
                        isReportAdImpression: Boolean
                    ) {
                        super.onShowed(
                            platform,
                            adId,
                            revenue,
                            reportPingBack,
                            isReportAdImpression
                        )

                        // 隐藏loading
                        holder.getView<View>(R.id.llAdLoading).visibility = View.GONE
                    }

                    override fun onNoReady() {
                        super.onNoReady()
                    }

                    // Removes the row's top and bottom padding and reveals its first child once
                    // the ad starts showing.
                    override fun onStartShow() {
                        super.onStartShow()
                        holder.itemView.run {
                            setPadding(
                                paddingLeft, 0, paddingRight, 0
                            )
                        }
                        (holder.itemView as ViewGroup).getChildAt(0).visibility = View.VISIBLE
                    }

                })
        }
    }

    fun checkShowAd(position: Int) {
        // 只处理最后一个item之前的item
        if (position >= newsAdapter.itemCount - 1) return

        // Indexes the adapter's list by layout position, so positions are assumed to line up with
        // newsBeanList.
        val item = newsAdapter.newsBeanList[position]
        // 如果是新闻item，则不处理
        if (item.newsInfo != null) return

        // 获取holder
        val holder = binding.rvData.findViewHolderForLayoutPosition(position) ?: return
        if (holder !is BaseViewHolder) return
        showAd(holder, item.adPosition)
    }


    companion object {
        fun start(context: Context) {
            val intent = Intent(context, NewsReadActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Re-emits the positions on screen so those rows get another ad attempt, for example after
     * adNoVisible has cleared their tags.
     */
    override fun checkShowNative() {
        scrollCallback?.emitVisibleItems()
    }

}
