/*
 * Displays a news feed in a RecyclerView that mixes plain news rows, several kinds of ad slots,
 * push entries grouped under title and date rows, and an optional trailing footer. getItemViewType
 * turns each NewsLocalBean.itemType into one of the integer codes below. onCreateViewHolder
 * inflates a layout per code, and onBindViewHolder fills it from newsBeanList at the same
 * position. newsBeanList and footerLayout together decide the item count, so setData, addData,
 * cleanData and addFooterView change them and then notify the adapter. Taps on news and push rows
 * are forwarded to onItemChildClickListener.
 */
package com.evdanor.scanner.ui.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.evdanor.scanner.R
import com.evdanor.scanner.model.NewsData

import viewclick.onClick as click

class NewsRecommendAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes must stay distinct, because onCreateViewHolder and onBindViewHolder pick a
     * branch by plain equality on these values.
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
     * Positions 0 to size-1 map straight onto this list, and the footer, when present, sits at
     * position size.
     */
    var newsBeanList: MutableList<NewsData.NewsLocalBean> = mutableListOf()

    /**
     * Receives the bound position and bean when a news or push row is tapped.
     */
    var onItemChildClickListener: OnItemChildClickListener? = null

    /**
     * Stays null until addFooterView is first called, and while it is null no footer position
     * exists.
     */
    private var footerLayout: LinearLayout? = null

    override fun getItemCount(): Int {
        // For example, 5 beans plus a footer gives 6 positions, with the footer at position 5.
        return newsBeanList.size + if (footerLayout != null) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // the footer takes one position after the data items
        return if (position >= newsBeanList.size && footerLayout != null) {
            ITEM_FOOTER
        } else when (newsBeanList[position].itemType) {
            NewsData.NewsItemType.DATA -> ITEM_DATA

            // AD_Native1_2 beans get the separate ITEM_AD2 code, which inflates the _h ad layout.
            NewsData.NewsItemType.AD_Native1_2 -> ITEM_AD2

            NewsData.NewsItemType.DATA_PUSH -> ITEM_DATA_PUSH

            NewsData.NewsItemType.DATA_PUSH_TITLE -> ITEM_DATA_PUSH_TITLE

            NewsData.NewsItemType.DATA_PUSH_DATE -> ITEM_DATA_PUSH_DATE

            // ITEM_AD_PUSH has no branch of its own in onCreateViewHolder, so it is built by the
            // final else.
            NewsData.NewsItemType.AD_PUSH -> ITEM_AD_PUSH

            NewsData.NewsItemType.TOP_AD_PUSH -> ITEM_DATA_PUSH_TOP_AD
            else -> ITEM_AD
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder =
            if (viewType == ITEM_FOOTER) {
                // The non-null assertion holds because getItemViewType only returns ITEM_FOOTER
                // while footerLayout is set.
                FooterHolder(footerLayout!!)
            }else if (viewType == ITEM_AD) {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_details_market_ad, parent, false)
                BaseViewHolder(view)
            }else if (viewType == ITEM_AD2) {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_details_market_ad_h, parent, false)
                BaseViewHolder(view)
            }else if (viewType == ITEM_DATA) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_recommend, parent, false)
            NewsRecommendHolder(view)
        } else if (viewType == ITEM_DATA_PUSH) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_details_recommend_push, parent, false)
            PushNewsHolder(view)
        } else if (viewType == ITEM_DATA_PUSH_TITLE) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_details_recommend_title, parent, false)
            PushTitleHolder(view)
        } else if (viewType == ITEM_DATA_PUSH_DATE) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_details_recommend_date, parent, false)
            PushDateHolder(view)
        } else if (viewType == ITEM_DATA_PUSH_TOP_AD) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_details_top_ad, parent, false)
            BaseViewHolder(view)
        } else {
            // Reached by ITEM_AD_PUSH and by any other code not matched above.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_details_recommend_push_ad, parent, false)
            BaseViewHolder(view)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder.itemViewType){
            ITEM_DATA -> {
                dealData(holder as NewsRecommendHolder, position)
            }
            ITEM_DATA_PUSH -> {
                dealPushData(holder as PushNewsHolder, position)
            }
            ITEM_DATA_PUSH_TITLE -> {
                // The cast relies on onCreateViewHolder having built a PushTitleHolder for this
                // view type.
                holder as PushTitleHolder
                holder.tvTitle.text = newsBeanList[position]?.title
            }

            ITEM_DATA_PUSH_DATE -> {
                holder as PushDateHolder
                holder.tvDate.text = newsBeanList[position]?.date
                // The top connector line is hidden on a date row that is first in the list or that
                // directly follows a title row. For example, in [TITLE, DATE, PUSH, DATE] the date
                // at 1 hides it and the date at 3 shows it.
                if (holder.layoutPosition-1 >= 0){
                    if (newsBeanList[holder.layoutPosition-1].itemType == NewsData.NewsItemType.DATA_PUSH_TITLE){
                        holder.ivLineTop.visibility = View.GONE
                    }else{
                        holder.ivLineTop.visibility = View.VISIBLE
                    }
                }else{
                    holder.ivLineTop.visibility = View.GONE
                }
            }

            // Top-ad and push-ad rows show their inflated layout without any per-item binding.
            ITEM_DATA_PUSH_TOP_AD -> {

            }
            ITEM_AD_PUSH -> {

            }
            ITEM_AD -> {
                val lp = holder.itemView.layoutParams
                // The cast works because RecyclerView.LayoutParams extends MarginLayoutParams.
                // Reassigning the params below asks the view to lay out again with 8dp start and
                // end margins.
                val marginLayoutParams = lp as ViewGroup.MarginLayoutParams
                marginLayoutParams.marginStart = SizeUtils.dp2px(8f)
                marginLayoutParams.marginEnd = SizeUtils.dp2px(8f)
                holder.itemView.layoutParams = marginLayoutParams
            }
        }

    }


    /**
     * Binds a plain news row from the bean's newsInfo, and nothing is bound when newsInfo is null.
     */
    private fun dealData(holder: NewsRecommendHolder, position: Int){
        val newsLocalBean = newsBeanList[position]
        newsLocalBean?.let {newsLocalBean->
            newsLocalBean.newsInfo?.let { newsInfo ->

                if (newsInfo.isHasImage) {
                    // The image frame is shown only for items that report an image, and Glide
                    // loads listPreImage into it. Otherwise the whole frame is collapsed with
                    // GONE.
                    holder.flImage.visibility = View.VISIBLE
                    Glide.with(holder.ivImage.getContext()).load(newsInfo.listPreImage).into(holder.ivImage)
                } else {
                    holder.flImage.visibility = View.GONE
                }
                holder.tvTitle.text = newsInfo.title
                holder.tvContent.text = newsInfo.content
                // The click lambda captures the position as it was at bind time, and this is the
                // value passed to the listener.
                holder.rootView.click{
                    onItemChildClickListener?.onClick(position, newsLocalBean)

                }
            }
        }


    }


    /**
     * Binds a push news row in the same way as dealData, and also sets a per-item background and
     * the source icon and name.
     */
    private fun dealPushData(holder: PushNewsHolder, position: Int){
        val newsLocalBean = newsBeanList[position]
        newsLocalBean?.let {newsLocalBean->
            newsLocalBean.newsInfo?.let { newsInfo ->

                if (newsInfo.isHasImage) {
                    holder.flImage.visibility = View.VISIBLE
                    Glide.with(holder.ivImage.getContext()).load(newsInfo.listPreImage).into(holder.ivImage)
                } else {
                    holder.flImage.visibility = View.GONE
                }

                // A bean-specific background resource wins, and the shared rounded drawable is
                // used when pushDataResId is null.
                newsLocalBean.pushDataResId?.let {
                    holder.rootView.setBackgroundResource(it)
                }?:run{
                    holder.rootView.setBackgroundResource(R.drawable.bg_radius12_c2)
                }

                holder.tvTitle.text = newsInfo.title
                holder.tvContent.text = newsInfo.content

                //转载源
                if (newsInfo.mediaIcon.isNullOrEmpty()){
                    // A null or empty mediaIcon shows a local oval placeholder instead of calling
                    // Glide.
                    holder.ivSource.setImageResource(R.drawable.bg_oval_c2)
                }else{
                    Glide.with(holder.ivSource.getContext()).load(newsInfo.mediaIcon).into(holder.ivSource)
                }
                holder.tvSource.text = newsInfo.mediaName
                holder.rootView.click{
                    onItemChildClickListener?.onClick(position, newsLocalBean)
                }
            }
        }


    }

    /**
     * On the first call, creates a vertical, full-width container and inserts its row at index
     * size. Later calls only swap the container's content, so the footer row keeps its position
     * and no notify is needed.
     */
    fun addFooterView(view: View) {

        val isNewFooter = footerLayout == null
        when {
            footerLayout == null -> {
                footerLayout = LinearLayout(view.context)
                footerLayout?.orientation = LinearLayout.VERTICAL
                footerLayout?.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            else -> {
                footerLayout?.removeAllViews()
            }
        }
        footerLayout?.addView(view)
        // The footer is inserted at newsBeanList.size, which is the position getItemViewType
        // treats as the footer.
        if (isNewFooter) notifyItemInserted(newsBeanList.size)
    }

    inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Caches the row's child views once per holder so binding does not search the view tree again.
     */
    inner class NewsRecommendHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val rootView: View = view.findViewById(R.id.view_root)
        val flImage: FrameLayout = view.findViewById(R.id.fl_image)
        val ivImage: ImageView = view.findViewById(R.id.iv_image)
        val tvContent: TextView = view.findViewById(R.id.tv_content)
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
    }

    inner class PushNewsHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val rootView: View = view.findViewById(R.id.view_root)
        val flImage: FrameLayout = view.findViewById(R.id.fl_image)
        val ivImage: ImageView = view.findViewById(R.id.iv_image)
        val tvContent: TextView = view.findViewById(R.id.tv_content)
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val ivSource: ImageView = view.findViewById(R.id.iv_source)
        val tvSource: TextView = view.findViewById(R.id.tv_source)
    }


    inner class PushTitleHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
    }

    /**
     * Only tvDate and ivLineTop are changed during binding, and ivDot and ivLineBottom keep their
     * layout state.
     */
    inner class PushDateHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val ivDot: ShapeableImageView = view.findViewById(R.id.iv_dot)
        val tvDate: AppCompatTextView = view.findViewById(R.id.tv_date)
        val ivLineTop: AppCompatImageView = view.findViewById(R.id.iv_line_top)
        val ivLineBottom: AppCompatImageView = view.findViewById(R.id.iv_line_bottom)
    }

    interface OnItemChildClickListener {
        fun onClick(position: Int, newLocalBean: NewsData.NewsLocalBean)
    }

    /**
     * Copies the given items into the existing list rather than keeping the caller's list, then
     * refreshes every row.
     */
    fun setData(newsBeanList: List<NewsData.NewsLocalBean>) {
        this.newsBeanList.clear()
        this.newsBeanList.addAll(newsBeanList)
        notifyDataSetChanged()
    }

    /**
     * Appends after the current items and refreshes the whole list, and the footer moves to the
     * new last position.
     */
    fun addData(newsBeanList: List<NewsData.NewsLocalBean>) {
        this.newsBeanList.addAll(newsBeanList)
        notifyDataSetChanged()
    }

    /**
     * The footer is not removed, so after clearing, the count is 1 when a footer exists and 0
     * otherwise.
     */
    fun cleanData() {
        this.newsBeanList.clear()
        notifyDataSetChanged()
    }

}
