/*
 * Shows a titled list of currency items inside a ConstraintLayout and mixes native ad rows into
 * that list. attach() sets up the RecyclerView and its adapter, then calls requestData(), which
 * uses the repository cache on the home source or fetches a page on an IO coroutine. The result
 * goes through convertAdapterBeans() to become adapter rows. Ads are not loaded when rows are
 * bound; the host calls checkShowAdFromScroll() on scroll, which calls showAd() for each ad row
 * that is on screen. The update* setters change fields that the adapter and attach() read later,
 * so they must be called before attach().
 */
package com.evdanor.scanner.ui.widget

import ad.callback.AdListenerAdapter
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import viewclick.ViewClickBinder
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdanor.scanner.MainActivity
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.databinding.LayoutHomeCurrencyInfoBinding
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.network.entity.resp.CurrencyItem
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.coupons.CouponsItemFragment
import com.evdanor.scanner.ui.currencyinfo.CurrencyInfoDetailActivity
import com.evdanor.scanner.ui.currencyinfo.CurrencyInfoItemFragment
import com.evdanor.scanner.ui.currencyinfo.CurrencyInfoRepository
import com.evdanor.scanner.utils.UserControl
import com.evdanor.scanner.utils.dp2px
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class CurrencyInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as the parent and attached at once, so the layout's views are
     * children of this ConstraintLayout.
     */
    val binding: LayoutHomeCurrencyInfoBinding = LayoutHomeCurrencyInfoBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until the first attach(). Later attach() calls reuse it, together with the layout
     * manager chosen that first time.
     */
    private var mAdapter: HomeCurrencyInfoAdapter? = null
    /**
     * Compared by string equality against the SOURCE_* constants. It picks the list style, the
     * caching path and the ad placement name.
     */
    private var mSource: String = SOURCE_HOME_LIST
    /**
     * Passed on to the repository and the "more" jump. In showAd, 1 selects the coin ad placements
     * and any other value selects the banknote ones.
     */
    private var mType: Int = 1
    /**
     * Set by attach(). It switches item text to white tones and picks the night native ad row
     * type.
     */
    private var mForceDarkTheme = false
    /**
     * Zero means no custom item background. Any other value is a drawable id that convert()
     * applies to Code rows and that attach() uses to trim title and list margins.
     */
    private var mItemBg = 0

    private var mBgResId = R.drawable.bg_radius10_c1
    /**
     * Read only when the adapter is constructed, so updateAdLayout() affects ad rows only if it
     * runs before the first attach().
     */
    private var adLayout = R.layout.ad_native_mrec
    /**
     * Zero leaves ad row margins as the layout declares them.
     */
    private var adMarginTop = 0

    /**
     * The "more" button records the home origin in a static field on CurrencyInfoItemFragment
     * before navigating. Hosted in any Activity other than MainActivity, it first finishes every
     * activity except the main one.
     */
    init {
        ViewClickBinder.bind(binding.tvMore) {
            CurrencyInfoItemFragment.mFrom =
                CurrencyInfoItemFragment.KEY_FROM_HOME
            if (context is Activity && context !is MainActivity) {
                CtxActivityManger.finishAllExceptMain()
            }
            // 首页固定跳到第一个Tab，其他来源按货币类型跳转
            val type = if (mSource == SOURCE_HOME_LIST) 1 else mType
            ScanApp.flavor.jumpCurrencyPage(context, type)
        }
    }

    companion object {

        /**
         * Source tags compared with ==, so callers must pass these exact strings to attach().
         */
        val SOURCE_HOME_LIST = "HomeList"
        val SOURCE_CURRENCY_DETAIL = "CurrencyDetail"
        val SOURCE_SCAN_RESULT = "ScanResult"

    }


    // 穿插广告
    fun convertAdapterBeans(
        list: List<CurrencyItem>,
        source: String
    ): MutableList<CurrencyInfoItemFragment.AdapterBean> {
        // Builds adapter rows by walking the list with index as the item position and adCount as a
        // 1-based ad number, which later forms the ad placement suffix. On the home and
        // scan-result sources the offset is 1, so an ad follows index 5, 11, and so on. For
        // example, 7 items give item0..item5, ad1, item6. Other sources put ad1 after index 0,
        // then ads follow index 6, 12, and so on.
        val adapterBeans: MutableList<CurrencyInfoItemFragment.AdapterBean> = ArrayList()
        var index = 0
        var adCount = 0
        for (item: CurrencyItem in list) {
            // The grid check reads the mSource field, while the offset below uses the source
            // parameter. Grid rows appear only when the flavor enables it, the host is
            // MainActivity and the source is not home.
            val itemType = if (ScanApp.flavor.isCurrencyListGrid() && context is MainActivity && mSource != SOURCE_HOME_LIST
            ) {
                CouponsItemFragment.ItemType.CodeGrid
            } else {
                CouponsItemFragment.ItemType.Code
            }
            adapterBeans.add(
                CurrencyInfoItemFragment.AdapterBean(
                    item,
                    itemType.ordinal
                )
            )
            // Checked once per item, so VIP users or a closed "Home_Coins_List_" native slot get a
            // list with no ad rows at all, whatever the source.
            if (!UserControl.isVip() && AdControl.isCanShow(ADType.NATIVE, "Home_Coins_List_")) {
                // The ad row type follows the item style: grid items get ADGrid, and linear items
                // get ADNight under the forced dark theme, otherwise AD.
                val adNative =
                    if (itemType.ordinal == CouponsItemFragment.ItemType.CodeGrid.ordinal) CouponsItemFragment.ItemType.ADGrid
                    else if (mForceDarkTheme) CouponsItemFragment.ItemType.ADNight else CouponsItemFragment.ItemType.AD
                // 首页和扫码结果的第一个广告在第6条之后，其他来源在第一条之后再插一条
                val offset = if (source == SOURCE_HOME_LIST || source == SOURCE_SCAN_RESULT) {
                    1
                } else {
                    if (0 == index) {
                        adCount++
                        adapterBeans.add(
                            CurrencyInfoItemFragment.AdapterBean(
                                null,
                                adNative.ordinal,
                                adCount
                            )
                        )
                    }
                    0
                }
                val slot = index + offset
                // Skipping slot 0 keeps the zero-offset sources from getting a second ad at index
                // 0, where one was already added above.
                if (slot != 0 && 0 == slot % 6) {
                    adCount++
                    adapterBeans.add(
                        CurrencyInfoItemFragment.AdapterBean(
                            null,
                            adNative.ordinal,
                            adCount,
                        )
                    )
                }
            }
            index++
        }
        return adapterBeans
    }

    /**
     * The cache path runs only for the home source with a non-empty repository cache, and it fills
     * the list synchronously. Every other case fetches the given page on the owner's
     * lifecycleScope, so the fetch is tied to that owner's lifecycle.
     */
    private fun requestData(
        owner: LifecycleOwner,
        source: String,
        type: Int,
        page: Int
    ) {
        val singleData = CurrencyInfoRepository
        if (singleData.getCurrencyCacheList().isNotEmpty() && source == SOURCE_HOME_LIST) {
            visibility = VISIBLE
            mAdapter?.setList(convertAdapterBeans(singleData.getCurrencyCacheList(), source))
        } else {
            // couponList is handed to the repository as an output list and read back on the main
            // thread. If it is empty, the whole view is set to GONE.
            owner.lifecycleScope.launch(Dispatchers.IO) {
                val couponList = ArrayList<CurrencyItem>()
                // The boolean argument is true for every source except home.
                singleData.requestCurrencyPage(
                    page,
                    type,
                    source != SOURCE_HOME_LIST,
                    couponList,
                )
                withContext(Dispatchers.Main) {
                    if (couponList.isNotEmpty()) {
                        if (source == SOURCE_HOME_LIST) {
                            EventReport.track("Home_Bottom_Show")
                        }
                        visibility = VISIBLE
                        mAdapter?.setList(convertAdapterBeans(couponList, source))
                        // Caches only real currency items (dataItem drops ad rows), so the next
                        // home attach can rebuild the rows, ads included, from the cache.
                        if (mSource == SOURCE_HOME_LIST) {
                            CurrencyInfoRepository.updateHomeCache(mAdapter?.dataItem)
                        }
                    } else {
                        visibility = GONE
                    }
                }
            }
        }
    }

    /**
     * Inner class, so binding reads the outer view's mItemBg, mSource, mForceDarkTheme and
     * adMarginTop at bind time. Changing them updates rows only when they are rebound.
     */
    inner class HomeCurrencyInfoAdapter :
        BaseMultiItemQuickAdapter<CurrencyInfoItemFragment.AdapterBean, BaseViewHolder>() {

        init {
            addChildClickViewIds(R.id.cl_root)
            addItemType(
                CouponsItemFragment.ItemType.CodeGrid.ordinal,
                R.layout.item_currency_info_tab_grid
            )
            addItemType(
                CouponsItemFragment.ItemType.Code.ordinal,
                R.layout.item_currency_info_tab
            )
            // AD and ADNight share the configurable adLayout. ADGrid always uses its own grid ad
            // layout.
            addItemType(CouponsItemFragment.ItemType.AD.ordinal, adLayout)
            addItemType(CouponsItemFragment.ItemType.ADNight.ordinal, adLayout)
            addItemType(CouponsItemFragment.ItemType.ADGrid.ordinal, R.layout.item_ad_grid_cur_info)
        }

        /**
         * Rebuilt on every read by filtering out ad rows, whose currencyItem is null, in adapter
         * order.
         */
        val dataItem: List<CurrencyItem>
            get() {
                val dataList: MutableList<CurrencyItem> = ArrayList()
                for (item: CurrencyInfoItemFragment.AdapterBean in data) {
                    if (item.currencyItem != null) {
                        dataList.add(item.currencyItem)
                    }
                }
                return dataList
            }

        override fun convert(
            holder: BaseViewHolder,
            item: CurrencyInfoItemFragment.AdapterBean
        ) {
            // Code and CodeGrid rows receive image and text. Only Code rows get the margin,
            // padding and background changes below, so grid rows keep their layout values.
            if (holder.itemViewType == CouponsItemFragment.ItemType.Code.ordinal
                || holder.itemViewType == CouponsItemFragment.ItemType.CodeGrid.ordinal
            ) {
                val root = holder.getView<ConstraintLayout>(R.id.cl_root)

                var padding = dp2px(this@CurrencyInfoView, 12)
                val paddingBig = dp2px(this@CurrencyInfoView, 18)
                val padding8 = dp2px(this@CurrencyInfoView, 8)
                if (holder.itemViewType == CouponsItemFragment.ItemType.Code.ordinal) {
                    // With a custom item background, home rows use an 8dp top margin and other
                    // sources a 12dp margin. Both use 12dp padding on every side.
                    if (mItemBg != 0) {
                        // 背景调整
                        root.setBackgroundResource(mItemBg)
                        if (mSource == SOURCE_HOME_LIST) {
                            // 上下间距调整
                            val params =
                                root.layoutParams as MarginLayoutParams
                            params.topMargin = padding8
                            root.layoutParams = params
                            // 内部padding调整
                            root.setPaddingRelative(padding, padding, padding, padding)
                        } else {
                            // 上下间距调整
                            val params =
                                root.layoutParams as MarginLayoutParams
                            params.topMargin = padding
                            root.layoutParams = params
                            // 内部padding调整
                            root.setPaddingRelative(padding, padding, padding, padding)
                        }
                    } else {
                        if (mSource == SOURCE_HOME_LIST) {
                            // 背景调整
                            if (ScanApp.flavor.isQrs2Flavor()) {
                                // On this flavor, home rows get 16dp side margins, 16dp padding
                                // and a fixed rounded background. This also reassigns padding, so
                                // 16dp is the value from here on.
                                padding = dp2px(this@CurrencyInfoView, 16)
                                val params = root.layoutParams as MarginLayoutParams
                                params.leftMargin = padding
                                params.rightMargin = padding
                                root.layoutParams = params
                                root.setPadding(padding, padding, padding, padding)
                                root.setBackgroundResource(R.drawable.bg_radius8_c2)
                            } else {
                                // 上下间距调整
                                val params = root.layoutParams as MarginLayoutParams
                                params.topMargin = 0
                                root.layoutParams = params
                                // 内部padding调整
                                root.setPaddingRelative(padding, paddingBig, padding, paddingBig)
                            }
                        } else {
                            // 上下间距调整
                            val params =
                                root.layoutParams as MarginLayoutParams
                            params.topMargin = padding
                            root.layoutParams = params
                            // 内部padding调整
                            root.setPaddingRelative(padding, padding, padding, padding)
                        }
                    }
                }
                val ivCurrencyImg =
                    holder.getView<ImageView>(R.id.iv_currency_img)
                val currencyItem = item.currencyItem
                val oburl = currencyItem?.obverseUrl
                // The reverse image is loaded only when obverseUrl is an empty string. A null item
                // or null URL takes the else branch. Both requests are scaled to 200x200 and use
                // the repository's default icon as placeholder and error image.
                if (currencyItem != null && oburl != null && oburl.isEmpty()) {
                    Glide.with(ivCurrencyImg.context).load(currencyItem.reverseUrl).override(200, 200)
                        .placeholder(CurrencyInfoRepository.getDefaultIcon(item.currencyItem))
                        .error(CurrencyInfoRepository.getDefaultIcon(item.currencyItem))
                        .into(ivCurrencyImg)
                } else {
                    Glide.with(ivCurrencyImg.context)
                        .load(currencyItem?.obverseUrl).override(200, 200)
                        .placeholder(CurrencyInfoRepository.getDefaultIcon(item.currencyItem))
                        .error(CurrencyInfoRepository.getDefaultIcon(item.currencyItem))
                        .into(ivCurrencyImg)
                }
                holder.setText(R.id.tv_currency_name, currencyItem?.name)
                holder.setText(R.id.tv_issuer_country, currencyItem?.issuer)
                holder.setText(R.id.tv_issuer_time, currencyItem?.year)
                // Colors are set on every bind because holders are recycled between themed and
                // default states.
                if (mForceDarkTheme) {
                    holder.setTextColor(R.id.tv_currency_name, resToColor(R.color.white))
                    holder.setTextColor(R.id.tv_issuer_country, resToColor(R.color.white50))
                    holder.setTextColor(R.id.tv_issuer_time, resToColor(R.color.white50))
                } else {
                    holder.setTextColor(R.id.tv_currency_name, resToColor(R.color.t1))
                    holder.setTextColor(R.id.tv_issuer_country, resToColor(R.color.t3))
                    holder.setTextColor(R.id.tv_issuer_time, resToColor(R.color.t3))
                }
            } else if (holder.itemViewType == CouponsItemFragment.ItemType.AD.ordinal
                || holder.itemViewType == CouponsItemFragment.ItemType.ADNight.ordinal
                || holder.itemViewType == CouponsItemFragment.ItemType.ADGrid.ordinal
            ) {
                // Ad rows are only given their size here. The ad itself is loaded later by showAd.
                if (adMarginTop != 0) {
                    holder.itemView.run {
                        val params = layoutParams as MarginLayoutParams
                        params.topMargin = adMarginTop
                        layoutParams = params
                    }
                }
            }
        }
    }

    /**
     * Called from checkShowAdFromScroll with the row's layout position and its 1-based ad number.
     * A view tagged true has already started an ad, so repeated scroll callbacks do nothing until
     * the tag is reset.
     */
    private fun showAd(view: View?, position: Int, adPosition: Int) {
        if (view?.tag == true) {
            return
        }
        // The cast assumes the row at position is laid out, which holds because the caller just
        // found its view.
        val holder =
            binding.rvNews.findViewHolderForLayoutPosition(position) as BaseViewHolder
        val adPlaceHolder = holder.getView<View>(R.id.ivAdLoading)

        // 广告已就绪或占位图仍在显示时展示广告
        if (AdControl.isReady(ADType.NATIVE)
            || (adPlaceHolder != null && adPlaceHolder.visibility == VISIBLE)
        ) {
            // Marked before the request, so a second scroll event during loading does not start
            // another one.
            view?.tag = true
            // AD maps to Native1_1 and ADNight to Native1_1_Night; any other ad row, which here
            // means ADGrid, maps to Native12.
            val nativeLayout = if (holder.itemViewType == CouponsItemFragment.ItemType.AD.ordinal) {
                NativeType.Native1_1
            } else if (holder.itemViewType == CouponsItemFragment.ItemType.ADNight.ordinal) {
                NativeType.Native1_1_Night
            } else {
                NativeType.Native12
            }

            // Built from source and type and then suffixed with the ad number. For example, the
            // third ad on the scan-result source with mType 2 becomes "Nt_006_List_3".
            val adPos = if (mSource == SOURCE_HOME_LIST) {
                "Home_Coins_List_"
            } else if (mSource == SOURCE_SCAN_RESULT) {
                if (mType == 1) "Nt_007_List_" else "Nt_006_List_"
            } else if (mType == 1) {
                "Coins_Details_List_"
            } else {
                "Banknotes_Details_List_"
            }
            // The ad is placed into rl_ad. The lambda passed here hides the row's first child.
            // onStartShow shows that child again and removes the row's vertical padding, and
            // onShowed hides the loading image.
            AdControl.showNative(holder.getView<ViewGroup>(R.id.rl_ad), nativeLayout, adPos + adPosition,
                {
                    (holder.itemView as ViewGroup).getChildAt(0).visibility = GONE
                },
                object : AdListenerAdapter() {
                    override fun onShowed(
                        platform: Platform?,
                        adId: String?,
                        revenue: Double,
                        reportPingBack: Boolean,
                        isReportAdImpression: Boolean
                    ) {
                        super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
                        holder.getView<View>(R.id.ivAdLoading).visibility = GONE
                    }

                    override fun onStartShow() {
                        super.onStartShow()
                        holder.itemView.setPadding(
                            holder.itemView.paddingLeft, 0,
                            holder.itemView.paddingRight, 0
                        )
                        (holder.itemView as ViewGroup).getChildAt(0).visibility = VISIBLE
                    }
                })
        }
    }

    /**
     * Draws a 1-pixel line in c1_1_start under each Code row whose next adapter row is also a Code
     * row. It spans the RecyclerView's padded width and lies past the child's bottom margin.
     */
    class CustomDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val paint: Paint
        private val height: Int = 1

        init {
            paint = Paint()
            paint.color = resToColor(R.color.c1_1_start)
        }

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // Any exception thrown while drawing is caught and dropped.
            try {
                val left = parent.paddingLeft
                val right = parent.width - parent.paddingRight

                val childCount = parent.childCount
                val adapter = parent.adapter ?: return

                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    var index = parent.getChildAdapterPosition(child)
                    // The last adapter row never gets a line, and the same goes for a Code row
                    // that comes before an ad row.
                    if (index >= adapter.itemCount - 1) continue

                    if (adapter.getItemViewType(index) == CouponsItemFragment.ItemType.Code.ordinal) {
                        if (++index >= adapter.itemCount
                            || adapter.getItemViewType(index) == CouponsItemFragment.ItemType.Code.ordinal) {
                            val params = child.layoutParams as RecyclerView.LayoutParams
                            val top = child.bottom + params.bottomMargin
                            val bottom = top + height
                            c.drawRect(
                                left.toFloat(),
                                top.toFloat(),
                                right.toFloat(),
                                bottom.toFloat(),
                                paint
                            )
                        }
                    }
                }
            } catch (ignore: Exception) {
            }
        }
    }

    /**
     * Meant to be called by the host on scroll. The rect serves only as an output buffer, because
     * getLocalVisibleRect overwrites it first for the RecyclerView and then for each ad view.
     * Nothing happens while no part of the list is visible.
     */
    fun checkShowAdFromScroll(scrollView: View) {
        val rect = Rect()
        scrollView.getHitRect(rect)
        if (binding.rvNews.getLocalVisibleRect(rect)) {
            val layoutManager = binding.rvNews.layoutManager
            mAdapter?.data?.forEachIndexed { i, item ->
                if (item.itemType == CouponsItemFragment.ItemType.AD.ordinal
                || item.itemType == CouponsItemFragment.ItemType.ADGrid.ordinal || item.itemType == CouponsItemFragment.ItemType.ADNight.ordinal
                ) {
                    // Returns null for rows not currently laid out; those are skipped and keep
                    // whatever tag their view had.
                    val view = layoutManager?.findViewByPosition(i)
                    if (view != null && view.getLocalVisibleRect(rect)) {
                        showAd(
                            view,
                            i,
                            item.position
                        )
                    } else {
                        // Clearing the tag of an off-screen ad view lets showAd run again once
                        // that row scrolls back into view.
                        view?.tag = false
                    }
                }
            }
        }
    }

    /**
     * Stores the source, type and theme, then builds the list once. It then changes margins for a
     * custom item background, sets the click handler and loads data. Each call adds another
     * divider decoration when that flavor and source apply.
     */
    fun attach(owner: LifecycleOwner, source: String, type: Int, page: Int, forceDarkTheme: Boolean = false) {
        mSource = source
        mType = type

        this.mForceDarkTheme = forceDarkTheme
        binding.run {
            if (forceDarkTheme) tvTitle.setTextColor(resToColor(R.color.white))
            // 初始化recycleView
            if (mAdapter == null) {
                // Same grid rule as convertAdapterBeans: two columns with adjusted list margins
                // only for the grid flavor, hosted in MainActivity, outside the home source.
                if (ScanApp.flavor.isCurrencyListGrid() && context is MainActivity && mSource != SOURCE_HOME_LIST) {
                    rvNews.layoutManager = GridLayoutManager(context, 2)
                    val param = rvNews.layoutParams as MarginLayoutParams
                    param.topMargin = dp2px(this@CurrencyInfoView, 12)
                    param.marginStart = dp2px(this@CurrencyInfoView, 9)
                    param.marginEnd = dp2px(this@CurrencyInfoView, 9)
                    rvNews.layoutParams = param
                } else {
                    rvNews.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                }
                mAdapter = HomeCurrencyInfoAdapter()
                rvNews.adapter = mAdapter
            }

            if (ScanApp.flavor.isQrsnFlavor() && mSource == SOURCE_HOME_LIST) {
                binding.rvNews.addItemDecoration(CustomDividerItemDecoration(context))
            }

            // 自定义条目背景时调整边距
            if (mItemBg != 0) {
                // Applies only if updateItemBg() was called before attach(). It drops the header
                // side margins and the container background, so items carry their own backgrounds.
                tvTitle.updateLayoutParams<MarginLayoutParams> {
                    marginStart = 0
                }
                tvMore.updateLayoutParams<MarginLayoutParams> {
                    marginEnd = 0
                }
                rvNews.updateLayoutParams<MarginLayoutParams> {
                    topMargin = dp2px(this@CurrencyInfoView, 8)
                }
                clContainer.setPaddingRelative(0, dp2px(this@CurrencyInfoView, 4), 0, dp2px(this@CurrencyInfoView, 4))
                clContainer.background = null
            }

            mAdapter?.let { adapter ->
                val ctx = adapter.context
                // Ad rows have no currencyItem, so tapping them does nothing here. The current
                // mSource is passed when the detail page is launched.
                adapter.setOnItemClickListener { _, _, position ->
                    val itemBean = adapter.getItem(position)
                    if (itemBean.currencyItem != null) {
                        // When this list is itself inside a detail page, the callback closes that
                        // page, so detail pages do not stack.
                        CurrencyInfoDetailActivity.launch(adapter.context, itemBean.currencyItem, mSource) {
                            // 清理前一个详情页
                            if (ctx is Activity && ctx is CurrencyInfoDetailActivity) {
                                ctx.finish()
                            }
                        }
                    }
                }
            }
            requestData(owner, source, type, page)
        }
    }

    /**
     * Only stores the id and clears the container background. Layout and row changes happen on the
     * next attach() or rebind.
     */
    fun updateItemBg(bgRes: Int) {
        mItemBg = bgRes
        if (mItemBg != 0) {
            binding.clContainer.background = null
        }
    }

    /**
     * Applied at once; the field holds the current container background id.
     */
    fun updateBackground(bgRes: Int) {
        mBgResId = bgRes
        binding.clContainer.setBackgroundResource(mBgResId)
    }

    fun updateTitle(text: String) {
        binding.tvTitle.text = text
    }

    /**
     * Both values are read later: the layout when the adapter is first built, and the margin on
     * each ad row bind.
     */
    fun updateAdLayout(@LayoutRes layout: Int, marginTop: Int = 0) {
        adLayout = layout
        adMarginTop = marginTop
    }
}
