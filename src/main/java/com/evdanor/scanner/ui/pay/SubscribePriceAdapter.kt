/*
 * Shows the purchasable subscription products as a grid of price cards with exactly one
 * highlighted card, and reports which product is chosen. setData loads the list and preselects the
 * first entry, onBindViewHolder paints each card from the shared mSelectIndex, and a tap moves
 * that index and rebinds only the old and new cards. The listener is called from binding, each
 * time the selected card is drawn, so the caller learns about the initial selection as well as
 * later taps.
 */
package com.evdanor.scanner.ui.pay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.evdanor.scanner.extension.dpToPx
import com.evdanor.scanner.network.entity.resp.ProductGoods
import com.evdanor.scanner.ui.widget.AutoResizeTextView
import com.evdanor.scanner.utils.DimensUtil
import viewclick.onClick as click

class SubscribePriceAdapter : RecyclerView.Adapter<SubscribePriceAdapter.ViewHolder>() {

    private var mData = mutableListOf<ProductGoods>()
    /**
     * Position of the highlighted card in mData, or -1 before any data is set.
     */
    private var mSelectIndex = -1
    private var mListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Returns null instead of failing when mSelectIndex is -1 or outside mData, for example after
     * setData with an empty list, since the lookup exception is caught.
     */
    fun getSelectItem(): ProductGoods? {
        try {
            return mData[mSelectIndex]
        } catch (e: Exception) {

        }
        return null

    }

    fun setData(data: List<ProductGoods>) {
        this.mData.clear()
        this.mData.addAll(data)
        // Selects the first product on every reload, even if the list is empty.
        this.mSelectIndex = 0
    }

    fun setOnItemClick(listener: OnItemClickListener) {
        this.mListener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        holder.tvPrice.setText(item.getPrice())
        holder.tvDate.setText(item.name)
        if (mSelectIndex == position) {
            holder.tvDate.setTextColor(0xFFC28D62.toInt())
            holder.tvPrice.setTextColor(0xFFC28D62.toInt())
            holder.rlSelect.visibility = View.VISIBLE
            // Fires on every bind of the selected row, so rebinding the same card after scrolling
            // calls the listener again with the same product.
            mListener?.onItemClick(position, item)
        } else {
            holder.tvDate.setTextColor(holder.itemView.context.getResources().getColor(com.evdanor.scanner.R.color.t1))
            holder.tvPrice.setTextColor(holder.itemView.context.getResources().getColor(com.evdanor.scanner.R.color.t1))
            holder.rlSelect.visibility = View.GONE
        }
        // Text width budget: card width minus 30dp. With a 1080px screen and 48dp = 144px, 30dp =
        // 90px, that is (1080 - 144) / 2 - 90 = 378px.
        val maxSize =
            (((DimensUtil.getScreenWidth(holder.itemView.context) - 48f.dpToPx(
                holder.itemView.context
            )) / 2)).toInt() - 30f.dpToPx(holder.itemView.context)
        holder.tvDate.updateView(18f, 12f, maxSize.toInt())
        holder.tvPrice.updateView(30f, 15f, maxSize.toInt())

        holder.itemView.click {
            if (mSelectIndex != position) {
                // Rebinds the previous card first so it loses its highlight, then the newly
                // selected card, which also triggers the listener through onBindViewHolder.
                notifyItemChanged(mSelectIndex)
                mSelectIndex = position
                notifyItemChanged(mSelectIndex)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(com.evdanor.scanner.R.layout.item_vip_pay_price, parent, false)
        return ViewHolder(itemView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDate = itemView.findViewById<AutoResizeTextView>(com.evdanor.scanner.R.id.tv_date)
        val tvPrice = itemView.findViewById<AutoResizeTextView>(com.evdanor.scanner.R.id.tv_price)
        val rlSelect = itemView.findViewById<RelativeLayout>(com.evdanor.scanner.R.id.rl_select)

        init {
            // Half of the screen width minus 48dp, with a 156:94 width to height ratio
            val layoutParams = itemView.layoutParams
            // With a 1080px screen and 48dp = 144px the card is 468px wide and 468 * 94 / 156 =
            // 282px tall.
            layoutParams.width = ((DimensUtil.getScreenWidth(itemView.context) - 48f.dpToPx(itemView.context)) / 2).toInt()
            layoutParams.height = layoutParams.width * 94 / 156
            itemView.layoutParams = layoutParams
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, goods: ProductGoods)
    }
}
