/*
 * Shows a horizontal strip of hot news cards and fills it from NewsRepository. attach first checks
 * FirebaseHelper.isShowNews; when it is false the view hides and reports an empty list. Otherwise
 * attach creates the adapter once with four placeholder rows, then loads the news on an IO
 * coroutine tied to the given lifecycle owner and maps each item to a Data row. Back on the main
 * thread it either swaps in the rows or hides the view, then invokes the callbacks. HotNewsAdapter
 * binds only Data rows, as an image card or a text card. The "more" link opens HotNewsActivity.
 */
package com.evdanor.scanner.ui.widget

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.ScreenUtils
import com.evdanor.scanner.R
import com.evdanor.scanner.databinding.LayoutHotNewsBinding
import com.evdanor.scanner.model.NewsData
import com.evdanor.scanner.network.news.entity.NewsInfo
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.report.FirebaseHelper
import com.evdanor.scanner.ui.news.HotNewsActivity
import com.evdanor.scanner.ui.news.NewsDetailsActivity
import com.evdanor.scanner.ui.news.NewsRepository

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.wasabeef.glide.transformations.BlurTransformation
import viewclick.onClick as setOnClickThrottleListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HotNewsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached to this layout right away, and left public so hosts can reach the
     * child views.
     */
    val binding = LayoutHotNewsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays null until the first attach with news enabled; later calls reuse it, so the
     * placeholders and layout manager are set up only once.
     */
    private var mAdapter: HotNewsAdapter? = null

    init {
        binding.tvMore.setOnClickThrottleListener {
            HotNewsActivity.start(context)
        }
    }

    /**
     * Each constant's ordinal is the adapter's item type id, and both the registration and the
     * MultiItem creation use ordinal, so reordering the constants changes the ids on both sides
     * together.
     */
    enum class ItemType {
        Data,
        Empty,
        AD
    }

    /**
     * Placeholder rows are built with only a type, which leaves entity and placeId null.
     */
    class MultiItem(override val itemType: Int, val entity: NewsInfo? = null, val placeId: String? = null) : MultiItemEntity

    class HotNewsAdapter : BaseMultiItemQuickAdapter<MultiItem, BaseViewHolder>() {
        init {
            addItemType(ItemType.Data.ordinal, R.layout.item_hot_news)
            addItemType(ItemType.Empty.ordinal, R.layout.item_hot_news_placeholder)
            addItemType(ItemType.AD.ordinal, R.layout.item_ad_large_for_scan_result)
        }

        override fun convert(holder: BaseViewHolder, item: MultiItem) {
            // Empty and AD rows keep their inflated layout with nothing bound.
            if (item.itemType != ItemType.Data.ordinal) return

            item.entity?.let { data ->
                // 设置item宽度
                val screenWidth = ScreenUtils.getScreenWidth()
                // The card takes 230/360 of the screen width, and multiplying before dividing
                // keeps integer precision: 1080 px gives 248400 / 360 = 690 px.
                val itemWidth = (screenWidth * 230) / 360
                holder.itemView.layoutParams.width = itemWidth
                holder.itemView.requestLayout()

                if (data.isHasImage) {
                    // 图文新闻
                    holder.setVisible(R.id.gp_image, true)
                    holder.setVisible(R.id.gp_no_image, false)
                    Glide.with(holder.itemView.context).load(data.listPreImage)
                        .into(holder.getView<ImageView>(R.id.iv_image))

                    // Loads a blurred copy of the same preview image into the card background
                    // behind the sharp one.
                    Glide.with(holder.itemView.context).load(data.listPreImage)
                        .transform(BlurTransformation(25, 2))
                        .into(holder.getView<ImageView>(R.id.iv_placeholder_bg))
                } else {
                    holder.setVisible(R.id.gp_image, false)
                    holder.setVisible(R.id.gp_no_image, true)

                    // The background cycles by position mod 3, so positions 0, 1, 2, 3 look up
                    // keys 0, 1, 2, 0; a missing entry falls back to news_text_bg_3.
                    holder.setImageResource(R.id.iv_content_bg, NewsData.mapBgResList[holder.adapterPosition % 3] ?: R.drawable.news_text_bg_3)
                    holder.setText(R.id.tv_content, data.content)
                    // This is the text card's own source icon. A null or empty icon URL shows the
                    // oval drawable instead.
                    if (data.mediaIcon.isNullOrEmpty()) {
                        holder.setImageResource(R.id.iv_source_noimg, R.drawable.bg_oval_c2)
                    } else {
                        Glide.with(holder.itemView.context).load(data.mediaIcon)
                            .into(holder.getView<ImageView>(R.id.iv_source_noimg))
                    }
                    holder.setText(R.id.tv_source_noimg, data.mediaName)
                }

                if (data.isHasMedia) {
                    // 媒体新闻
                    holder.setVisible(R.id.iv_play, true)
                    // The play badge's image comes from the entity's mediaIconRes, not a fixed
                    // drawable.
                    holder.setImageResource(R.id.iv_play, data.mediaIconRes)
                } else {
                    holder.setVisible(R.id.iv_play, false)
                }

                // 标题
                holder.setText(R.id.tv_title, data.title)

                // 来源
                if (data.mediaIcon.isNullOrEmpty()) {
                    // The shared source row is filled for both card kinds, so a text card sets
                    // both iv_source_noimg and iv_source.
                    holder.setImageResource(R.id.iv_source, R.drawable.bg_oval_c2)
                } else {
                    Glide.with(holder.itemView.context).load(data.mediaIcon).into(holder.getView<ImageView>(R.id.iv_source))
                }
                holder.setText(R.id.tv_source, data.mediaName)

                // 点击
                holder.itemView.setOnClickThrottleListener {
                    // The listener is set again on every bind, so a recycled view always opens the
                    // entity it currently shows, tagged with Source.Home.
                    NewsDetailsActivity.start(
                        holder.itemView.context,
                        item.entity,
                        NewsDetailsActivity.Companion.Source.Home
                    )
                }
            }
        }
    }

    /**
     * Each call starts a new load. onResult receives the Data rows, or an empty list when news is
     * off or nothing came back. onLoadAd runs only after a non-empty load. Both run on the main
     * thread.
     */
    fun attach(
        lifecycleOwner: LifecycleOwner,
        onResult: ((List<MultiItem>) -> Unit)? = null,
        onLoadAd: (() -> Unit)? = null
    ) {
        val binding = binding
        // When news is disabled no adapter is created and no request is made.
        if (FirebaseHelper.isShowNews.not()) {
            isVisible = false
            onResult?.invoke(ArrayList())
            return
        }
        if (mAdapter == null) {
            mAdapter = HotNewsAdapter().apply {
                binding.rvNews.adapter = this

                val layoutLayoutManager = LinearLayoutManager(
                    this@HotNewsView.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
                binding.rvNews.layoutManager = layoutLayoutManager

                // Four Empty rows hold the strip's shape until the load returns.
                setList(
                    arrayListOf(
                        MultiItem(ItemType.Empty.ordinal),
                        MultiItem(ItemType.Empty.ordinal),
                        MultiItem(ItemType.Empty.ordinal),
                        MultiItem(ItemType.Empty.ordinal)
                    )
                )
            }
        }

        // The coroutine is cancelled with the owner's lifecycle, so a destroyed owner never gets
        // the main-thread update.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val newsList = NewsRepository.getHotNewsData()

            val list = ArrayList<MultiItem>()

            // it.convert() turns each repository item into the NewsInfo the adapter binds.
            newsList.forEach {
                list.add(MultiItem(ItemType.Data.ordinal, it.convert()))
            }

            withContext(Dispatchers.Main) {
                // An empty result hides the whole view and leaves the placeholders in the adapter.
                // onLoadAd is not invoked in that case.
                if (newsList.isNotEmpty()) {
                    EventReport.track("Home_HotNewsList_Show")
                    this@HotNewsView.isVisible = true
                    mAdapter?.setList(list)
                    mAdapter?.notifyDataSetChanged()
                    onResult?.invoke(list)
                    onLoadAd?.invoke()
                } else {
                    this@HotNewsView.isVisible = false
                    onResult?.invoke(ArrayList())
                }
            }
        }
    }
}
