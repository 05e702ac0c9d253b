/*
 * Shows a titled list of food products with native ad rows mixed in, for the home list, scan
 * result and food detail screens. A host calls the optional update methods first, then attach,
 * which builds the inner adapter once, picks a grid or linear layout and calls requestData.
 * requestData either reuses the repository's home cache or fetches a page on the IO dispatcher,
 * then posts the result on the main thread. convertAdapterBeans turns the fetched items into
 * AdapterFoodBean rows and inserts ad rows at fixed intervals. Ads are not loaded at bind time:
 * the host must call checkShowAdFromScroll as its scroll view moves, and mSource, mForceDarkTheme
 * and mItemBg are shared state the adapter reads when it binds rows.
 */
package com.evdanor.scanner.ui.widget

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ad.callback.AdListenerAdapter
import viewclick.ViewClickBinder
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.evdanor.scanner.MainActivity
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.databinding.LayoutHomeFoodInfoBinding
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.network.entity.resp.FoodInfoItem
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.coupons.CouponsItemFragment
import com.evdanor.scanner.ui.foodinfo.FoodInfoDetailActivity
import com.evdanor.scanner.ui.foodinfo.FoodInfoItemFragment
import com.evdanor.scanner.ui.foodinfo.FoodInfoRepository
import com.evdanor.scanner.utils.UserControl
import com.evdanor.scanner.utils.dp2px
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class FoodInfoView : ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    /**
     * Inflated with attachToParent true, so the layout's views become children of this view as
     * soon as it is constructed.
     */
    val binding: LayoutHomeFoodInfoBinding =
        LayoutHomeFoodInfoBinding.inflate(LayoutInflater.from(context), this, true)


    //首页还是详情页
    private var mSource = SOURCE_HOME_LIST

    private var mBgResId = R.drawable.bg_radius10_c1

    //强制深色模式
    private var mForceDarkTheme = false

    /**
     * Created on the first attach call only; later attach calls reuse it and only replace its data
     * and click listener.
     */
    private var mAdapter: HomeFoodInfoAdapter? = null


    /**
     * The more link sets FoodInfoItemFragment.mFrom before navigating, so the target page can tell
     * it was opened from this view.
     */
    init {
        // 跳转code列表页
        ViewClickBinder.bind(binding.tvMore) {
            FoodInfoItemFragment.mFrom = FoodInfoItemFragment.KEY_FROM_HOME
            // Runs only when the host is an activity other than MainActivity; a MainActivity host
            // goes straight to the jump.
            if (context is Activity && context !is MainActivity) {
                CtxActivityManger.finishAllExceptMain()
            }
            ScanApp.flavor.jumpCurrencyPage(context, 3)
        }
    }

    /**
     * Binds AdapterFoodBean rows by their itemType. Code and CodeGrid rows get product data in
     * convert, while AD, ADNight and ADGrid rows are left empty here and are filled later by
     * showAd.
     */
    inner class HomeFoodInfoAdapter() : BaseMultiItemQuickAdapter<AdapterFoodBean, BaseViewHolder>() {

        init {

            addChildClickViewIds(R.id.cl_root)


            addItemType(
                CouponsItemFragment.ItemType.Code.ordinal,
                R.layout.item_food_info_tab
            )

            // AD and ADNight share adLayout, which is read only once here, so updateAdLayout takes
            // effect only if it is called before attach creates this adapter.
            addItemType(
                CouponsItemFragment.ItemType.AD.ordinal,
                adLayout
            )
            addItemType(
                CouponsItemFragment.ItemType.ADNight.ordinal,
                adLayout
            )

            addItemType(
                CouponsItemFragment.ItemType.CodeGrid.ordinal,
                R.layout.item_food_info_tab_grid
            )
            addItemType(
                CouponsItemFragment.ItemType.ADGrid.ordinal,
                R.layout.layout_coupons_ad_item
            )
        }


        /**
         * Only food rows are bound, and ad rows fall through untouched. Card spacing and
         * background apply only to the list (Code) type, while the image, name, ingredients and
         * text colors are set for both the list and grid types.
         */
        override fun convert(holder: BaseViewHolder, item: AdapterFoodBean) {

            if (holder.itemViewType == CouponsItemFragment.ItemType.Code.ordinal
                ||
                holder.itemViewType == CouponsItemFragment.ItemType.CodeGrid.ordinal
            ) {
                var cardView = holder.getView<ConstraintLayout>(R.id.cl_root)

                //点击和显示间隔12
                val dp12 = dp2px(12)
                //点击间隔18
                val dp18 = dp2px(18)
                val dp8 = dp2px(8)

                if (holder.itemViewType == CouponsItemFragment.ItemType.Code.ordinal) {
                    // A non-zero mItemBg from updateItemBg gives each card its own background and
                    // 12dp padding. The top margin is 8dp on the home list and 12dp elsewhere.
                    if (mItemBg != 0) {
                        cardView.setBackgroundResource(mItemBg)
                        if (mSource == CurrencyInfoView.SOURCE_HOME_LIST) {
                            cardView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                topMargin = dp8
                            }
                            cardView.setPaddingRelative(dp12, dp12, dp12, dp12)

                        }else {
                            cardView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                topMargin = dp12
                            }
                            cardView.setPaddingRelative(dp12, dp12, dp12, dp12)

                        }

                    } else {
                        // Without an item background the card is transparent. On the home list,
                        // ScanApp.flavor.isQrs2Flavor() switches it to a 16dp side margin, 16dp
                        // padding and its own rounded background.
                        cardView.background = null

                        if (mSource == CurrencyInfoView.SOURCE_HOME_LIST) {
                            if (ScanApp.flavor.isQrs2Flavor()) {
                                val dp16 = dp2px(16)
                                cardView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                    leftMargin = dp16
                                    rightMargin = dp16
                                }
                                cardView.setPadding(dp16, dp16, dp16, dp16)
                                cardView.setBackgroundResource(R.drawable.bg_radius8_c2)
                            } else {
                                cardView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                    topMargin = 0
                                }
                                // Other flavors on the home list sit flush at the top, with taller
                                // 18dp vertical padding for the click area.
                                cardView.setPaddingRelative(dp12, dp18, dp12, dp18)
                            }
                        } else {
                            cardView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                topMargin = dp12
                            }
                            cardView.setPaddingRelative(dp12, dp12, dp12, dp12)
                        }
                    }
                }

                val returnImg = holder.getView<ShapeableImageView>(R.id.iv_food_img)
                val bgImg = holder.getView<ShapeableImageView>(R.id.iv_food_bg)

                // imageUrl is used when the front URL is null or an empty string.
                if (item.foodInfoItem?.imageFrontUrl.isNullOrEmpty()) {
                    loadImg(returnImg, bgImg, item.foodInfoItem?.imageUrl)
                } else {
                    loadImg(returnImg, bgImg, item.foodInfoItem?.imageFrontUrl)
                }


                holder.setText(R.id.tv_food_name, item.foodInfoItem?.productName)

                holder.setText(R.id.tv_element, item.foodInfoItem?.ingredientsText)


                // Forced dark mode uses white and half-white text colors whatever the system theme
                // is. tv_issuer_country is colored here even though no text is set for it in this
                // method.
                if (mForceDarkTheme) {
                    holder.setTextColor(R.id.tv_food_name, resToColor(R.color.white))
                    holder.setTextColor(R.id.tv_issuer_country, resToColor(R.color.white50))
                    holder.setTextColor(R.id.tv_element, resToColor(R.color.white50))
                } else {
                    holder.setTextColor(R.id.tv_food_name, resToColor(R.color.t1))
                    holder.setTextColor(R.id.tv_issuer_country, resToColor(R.color.t3))

                    holder.setTextColor(R.id.tv_element, resToColor(R.color.t3))
                }
            }
        }

        /**
         * Returns only the food items, dropping ad rows whose foodInfoItem is null. requestData
         * stores this list as the home cache.
         */
        fun getDataList(): List<FoodInfoItem> {
            var list = arrayListOf<FoodInfoItem>()
            for (i in data) {
                if (i.foodInfoItem != null) {
                    list.add(i.foodInfoItem)
                }
            }
            return list
        }
    }


    /**
     * One adapter row. For ad rows foodInfoItem is null and position is the ad's 1-based ordinal
     * from convertAdapterBeans, which showAd appends to the placement name. Food rows keep
     * position 0.
     */
    data class AdapterFoodBean(
        val foodInfoItem: FoodInfoItem? = null,
        override val itemType: Int,
        val position: Int = 0,
        var lastShowTime: Long = 0
    ) : MultiItemEntity


    /**
     * Requests a native ad into the row at the given adapter position. A tag of true on adView
     * marks the row as already handled. checkShowAdFromScroll resets the tag to false when the row
     * leaves view, so scrolling back triggers a new request.
     */
    private fun showAd(adView: View?, position: Int, adPosition: Int) {
        if (adView?.tag == true) return //已经请求了广告数据

        // The row must be laid out for this lookup. checkShowAdFromScroll only passes positions
        // for which findViewByPosition returned a view.
        val holder = binding.rvNews.findViewHolderForLayoutPosition(position) as BaseViewHolder
        val shimmer = holder.getView<View>(R.id.sv_shimmer)

        val isAdReady = AdControl.isReady(ADType.NATIVE)
        val showLoading = shimmer != null && shimmer.visibility == View.VISIBLE

        // Skips the row when no native ad is ready and no shimmer placeholder is showing. The tag
        // stays unset, so a later scroll retries.
        if (!isAdReady && !showLoading) {
            return
        }

        adView?.tag = true //标识已经处理
        // AD and ADNight rows map to their light and night 1:1 formats. Any other type, which here
        // means ADGrid, uses Native12.
        val type = when (holder.itemViewType) {
            CouponsItemFragment.ItemType.AD.ordinal -> NativeType.Native1_1
            CouponsItemFragment.ItemType.ADNight.ordinal -> NativeType.Native1_1_Night
            else -> NativeType.Native12
        }

        var adParent = holder.getView<ViewGroup>(R.id.rl_ad)
        // The placement is the source prefix plus the ad ordinal. For example, the second ad on
        // the home list becomes Home_Food_List_2.
        var placement = if (mSource == SOURCE_HOME_LIST) {
            "Home_Food_List_"
        } else if (mSource == SOURCE_SCAN_RESULT) {
            "FoodsScannerResult_List_"
        } else {
            "Food_Details_List_"
        }

        //显示广告
        AdControl.showNative(adParent,
            type,
            "$placement$adPosition",
            {
                (holder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
            },
            object : AdListenerAdapter() {
                // When the ad starts showing, the row's vertical padding is removed and its first
                // child, hidden by the earlier callback, is made visible again.
                override fun onStartShow() {
                    super.onStartShow()
                    holder.itemView.setPadding(
                        holder.itemView.paddingLeft,
                        0,
                        holder.itemView.paddingRight,
                        0
                    )
                    (holder.itemView as ViewGroup).getChildAt(0).visibility = View.VISIBLE
                }

                override fun onShowed(
                    platform: Platform?,
                    adId: String?,
                    revenue: Double,
                    reportPingBack: Boolean,
                    isReportAdImpression: Boolean
                ) {
                    super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
                    // The shimmer placeholder is hidden only once the ad has actually been shown.
                    holder.getView<View>(R.id.sv_shimmer).visibility = View.GONE
                }

                override fun onNoReady() {
                    super.onNoReady()
                    // With no ad available, the row keeps 1px vertical padding and its content
                    // hidden. It stays in the list as a near-empty row instead of being removed.
                    holder.itemView.setPadding(
                        holder.itemView.paddingLeft,
                        1,
                        holder.itemView.paddingRight,
                        1
                    )
                    (holder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
                }
            })
    }


    /**
     * Meant to be called by the host as its scroll view scrolls. getLocalVisibleRect fills rect
     * and returns false when no part of the view is on screen, so nothing happens while the list
     * itself is hidden.
     */
    fun checkShowAdFromScroll(scrollView: View) {
        // 获取列表view的可见区域
        val rect = Rect()
        // 获取到可视区域
        scrollView.getHitRect(rect)


        //如果rvNews自身都不在可视区域那么下面的广告位置都不应该显示
        if (!binding.rvNews.getLocalVisibleRect(rect)) {
            return
        }

        //当前显示的列表
        val manager = binding.rvNews.layoutManager

        // Data indexes match adapter positions because the adapter has a footer but no header.
        // Each ad row whose view is laid out and partly visible goes to showAd; a row with no
        // view, or one off screen, has its tag reset.
        mAdapter?.data?.forEachIndexed() { index, bean ->
            if (bean.itemType == CouponsItemFragment.ItemType.AD.ordinal || bean.itemType == CouponsItemFragment.ItemType.ADGrid.ordinal || bean.itemType == CouponsItemFragment.ItemType.ADNight.ordinal) {
                val v = manager?.findViewByPosition(index)

                if (v != null && v.getLocalVisibleRect(rect)) {
                    showAd(v, index, bean.position)
                } else {
                    v?.tag = false
                }
            }
        }

    }


    /**
     * Defaults to the flavor's ad row layout and is already set by the time any attach call
     * creates the adapter.
     */
    private var adLayout = ScanApp.flavor.getCurrencyItemAdLayout()
    fun updateAdLayout(resId: Int) {
        this.adLayout = resId
    }

    fun updateBgResId(resId: Int) {
        binding.clContainer.setBackgroundResource(resId)
        mBgResId = resId
    }

    private var mItemBg = 0

    /**
     * Call this before attach. attach uses a non-zero value to drop the header margins, the
     * container background and most of the container padding, and convert reads it each time a
     * card is bound. Zero keeps the container background and the transparent card layout.
     */
    fun updateItemBg(@DrawableRes resId: Int) {
        mItemBg = resId
        if (resId != 0) {
            binding.clContainer.background = null
        }
    }

    /**
     * Loads the same URL twice at 150x150: sharp into the foreground image, and blurred with
     * radius 25 and sampling 2 into the background image. A null URL is passed straight to Glide.
     */
    private fun loadImg(returnImg: ShapeableImageView, bgImg: ShapeableImageView, url: String?) {
        Glide.with(returnImg.context).load(url)
            .override(150, 150)
            .into(returnImg)

        Glide.with(bgImg.context).load(url)
            .override(150, 150)
            .transform(BlurTransformation(25, 2))
            .into(bgImg)
    }


    /**
     * On the home list, a non-empty repository cache is reused without a request. Otherwise a page
     * is fetched on the IO dispatcher into a local list, and the UI is updated back on the main
     * thread. An empty result hides the view; a non-empty one shows it and replaces the adapter
     * data.
     */
    private fun requestData(lifecycleOwner: LifecycleOwner, source: String, page: Int) {
        //从详情页进入就要读取最新数据
        if (FoodInfoRepository.getFoodCacheList().isNotEmpty() && source == SOURCE_HOME_LIST) {
            visibility = VISIBLE
            mAdapter?.setList(convertAdapterBeans(FoodInfoRepository.getFoodCacheList(), source))
        } else {

            lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                var list = arrayListOf<FoodInfoItem>()
                // The second argument is true for every source except the home list.
                FoodInfoRepository.requestFoodPage(page, !(source == SOURCE_HOME_LIST), list)
                withContext(Dispatchers.Main) {
                    if (list.isNotEmpty()) {
                        if (source == SOURCE_HOME_LIST) {
                            EventReport.track("Home_Bottom_Show")
                        }

                        visibility = View.VISIBLE

                        mAdapter?.setList(convertAdapterBeans(list, source))


                        // Only the home list refreshes the cache, and it stores food items without
                        // ad rows, so the cached branch rebuilds ad positions from scratch.
                        if (mSource == SOURCE_HOME_LIST) {
                            FoodInfoRepository.updateHomeCache(mAdapter?.getDataList())
                        }

                    } else {
                        visibility = View.GONE
                    }
                }
            }
        }
    }


    /**
     * Entry point for the view. If the repository says food info should not be shown, the view is
     * hidden and nothing else runs. mSource and mForceDarkTheme are set before the adapter is
     * built and data is requested, because both steps read them.
     */
    fun attach(
        lifecycleOwner: LifecycleOwner,
        source: String,
        page: Int,
        forceDarkTheme: Boolean = false,
    ) {
        if (!FoodInfoRepository.checkShowFoodInfo()) {
            visibility = GONE
            return
        }

        if (forceDarkTheme) {
            binding.tvTitle.setTextColor(resToColor(R.color.white))
        }
        mSource = source;
        mForceDarkTheme = forceDarkTheme


        if (mAdapter == null) {

            // The two-column grid is used only for grid flavors inside MainActivity on a non-home
            // source. convertAdapterBeans uses the same test to choose CodeGrid rows, so the
            // layout manager and row types stay in step.
            if (ScanApp.flavor.isCurrencyListGrid() && context is MainActivity && mSource != SOURCE_HOME_LIST) {
                binding.rvNews.layoutManager = GridLayoutManager(context, 2)
                binding.rvNews.updateLayoutParams<MarginLayoutParams> {
                    topMargin = dp2px(12)
                    marginStart = dp2px(9)
                    marginEnd = dp2px(9)
                }
            } else {
                if (ScanApp.flavor.isCurrencyListGrid() && context is MainActivity) {
                    binding.root.setBackgroundResource(R.drawable.bg_radius10_c1_1)
                }
                binding.rvNews.layoutManager =
                    LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            }

            mAdapter = HomeFoodInfoAdapter()

            // An 80dp empty footer leaves blank space below the last row.
            val view = View(this.context)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(80f)
            )
            mAdapter?.addFooterView(view)

            binding.rvNews.adapter = mAdapter
        }


        //首页currency分割线
        if (ScanApp.flavor.isQrsnFlavor() && mSource == SOURCE_HOME_LIST) {
            binding.rvNews.addItemDecoration(CustomDividerItemDecoration(context))
        }


        // A non-zero item background means each card draws its own background. The container then
        // loses its background, the header row's outer margins and most of its padding.
        if (mItemBg != 0) {
            binding.tvTitle.updateLayoutParams<MarginLayoutParams> {
                marginStart = 0
            }
            binding.tvMore.updateLayoutParams<MarginLayoutParams> {
                marginEnd = 0
            }
            binding.rvNews.updateLayoutParams<MarginLayoutParams> {
                topMargin = dp2px(8)
            }
            binding.clContainer.setPaddingRelative(
                0,
                dp2px(4),
                0,
                dp2px(4)
            )

            binding.clContainer.background = null

        }
        mAdapter?.let { adapter ->
            val context = adapter.context
            // The listener is set on every attach and reads mSource at click time. Ad rows have no
            // foodInfoItem, so clicks on them do nothing.
            adapter.setOnItemClickListener { _, _, position ->
                val foodInfo = adapter.getItem(position)
                if (foodInfo.foodInfoItem != null) {
                    FoodInfoDetailActivity.launch(
                        context,
                        foodInfo.foodInfoItem,
                        mSource
                    ) {
                        // The callback given to launch finishes the host only when the list sits
                        // inside a FoodInfoDetailActivity.
                        if (context is Activity && context is FoodInfoDetailActivity) {
                            context.finish()
                        }
                    }
                }
            }
        }
        requestData(lifecycleOwner, source, page)

    }

    /**
     * Source keys passed to attach. They select the ad placement names, cache use, card spacing
     * and the grid or linear layout.
     */
    companion object {
        val SOURCE_FOOD_DETAIL = "FoodDetail"
        val SOURCE_HOME_LIST = "HomeList"

        val SOURCE_SCAN_RESULT = "ScanResult"
    }


    /**
     * Builds rows from fetched items, adding ad rows after some food rows. subPosition counts the
     * ad ordinals up from 1.
     */
    private fun convertAdapterBeans(
        list: List<FoodInfoItem>,
        source: String,
    ): List<AdapterFoodBean> {
        var result = arrayListOf<AdapterFoodBean>()

        var subPosition = 0

        for ((index, item) in list.withIndex()) {
            val itemType =
                if (ScanApp.flavor.isCurrencyListGrid() && context is MainActivity && mSource != SOURCE_HOME_LIST) {
                    CouponsItemFragment.ItemType.CodeGrid.ordinal
                } else {
                    CouponsItemFragment.ItemType.Code.ordinal
                }

            result.add(AdapterFoodBean(item, itemType))

            val isCodeHomeView = source == SOURCE_HOME_LIST
            val isCurrencyScannerView = source == SOURCE_SCAN_RESULT

            // Ad eligibility requires UserControl.isVip() to be false and uses the
            // Home_Coins_List_ placement for every source; it is checked once per item.
            val codeAdView = !UserControl.isVip() && AdControl.isCanShow(ADType.NATIVE, "Home_Coins_List_")


            if (codeAdView) {
                var adItemType = if (itemType == CouponsItemFragment.ItemType.CodeGrid.ordinal) {
                    CouponsItemFragment.ItemType.ADGrid.ordinal
                } else {
                    if (mForceDarkTheme)
                        CouponsItemFragment.ItemType.ADNight.ordinal
                    else
                        CouponsItemFragment.ItemType.AD.ordinal
                }

                // Home and scan result views offset the index by 1, so an ad follows every sixth
                // food item: index 5 gives ad 1 and index 11 gives ad 2.
                var limitTotalCount = if (isCodeHomeView || isCurrencyScannerView) 1 else 0

                // Other sources, such as the food detail page, place the first ad right after the
                // first item. They then add one after index 6, 12 and so on, since index plus 0
                // must be a non-zero multiple of 6.
                if (index == 0 && !isCodeHomeView && !isCurrencyScannerView) {
                    subPosition++
                    result.add(AdapterFoodBean(null,adItemType,subPosition))
                }

                if(index+limitTotalCount != 0 && (index+limitTotalCount) % 6 == 0) {
                    subPosition++
                    result.add(AdapterFoodBean(null,adItemType, subPosition))
                }
            }
        }

        return result
    }

    /**
     * Draws a 1px line under each visible row when both its own type and the next row's type are
     * Code. No line appears next to ad rows, grid rows or the footer.
     */
    class CustomDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

        private val paint = Paint().apply {
            color = resToColor(R.color.c1_1_start)
        }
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
                    // The last adapter item has no next row, so it gets no line.
                    if (position < adapter.itemCount - 1) {
                        val currentType = adapter.getItemViewType(position)
                        val nextType = adapter.getItemViewType(position + 1)
                        val firstType = CouponsItemFragment.ItemType.Code

                        if (currentType == firstType.ordinal
                            && (nextType == firstType.ordinal)
                        ) {
                            val params = child.layoutParams as RecyclerView.LayoutParams
                            // The line starts at the child's bottom edge plus its bottom margin
                            // and is drawn in onDrawOver, on top of the row content.
                            val top = child.bottom + params.bottomMargin
                            val bottom = top + height
                            c.drawRect(
                                left.toFloat(), top.toFloat(),
                                right.toFloat(), (bottom).toFloat(), paint
                            )
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }

    }


}
