/*
 * A RecyclerView adapter that shows a mixed news feed: plain news rows, push-style rows with title
 * and date separators, several native ad slots, and an optional footer. Items live in
 * newsBeanList. getItemViewType maps each item's itemType to one of the integer view-type codes,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the data rows. Ad
 * rows get nothing at bind time; instead onViewAttachedToWindow asks AdControl for a native ad.
 * itemView.tag works as a flag so that only one ad is requested per attach, and
 * onViewDetachedFromWindow clears it. When a footer exists it takes the position just past the
 * last list item.
 */
package com.evdanor.scanner.ui.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ad.callback.AdListenerAdapter
import com.evdanor.scanner.utils.DisplayUtil as DisplayUtils
import viewclick.ViewClickBinder

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.evdanor.scanner.R
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.model.NewsData

import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class NewsHotAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type codes returned by getItemViewType; ITEM_AD is also the fallback for any itemType
     * that the mapping does not match.
     */
    val ITEM_DATA = 1001
    val ITEM_AD = 1002
    val ITEM_DATA_PUSH = 1003
    val ITEM_DATA_PUSH_TITLE = 1004
    val ITEM_DATA_PUSH_DATE = 1005
    val ITEM_AD_PUSH = 1006
    val ITEM_DATA_PUSH_TOP_AD = 1007
    val ITEM_FOOTER = 1008
    val ITEM_AD2 = 1009
    /**
     * Positions 0 to size-1 map straight onto this list, so an index into it is also an adapter
     * position.
     */
    var newsBeanList: MutableList<NewsData.NewsLocalBean> = ArrayList()
    /**
     * Created on the first addFooterView call; nothing here resets it to null, so after that
     * getItemCount stays at one more than the list size.
     */
    private var footerLayout: LinearLayout? = null
    var onItemChildClickListener: OnItemChildClickListener? = null
    /**
     * The first call builds a vertical, full-width container and reports one inserted row. Later
     * calls only swap the container's content, since the footer row already exists and the item
     * count does not change.
     */
    fun addFooterView(view: View) {
        // Captured before footerLayout is assigned, so the insertion notice fires only on the call
        // that creates the container.
        val isNewFooter = footerLayout == null
        if (footerLayout == null) {
            footerLayout = LinearLayout(view.context)

            footerLayout!!.orientation = LinearLayout.VERTICAL
            footerLayout!!.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            footerLayout?.removeAllViews()
        }
        footerLayout?.addView(view)
        // The footer sits one past the last item; with 10 items it is inserted at position 10.
        if (isNewFooter) notifyItemInserted(newsBeanList.size)
    }

    fun cleanData() {
        newsBeanList.clear()
        // A full refresh; the footer row stays because footerLayout is kept.
        notifyDataSetChanged()
    }

    /**
     * Copies the items into the adapter's own list rather than keeping the caller's reference, so
     * later changes to the argument do not reach the adapter.
     */
    fun setData(newsBeanList: List<NewsData.NewsLocalBean>) {
        this.newsBeanList.clear()
        this.newsBeanList.addAll(newsBeanList)
        notifyDataSetChanged()
    }

    fun addData(newsBeanList: List<NewsData.NewsLocalBean>) {
        this.newsBeanList.addAll(newsBeanList)
        // Appends the items but still refreshes every row instead of notifying a range.
        notifyDataSetChanged()
    }

    /**
     * Each ad type is handled the same way: the place ID is "TodayHotNews_List_" plus the
     * adPosition of the item at this holder's position. The top ad uses Native11, the push ad uses
     * Native2, and both ITEM_AD and ITEM_AD2 use Native1. A null tag means no request has been
     * made since the view was attached.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The BaseViewHolder check is part of the condition here, so the tag is set only when
        // showAd will run; the other branches set the tag first and then check the holder type.
        if (holder.itemViewType == ITEM_DATA_PUSH_TOP_AD && holder.itemView.tag == null && holder is BaseViewHolder) {
            holder.itemView.tag = true
            showAd(
                "TodayHotNews_List_" + newsBeanList[holder.bindingAdapterPosition].adPosition,
                NativeType.Native11,
                holder
            )
        }

        if (holder.itemViewType == ITEM_AD_PUSH && holder.itemView.tag == null) {
            holder.itemView.tag = true
            if (holder is BaseViewHolder) {
                showAd(
                    "TodayHotNews_List_" + newsBeanList[holder.bindingAdapterPosition].adPosition,
                    NativeType.Native2,
                    holder
                )
            }
        }

        if (holder.itemViewType == ITEM_AD && holder.itemView.tag == null) {
            holder.itemView.tag = true
            if (holder is BaseViewHolder) {
                showAd(
                    "TodayHotNews_List_" + newsBeanList[holder.bindingAdapterPosition].adPosition,
                    NativeType.Native1,
                    holder
                )
            }
        }
        if (holder.itemViewType == ITEM_AD2 && holder.itemView.tag == null) {
            holder.itemView.tag = true
            if (holder is BaseViewHolder) {
                showAd(
                    "TodayHotNews_List_" + newsBeanList[holder.bindingAdapterPosition].adPosition,
                    NativeType.Native1,
                    holder
                )
            }
        }
    }

    /**
     * Clearing the tag for the ad types means that scrolling a row away and back triggers a new
     * showAd request.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder.itemViewType == ITEM_DATA_PUSH_TOP_AD || holder.itemViewType == ITEM_AD_PUSH
            || holder.itemViewType == ITEM_AD
            || holder.itemViewType == ITEM_AD2
        ) {
            holder.itemView.tag = null
        }
    }

    /**
     * The footer check comes before the list lookup so that index newsBeanList.size never reaches
     * the list. For example, with 5 items and a footer, position 5 gives ITEM_FOOTER, and position
     * 5 with no footer is never requested because getItemCount is then 5.
     */
    override fun getItemViewType(position: Int): Int {
        var finalType = ITEM_AD
        if (position >= newsBeanList.size && footerLayout != null) {
            return ITEM_FOOTER
        }
        when (newsBeanList[position].itemType) {
            NewsData.NewsItemType.DATA -> finalType = ITEM_DATA
            NewsData.NewsItemType.DATA_PUSH -> finalType = ITEM_DATA_PUSH
            NewsData.NewsItemType.DATA_PUSH_TITLE -> finalType = ITEM_DATA_PUSH_TITLE
            NewsData.NewsItemType.DATA_PUSH_DATE -> finalType = ITEM_DATA_PUSH_DATE
            NewsData.NewsItemType.AD_PUSH -> finalType = ITEM_AD_PUSH
            NewsData.NewsItemType.TOP_AD_PUSH -> finalType = ITEM_DATA_PUSH_TOP_AD
            NewsData.NewsItemType.AD_Native1_2 -> finalType = ITEM_AD2
            else -> {}
        }
        return finalType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The footer holder wraps the single shared footerLayout; addFooterView has set it
        // whenever ITEM_FOOTER can be returned.
        val holder: RecyclerView.ViewHolder = if (viewType == ITEM_FOOTER) {
            FooterHolder(footerLayout!!)
        } else if (viewType == ITEM_AD) {
            val adFrameLayout = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_news_hot_ad_native1_giant_on, parent, false)
            BaseViewHolder(adFrameLayout)
        } else if (viewType == ITEM_AD2) {
            val adFrameLayout = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_news_hot_ad_native1_big_1, parent, false)
            BaseViewHolder(adFrameLayout)
        } else if (viewType == ITEM_DATA) {
            val inflate = LayoutInflater.from(parent.context).inflate(
                R.layout.item_news_recommend,
                parent,
                false
            )
            NewsRecommendHolder(inflate)
        } else if (viewType == ITEM_DATA_PUSH) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_news_details_recommend_push, parent, false)
            PushNewsHolder(view)
        } else if (viewType == ITEM_DATA_PUSH_TITLE) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_news_details_recommend_title, parent, false)
            PushTitleHolder(view)
        } else if (viewType == ITEM_DATA_PUSH_DATE) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_news_details_recommend_date, parent, false)
            PushDateHolder(view)
        } else if (viewType == ITEM_DATA_PUSH_TOP_AD) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_news_details_recommend_top_ad, parent, false)
            BaseViewHolder(view)
        } else {
            // The final branch covers ITEM_AD_PUSH and any other code.
            val adFrameLayout = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_news_hot_ad_native2_middle_2, parent, false)
            BaseViewHolder(adFrameLayout)
        }
        return holder
    }

    /**
     * Data rows are filled here; the ITEM_AD_PUSH and ITEM_DATA_PUSH_TOP_AD branches are left
     * empty because their ads are loaded on attach.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = holder.itemViewType
        if (viewType == ITEM_DATA) {
            dealData(holder as NewsRecommendHolder, position)
        } else if (viewType == ITEM_DATA_PUSH) {
            dealPushData(holder as PushNewsHolder, position)
            // The margin is set on every bind, because recycled views keep the values from their
            // previous position.
            val lp = holder.itemView.layoutParams as MarginLayoutParams
            // itemCount includes the footer, so the 30dp bottom margin goes only to a push row
            // that is the very last adapter row; when a footer is present, the last list item gets
            // 0.
            if (position == itemCount - 1) {
                lp.bottomMargin = DisplayUtils.dipToPixels(holder.itemView.context, 30)
            } else {
                lp.bottomMargin = 0
            }
            holder.itemView.setLayoutParams(lp)
        } else if (viewType == ITEM_DATA_PUSH_TITLE) {
            val pushTitleHolder = holder as PushTitleHolder
            pushTitleHolder.tvTitle.text = newsBeanList[position].title

        } else if (viewType == ITEM_DATA_PUSH_DATE) {
            val pushDateHolder = holder as PushDateHolder
            pushDateHolder.tvDate.text = newsBeanList[position].date

            // The top connector line shows only when a previous item exists and is not a push
            // title. A date at position 0 or right after a title hides the line; a date after a
            // push row shows it. For enum constants, !== works the same as !=.
            if (pushDateHolder.layoutPosition - 1 >= 0 &&
                (newsBeanList[pushDateHolder.layoutPosition - 1]
                    .itemType !== NewsData.NewsItemType.DATA_PUSH_TITLE)
            ) {
                pushDateHolder.ivLineTop.visibility = View.VISIBLE
            } else {
                pushDateHolder.ivLineTop.visibility = View.GONE
            }
        } else if (viewType == ITEM_AD_PUSH) {
        } else if (viewType == ITEM_DATA_PUSH_TOP_AD) {
        } else if (viewType == ITEM_AD) {
            // ITEM_AD rows get 8dp start and end margins; ITEM_AD2 rows keep their layout's
            // margins.
            val lp = holder.itemView.layoutParams as MarginLayoutParams
            lp.marginStart = SizeUtils.dp2px(8f)
            lp.marginEnd = SizeUtils.dp2px(8f)
            holder.itemView.setLayoutParams(lp)
        }
    }

    /**
     * Returns without binding when the item has no newsInfo; otherwise it shows or hides the image
     * frame based on isHasImage and loads the preview with Glide.
     */
    private fun dealData(holder: NewsRecommendHolder, position: Int) {
        var newsLocalBean: NewsData.NewsLocalBean? = null
        if (newsBeanList != null) {
            newsLocalBean = newsBeanList[position]
        }

        if (newsLocalBean == null) {
            return
        }
        val beanInfo = newsLocalBean.newsInfo ?: return
        if (beanInfo.isHasImage) {
            holder.flImage.visibility = View.VISIBLE
            Glide.with(holder.ivImage.context)
                .load(beanInfo.listPreImage)
                .into(holder.ivImage)
        } else {
            holder.flImage.visibility = View.GONE
        }
        holder.tvTitle.text = beanInfo.title
        holder.tvContent.text = beanInfo.content
        // The listener receives the position captured at bind time together with the bean.
        ViewClickBinder.bind(holder.rootView) {
            onItemChildClickListener?.onClick(position, newsLocalBean)
        }
    }

    /**
     * Same flow as dealData, with a per-item background and the media source icon and name added.
     */
    private fun dealPushData(holder: PushNewsHolder, position: Int) {
        var newsLocalBean: NewsData.NewsLocalBean? = null
        if (newsBeanList != null) {
            newsLocalBean = newsBeanList[position]
        }
        if (newsLocalBean == null) {
            return
        }
        val beanInfo = newsLocalBean.newsInfo ?: return
        if (beanInfo.isHasImage) {
            holder.flImage.visibility = View.VISIBLE
            Glide.with(holder.ivImage.context)
                .load(beanInfo.listPreImage)
                .into(holder.ivImage)
        } else {
            holder.flImage.visibility = View.GONE
        }
        // Uses the item's own drawable resource when it has one, and the default rounded
        // background otherwise.
        if (newsLocalBean.pushDataResId != null) {
            holder.rootView.setBackgroundResource(
                newsLocalBean.pushDataResId!!
            )
        } else {
            holder.rootView.setBackgroundResource(R.drawable.bg_radius12_c2)
        }
        holder.tvTitle.text = beanInfo.title
        holder.tvContent.text = beanInfo.content
        // A null or empty icon URL falls back to a plain oval drawable instead of a Glide load.
        if (beanInfo.mediaIcon.isNullOrEmpty()) {
            holder.ivSource.setImageResource(R.drawable.bg_oval_c2)
        } else {
            Glide.with(holder.ivSource.context)
                .load(beanInfo.mediaIcon)
                .into(holder.ivSource)
        }
        holder.tvSource.text = beanInfo.mediaName
        ViewClickBinder.bind(holder.rootView) {
            onItemChildClickListener?.onClick(position, newsLocalBean)
        }
    }

    /**
     * Requests an ad only when a native ad is ready or this row's loading-countdown view is
     * visible. The ad renders into rl_ad. The lambda hides the item's first child. onStartShow
     * removes the vertical padding and shows that child again, and onShowed hides the countdown.
     */
    private fun showAd(placeId: String, nativeType: NativeType, holder: BaseViewHolder) {
        val adLoading = holder.getView<View>(R.id.clLoadingCountdown)
        // && binds tighter than ||, so this reads: ready, or (the countdown view exists and is
        // visible).
        if (AdControl.isReady(ADType.NATIVE) || adLoading != null && adLoading.visibility == View.VISIBLE) {
            AdControl.showNative(
                holder.getView(R.id.rl_ad), nativeType, placeId,
                {
                    (holder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
                },
                object : AdListenerAdapter() {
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
                        holder.getView<View>(R.id.clLoadingCountdown).visibility = View.GONE
                    }

                    override fun onNoReady() {
                        super.onNoReady()
                    }
                })
        }
    }

    override fun getItemCount(): Int {
        // One extra row for the footer once it exists; for example, 10 items plus a footer gives
        // 11.
        return newsBeanList.size + (if (footerLayout == null) 0 else 1)
    }

    /**
     * Gets clicks on news and push rows, with the adapter position and the clicked bean.
     */
    interface OnItemChildClickListener {
        fun onClick(position: Int, newLocalBean: NewsData.NewsLocalBean)
    }

    /**
     * A holder with no extra state; its view is the shared footer container.
     */
    inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Finds the child views once, in init, so binding does no lookups; the layout must contain
     * every id used here.
     */
    inner class NewsRecommendHolder(val view: View) :
        RecyclerView.ViewHolder(view) {
        val rootView: View
        val tvTitle: TextView
        val tvContent: TextView
        val flImage: FrameLayout
        val ivImage: ImageView

        init {
            rootView = view.findViewById(R.id.view_root)
            tvTitle = view.findViewById(R.id.tv_title)
            tvContent = view.findViewById(R.id.tv_content)
            flImage = view.findViewById(R.id.fl_image)
            ivImage = view.findViewById(R.id.iv_image)
        }
    }

    /**
     * Holds the separator title text for DATA_PUSH_TITLE rows.
     */
    inner class PushTitleHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView

        init {
            tvTitle = view.findViewById(R.id.tv_title)
        }
    }

    /**
     * A timeline date row: the dot, the date text and the connector lines above and below it.
     */
    inner class PushDateHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val ivDot: ShapeableImageView
        val tvDate: AppCompatTextView
        val ivLineTop: AppCompatImageView
        val ivLineBottom: AppCompatImageView

        init {
            ivDot = view.findViewById(R.id.iv_dot)
            tvDate = view.findViewById(R.id.tv_date)
            ivLineTop = view.findViewById(R.id.iv_line_top)
            ivLineBottom = view.findViewById(R.id.iv_line_bottom)
        }
    }

    /**
     * Caches the views of a push news row: the root that takes the background and the click, the
     * title, content, image frame and source.
     */
    inner class PushNewsHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val rootView: View
        val tvTitle: TextView
        val tvContent: TextView
        val flImage: FrameLayout
        val ivImage: ImageView
        val ivSource: ImageView
        val tvSource: TextView

        init {
            rootView = view.findViewById(R.id.view_root)
            tvTitle = view.findViewById(R.id.tv_title)
            tvContent = view.findViewById(R.id.tv_content)
            flImage = view.findViewById(R.id.fl_image)
            ivImage = view.findViewById(R.id.iv_image)
            ivSource = view.findViewById(R.id.iv_source)
            tvSource = view.findViewById(R.id.tv_source)
        }
    }
}
