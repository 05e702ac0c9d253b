/*
 * Manages two image slots for the coin scan: slot 0 fills first and slot 1 second. Deleting slot 0
 * moves slot 1's image down, so slot 1 is only selected while slot 0 is. addData and the delete
 * handler index slots 0 and 1 directly, so setData must first supply at least two items.
 * getStringList returns the selected paths in slot order.
 */
package com.evdanor.scanner.ui.scancoin

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.evdanor.scanner.R
import viewclick.onClick

class ScanCoinSelectImgAdapter : RecyclerView.Adapter<ScanCoinSelectImgAdapter.ViewHolder>() {

    private val mData = mutableListOf<SelectItemBean>()
    private var mListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, itemBean: SelectItemBean)
        fun onDelete(position: Int)
    }

    /**
     * isSelect marks a slot as holding an image at path; an empty slot keeps isSelect false.
     */
    data class SelectItemBean(var isSelect: Boolean, var path: String)

    fun addData(path: String) {
        /**
         * When slot 1 is filled, both slots are full and the new path is dropped.
         */
        if (mData[1].isSelect) {
            return
        }
        if (!mData[0].isSelect) {
            mData[0].isSelect = true
            mData[0].path = path
        } else if (!mData[1].isSelect) {
            mData[1].isSelect = true
            mData[1].path = path
        }
        notifyDataSetChanged()
    }


    fun setData(data: List<SelectItemBean>) {
        mData.clear()
        mData.addAll(data)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * For example, [(true,"a"), (false,"")] gives ["a"]. A selected slot with an empty path is
     * also skipped.
     */
    fun getStringList(): List<String> {
        val result = mutableListOf<String>()
        for (item in mData) {
            if (item.isSelect && item.path.isNotEmpty()) {
                result.add(item.path)
            }
        }
        return result
    }

    /**
     * Returns the adapter's own backing list, so the caller sees later changes to the slots.
     */
    fun getData(): List<SelectItemBean> {
        return mData
    }

    fun setListener(listener: OnItemClickListener) {
        this.mListener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        holder.ivSelect.visibility = if (item.isSelect) View.VISIBLE else View.GONE
        holder.viewUnselect.visibility = if (!item.isSelect) View.VISIBLE else View.GONE
        holder.ivDelete.visibility = if (item.isSelect) View.VISIBLE else View.GONE
        if (item.isSelect) {
            // The file is decoded on every bind. BitmapFactory returns null for an unreadable
            // path, which leaves the image blank.
            holder.ivSelect.setImageBitmap(BitmapFactory.decodeFile(item.path))
        } else {
            holder.ivSelect.setImageBitmap(null)
        }

        // position is captured at bind time. notifyDataSetChanged rebinds every row, so the
        // captured positions are refreshed after each change.
        holder.ivDelete.onClick {
            when (position) {
                0 -> {
                    // Slot 0 stays selected and takes slot 1's path, for example [a, b] becomes
                    // [b, empty].
                    if (mData[1].isSelect) {
                        mData[0].path = mData[1].path
                        mData[1].path = ""
                        mData[1].isSelect = false
                    } else {
                        mData[0].isSelect = false
                        mData[1].path = ""
                    }
                }
                // Positions other than 0 and 1 change nothing, but they still refresh and notify
                // the listener.
                1 -> {
                    mData[position].isSelect = false
                    mData[position].path = ""
                }
            }
            notifyDataSetChanged()
            // The listener runs after the slots have already been updated.
            mListener?.onDelete(position)
        }

        holder.itemView.onClick {
            // Clicks on empty slots are ignored.
            if (!item.isSelect) {
                return@onClick
            }
            mListener?.onItemClick(position, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_scan_plant_select_img,
                parent,
                false
            )
        )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivSelect: ImageView = itemView.findViewById(R.id.iv_select)
        val viewUnselect: View = itemView.findViewById(R.id.view_unselect)
        val ivDelete: ImageView = itemView.findViewById(R.id.iv_delete)
    }

}
