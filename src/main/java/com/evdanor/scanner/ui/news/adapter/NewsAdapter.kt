/*
 * Feeds a RecyclerView a list of news beans framed by an optional header row and an optional
 * footer row, each wrapped in a vertical LinearLayout the adapter owns. Every adapter position
 * maps to a data index by subtracting headerCount, which is 1 once addHeaderView has run and 0
 * before. getItemViewType, getItemData, the insert notifications and onBindViewHolder all depend
 * on that offset. Data rows use NewsHolder and are filled by dealData with the card background and
 * colours set through setConfig. The two ad types get a plain inflated BaseViewHolder that
 * onBindViewHolder leaves unfilled, and row clicks reach the caller through
 * onItemChildClickListener.
 */
package com.evdanor.scanner.ui.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.evdanor.scanner.CTX
import com.evdanor.scanner.R
import com.evdanor.scanner.model.NewsData
import com.evdanor.scanner.model.NewsData.NewsItemType
import com.evdanor.scanner.model.NewsData.NewsLocalBean
import com.evdanor.scanner.ui.news.utils.NewsUtil

import jp.wasabeef.glide.transformations.BlurTransformation
import viewclick.onClick

class NewsAdapter : RecyclerView.Adapter<ViewHolder>() {

    /**
     * View-type ids that getItemViewType returns and onCreateViewHolder switches on; each must
     * stay distinct.
     */
    val ITEM_DATA = 1001
    val ITEM_AD_Native9 = 1002
    val ITEM_FOOTER = 1003
    val ITEM_AD_Native9_1 = 1004
    val ITEM_HEADER = 1005

    private var headerLayout: LinearLayout? = null
    private var footerLayout: LinearLayout? = null

    /**
     * Defaults are read from the application context when the adapter is built, and setConfig
     * replaces them.
     */
    var cardBgResId = R.drawable.bg_radius18_c1
    var titleColor = ContextCompat.getColor(CTX.appContext, R.color.t1)
    var readedColor = ContextCompat.getColor(CTX.appContext, R.color.t4)
    var textColor = ContextCompat.getColor(CTX.appContext, R.color.t2)


    var newsBeanList: MutableList<NewsLocalBean> = ArrayList()


    /**
     * Either 0 or 1: the number of rows ahead of the first bean.
     */
    private var headerCount = 0

    /**
     * Replaces the whole list and redraws every row, header and footer included.
     */
    fun setData(newsBeanList: List<NewsLocalBean>) {
        this.newsBeanList.clear()
        this.newsBeanList.addAll(newsBeanList)
        notifyDataSetChanged()
    }


    /**
     * Appends after the current beans. For example, with a header and 10 beans, 5 new beans are
     * announced at positions 11 to 15, ahead of any footer.
     */
    fun addData(newsBeanList: List<NewsLocalBean>) {
        val itemCount = this.newsBeanList.size
        this.newsBeanList.addAll(newsBeanList)
        notifyItemRangeInserted(itemCount + headerCount, newsBeanList.size)
    }

    /**
     * index is a data-list index, not an adapter position, and must lie in 0..size or addAll
     * throws.
     */
    fun addData(index: Int, newsBeanList: List<NewsLocalBean>) {
        this.newsBeanList.addAll(index, newsBeanList)
        notifyItemRangeInserted(index + headerCount, newsBeanList.size)
    }

    inner class HeaderHolder(itemView: View) : ViewHolder(itemView)
    inner class FooterHolder(itemView: View) : ViewHolder(itemView)

    /**
     * A later call swaps the footer's content inside the same container. Only the first call
     * changes the row count, so only it needs an insert notification.
     */
    fun addFooterView(view: View) {
        val isNewFooter = footerLayout == null
        if (footerLayout == null) {
            footerLayout = LinearLayout(view.context).also { layout ->
                layout.orientation = LinearLayout.VERTICAL
                layout.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
        } else {
            footerLayout!!.removeAllViews()
        }
        footerLayout!!.addView(view)
        if (isNewFooter) notifyItemInserted(newsBeanList.size + headerCount)
    }

    /**
     * Unlike the footer, the header changes headerCount, so every data row shifts down one
     * position and the whole list is redrawn.
     */
    fun addHeaderView(view: View) {
        if (headerLayout == null) {
            headerLayout = LinearLayout(view.context).also { layout ->
                layout.orientation = LinearLayout.VERTICAL
                layout.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
        } else {
            headerLayout!!.removeAllViews()
        }
        headerLayout!!.addView(view)
        headerCount = 1
        notifyDataSetChanged()
    }

    /**
     * For example, a header, 3 beans and a footer give 5 rows.
     */
    override fun getItemCount(): Int {
        var itemCount = newsBeanList.size + headerCount
        if (footerLayout != null) {
            itemCount++
        }
        return itemCount
    }

    /**
     * Returns null for the header, the footer or any out-of-range position instead of throwing.
     * With a header, position 0 gives index -1 and so null.
     */
    fun getItemData(position: Int): NewsLocalBean? {
        val itemData =
            if (newsBeanList.isEmpty()) null else {

                val positionTemp = position - headerCount
                if (positionTemp <= newsBeanList.size - 1 && positionTemp >= 0) {
                    newsBeanList[positionTemp]
                } else {
                    null
                }
            }
        return itemData
    }

    /**
     * Checks the header, then the footer, then the bean type, in that order. With a header, 3
     * beans and a footer, position 0 is the header, 1 to 3 are beans 0 to 2 and 4 is the footer.
     * Any item type other than DATA or AD_Native9 maps to ITEM_AD_Native9_1.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 && headerLayout != null -> {
                ITEM_HEADER
            }

            position >= newsBeanList.size + headerCount && footerLayout != null -> {
                ITEM_FOOTER
            }

            else -> {
                val info = newsBeanList[position - headerCount]
                when (info.itemType) {
                    NewsItemType.DATA -> {
                        ITEM_DATA
                    }

                    NewsItemType.AD_Native9 -> {
                        ITEM_AD_Native9
                    }

                    else -> {
                        ITEM_AD_Native9_1
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            // The same container view is returned each time. The getItemViewType checks ensure
            // these types only appear once addHeaderView or addFooterView has created it.
            ITEM_HEADER -> HeaderHolder(headerLayout!!)
            ITEM_FOOTER -> FooterHolder(footerLayout!!)
            ITEM_AD_Native9 -> {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_ad_native_9, parent, false)
                BaseViewHolder(view)
            }

            ITEM_AD_Native9_1 -> {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_ad_native_9_1, parent, false)
                BaseViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news, parent, false)
                NewsHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only data rows are bound; header, footer and ad rows keep what onCreateViewHolder
        // produced.
        if (holder.itemViewType == ITEM_DATA) {
            holder as NewsHolder
            dealData(holder, position - headerCount)
        }
    }


    /**
     * Looks up each child view once, when the holder is created, so binding does not repeat
     * findViewById. The two Groups switch between the image layout and the text-only layout.
     */
    @Suppress("PrivatePropertyName")
    inner class NewsHolder(val view: View) : ViewHolder(view) {
        val rootView = view.findViewById<View>(R.id.root_view)
        val ivPlaceholderBg = view.findViewById<ImageView>(R.id.iv_placeholder_bg)
        val ivImage = view.findViewById<ImageView>(R.id.iv_image)

        val ivContentBg = view.findViewById<ImageView>(R.id.iv_content_bg)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)

        val ivPlay = view.findViewById<ImageView>(R.id.iv_play)

        val tvTitle = view.findViewById<TextView>(R.id.tv_title)

        val ivSource = view.findViewById<ImageView>(R.id.iv_source)
        val tvSource = view.findViewById<TextView>(R.id.tv_source)
        val tvTime = view.findViewById<TextView>(R.id.tv_time)

        val gpNoImage = view.findViewById<Group>(R.id.gp_no_image)
        val gpImage = view.findViewById<Group>(R.id.gp_image)

        val ivSourceNoImg = view.findViewById<ShapeableImageView>(R.id.iv_source_noimg)
        val tvSourceText = view.findViewById<TextView>(R.id.tv_source_noimg)
    }

    /**
     * Binds a news item to its holder.
     */
    private fun dealData(holder: NewsHolder, position: Int) {
        val bean = newsBeanList[position]
        val info = bean.newsInfo ?: return
        holder.rootView.setBackgroundResource(cardBgResId)
        if (info.isHasImage) {
            holder.gpImage.visibility = View.VISIBLE
            holder.gpNoImage.visibility = View.GONE
            // The same image URL is loaded twice: sharp into ivImage, and blurred (radius 25,
            // sampling 2) into the placeholder background behind it.
            Glide.with(holder.ivImage.context)
                .load(info.listPreImage)
                .into(holder.ivImage)
            Glide.with(holder.ivImage.context)
                .load(info.listPreImage)
                .transform(BlurTransformation(25, 2))
                .into(holder.ivPlaceholderBg)
        } else {
            holder.gpImage.visibility = View.GONE
            holder.gpNoImage.visibility = View.VISIBLE
            // Text-only cards cycle backgrounds by adapter position: positions 0, 1 and 2 take
            // entries 0, 1 and 2 of mapBgResList, and position 3 starts again. A missing index,
            // including NO_POSITION where -1 % 3 is -1, falls back to news_text_bg_3.
            holder.ivContentBg.setImageResource(
                NewsData.mapBgResList.getOrElse(holder.adapterPosition % 3) { R.drawable.news_text_bg_3 }
            )

            holder.tvContent.text = info.content
            // With no icon URL a plain oval is set, so a recycled view does not keep the previous
            // item's icon.
            if (info.mediaIcon.isNullOrEmpty().not()) {
                Glide.with(holder.itemView.context).load(info.mediaIcon).into(holder.ivSourceNoImg)
            } else {
                holder.ivSourceNoImg.setImageResource(R.drawable.bg_oval_c2)
            }
            holder.tvSourceText.text = info.mediaName
        }
        if (info.isHasMedia) {
            holder.ivPlay.visibility = View.VISIBLE
            holder.ivPlay.setImageResource(info.mediaIconRes)
        } else {
            holder.ivPlay.visibility = View.GONE
        }
        holder.tvTitle.text = info.title
        // Beans already marked read get readedColor, so read and unread titles look different.
        holder.tvTitle.setTextColor(if (bean.isReaded) readedColor else titleColor)
        if (info.mediaIcon.isNullOrBlank().not()) {
            Glide.with(holder.ivSource.context).load(info.mediaIcon).into(holder.ivSource)
        } else {
            holder.ivSource.setImageResource(R.drawable.bg_oval_c2)
        }

        holder.tvSource.text = info.mediaName
        holder.tvSource.setTextColor(textColor)

        holder.tvTime.text = NewsUtil.getHowLongAgo(holder.tvTime.context, info.publishTime)
        holder.tvTime.setTextColor(textColor)
        // The listener gets the data-list index captured at bind time, not the live adapter
        // position, together with the bean. The listener field is read on each click, so one set
        // after binding still fires.
        holder.rootView.onClick {
            onItemChildClickListener?.onClick(position, bean)
        }
    }


    /**
     * Only stores the values. Rows already on screen keep their old styling until they are bound
     * again.
     */
    fun setConfig(cardBgResId: Int, titleColor: Int, readedColor: Int, textColor: Int) {
        this.cardBgResId = cardBgResId
        this.titleColor = titleColor
        this.readedColor = readedColor
        this.textColor = textColor
    }

    interface OnItemChildClickListener {
        fun onClick(position: Int, newLocalBean: NewsData.NewsLocalBean)
    }

    var onItemChildClickListener: OnItemChildClickListener? = null

}
