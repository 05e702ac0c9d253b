/*
 * Shows coin identification results as cards, ordered from highest to lowest similarityDistance,
 * with a badge on the top match and a shared bottom action bar on each card. setData copies and
 * sorts the incoming list, then caches the best-match index that onBindViewHolder compares
 * against. setCurrency supplies the favorite state, and setOnBottomListener supplies the target
 * for every card's action bar, so both should be set before cards are bound.
 */
package com.evdanor.scanner.ui.scancoin

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.extension.resToColor
import com.evdanor.scanner.model.currency.Currency
import com.evdanor.scanner.network.entity.resp.IdentifyContent
import com.evdanor.scanner.ui.widget.ScanResultCommonBottomView

class ScanCoinResultAdapter : RecyclerView.Adapter<ScanCoinResultAdapter.ViewHolder>() {

    private val mData = mutableListOf<IdentifyContent>()
    private var mOnBottomOptListener: OnBottomOptListener? = null
    /**
     * -1 means no best match, and no adapter position ever equals it.
     */
    private var mBestMatchPos: Int = -1
    /**
     * Stays null until setCurrency is called, and then every card shows the favorite as off.
     */
    private var mCurrency: Currency? = null

    // 从相似度越高越靠前的排序，查找相似度最高的序号
    private fun getBestMatch(): Int {
        // The scan keeps the first index with the strictly highest score. After the descending
        // sort this is 0 for any non-empty list, for example [0.9, 0.9, 0.7] gives 0. An empty
        // list, or one whose scores are all at most -1.0, gives -1, so no badge is shown.
        var maxScore = -1.0
        var returnIndex = -1
        for (i in 0 until mData.size) {
            if (mData[i].similarityDistance > maxScore) {
                maxScore = mData[i].similarityDistance
                returnIndex = i
            }
        }
        return returnIndex
    }

    override fun getItemCount(): Int {
        return mData.size
    }
    fun setCurrency(currency: Currency) {
        this.mCurrency = currency
    }


    fun setData(data: List<IdentifyContent>) {
        // Sorting a fresh list leaves the caller's list in its original order.
        val tempList = mutableListOf<IdentifyContent>()
        tempList.addAll(data)
        if (tempList.size > 1) {
            // Descending by similarityDistance, and sortWith is stable, so equal scores keep their
            // input order.
            tempList.sortWith(Comparator<IdentifyContent> { o1, o2 ->
                compareValues(o2.similarityDistance, o1.similarityDistance)
            })
        }
        mData.clear()
        mData.addAll(tempList)

        // Recomputed after each replacement so the badge follows the new ordering.
        mBestMatchPos = getBestMatch()
    }

    fun setOnBottomListener(listener: OnBottomOptListener) {
        this.mOnBottomOptListener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        // One CircleCrop option set is shared by both the obverse and reverse thumbnail loads.
        val options = RequestOptions().transform(CircleCrop())
        Glide.with(holder.itemView.context)
            .load(item.obverseThumbnail)
            .apply(options)
            .into(holder.ivObserveImg)
        Glide.with(holder.itemView.context)
            .load(item.reverseThumbnail)
            .apply(options)
            .into(holder.ivReverseImg)
        holder.tvName.text = item.title
        holder.tvIssuer.text = item.issuer.name
        // Shows, for example, minYear 1990 and maxYear 2005 as "1990~2005".
        holder.tvTimeRange.text = "${item.minYear}~${item.maxYear}"
        // Visibility is set on every bind, so a recycled view cannot keep a stale badge.
        holder.tvMatchBest.visibility = if (position == mBestMatchPos) View.VISIBLE else View.GONE
        holder.bottomOptContainer.setForceDarkTheme(ScanApp.flavor.forceDarkTheme())
        holder.bottomOptContainer.updateEventKey("CoinScan")
        // Text and icon colors differ only in dark mode (white90 versus white), and both fall back
        // to t1 otherwise.
        val textColor = if (ScanApp.flavor.forceDarkTheme()) {
            R.color.white90.resToColor()
        } else {
            R.color.t1.resToColor()
        }
        val iconHintColor = if (ScanApp.flavor.forceDarkTheme()) {
            R.color.white.resToColor()
        } else {
            R.color.t1.resToColor()
        }
        holder.bottomOptContainer.updateIconHint(iconHintColor)
        holder.bottomOptContainer.updateTextColor(textColor)
        // The favorite state comes from the single adapter-wide currency, so it is the same on
        // every card.
        holder.bottomOptContainer.updateFavorite(mCurrency != null && mCurrency!!.isFavorite, iconHintColor)
        // A new listener replaces the recycled view's old one on each bind. The callbacks carry no
        // position, so every card triggers the same adapter-level actions, and clicks are dropped
        // while no listener is set.
        holder.bottomOptContainer.setOnClickListener(object : ScanResultCommonBottomView.OnClickListener{
            override fun onResetScanClick() {
                mOnBottomOptListener?.onResetScanClick()
            }

            override fun onSaveImgClick() {
                mOnBottomOptListener?.onSaveImgClick()
            }

            override fun onSavePdfClick() {
                mOnBottomOptListener?.onSavePdfClick()
            }

            override fun onCollectClick() {
                mOnBottomOptListener?.onCollectClick()
            }
        })



    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_scan_coin_result,
                parent,
                false
            )
        )
    }


    interface OnBottomOptListener {
        fun onResetScanClick()
        fun onSaveImgClick()
        fun onSavePdfClick()
        fun onCollectClick()
    }

    /**
     * The views are looked up once per holder and reused across binds.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivObserveImg: ImageView = itemView.findViewById(R.id.iv_observe_img)
        val ivReverseImg: ImageView = itemView.findViewById(R.id.iv_reverse_img)
        val tvName: TextView = itemView.findViewById(R.id.tv_coin_name)
        val tvIssuer: TextView = itemView.findViewById(R.id.tv_issuer)
        val tvTimeRange: TextView = itemView.findViewById(R.id.tv_time_range)
        val tvMatchBest: TextView = itemView.findViewById(R.id.tv_best_match)
        val bottomOptContainer: ScanResultCommonBottomView = itemView.findViewById(R.id.view_bottom_container)

    }

}
