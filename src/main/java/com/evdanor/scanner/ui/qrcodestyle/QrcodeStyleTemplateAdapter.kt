/*
 * Shows the available QR code style templates as a grid of square preview images and tracks which
 * template the user has picked. Selection is kept as a template object and compared by id, so it
 * survives reloading the list and need not appear in it. setData supplies the templates together
 * with the initial choice, a tap replaces the choice and redraws the grid, and getSelectItem and
 * jumpSelectItemIndex let the caller read the choice back.
 */
package com.evdanor.scanner.ui.qrcodestyle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evdanor.scanner.extension.dpToPx
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.network.entity.resp.QrcodeStyleTemplate
import com.evdanor.scanner.ui.widget.RoundedImageView
import com.evdanor.scanner.utils.DimensUtil
import viewclick.onClick as click

class QrcodeStyleTemplateAdapter : RecyclerView.Adapter<QrcodeStyleTemplateAdapter.ViewHolder>() {

    private var mData = mutableListOf<QrcodeStyleTemplate>()
    private var mBarcode: Barcode? = null
    private var mSelectTemplate: QrcodeStyleTemplate? = null

    override fun getItemCount(): Int {
        return mData.size
    }

    fun getSelectItem(): QrcodeStyleTemplate? {
        return mSelectTemplate
    }

    /**
     * Finds the list position of the selected template by id, returning -1 when nothing is
     * selected or the selected template is not in mData.
     */
    fun jumpSelectItemIndex(): Int {
        for (index in 0 until mData.size) {
            var item = mData[index]
            if (mSelectTemplate != null && item.id == mSelectTemplate!!.id) return index
        }
        return -1
    }

    /**
     * The initial template is stored as the selection even if no entry in list has its id.
     */
    fun setData(list: List<QrcodeStyleTemplate>, barcode: Barcode, initTemplate: QrcodeStyleTemplate) {
        this.mBarcode = barcode
        this.mSelectTemplate = initTemplate
        this.mData.clear()
        this.mData.addAll(list)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        Glide.with(holder.ivContent.context).load(item.previewUrl).into(holder.ivContent)

        // Matches by id rather than by object, so an equal template from a fresh list still shows
        // as selected.
        if (mSelectTemplate != null && item.id == mSelectTemplate!!.id) {
            holder.viewSelect.visibility = View.VISIBLE
            holder.flSelectSign.visibility = View.VISIBLE
        } else {
            holder.viewSelect.visibility = View.GONE
            holder.flSelectSign.visibility = View.GONE
        }
        holder.itemView.click {
            // Tapping the already selected template does nothing.
            if (mSelectTemplate != null && item.id == mSelectTemplate!!.id) {

            } else {
                mSelectTemplate = item
                // Redraws every row, because the previous selection is held only as an object and
                // its position is not kept.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(com.evdanor.scanner.R.layout.item_qrcode_style_template, parent, false)
        return ViewHolder(itemView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivContent = itemView.findViewById<RoundedImageView>(com.evdanor.scanner.R.id.view_overlay)
        val viewSelect = itemView.findViewById<View>(com.evdanor.scanner.R.id.view_selected)
        val flSelectSign = itemView.findViewById<FrameLayout>(com.evdanor.scanner.R.id.fl_select_sign)

        init {
            // Square item: half of the screen width minus 48dp
            var maxSize = ((DimensUtil.getScreenWidth(itemView.context) - 48f.dpToPx(itemView.context)) / 2).toInt()
            itemView.layoutParams.width = maxSize
            itemView.layoutParams.height = maxSize
            itemView.requestLayout()
        }
    }
}
