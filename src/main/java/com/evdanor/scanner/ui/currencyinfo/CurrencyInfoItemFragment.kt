/*
 * Shows a paged list of currency items of one kind in a RecyclerView with swipe-to-refresh, with
 * native ad rows mixed in (type 1 uses the coin ad keys, any other value the banknote keys). Pages
 * come from CurrencyInfoRepository on the IO dispatcher. refreshData replaces the list from page
 * 1, and loadData appends the next page when scrolling reaches the end. Both write the content
 * items back to the repository cache, which initView restores instead of fetching when it is
 * non-empty. Ad rows are AdapterBeans with a null currencyItem, placed by a counter kept across
 * pages; checkNativeAd fills the ones on screen after layout and whenever scrolling stops.
 */
package com.evdanor.scanner.ui.currencyinfo

import ad.callback.AdListenerAdapter
import viewclick.onClick as onThrottleClick

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.FlowBusStoreOwner
import com.evdanor.scanner.AppResources
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseFragment
import com.evdanor.scanner.databinding.FragmentCurrencyInfoItemBinding
import com.evdanor.scanner.event.GoThroughSplashPageEvent
import com.evdanor.scanner.event.VipChange
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.network.entity.resp.CurrencyItem
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.coupons.CouponsItemFragment
import com.evdanor.scanner.utils.DisplayUtil
import com.evdanor.scanner.utils.NetTime
import com.evdanor.scanner.utils.UserControl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class CurrencyInfoItemFragment : BaseFragment() {
    companion object {
        /**
         * Source labels reported with the list-show events in initView.
         */
        val KEY_FROM_SQUARE = "Square"
        val KEY_FROM_HOME = "Home_List"
        /**
         * Lives in the companion object, so one value is shared by every instance; onDetach puts
         * it back to KEY_FROM_SQUARE.
         */
        var mFrom = KEY_FROM_SQUARE

        /**
         * Stores type in the arguments bundle under "type" so that onCreate can restore it,
         * including after the fragment is recreated.
         */
        fun newInstance(type: Int): CurrencyInfoItemFragment {
            val fragment = CurrencyInfoItemFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /**
     * Set in onCreateView; anything that touches it earlier, including the first use of the lazy
     * adapter, fails.
     */
    private lateinit var binding: FragmentCurrencyInfoItemBinding

    // Counts list items so that a native ad slot is inserted every sixth item
    private var lastIndex = 0
    /**
     * Running ad slot number; it is appended to the placement key, so the third ad inserted in a
     * coin list is shown under "Coins_List_3". Reset to 0 by refreshData and by the cache restore.
     */
    private var mAdPosition = 0
    /**
     * True only when the last response reported a later page; the scroll listener calls loadData
     * only while this holds.
     */
    private var mHasMore = false
    /**
     * Set before a request starts and cleared on the main thread when it finishes, so
     * pull-to-refresh and the load-more check cannot start a second request meanwhile.
     */
    private var mIsLoading = false
    /**
     * Kept so refreshData can cancel an in-flight page load and wait for it before resetting the
     * counters.
     */
    private var loadJob: Job? = null

    // 币种 or 纸币
    var type = 1

    /**
     * Page to request next; after each response it advances to nextPageNo only if that is larger.
     */
    private var mPageNo = 1

    /**
     * One list row: content rows carry currencyItem, ad rows leave it null and carry their slot
     * number in position. lastShowTime is the time of the last native show for that row.
     */
    data class AdapterBean(
        val currencyItem: CurrencyItem? = null,
        override val itemType: Int,
        val position: Int = 0,
        var lastShowTime: Long = 0L,
    ) : MultiItemEntity

    /**
     * Created on first use, which also decides the layout manager, so the first access must come
     * after binding is set.
     */
    private val adapter: RvCurrencyAdapter by lazy { createAdapter() }

    /**
     * If the fragment has no context, the adapter is returned without touching the RecyclerView.
     * In the grid flavor a two-column GridLayoutManager replaces the layout manager.
     */
    private fun createAdapter(): RvCurrencyAdapter {
        val rvCurrencyAdapter = RvCurrencyAdapter()

        val ctx = try {
            requireContext()
        } catch (e: Exception) {
            return rvCurrencyAdapter
        }
        if (ScanApp.flavor.isCurrencyListGrid()) {
            binding.recyclerView.layoutManager = GridLayoutManager(ctx, 2)
        }
        return rvCurrencyAdapter
    }

    /**
     * 对可见位置展示原生广告，并移除已滑出屏幕的记录
     */
    internal fun checkNativeAd(recyclerView: RecyclerView) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.let {
            // GridLayoutManager extends LinearLayoutManager, so the cast also succeeds in the grid
            // flavor.
            val firstVisiblePosition = it.findFirstVisibleItemPosition()
            val lastVisiblePosition = it.findLastVisibleItemPosition()

            for (position in firstVisiblePosition..lastVisiblePosition) {
                showNativeAd(position)
            }

            // Recorded indices outside the visible range are dropped, so a row that scrolls out
            // and back in can have its ad shown again.
            adShowedPotions.removeIf { pos ->
                pos < firstVisiblePosition || pos > lastVisiblePosition
            }
        }
    }

    /**
     * 根据数据生成 adapterBean，并按间隔插入广告位
     */
    private fun convertAdapterBeans(cacheList: List<CurrencyItem>?): List<AdapterBean> {
        // Used for the first page on refresh and for cached lists; loadData repeats the same rules
        // inline for later pages.
        val beans = mutableListOf<AdapterBean>()
        cacheList?.forEachIndexed { _, currencyItem ->
            val curItemType = if (ScanApp.flavor.isCurrencyListGrid()) {
                CouponsItemFragment.ItemType.CodeGrid.ordinal
            } else {
                CouponsItemFragment.ItemType.Code.ordinal
            }
            beans.add(AdapterBean(currencyItem, curItemType))
            val key =
                if (type == 1) "Coins_List_" else "Banknotes_List_"
            // Ad rows are added only for non-VIP users and only when AdControl allows the native
            // placement for this list key.
            if (!UserControl.isVip() && AdControl.isCanShow(ADType.NATIVE, key)) {
                // With ads allowed from the start, lastIndex is 0 on the first item, so an ad
                // follows item 1. It then reaches 6 after six more items, so the next ad follows
                // item 7, and so on.
                if (lastIndex == 0 || lastIndex % 6 == 0) {
                    mAdPosition++
                    beans.add(
                        AdapterBean(itemType = if (curItemType == CouponsItemFragment.ItemType.CodeGrid.ordinal)
                            CouponsItemFragment.ItemType.ADGrid.ordinal else CouponsItemFragment.ItemType.AD.ordinal,
                            position = mAdPosition)
                    )
                }
                // Here the counter advances only for items processed while ads are allowed, unlike
                // in loadData.
                lastIndex++
            }
        }
        return beans
    }

    /**
     * Appends the next page. The ad counters continue from the previous page, so spacing stays
     * even across page boundaries.
     */
    private fun loadData() {
        mIsLoading = true
        loadJob = lifecycleScope.launch(Dispatchers.IO) {
            val result = CurrencyInfoRepository.requestSquareCurrencyPage(mPageNo, type)
            // A null or empty page ends paging: mHasMore becomes false and the scroll listener
            // stops calling this method.
            if (result == null || result.list.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    mHasMore = false
                    mIsLoading = false
                }
                return@launch
            }

            val beans = mutableListOf<AdapterBean>()
            result.list?.forEachIndexed { _, currencyItem ->
                val curItemType = if (ScanApp.flavor.isCurrencyListGrid()) {
                    CouponsItemFragment.ItemType.CodeGrid.ordinal
                } else {
                    CouponsItemFragment.ItemType.Code.ordinal
                }
                beans.add(AdapterBean(currencyItem, curItemType))
                val key =
                    if (type == 1) "Coins_List_" else "Banknotes_List_"
                if (!UserControl.isVip() && AdControl.isCanShow(ADType.NATIVE, key)) {
                    // No zero special case is needed here, because lastIndex already counts
                    // earlier pages. Example: after a first page of 20 items lastIndex is 20, so
                    // the next ads follow the items seen at counts 24, 30 and so on.
                    if (lastIndex % 6 == 0) {
                        mAdPosition++

                        beans.add(
                            AdapterBean(itemType = if (curItemType == CouponsItemFragment.ItemType.CodeGrid.ordinal)
                                CouponsItemFragment.ItemType.ADGrid.ordinal else CouponsItemFragment.ItemType.AD.ordinal,
                                position = mAdPosition)
                        )
                    }
                }
                // Counts every item, whether or not ads may be shown.
                lastIndex++
            }

            withContext(Dispatchers.Main) {
                // Example: mPageNo 2 with nextPageNo 3 keeps paging and sets mPageNo to 3. With
                // nextPageNo 2 or less, paging stops and mPageNo stays.
                mHasMore = result.nextPageNo > mPageNo
                if (mHasMore) {
                    mPageNo = result.nextPageNo
                }
                mIsLoading = false
                adapter.addData(beans)

                // The cache gets only content items (dataItem skips ad rows); the ads are rebuilt
                // by convertAdapterBeans when the cache is restored.
                CurrencyInfoRepository.updateCache(
                    type, adapter.dataItem, mPageNo, mHasMore
                )
            }
        }
    }

    /**
     * Reloads from page 1 and replaces the whole list; also called on VIP changes, so ad rows
     * reflect the current VIP state.
     */
    private fun refreshData() {
        val pendingLoad = loadJob
        pendingLoad?.cancel()
        binding.swipeRefresh.isRefreshing = true
        mPageNo = 1
        mHasMore = false
        mIsLoading = true

        lifecycleScope.launch(Dispatchers.IO) {
            // Waits for the cancelled load to finish before the counters are reset, so it cannot
            // add beans after the reset.
            pendingLoad?.join()
            mAdPosition = 0
            lastIndex = 0
            val result = CurrencyInfoRepository.requestSquareCurrencyPage(mPageNo, type)
            // An empty first page switches to the empty view and removes header and footer views,
            // including the 80dp footer added in initView.
            if (result == null || result.list.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    binding.swipeRefresh.isRefreshing = false
                    binding.swipeRefresh.visibility = View.GONE
                    binding.llEmpty.visibility = View.VISIBLE
                    adapter.removeAllFooterView()
                    adapter.removeAllHeaderView()

                    mHasMore = false
                    mIsLoading = false
                }
                return@launch
            }
            val beans = convertAdapterBeans(result.list)

            withContext(Dispatchers.Main) {
                binding.llEmpty.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
                binding.swipeRefresh.visibility = View.VISIBLE

                // Same page-advance rule as in loadData, applied after page 1.
                mHasMore = result.nextPageNo > mPageNo
                if (mHasMore) {
                    mPageNo = result.nextPageNo
                }
                mIsLoading = false

                ScanApp.flavor.setDiscoverListView(adapter)
                // Old records are cleared because row positions refer to the list being replaced.
                adShowedPotions.clear()
                adapter.setList(beans)

                CurrencyInfoRepository.updateCache(
                    type, adapter.dataItem, mPageNo, mHasMore
                )
                // Posted so it runs after the new rows are laid out and findViewByPosition can
                // return them.
                binding.root.post {
                    checkNativeAd(binding.recyclerView)
                }
            }
        }
    }

    /**
     * Data indices of ad rows whose native ad has been requested while they stayed visible;
     * checkNativeAd prunes it.
     */
    private val adShowedPotions = mutableListOf<Int>()

    /**
     * 展示原生广告
     */
    private fun showNativeAd(position: Int) {
        //计算去掉headerView之后的position
        val newPosition =
            position - adapter.headerLayoutCount
        // Get the view at the specified position
        val layoutManager = binding.recyclerView.layoutManager
        if (layoutManager != null) {
            val viewAtPosition: View? =
                layoutManager.findViewByPosition(
                    position)

            // Rows not currently laid out, and positions outside the data such as header or footer
            // views, are skipped.
            if (viewAtPosition != null && newPosition < adapter.data.size
                && newPosition >= 0) {
                val item: AdapterBean = adapter.getItem(newPosition)
                // Only ad rows (null currencyItem) that are not already recorded are handled.
                if (item.currencyItem == null && adShowedPotions.indexOf(newPosition) == -1) {
                    // 200ms 内刚展示过的广告位不再重复展示
                    if (NetTime.getTimeMillis() - item.lastShowTime < 200) {
                        return
                    }
                    adShowedPotions.add(newPosition)
                    // The ad slot number is appended to this prefix when the ad is shown.
                    val key = when (type) {
                        1 -> "Coins_List_"
                        else -> "Banknotes_List_"
                    }
                    // List rows (AD) use Native1_1; ADGrid, and any other type, use Native12.
                    val nativeType = when (item.itemType) {
                        CouponsItemFragment.ItemType.AD.ordinal -> NativeType.Native1_1
                        else -> NativeType.Native12
                    }
                    // Stamped before the request so that a check within 200ms skips this row.
                    item.lastShowTime = NetTime.getTimeMillis()
                    AdControl.showNative(
                        viewAtPosition.findViewById<ViewGroup>(AppResources.id.rl_ad),
                        nativeType,
                        key + item.position,
                        true,
                        {},
                        listener = object : AdListenerAdapter() {
                            override fun onNoReady() {
                                super.onNoReady()
                            }

                            override fun onShowed(
                                platform: Platform?,
                                adId: String?,
                                revenue: Double,
                                reportPingBack: Boolean,
                                isReportAdImpression: Boolean,
                            ) {
                                super.onShowed(
                                    platform,
                                    adId,
                                    revenue,
                                    reportPingBack,
                                    isReportAdImpression)
                                // Hides the row's mask view once an ad has actually been shown in
                                // it.
                                viewAtPosition.findViewById<View>(R.id.mask).visibility =
                                    View.GONE
                            }
                        })
                }
            }
        }
    }

    /**
     * Draws a 1px line in color c1_1_start under list rows; initView adds it only in the Qrsn
     * flavor.
     */
    class CustomDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
        // 设置分隔线的颜色
        private val paint: Paint = Paint().apply { color = resToColor(AppResources.color.c1_1_start) }

        // 设置分隔线的高度
        // 这里设置为1px，可以根据需求修改高度
        private val height = 1

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            try {

                val left = parent.paddingLeft
                val right = parent.width - parent.paddingRight

                val childCount = parent.childCount
                val adapter = parent.adapter ?: return
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    val position = parent.getChildAdapterPosition(child)
                    // A line is drawn only when this row and the next are both Code rows and the
                    // row is not one of the last two positions. Example: with itemCount 10, only
                    // positions 0 to 7 can get one.
                    val isExcept = if (position < adapter.itemCount - 2) {
                        adapter.getItemViewType(position) != CouponsItemFragment.ItemType.Code.ordinal || adapter.getItemViewType(
                            position + 1) != CouponsItemFragment.ItemType.Code.ordinal
                    } else {
                        true
                    }
                    if (isExcept) continue
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    val top = child.bottom + params.bottomMargin
                    val bottom = top + height
                    c.drawRect(
                        left.toFloat(),
                        top.toFloat(),
                        right.toFloat(),
                        bottom.toFloat(),
                        paint)
                }
            } catch (e: Exception) {

            }
        }
    }


    /**
     * Maps each item type to its layout; the AD layout comes from the flavor, so it can differ
     * between builds.
     */
    inner class RvCurrencyAdapter :
        BaseMultiItemQuickAdapter<AdapterBean, BaseViewHolder>() {
        init {
            addChildClickViewIds(AppResources.id.cl_root)
            addItemType(CouponsItemFragment.ItemType.Code.ordinal,
                AppResources.layout.item_currency_info_tab)
            addItemType(CouponsItemFragment.ItemType.CodeGrid.ordinal,
                AppResources.layout.item_currency_info_tab_grid)
            addItemType(CouponsItemFragment.ItemType.AD.ordinal,
                ScanApp.flavor.getCurrencyItemAdLayout())
            addItemType(CouponsItemFragment.ItemType.ADGrid.ordinal,
                R.layout.item_ad_grid)
        }

        /**
         * 获得含对象的当前数据列表。
         */
        val dataItem: List<CurrencyItem>
            get() {
                val currencyItems: MutableList<CurrencyItem> = ArrayList()
                for (item in data) {
                    if (item.currencyItem != null) {
                        currencyItems.add(item.currencyItem)
                    }
                }
                return currencyItems
            }

        override fun convert(holder: BaseViewHolder, item: AdapterBean) {
            if (holder.itemViewType == CouponsItemFragment.ItemType.CodeGrid.ordinal ||
                holder.itemViewType == CouponsItemFragment.ItemType.ADGrid.ordinal
            ) {
                val itemView = holder.itemView
                val layoutParams =
                    itemView.layoutParams as ViewGroup.MarginLayoutParams
                // In the two-column grid, adapter positions 0 and 1 form the first row and get a
                // 16dp top margin; every other grid cell gets 4dp.
                if (holder.adapterPosition == 0 || holder.adapterPosition == 1) {
                    layoutParams.topMargin = DisplayUtil.dp2px(16f)
                } else {
                    layoutParams.topMargin = DisplayUtil.dp2px(4f)
                }
                itemView.layoutParams = layoutParams
            }
            if (holder.itemViewType == CouponsItemFragment.ItemType.Code.ordinal
                || holder.itemViewType == CouponsItemFragment.ItemType.CodeGrid.ordinal
            ) {
                val clRoot = holder.getView<ConstraintLayout>(AppResources.id.cl_root)
                ScanApp.flavor.setDiscoverListItem(clRoot)

                val ivCurrencyImg = holder.getView<ImageView>(AppResources.id.iv_currency_img)
                // The reverse image is used only when obverseUrl is an empty string. A null
                // obverseUrl fails this test, so the else branch loads the null obverse URL.
                if (item.currencyItem?.obverseUrl?.isEmpty() == true) {
                    Glide.with(ivCurrencyImg.context).load(item.currencyItem?.reverseUrl)
                        .override(200, 200).placeholder(CurrencyInfoRepository.getDefaultIcon(item.currencyItem))
                        .error(CurrencyInfoRepository.getDefaultIcon(item.currencyItem))
                        .into(ivCurrencyImg)
                } else {
                    Glide.with(ivCurrencyImg.context).load(item.currencyItem?.obverseUrl)
                        .override(200, 200).placeholder(CurrencyInfoRepository.getDefaultIcon(item.currencyItem))
                        .error(CurrencyInfoRepository.getDefaultIcon(item.currencyItem))
                        .into(ivCurrencyImg)
                }
                holder.setText(
                    AppResources.id.tv_currency_name, item.currencyItem?.name)
                holder.setText(
                    AppResources.id.tv_issuer_country, item.currencyItem?.issuer)
                holder.setText(
                    AppResources.id.tv_issuer_time, item.currencyItem?.year)

                // The click listener is set again on each bind, so it always points at the current
                // item; a null currencyItem does nothing.
                clRoot.onThrottleClick {
                    if (item.currencyItem != null) {
                        CurrencyInfoDetailActivity.launch(
                            requireContext(),
                            item.currencyItem,
                            CurrencyInfoDetailActivity.SOURCE_TAB
                        )
                    }
                }
            }
        }
    }

    /**
     * Reports the list-show event with the current source, sets up refresh and the adapter, then
     * restores from cache or fetches page 1.
     */
    override fun initView() {
        ScanApp.flavor.updateDiscoverEmptyIcon(binding.ivEmptyIcon, type)
        if (type == 1) {
            EventReport.track("CoinsList_Show", "From" to mFrom)
        } else {
            EventReport.track("BanknotesList_Show", "From" to mFrom)
        }
        if (ScanApp.flavor.isCurrencyListGrid()) {
            binding.recyclerView.setPadding(DisplayUtil.dp2px(12f), 0, DisplayUtil.dp2px(12f), 0)
        }

        if (ScanApp.flavor.isQrsnFlavor()) {
            binding.recyclerView.setPadding(0, 0, 0, 0)
        }
        binding.tvRefresh.onThrottleClick { refreshData() }
        binding.swipeRefresh.setOnRefreshListener {
            // A pull while a request is running only stops the spinner; no second request starts.
            if (mIsLoading) {
                binding.swipeRefresh.isRefreshing = false
                return@setOnRefreshListener
            }
            refreshData()
        }

        binding.recyclerView.adapter = adapter
        // 底部留白的空 Footer
        val footerEmptyView = View(requireContext())
        footerEmptyView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(80F))
        adapter.addFooterView(footerEmptyView)

        if (ScanApp.flavor.isQrsnFlavor()) {
            binding.recyclerView.addItemDecoration(CustomDividerItemDecoration(requireContext()))
        }
        val cacheList = CurrencyInfoRepository.getCacheList(type)
        if (cacheList.isNotEmpty()) {
            // The cached page number and has-more flag let paging continue where it stopped.
            // mAdPosition restarts at 0, and the beans are rebuilt with fresh ad rows.
            mPageNo = CurrencyInfoRepository.getPageNo(type)
            mAdPosition = 0
            mHasMore = CurrencyInfoRepository.getHasMore(type)
            adapter.setList(convertAdapterBeans(cacheList))
            binding.root.post {
                checkNativeAd(binding.recyclerView)
            }
        } else {
            refreshData()
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkNativeAd(recyclerView)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                val linearLayoutManager: LinearLayoutManager =
                    layoutManager as LinearLayoutManager
                // 判断是否滚动到底部
                if (!mIsLoading && !binding.swipeRefresh.isRefreshing &&
                    linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    == adapter.itemCount - 1) {
                    if (mHasMore) {
                        // 加载更多
                        loadData()
                    }
                }
            }
        })
    }

    /**
     * Both events rebuild the list via refreshData. The VIP change is handled while the fragment
     * is at least STARTED, the splash event while it is at least CREATED.
     */
    override fun observe() {
        (FlowBusStoreOwner.getEventBusCore() as EventBusCore).observeEvent(
            this,
            VipChange::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) {
            refreshData()
        }
        (FlowBusStoreOwner.getEventBusCore() as EventBusCore).observeEvent(
            this,
            GoThroughSplashPageEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate
        ) {
            refreshData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Defaults to 0 if the bundle has no "type" entry, and 0 selects the banknote keys.
            type = it.getInt("type")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCurrencyInfoItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * 重置来源为广场列表
     */
    override fun onDetach() {
        super.onDetach()
        mFrom = KEY_FROM_SQUARE
    }
}
