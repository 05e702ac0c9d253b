/*
 * Shows a paged, pull-to-refresh list of food products from FoodInfoRepository, with native ad
 * rows mixed in for non-VIP users, and starts from the repository cache when it has entries.
 * refreshData loads page one and replaces the list, while loadData appends the next page once
 * scrolling reaches the end. Both wrap results in AdapterFoodBean rows and write only the food
 * rows back to the cache. The loaders and the scroll listener share mPageNo, mHasMore, mIsLoading,
 * lastIndex and mAdPosition. Ad rows get their content from checkNativeAd and showNativeAd after
 * layout and each time scrolling stops.
 */
package com.evdanor.scanner.ui.foodinfo

import ad.callback.AdListenerAdapter
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import viewclick.onClick
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.FlowBusStoreOwner
import com.google.android.material.imageview.ShapeableImageView
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.base.BaseFragment
import com.evdanor.scanner.databinding.FragmentCurrencyInfoItemBinding
import com.evdanor.scanner.event.GoThroughSplashPageEvent
import com.evdanor.scanner.event.VipChange
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.network.entity.resp.FoodInfoItem
import com.evdanor.scanner.ui.coupons.CouponsItemFragment.ItemType
import com.evdanor.scanner.ui.widget.FoodInfoView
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
import jp.wasabeef.glide.transformations.BlurTransformation
import java.util.ArrayList

class FoodInfoItemFragment : BaseFragment() {

    /**
     * Set in onCreateView; the lazy adapter reads it on first access, so nothing may touch adapter
     * before the view is inflated.
     */
    lateinit var binding: FragmentCurrencyInfoItemBinding
    /**
     * Page number the next request uses: 1 after a refresh, then the server's nextPageNo while
     * more pages remain.
     */
    var mPageNo: Int = 1
    var mHasMore: Boolean = false
    /**
     * True while a refresh or page load is running; the scroll and swipe listeners check it so two
     * requests never run at once.
     */
    var mIsLoading = false
    /**
     * Kept so refreshData can cancel and wait for a page load that is still running before it
     * resets the counters.
     */
    private var loadJob: Job? = null

    companion object {
        /**
         * Arguments are an empty Bundle; the fragment reads nothing from them.
         */
        fun newInstance(): FoodInfoItemFragment {
            val args = Bundle()
            val fragment = FoodInfoItemFragment()
            fragment.arguments = args
            return fragment
        }

        val KEY_FROM_SQUARE = "Square"
        val KEY_FROM_HOME = "Home_List"
        /**
         * Stored in the companion, so it is one value shared by every instance; onDetach puts it
         * back to KEY_FROM_SQUARE.
         */
        var mFrom = KEY_FROM_SQUARE
    }

    /**
     * Draws a 1-pixel line in the c1_1_start color under a list row only when that row and the
     * next are both Code (list-layout food) rows, so no line touches an ad row.
     */
    class CustomDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val paint: Paint
        private val height: Int

        init {
            paint = Paint().apply {
                val currentColor = R.color.c1_1_start.resToColor()
                color = currentColor
            }
            height = 1
        }

        /**
         * The line spans the parent's width minus its horizontal padding, starting at the child's
         * bottom edge plus its bottom margin. Any exception is swallowed, so a bad position only
         * skips drawing for that frame.
         */
        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            try {
                val left = parent.paddingLeft
                val right = parent.width - parent.paddingRight
                val childCount = parent.childCount
                val adapter = parent.adapter ?: return
                for (i in 0 until childCount) {
                    val view: View = parent.getChildAt(i)
                    var index = parent.getChildAdapterPosition(view)
                    // Only rows before the last two adapter positions qualify, so the next row
                    // checked is never the final item. With 10 items, indices 0 to 7 can get a
                    // line.
                    if (index < adapter.itemCount - 2) {
                        val viewType = adapter.getItemViewType(index)
                        if (viewType == ItemType.Code.ordinal) {
                            index += 1
                            if (adapter.getItemViewType(index) == ItemType.Code.ordinal) {
                                val params = view.layoutParams as RecyclerView.LayoutParams
                                val top = view.bottom + params.bottomMargin
                                val bottom = top + height
                                c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Built on first access. In the grid flavor it first switches the RecyclerView to a two-column
     * GridLayoutManager, so that access must happen after binding exists.
     */
    private val adapter: RvFoodAdapter by lazy {
        if (ScanApp.flavor.isCurrencyListGrid()) {
            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        }
        RvFoodAdapter()
    }

    /**
     * Running count of inserted ad rows; each ad bean gets the new value, which later forms its
     * placement name Food_List_<n>.
     */
    private var mAdPosition = 0
    /**
     * Counts food rows toward the every-sixth-row ad rule; it is reset only by refreshData.
     */
    private var lastIndex = 0

    /**
     * Maps the four row kinds to layouts: food rows and ad rows, each in a list and a grid form.
     * Ad rows are bound by showNativeAd, not by convert.
     */
    inner class RvFoodAdapter : BaseMultiItemQuickAdapter<FoodInfoView.AdapterFoodBean, BaseViewHolder>() {
        init {
            addChildClickViewIds(R.id.cl_root)
            addItemType(ItemType.Code.ordinal, R.layout.item_food_info_tab)
            addItemType(ItemType.CodeGrid.ordinal, R.layout.item_food_info_tab_grid)
            addItemType(ItemType.AD.ordinal, ScanApp.flavor.getCurrencyItemAdLayout())
            addItemType(ItemType.ADGrid.ordinal, R.layout.item_ad_native_grid)
        }

        /**
         * Drops ad rows (beans with a null foodInfoItem) so that only real food items go to the
         * cache.
         */
        fun getDataList():List<FoodInfoItem> {
            val dataList = arrayListOf<FoodInfoItem>()
            for (bean in data) {
                bean.foodInfoItem?.let {
                    dataList.add(it)
                }
            }
            return dataList
        }

        override fun convert(holder: BaseViewHolder, item: FoodInfoView.AdapterFoodBean) {
            // In grid layouts, adapter positions 0 and 1 form the first row and get a 16dp top
            // margin; later cells get 4dp.
            if (holder.itemViewType == ItemType.CodeGrid.ordinal || holder.itemViewType == ItemType.ADGrid.ordinal) {
                val itemView = holder.itemView
                val params = itemView.layoutParams as MarginLayoutParams
                if (holder.adapterPosition == 0 || holder.adapterPosition == 1) {
                    params.topMargin = DisplayUtil.dp2px(16f)
                } else {
                    params.topMargin = DisplayUtil.dp2px(4f)
                }
                itemView.layoutParams = params
            }
            if (holder.itemViewType == ItemType.Code.ordinal || holder.itemViewType == ItemType.CodeGrid.ordinal) {
                val root = holder.getView<ConstraintLayout>(R.id.cl_root)
                val foodImg = holder.getView<ShapeableImageView>(R.id.iv_food_img)
                val ivBg = holder.getView<ShapeableImageView>(R.id.iv_food_bg)
                // An empty or null front URL falls back to imageUrl.
                if (item.foodInfoItem?.imageFrontUrl.isNullOrEmpty()) {
                    // The same URL is used for both the sharp image and its blurred background.
                    loadImg(foodImg, ivBg, item.foodInfoItem?.imageUrl)
                } else {
                    loadImg(foodImg, ivBg, item.foodInfoItem?.imageFrontUrl)
                }
                // The qrs2 flavor turns each food row into a card with 16dp side margins, 16dp
                // padding and a rounded background.
                if (ScanApp.flavor.isQrs2Flavor()) {
                    val margin = DisplayUtil.dp2px(16)
                    val layoutParams = root.layoutParams as MarginLayoutParams
                    layoutParams.leftMargin = margin
                    layoutParams.rightMargin = margin
                    root.layoutParams  = layoutParams
                    val padding = margin
                    root.setPadding(padding, padding, padding, padding)
                    root.setBackgroundResource(R.drawable.bg_radius8_c2)
                }
                holder.setText(R.id.tv_food_name, item.foodInfoItem?.productName)
                holder.setText(R.id.tv_element, item.foodInfoItem?.ingredientsText)

                // The click opens the detail screen only for food rows; the null check keeps an
                // empty bean from launching it.
                root.onClick {
                    if (item.foodInfoItem != null) {
                        FoodInfoDetailActivity.launch(this@FoodInfoItemFragment.requireContext(),
                            item.foodInfoItem, FoodInfoDetailActivity.SOURCE_TAB
                        )
                    }
                }
            }
        }
    }

    /**
     * Data positions of ad rows already shown while visible; checkNativeAd clears entries that
     * leave the screen, so an ad scrolled back into view is requested again.
     */
    private val adShowedPotions = ArrayList<Int>()

    /**
     * Works only with a LinearLayoutManager, which also covers the GridLayoutManager set for the
     * grid flavor. It asks each visible position for an ad, then prunes stale entries.
     */
    fun checkNativeAd(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            if (firstVisiblePosition <= lastVisiblePosition) {
                for (i in firstVisiblePosition..lastVisiblePosition) {
                    showNativeAd(i)
                }
            }
            adShowedPotions.removeIf { it < firstVisiblePosition||it > lastVisiblePosition }
        }
    }


    /**
     * Turns a page of food items into rows and adds an ad row after a food row whenever lastIndex
     * is a multiple of 6. Starting from 0, ads follow the 1st, 7th and 13th food rows. lastIndex
     * advances only when ads are allowed, so VIP users get no ad rows and the counter stays still.
     */
    private fun convertAdapterBeans(list : List<FoodInfoItem>?):List<FoodInfoView.AdapterFoodBean>{
        val dataList = arrayListOf<FoodInfoView.AdapterFoodBean>()
        if (list != null) {
            for (item in list) {
                val type = when (ScanApp.flavor.isCurrencyListGrid()) {
                    true -> ItemType.CodeGrid
                    false -> ItemType.Code
                }.ordinal

                val bean= FoodInfoView.AdapterFoodBean(item,type)
                dataList.add(bean)
                if (!UserControl.isVip()
                    && AdControl.isCanShow(
                        ADType.NATIVE, "Food_List_"
                    )) {
                    if (lastIndex == 0 || lastIndex % 6 == 0) {
                        mAdPosition ++
                        val adItemType = when (type == ItemType.CodeGrid.ordinal) {
                            true -> ItemType.ADGrid
                            false -> ItemType.AD
                        }.ordinal
                        val adBean= FoodInfoView.AdapterFoodBean(null,adItemType,mAdPosition)
                        dataList.add(adBean)
                    }
                    lastIndex ++
                }
            }
        }
        return dataList
    }


    /**
     * Appends the next page. The request runs on the IO dispatcher, and the list and counters
     * change only on the main thread.
     */
    private fun loadData() {
        mIsLoading = true
        loadJob = lifecycleScope.launch(Dispatchers.IO) {
            // A null page or an empty list goes to the else branch, which sets mHasMore to false
            // and so stops further paging.
            val pageData = FoodInfoRepository.requestSquareFoodInfoPage(mPageNo)

            if (pageData != null && !pageData.list.isNullOrEmpty()) {
                val dataList = arrayListOf<FoodInfoView.AdapterFoodBean>()
                for (item in pageData.list) {
                    val type = when (ScanApp.flavor.isCurrencyListGrid()) {
                        true -> ItemType.CodeGrid
                        false -> ItemType.Code
                    }.ordinal
                    val bean = FoodInfoView.AdapterFoodBean(item, type)
                    dataList.add(bean)
                    // 插入原生广告item
                    if (!UserControl.isVip() && AdControl.isCanShow(
                            ADType.NATIVE, "Food_List_") && lastIndex % 6 == 0
                    ) {
                        mAdPosition++
                        val adItemType = when (type == ItemType.CodeGrid.ordinal) {
                            true -> ItemType.ADGrid
                            false -> ItemType.AD
                        }.ordinal
                        val adBean = FoodInfoView.AdapterFoodBean(null, adItemType, mAdPosition)
                        dataList.add(adBean)
                    }
                    lastIndex++
                }
                withContext(Dispatchers.Main) {
                    // 请求后台数据完成后，给mHasMore 赋值，判断是否可以继续显示更多
                    mHasMore = pageData.nextPageNo > mPageNo
                    if (mHasMore) {
                        mPageNo = pageData.nextPageNo
                    }
                    mIsLoading = false
                    // Appends rather than replaces, so rows from earlier pages stay in place.
                    adapter.addData(dataList)
                    // update
                    FoodInfoRepository.updateCache(adapter.getDataList(), mPageNo, mHasMore)
                }
            } else {
                withContext(Dispatchers.Main) {
                    // 请求后台数据完成后，给mHasMore 赋值，判断是否可以继续显示更多
                    mHasMore = false
                    mIsLoading = false
                }
            }
        }
    }


    /**
     * Loads the URL at a 150x150 override twice: once plain into the image, once blurred (radius
     * 25, sampling 2) into the background view.
     */
    private fun loadImg(img: ShapeableImageView, bg: ShapeableImageView, url: String?) {
        Glide.with(img.context).load(url).override(150, 150).into(img)
        Glide.with(bg.context).load(url)
            .override(150, 150)
            .transform(BlurTransformation(25, 2))
            .into(bg)

    }

    /**
     * Reloads page one and replaces the whole list. It first cancels any page load, then waits for
     * it to finish on the IO coroutine, so that load cannot advance lastIndex or mAdPosition after
     * they are reset.
     */
    fun refreshData() {
        val pendingLoad = loadJob
        pendingLoad?.cancel()
        binding.swipeRefresh.isRefreshing = true
        mPageNo = 1
        mHasMore = false
        // Set before the coroutine starts, so a scroll event during the delay cannot start
        // loadData on top of the refresh.
        mIsLoading = true
        lifecycleScope.launch(Dispatchers.IO) {
            pendingLoad?.join()
            mAdPosition = 0
            lastIndex = 0
            val pageData = FoodInfoRepository.requestSquareFoodInfoPage(mPageNo)
            if (pageData != null && !pageData.list.isNullOrEmpty()) {

                val dataList = convertAdapterBeans(pageData.list)

                withContext(Dispatchers.Main) {
                    // UI updates run 100ms later through tvRefresh's handler, so the spinner state
                    // and the list change together.
                    binding.tvRefresh.postDelayed({
                        binding.llEmpty.visibility = View.GONE
                        binding.swipeRefresh.isRefreshing = false
                        binding.swipeRefresh.visibility = View.VISIBLE
                        // 请求后台数据完成后，给mHasMore 赋值，判断是否可以继续显示更多
                        mHasMore = pageData.nextPageNo > mPageNo
                        if (mHasMore) {
                            mPageNo = pageData.nextPageNo
                        }
                        mIsLoading = false
                        ScanApp.flavor.setDiscoverListView(adapter)
                        // Cleared before setList because the old positions refer to the replaced
                        // rows.
                        adShowedPotions.clear()
                        adapter.setList(dataList)
                        // update
                        FoodInfoRepository.updateCache(adapter.getDataList(), mPageNo, mHasMore)
                        // Posted so the visible-row search runs after the new rows are laid out;
                        // before that, findViewByPosition would find no views.
                        binding.root.post {
                            checkNativeAd(binding.recyclerView)
                        }
                    }, 100)
                }
            } else {
                withContext(Dispatchers.Main) {
                    binding.tvRefresh.postDelayed({
                        binding.swipeRefresh.isRefreshing = false
                        binding.swipeRefresh.visibility = View.GONE
                        binding.llEmpty.visibility = View.VISIBLE
                        // Removing the footers also removes the 80dp spacer added in initView.
                        adapter.removeAllFooterView()
                        adapter.removeAllHeaderView()
                    }, 100)
                    // 请求后台数据完成后，给mHasMore 赋值，判断是否可以继续显示更多
                    mHasMore = false
                    mIsLoading = false
                }
            }
        }

    }

    /**
     * Asks for a native ad in the row at one adapter position. It returns early when the position
     * has no view, is not a data row, is a food row, has already been shown, or was shown less
     * than 200ms ago on NetTime's clock.
     */
    private fun showNativeAd(position: Int) {
        // Adapter positions include header rows; subtracting headerLayoutCount gives the index
        // into adapter.data.
        val dataPosition = position - adapter.headerLayoutCount
        val layoutManager = binding.recyclerView.layoutManager ?: return
        val parent = layoutManager.findViewByPosition(position) ?: return
        val view = parent
        if (dataPosition >= adapter.data.size || dataPosition < 0) {
            return
        }
        val item = adapter.getItem(dataPosition)
        if (item.foodInfoItem != null || adShowedPotions.indexOf(dataPosition) != -1) {
            return
        }
        if (NetTime.getTimeMillis() - item.lastShowTime < 200) {
            return
        }
        // Recorded before the request, so calls during the same scroll cannot request twice.
        adShowedPotions.add(dataPosition)
        item.lastShowTime = NetTime.getTimeMillis()
        AdControl.showNative(
            view.findViewById(R.id.rl_ad),
            type = when (item.itemType == ItemType.AD.ordinal) {
                true -> NativeType.Native1_1
                false -> NativeType.Native12
            },
            "Food_List_${item.position}",
            true,
            {},
            listener = object : AdListenerAdapter() {
                override fun onNoReady() {
                    super.onNoReady()
                }

                override fun onShowed(
                    platform: Platform,
                    adId: String,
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
                    // Once an ad shows, the row's flavor_ad_view is hidden.
                    view.findViewById<View>(R.id.flavor_ad_view).visibility = View.GONE
                }
            }
        )
    }

    override fun initView() {

        val flavor = ScanApp.flavor

        flavor.updateDiscoverFoodEmptyIcon(binding.ivEmptyIcon)

        binding.tvRefresh.onClick {
            refreshData()
        }
        // Grid flavor gets 12dp side padding; the qrsn check comes after it, so qrsn always ends
        // with zero padding.
        if (flavor.isCurrencyListGrid()) {
            binding.recyclerView.setPadding(DisplayUtil.dp2px(12f), 0, DisplayUtil.dp2px(12f), 0)
        }
        if (flavor.isQrsnFlavor()) {
            binding.recyclerView.setPadding(0, 0, 0, 0)
        }

        // A pull while a load is running just stops the spinner; refreshData is not called.
        binding.swipeRefresh.setOnRefreshListener {
            if (mIsLoading) {
                binding.swipeRefresh.isRefreshing = false
                return@setOnRefreshListener
            }
            refreshData()
        }

        binding.recyclerView.adapter = adapter
        // An 80dp blank view is added as a footer so the last row can scroll clear of the bottom
        // edge; paging is triggered when this footer becomes fully visible.
        val count = SizeUtils.dp2px(80f)
        val headerView = View(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(-1, count)
        }
        adapter.addFooterView(headerView)

        if (flavor.isQrsnFlavor()) {
            binding.recyclerView.addItemDecoration(CustomDividerItemDecoration(requireContext()))
        }

        // A non-empty cache restores the page number and hasMore without a request; mAdPosition
        // restarts at 0 so ad placements are numbered again from 1.
        if (FoodInfoRepository.getCacheList().isNotEmpty()) {
            // 初始化 pageNo & hasMore & list
            mPageNo = FoodInfoRepository.getPageNo()
            mAdPosition = 0
            mHasMore = FoodInfoRepository.getHasMore()
            adapter.setList(convertAdapterBeans(FoodInfoRepository.getCacheList()))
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
                // The cast holds for both layouts because GridLayoutManager extends
                // LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // 可以在这里检查dx和dy以确定滚动的方向
                if (mIsLoading) return
                if (!binding.swipeRefresh.isRefreshing
                    && layoutManager.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1) { // 预加载之外的逻辑
                    if (mHasMore) {
                        loadData()
                    }
                }
            }
        })
    }

    override fun observe() {
        // A VIP change reloads the list while the fragment is resumed, so ad rows are added or
        // dropped to match the new state.
        FlowBusStoreOwner.getEventBus().observeEvent(
            this,
            VipChange::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) {
            refreshData()
        }
        // Also reloads after the splash event, from the CREATED state on.
        FlowBusStoreOwner.getEventBus().observeEvent(
            this,
            GoThroughSplashPageEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate
        ) {
            refreshData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false; the fragment framework attaches the returned root.
        binding = FragmentCurrencyInfoItemBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDetach() {
        super.onDetach()
        // Puts the shared companion value back to its default so the next instance starts from
        // Square.
        mFrom = KEY_FROM_SQUARE
    }
}
