/*
 * Shows a list of recognised food items, each with its name, calories, and the gram amounts and
 * percentages of fat, protein and carbohydrate. A caller supplies rows through setData, may
 * register a listener, and sets the release flag through updateReleaseLock. On every bind,
 * onBindViewHolder reads that shared state to decide whether the first row shows its numbers or a
 * lock view. Tapping the lock only reports the row position to the listener; the adapter never
 * unlocks anything by itself.
 */
package com.evdanor.scanner.ui.scanfood

import numbers.NumberFormatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evdanor.scanner.R
import com.evdanor.scanner.extension.resToString
import com.evdanor.scanner.network.entity.resp.IdentifyFoodContent
import com.evdanor.scanner.utils.UserControl
import viewclick.ViewClickBinder

class ScanFoodDetailAdapter : RecyclerView.Adapter<ScanFoodDetailAdapter.ViewHolder>() {

    /**
     * Backing list that setData replaces wholesale. It can never be set to empty, because setData
     * ignores null or empty input.
     */
    private val mData = mutableListOf<IdentifyFoodContent>()
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Zero keeps the first row locked for non-VIP users; any other value unlocks it.
     */
    private var mReleaseLock = 0

    interface OnItemClickListener {
        fun onReleaseLock(position: Int)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * A null or empty list returns early, so the previous rows stay on screen instead of being
     * cleared. Otherwise the rows are copied in and the whole list is redrawn.
     */
    fun setData(data: List<IdentifyFoodContent>?) {
        if (data.isNullOrEmpty()) {
            return
        }
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickListener = listener
    }

    /**
     * Only stores the flag and does not notify the adapter. Rows already bound keep their lock
     * state until the caller triggers a rebind, for example through setData or
     * notifyItemChanged(0).
     */
    fun updateReleaseLock(releaseLock: Int) {
        mReleaseLock = releaseLock
    }

    /**
     * Each number is formatted and joined with a unit: calories get the kcal string, amounts get
     * the gram string, and ratios get a literal percent sign.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = mData[position]
        holder.tvName.text = entity.name
        holder.tvKcalvalue.text =
            NumberFormatter.formatNumber(entity.calories) + resToString(R.string.App_Kcal_Unit)
        holder.tvFatvalue.text = NumberFormatter.formatNumber(entity.fat) + resToString(R.string.App_Unit_Gram)
        holder.tvFatScale.text = NumberFormatter.formatNumber(entity.fatRatio) + "%"
        holder.tvProteinValue.text =
            NumberFormatter.formatNumber(entity.protein) + resToString(R.string.App_Unit_Gram)
        holder.tvProteinScale.text = NumberFormatter.formatNumber(entity.proteinRatio) + "%"
        holder.tvCarbohydrateValue.text =
            NumberFormatter.formatNumber(entity.carbohydrate) + resToString(R.string.App_Unit_Gram)
        holder.tvCarbohydrateScale.text = NumberFormatter.formatNumber(entity.carbohydrateRatio) + "%"
        // Only the first item is locked for non-VIP users until it has been released
        if (position == 0 && !UserControl.isVip() && mReleaseLock == 0) {
            // INVISIBLE rather than GONE keeps the hidden content's layout space while the lock
            // shows. Example: at position 0, for a non-VIP user with mReleaseLock 0, the lock is
            // shown; after updateReleaseLock(1) and a rebind, the content is shown.
            holder.llContainer.visibility = View.INVISIBLE
            holder.clLock.visibility = View.VISIBLE
        } else {
            holder.clLock.visibility = View.GONE
            holder.llContainer.visibility = View.VISIBLE
        }
        // The handler is set again on every bind and captures this bind's position. It does
        // nothing when no listener is set, and the lock view is visible, and so tappable, only on
        // row 0 in the locked state.
        ViewClickBinder.onClick(holder.clLock) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener!!.onReleaseLock(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_scan_food_detail, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * Each holder looks up its views once, at creation, so later binds reuse the same references.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val tvKcalvalue: TextView = itemView.findViewById(R.id.tv_kcal_value)
        val tvFatvalue: TextView = itemView.findViewById(R.id.tv_fat_value)
        val tvFatScale: TextView = itemView.findViewById(R.id.tv_fat_scale)
        val tvProteinScale: TextView = itemView.findViewById(R.id.tv_protein_scale)
        val tvProteinValue: TextView = itemView.findViewById(R.id.tv_protein_value)
        val tvCarbohydrateScale: TextView = itemView.findViewById(R.id.tv_carbohydrate_scale)
        val tvCarbohydrateValue: TextView = itemView.findViewById(R.id.tv_carbohydrate_value)
        val clLock: ConstraintLayout = itemView.findViewById(R.id.cl_lock)
        val llContainer: LinearLayout = itemView.findViewById(R.id.ll_container)
    }
}
