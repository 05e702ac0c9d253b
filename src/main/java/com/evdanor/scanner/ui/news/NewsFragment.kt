/*
 * Shows a paged news list in a RecyclerView and places native ads into list slots that carry no
 * news item. initView wires the list, pull-to-refresh, the back-to-top button and a scroll
 * callback, then starts the first load. loadData asks NewsViewModel for a page and hands the
 * result to onPageLoaded, which replaces, prepends or appends adapter data and toggles the error
 * view. Each time visible items are reported, checkShowAd binds ads into the visible ad slots, and
 * visibleView remembers those bound rows so adNoVisible can strip them again when the user becomes
 * VIP.
 */
package com.evdanor.scanner.ui.news

import ad.callback.AdListenerAdapter
import com.common.android.flowbus.EventBusCore as EventBusViewModel
import com.common.android.flowbus.FlowBusStoreOwner
import coroutine.io
import viewclick.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

import android.animation.Animator
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdanor.scanner.R
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.ad.ICheckAdShow
import com.evdanor.scanner.base.BaseFragment
import com.evdanor.scanner.callback.SimpleScrollStateCallback
import com.evdanor.scanner.databinding.FragmentNewsBinding
import com.evdanor.scanner.event.VipChange
import com.evdanor.scanner.model.ArticlesType
import com.evdanor.scanner.model.NewsData
import com.evdanor.scanner.ui.news.adapter.NewsAdapter
import com.evdanor.scanner.ui.weather.location.CityOrient
import com.evdanor.scanner.utils.AnimationUtil
import com.evdanor.scanner.utils.UserControl
import com.evdanor.scanner.utils.LanguageUtils
import com.scan.basers.ThinTextView

class NewsFragment : BaseFragment(), ICheckAdShow {

    /**
     * Maps an adapter position to the row view an ad was bound into. Row views are tagged true
     * while bound, and the tag is cleared once the position scrolls out of view so the slot can be
     * bound again.
     */
    private val visibleView = mutableMapOf<Int, View>()

    companion object {
        fun newInstance(): NewsFragment {
            return NewsFragment()
        }
    }

    private var binding: FragmentNewsBinding? = null
    /**
     * Only applied in initView, so setBottomPadding has to be called before the view is created to
     * take effect.
     */
    private var bottomPadding = 0
    var runnable: Runnable? = null
    private var lastVisiblePosition = 0
    /**
     * App language at the time of the last response, so checkRefreshData can tell when the locale
     * has changed since then.
     */
    private var lastRequestLanguage = ""
    /**
     * Updated from each successful page; once false, reaching the list end no longer triggers a
     * load-more.
     */
    private var hasMore = true
    private var scrollCallback: SimpleScrollStateCallback? = null

    /**
     * Plain instance owned by this fragment object rather than one obtained from a ViewModel
     * provider.
     */
    private val mViewModel = NewsViewModel()

    /**
     * Lazy because createNewsAdapter calls requireActivity, so the first access must happen once
     * the fragment is attached, as it does in initView.
     */
    private val newsAdapter by lazy { createNewsAdapter() }

    override fun getArticlesType(): ArticlesType? = ArticlesType.News


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNewsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initView() {
        binding?.viewNetError?.refresh {
            reloadFromRetry()
        }
        binding?.ivToTop?.onClick {
            // Near the top it jumps straight to 0. Farther down it first jumps to position 5 so
            // the smooth scroll only animates a few rows, not the whole list.
            if (lastVisiblePosition < 5) { binding?.rvData?.scrollToPosition(0) } else {
            binding?.rvData?.scrollToPosition(5)
                binding?.rvData?.smoothScrollToPosition(0)
            }
        }
        binding?.swipeRefresh?.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.c5))
        binding?.swipeRefresh?.setOnRefreshListener {
            reloadFromInit()
        }
        binding?.rvData?.setPadding(0, 0, 0, bottomPadding) //rv底部增加数据 来达到底部有留白
        binding?.rvData?.layoutManager = LinearLayoutManager(context)

        // Adds the spacing decoration only once, because repeated decorations would stack their
        // offsets and double the gaps.
        if ((binding?.rvData?.itemDecorationCount ?: 0) <= 0) binding?.rvData?.addItemDecoration(SpaceItemDecoration())
        binding?.rvData?.adapter = newsAdapter

        binding?.rvData?.let { rvData ->
            scrollCallback = SimpleScrollStateCallback(rvData, object : SimpleScrollStateCallback.SimpleVisibleItemsListener() {
                override fun onItemsVisible(items: List<Int>) {
                    // Clears the bound flag on ad rows that are no longer among the visible
                    // positions, so they get a fresh ad when they come back into view.
                    visibleView.forEach { entry->
                        val entryKey = entry.key
                        val view = entry.value
                        if (items.indexOf(entryKey) == -1 && view != null) {
                            view.tag = null
                        }
                    }
                    items.forEach {
                        checkShowAd(it)
                    }
                    // Takes the last entry of the reported list, which the back-to-top button uses
                    // to pick between a jump and a smooth scroll.
                    if (items.isNotEmpty()) lastVisiblePosition = items[items.size - 1]
                    // Loads the next page when the list cannot scroll further down, for example
                    // once the footer is reached, as long as the last page reported more data.
                    if (!rvData.canScrollVertically(1) && hasMore) {
                        loadData(false)
                    }
                    val ivToTop = binding?.ivToTop ?: return
                    if (items.isEmpty()) {
                        return
                    }
                    val firstItemPosition = items[0]
                    // Fades the button out near the top and fades it back in once the first
                    // visible row is past position 3. The alpha checks keep a fade from restarting
                    // while the button already sits at its target value.
                    if (firstItemPosition <= 3) {
                        if (ivToTop.alpha == 1f) {
                            ivToTop.animate().alpha(0f).setDuration(500).withEndAction {
                                binding?.ivToTop?.visibility = View.GONE
                            }.start()
                        }
                    } else {
                        if (ivToTop.alpha == 0f) {
                            binding?.ivToTop?.visibility = View.VISIBLE
                            // Drops any listener left on the shared animator before fading back
                            // in.
                            ivToTop.animate().setListener(null)
                            ivToTop.animate().alpha(1f).setDuration(500).start()
                        }
                    }
                }
            })
            rvData.addOnScrollListener(scrollCallback!!.newScrollCallback())
        }

        // Shows the spinner for the first load, and onPageLoaded turns it off when a result
        // arrives.
        binding?.swipeRefresh?.isRefreshing = true
        //列表初始化 加载
        loadData(true)
    }

    override fun observe() {
        // Receives VipChange events keyed by the class name, delivered on Main.immediate only
        // while the fragment is at least RESUMED.
        FlowBusStoreOwner.getViewModel<EventBusViewModel>().observeEvent(
                this,
                VipChange::class.java.name,
                Lifecycle.State.RESUMED,
                Dispatchers.Main.immediate
        ) { vipChange: VipChange ->
            onVipChanged(vipChange)
        }
    }

    private fun onVipChanged(vipChange: VipChange) {
        // Only a switch to VIP acts here: it strips the bound ads and reloads from the first page.
        if (UserControl.isVip()) {
            adNoVisible()
            loadData(true)
        }
    }

    private fun reloadFromInit() {
        loadData(true)
    }

    private fun reloadFromRetry() {
        loadData(true)
    }



    private fun showAd(holder: BaseViewHolder, position: Int, adPosition: Int) {
        // A row tagged true already holds an ad, so binding is skipped to avoid loading a second
        // one into it.
        val isBind = holder.itemView?.tag == true
        if (isBind) {
            return
        }
        if (binding == null) {
            return
        }
        val tag: View? = holder.getView(R.id.tag)
        // Gives up when no native ad is ready, unless the row still shows its placeholder.
        if (!AdControl.isReady(ADType.NATIVE) && (tag == null || tag.visibility != View.VISIBLE)) {
            return
        }
        val tempItem = holder.itemView
        tempItem?.tag = true
        visibleView[position] = holder.itemView
        // The placement id joins the fixed prefix with the slot's ad index, so adPosition 2 gives
        // "News_List_2". The first lambda hides the row's first child, and the listener below
        // adjusts the row as the show proceeds.
        AdControl.showNative(holder.getView<ViewGroup>(R.id.rl_ad), NativeType.Native9_1, placeId + adPosition,
                {
                    hideAdPlaceholder(holder)
                },
                object : AdListenerAdapter() {
                    override fun onShowed(
                            platform: Platform,
                            adId: String,
                            revenue: Double,
                            reportPingBack: Boolean,
                            isReportAdImpression: Boolean
                    ) {
                        super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
                        // Once the ad is shown, the placeholder view is hidden.
                        holder.getView<View>(R.id.tag).visibility = View.GONE
                    }

                    override fun onNoReady() {
                        super.onNoReady()
                    }

                    override fun onStartShow() {
                        super.onStartShow()
                        // Removes the row's vertical padding and shows its first child when the ad
                        // starts showing.
                        holder.itemView.setPadding(holder.itemView.paddingLeft, 0, holder.itemView.paddingRight, 0)
                        (holder.itemView as ViewGroup).getChildAt(0).visibility = View.VISIBLE
                    }

                })
    }

    private fun hideAdPlaceholder(holder: BaseViewHolder) {
        (holder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
    }

    /**
     * Fades the "no more" label in, then posts a fade-out after 3000 ms. The runnable is created
     * once and reused, so the single removeCallbacks in onDestroy can cancel it.
     */
    private fun showNoMore() {
        val ivNoMoreView = binding?.tvNoMore
        if (ivNoMoreView != null) {
            AnimationUtil.alpha(ivNoMoreView)
            ivNoMoreView.visibility = android.view.View.VISIBLE
            if (runnable == null) {
                runnable = Runnable { fadeOutNoMore(ivNoMoreView) }
            }
            ivNoMoreView.postDelayed(runnable, 3000)
        }
    }

    private fun fadeOutNoMore(view: ThinTextView) {
        AnimationUtil.alpha(view, 1f, 0f) { animation: Animator ->
            hideNoMoreView(animation)
        }
    }

    private fun hideNoMoreView(animation: Animator) {
        val ivNoMoreView = binding?.tvNoMore

        ivNoMoreView?.visibility = android.view.View.GONE
    }

    /**
     * Restores each bound row to its placeholder state: shows the tag view, removes the ad views
     * and clears the bound flag. The entries in visibleView are not removed here.
     */
    override fun adNoVisible() {
        visibleView.forEach {
            val view = it.value
            val tag = view.findViewById<View>(R.id.tag)
            if (tag != null) {
                tag.visibility = View.VISIBLE
            }
            val adContainer = view.findViewById<ViewGroup>(R.id.rl_ad)
            adContainer?.removeAllViewsInLayout()
            view.tag = null
        }
    }

    override fun checkRefreshData(isFore: Boolean) {
        // Reloads from the first page when forced, or when the app language differs from the one
        // seen on the last response.
        if (lastRequestLanguage != LanguageUtils.getAppLocal().language || isFore) {
            binding?.swipeRefresh?.isRefreshing = true
            loadData(true)
        }
    }

    fun setBottomPadding(padding: Int) {
        bottomPadding = padding
    }

    private fun loadData(isRefresh: Boolean) {
        io.launch {
            // Passes the second then the first component of the current location pair, plus the
            // refresh flag, placement prefix and this fragment. The callback delivers the page to
            // onPageLoaded.
            mViewModel.loadLocalNewsData(CityOrient.getCurrentLonLat().second, CityOrient.getCurrentLonLat().first, isRefresh, placeId, this@NewsFragment) {
                onPageLoaded(it)
            }
        }
    }

    fun checkShowAd(position: Int) {
        // The last adapter item is the footer, so that position and anything past it have no bean
        // to read.
        if (position >= (newsAdapter.itemCount - 1)) {
            return
        }
        val newLocalBean = newsAdapter.newsBeanList?.get(position) as NewsData.NewsLocalBean
        // Rows with news content are skipped, and only beans without newsInfo are treated as ad
        // slots.
        if (newLocalBean.newsInfo != null) {
            return
        }
        // Works only for rows currently laid out. Off-screen positions return no holder and are
        // skipped until they are reported visible again.
        val holder = binding?.rvData?.findViewHolderForLayoutPosition(position)
        if (holder !is BaseViewHolder) {
            return
        }
        showAd(holder, position, newLocalBean.adPosition)
    }

    override fun checkShowNative() {
        // Asks the scroll callback to report the visible items again, which leads back to
        // checkShowAd for each one.
        scrollCallback?.emitVisibleItems()
    }

    private val placeId: String
        get() = "News_List_"

    private fun createNewsAdapter(): NewsAdapter {
        val newsAdapter = NewsAdapter()
        val footerView = View(requireActivity())
        // An 80 dp blank footer stays at the end of the list, which is why checkShowAd excludes
        // the last position.
        footerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(80f))
        newsAdapter.addFooterView(footerView)
        newsAdapter.onItemChildClickListener = (
                object : NewsAdapter.OnItemChildClickListener {
                    override fun onClick(position: Int, newLocalBean: NewsData.NewsLocalBean) {
                        //已读
                        newLocalBean.isReaded = true
                        newsAdapter.notifyItemChanged(position)
                        val newsInfo = newLocalBean.newsInfo
                        if (newsInfo != null) {
                            NewsDetailsActivity.start(
                                    requireActivity(),
                                    newsInfo,
                                    NewsDetailsActivity.Companion.Source.INFO
                            )
                        }
                    }
                })
        return newsAdapter
    }

    private fun onPageLoaded(pageData: NewsViewModel.PageData) {
        lastRequestLanguage = LanguageUtils.getAppLocal().language
        binding?.flNetError?.visibility = View.GONE
        if (pageData.isSuccess) {
            hasMore = pageData.hasMore
            // The list is shown if either the new page or the existing adapter data is non-empty.
            // Only when both are empty does the error view appear.
            if ((pageData.newsLocalBeanList?.size ?: 0) > 0 || newsAdapter.newsBeanList?.size?.let { it > 0 } == true) {
                binding?.swipeRefresh?.isEnabled = true
                binding?.swipeRefresh?.visibility = View.VISIBLE
                if (pageData.isRefresh) {
                    pageData.newsLocalBeanList?.let { newsAdapter.setData(it) }
                } else {
                    pageData.newsLocalBeanList?.let {
                        // A non-refresh page that arrives while the spinner is showing is put at
                        // the top and the list scrolls there on the next frame. Otherwise it is
                        // appended as the next page.
                        if (binding?.swipeRefresh?.isRefreshing == true) {
                            newsAdapter.addData(0, it)
                            binding?.root?.post {binding?.rvData?.scrollToPosition(0)}
                        } else {
                            newsAdapter.addData(it)
                        }
                    }
                }
            } else {
                binding?.flNetError?.visibility = View.VISIBLE
                binding?.swipeRefresh?.isEnabled = false
                binding?.swipeRefresh?.visibility = View.GONE
            }
            if (!hasMore) {
                showNoMore()
            }
        } else {
            // A failed load only replaces the list with the error view when nothing is shown yet,
            // so existing rows stay on screen.
            if (!((newsAdapter.newsBeanList?.size ?: 0) > 0)) {
                binding?.flNetError?.visibility = View.VISIBLE
                binding?.swipeRefresh?.isEnabled = false
                binding?.swipeRefresh?.visibility = View.GONE
            }
        }
        // Always ends the spinner, whichever branch ran above.
        if (binding?.swipeRefresh?.isRefreshing == true) {
            binding?.swipeRefresh?.isRefreshing = false
        }
    }

    override val isHasData: Boolean get() {
        // Always reports data, whatever the adapter currently holds.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending fade-out of the "no more" label, which matters only while that label
        // still exists.
        binding?.tvNoMore?.removeCallbacks(runnable)
    }

    // Adds spacing on the left, right and top of each list item
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        var position = -1
        /**
         * Converts the dp values on every call. There is no bottom offset, so the gap between rows
         * comes from each row's 12 dp top offset.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            position = parent.getChildAdapterPosition(view)
            outRect.left = SizeUtils.dp2px(18f)
            outRect.right = SizeUtils.dp2px(18f)
            outRect.top = SizeUtils.dp2px(12f)
        }
    }
}
