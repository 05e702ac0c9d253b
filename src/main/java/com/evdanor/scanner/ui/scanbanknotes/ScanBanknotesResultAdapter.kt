/*
 * Shows banknote identification results in a RecyclerView, one row per IdentifyContent. setData
 * copies the incoming list, sorts it by similarityDistance from high to low and records the index
 * of the highest value, which onBindViewHolder uses to show the best-match label on that row
 * alone. setCurrency supplies the favorite state that every row reads at bind time.
 * setOnBottomListener supplies the handler that every row's action bar reads at click time.
 * Neither setData nor setCurrency notifies the RecyclerView, so rows already bound keep their old
 * content until the caller triggers a refresh.
 */
package com.evdanor.scanner.ui.scanbanknotes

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

class ScanBanknotesResultAdapter : RecyclerView.Adapter<ScanBanknotesResultAdapter.ViewHolder>() {

    private var mCurrency: Currency? = null
    private var mOnBottomOptListener: OnBottomOptListener? = null

    private val mData = mutableListOf<IdentifyContent>()
    /**
     * Stays -1 when the list is empty, so no row matches it and no label is shown.
     */
    private var mBestMatchPos = -1

    /**
     * Linear scan with a strict comparison, so on ties the first index wins. After the descending
     * sort in setData this is 0 for any non-empty list: for values [0.9, 0.7] it returns 0. Values
     * at or below -1.0 are never selected.
     */
    private fun getBestMatch(): Int {
        var maxValue = -1.0
        var index = -1
        for (i in 0 until mData.size) {
            val item = mData[i]
            if (item.similarityDistance > maxValue) {
                maxValue = item.similarityDistance
                index = i
            }
        }
        return index
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun setCurrency(currency: Currency) {
        this.mCurrency = currency
    }

    /**
     * The input is copied so that later changes to the caller's list do not alter the adapter's
     * data.
     */
    fun setData(data: List<IdentifyContent>) {
        val mutable = mutableListOf<IdentifyContent>()

        mutable.addAll(data)

        // Sorting is skipped for lists of zero or one item, where order cannot change.
        if (mutable.size > 1) {
            mutable.sortByDescending {
                it.similarityDistance
            }
        }
        mData.clear()
        mData.addAll(mutable)
        mBestMatchPos = getBestMatch()
    }

    fun setOnBottomListener(onBottomOptListener: OnBottomOptListener) {
        mOnBottomOptListener = onBottomOptListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mData[position]

        Glide.with(holder.itemView.context).load(data.obverseThumbnail)
            .into(holder.ivObserveImg)
        Glide.with(holder.itemView.context).load(data.reverseThumbnail)
            .into(holder.ivReverseImg)

        holder.tvName.text = data.title
        holder.tvIssuer.text = data.issuer.name
        holder.tvTimeRange.text = "${data.minYear}~${data.maxYear}"
        // GONE must be set explicitly because holders are recycled and may still carry VISIBLE
        // from an earlier position.
        holder.tvMatchBest.visibility = if (position == mBestMatchPos) {
            View.VISIBLE
        } else {
            View.GONE
        }
        holder.bottomOptContainer.updateEventKey("Banknotes")
        // A forced dark theme uses white90 text and white icons; otherwise both use t1.
        val textColor = if (ScanApp.flavor.forceDarkTheme()) {
            resToColor(R.color.white90)
        } else {
            resToColor(R.color.t1)
        }
        val iconColor = if (ScanApp.flavor.forceDarkTheme()) resToColor(R.color.white) else resToColor(
            R.color.t1
        )
        holder.bottomOptContainer.updateIconHint(iconColor)
        holder.bottomOptContainer.updateTextColor(textColor)

        // Shows as not favorite when no currency has been set.
        holder.bottomOptContainer.updateFavorite(mCurrency?.isFavorite == true, iconColor)
        // A new forwarding listener is installed on each bind. It reads mOnBottomOptListener when
        // clicked, so a handler set later still receives clicks, and clicks do nothing while none
        // is set.
        holder.bottomOptContainer.setOnClickListener(object :
            ScanResultCommonBottomView.OnClickListener {
            override fun onCollectClick() {
                mOnBottomOptListener?.onCollectClick()
            }

            override fun onResetScanClick() {
                mOnBottomOptListener?.onResetScanClick()
            }

            override fun onSaveImgClick() {
                mOnBottomOptListener?.onSaveImgClick()
            }

            override fun onSavePdfClick() {
                mOnBottomOptListener?.onSavePdfClick()
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The night layout is chosen by the same flavor check used for colors. attachToRoot is
        // false because the RecyclerView attaches the row itself.
        val mItemView = LayoutInflater.from(parent.context)
            .inflate(if (ScanApp.flavor.forceDarkTheme()) R.layout.item_scan_banknotes_result_night else R.layout.item_scan_banknotes_result, parent, false)
        return ViewHolder(mItemView)
    }


    /**
     * Resolves each row's views once when it is created, so binding does no lookups.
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

    interface OnBottomOptListener {
        fun onCollectClick()

        fun onResetScanClick()

        fun onSaveImgClick()

        fun onSavePdfClick()
    }
}
