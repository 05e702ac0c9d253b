/*
 * A list widget that shows local news with native ad rows placed at fixed intervals and loads each
 * ad only once its row scrolls into view. Call initData first: it stores the settings, builds the
 * list with ad placeholders on the IO dispatcher, then sets up the RecyclerView on the main
 * thread. The host then calls checkShowAdFromScroll from its scroll handling, and it passes
 * visible ad rows to showAd. The header and footer "more" buttons both run the shared clickMore
 * callback.
 */
package com.evdanor.scanner.ui.news.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ad.callback.AdListenerAdapter
import viewclick.onClick as dJustOnClick
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdanor.scanner.R
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.databinding.LayoutNewsBinding
import com.evdanor.scanner.databinding.LayoutNewsBottomMoreBinding
import com.evdanor.scanner.model.NewsData
import com.evdanor.scanner.model.NewsData.NewsItemType
import com.evdanor.scanner.model.NewsData.NewsLocalBean
import com.evdanor.scanner.ui.news.NewsDetailsActivity
import com.evdanor.scanner.ui.news.adapter.NewsAdapter
import com.evdanor.scanner.ui.weather.location.CityOrient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class NewsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = LayoutNewsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Prefix for ad placements: the value "Weather_News_" selects Native9 rows, any other value
     * selects Native9_1, and the ad index is appended to form the placement name.
     */
    private var adPlace = ""
    /**
     * One ad row follows every adMargin news items; it is used as a modulus in initData, so it
     * must be above zero.
     */
    private var adMargin = 3
    private var scrollView: android.view.View? = null

    /**
     * Lazy, so the adapter and its footer are built on first use by initData or
     * checkShowAdFromScroll.
     */
    private val newsAdapter: NewsAdapter by lazy {
        createNewsAdapter(context)
    }

    /**
     * Passed to NewsDetailsActivity when a news item is opened.
     */
    var source = NewsDetailsActivity.Companion.Source.INFO
    /**
     * Read at click time, so a callback set by a later initData call takes effect for both "more"
     * buttons.
     */
    var clickMore: (() -> Unit)? = null


    private fun createNewsAdapter(context: Context) = NewsAdapter().apply {
        val moreBind = LayoutNewsBottomMoreBinding.inflate(LayoutInflater.from(context))
        moreBind.tvMore.dJustOnClick {
            clickMore?.invoke()
        }
        addFooterView(moreBind.root)
        onItemChildClickListener = (object : NewsAdapter.OnItemChildClickListener {
            override fun onClick(position: Int, newLocalBean: NewsLocalBean) {
                // The flag is set before notifyItemChanged so that the rebound row is drawn in the
                // read style.
                newLocalBean.isReaded = true
                notifyItemChanged(position)
                // Rows without newsInfo are marked read but open nothing.
                newLocalBean.newsInfo?.run { NewsDetailsActivity.start(context, this, source) }
            }
        })
    }
    init {
        // The header "more" button shares the callback with the footer button.
        binding.tvMore.dJustOnClick {
            clickMore?.invoke()
        }
    }
    private fun showAd(itemView: View?, pos: Int, adPosition: Int) {
        // A tag of true means an ad was already requested while this row stayed visible;
        // checkShowAdFromScroll resets it to false when the row leaves view.
        if (itemView?.tag == true) {
            return
        }
        // The cast expects a holder at this layout position; the caller passes only rows whose
        // view was found.
        val viewHolder = binding.rvData.findViewHolderForLayoutPosition(pos) as BaseViewHolder
        val removeAdsLayout = viewHolder.getView<View>(R.id.layout_remove_ads)
        // Goes ahead when a native ad is ready, or while the remove-ads layout is still visible,
        // which means no ad has been shown in this row yet.
        if (AdControl.isReady(ADType.NATIVE) || (removeAdsLayout?.isVisible ?: false)
        ) {
            // Tagged before the request so that repeated scroll events do not ask again for the
            // same row.
            itemView?.tag = true
            val native = if (adPlace == "Weather_News_")
                NativeType.Native9 else NativeType.Native9_1
            AdControl.showNative(
                viewHolder.getView<ViewGroup>(R.id.rl_ad), native,
                "$adPlace$adPosition",
                {
                    // Hides the ad item's content
                    (viewHolder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
                },
                object : AdListenerAdapter() {
                    // With no ad, the row shrinks to 1px of vertical padding and its content is
                    // hidden, so the slot nearly collapses.
                    override fun onNoReady() {
                        super.onNoReady()
                        viewHolder.itemView.setPadding(
                            viewHolder.itemView.paddingLeft,
                            1,
                            viewHolder.itemView.paddingRight,
                            1
                        )
                        (viewHolder.itemView as ViewGroup).getChildAt(0).visibility = GONE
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
                            isReportAdImpression
                        )
                        // Once the remove-ads layout is hidden, later showAd calls for this row go
                        // ahead only when a new ad is ready.
                        viewHolder.getView<View>(R.id.layout_remove_ads).visibility = View.GONE
                    }

                    // Reverses onNoReady by restoring zero vertical padding and showing the row
                    // content again.
                    override fun onStartShow() {
                        super.onStartShow()
                        viewHolder.itemView.setPadding(
                            viewHolder.itemView.paddingLeft,
                            0,
                            viewHolder.itemView.paddingRight,
                            0
                        )
                        (viewHolder.itemView as ViewGroup).getChildAt(0).visibility = VISIBLE
                    }
                })
        }
    }

    fun checkShowAdFromScroll(scrollView: android.view.View) {
        this.scrollView = scrollView
        //先查看当前NewsView是否在视图中
        val visibleBounds = Rect()
        // Starts from the scroll view's bounds; getLocalVisibleRect then overwrites the same Rect
        // with the visible part of the list, and returns false if no part is on screen.
        scrollView.getHitRect(visibleBounds)
        if (binding.rvData.getLocalVisibleRect(visibleBounds)) {//可见
            //遍历到可见的Item
            val layoutManager = binding.rvData.layoutManager
            // The index in newsBeanList is used as the layout position when looking up row views.
            newsAdapter.newsBeanList.forEachIndexed { index, newsLocalBean ->
                if (newsLocalBean.itemType == NewsItemType.AD_Native9
                    || newsLocalBean.itemType == NewsItemType.AD_Native9_1
                ) {
                    // Returns null for rows that are not laid out; these are skipped and keep
                    // their tag.
                    val childAt = layoutManager?.findViewByPosition(index)
                    if (childAt?.getLocalVisibleRect(visibleBounds) == true) {
                        //只有那些可见的Item 才能进行展示广告
                        showAd(childAt, index, newsLocalBean.adPosition)
                    } else {
                        // Clearing the flag lets the row request a new ad the next time it becomes
                        // visible.
                        childAt?.tag = false
                    }
                }
            }
        }
    }

    /**
     * Insets every row by horSpace on the left and right, and adds topSpace above every row except
     * adapter position 0.
     */
    class SpaceItemDecoration(
        val horSpace: Int, val topSpace: Int
    ) : RecyclerView.ItemDecoration() {

        var position: Int = -1

        override fun getItemOffsets(
            outRect: Rect, view: android.view.View, parent: RecyclerView, state: RecyclerView.State
        ) {
            // Overwritten on each call; -1 (no position) gets no top gap, like the first row.
            position = parent.getChildAdapterPosition(view)

            outRect.apply {
                right = horSpace
                left = horSpace
                if (position > 0) {
                    top = topSpace
                }
            }
        }
    }

    /**
     *
     * @param lifecycleScope CoroutineScope
     * @param isShowTop Boolean
     * @param cardBgResId Int
     * @param titleColor Int
     * @param readedColor Int
     * @param textColor Int
     * @param adPlace String
     * @param adMargin Int
     * @param source Source
     * @param clickMore Function0<Unit>?
     */
    fun initData(
        lifecycleScope: CoroutineScope,
        isShowTop: Boolean = false,
        cardBgResId: Int = R.drawable.bg_radius18_c1_1,
        titleColor: Int = ContextCompat.getColor(context, R.color.t1),
        readedColor: Int = ContextCompat.getColor(context, R.color.t4),
        textColor: Int = ContextCompat.getColor(context, R.color.t2),
        adPlace: String,
        adMargin: Int = 3,
        source: NewsDetailsActivity.Companion.Source,
        clickMore: (() -> Unit)? = null,
        horSpace: Int = SizeUtils.dp2px(18f),
        topSpace: Int = SizeUtils.dp2px(12f),
        titleSize: Float = 16f
    ) {
        this.adMargin = adMargin
        this.clickMore = clickMore
        this.source = source

        // The title size is set in dip units, so the default 16f gives 16dp text.
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize)

        // isShowTop controls both the title and the header "more" button.
        binding.tvTitle.visibility = if (isShowTop) View.VISIBLE else View.GONE

        binding.tvMore.visibility = if (isShowTop) View.VISIBLE else View.GONE
        this.adPlace = adPlace
        lifecycleScope.launch(Dispatchers.IO) {
            val newList =
                NewsData.getLocalNewsList(CityOrient.getCurrentLonLat().second, CityOrient.getCurrentLonLat().first)
            // If no news list is returned, the whole widget is hidden instead of showing an empty
            // list.
            if (newList != null) {
                val addAdNewList = arrayListOf<NewsLocalBean>()
                val itemType = if (adPlace == "Weather_News_") {
                    NewsItemType.AD_Native9
                } else {
                    NewsItemType.AD_Native9_1
                }
                var adCount = 0
                // Example with adMargin 3 and 7 news items: placeholders follow items 3 and 6 with
                // adPosition 1 and 2. isCanShow is checked for each slot, so a refused slot adds
                // no row and does not advance the count.
                newList.newsBeanList.forEachIndexed { index, newsLocalBean ->
                    val newPos = index + 1
                    addAdNewList.add(newsLocalBean)
                    if (newPos % adMargin == 0 && AdControl.isCanShow(ADType.NATIVE, adPlace)) {
                        adCount++
                        addAdNewList.add(
                            NewsLocalBean(
                                itemType = itemType, adPosition = adCount
                            )
                        )

                    }
                }

                // Colors are handed to the adapter before it is attached to the list on the main
                // thread.
                newsAdapter.setConfig(cardBgResId, titleColor, readedColor, textColor)
                withContext(Dispatchers.Main) {
                    (binding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        rightMargin = horSpace
                        leftMargin = horSpace
                        binding.tvTitle.layoutParams = this
                    }
                    binding.tvMore.setPadding(horSpace, 0, horSpace, 0)

                    // A new layout manager is set on each initData call.
                    binding.rvData.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    // The decoration is added only once, so repeated calls do not stack spacing,
                    // but later horSpace or topSpace values do not reach the rows.
                    if (binding.rvData.itemDecorationCount <= 0) {
                        binding.rvData.addItemDecoration(
                            SpaceItemDecoration(
                                horSpace, topSpace
                            )
                        )
                    }
                    binding.rvData.adapter = newsAdapter
                    // The list, with ad placeholders, is handed over only after the adapter is
                    // attached.
                    newsAdapter.setData(addAdNewList)
                }
            } else {
                withContext(Dispatchers.Main) {
                    visibility = GONE
                }
            }
        }
    }
}
