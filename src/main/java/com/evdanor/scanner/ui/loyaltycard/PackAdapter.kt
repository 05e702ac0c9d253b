/*
 * Binds loyalty card entities into pack rows with BaseQuickAdapter and chooses which color feeds
 * each row's design preview.
 */
package com.evdanor.scanner.ui.loyaltycard

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdanor.scanner.R
import com.evdanor.scanner.model.loyaltycard.LoyaltyCardEntity
import com.evdanor.scanner.ui.widget.LoyaltyCardDesignPreviewView
import viewclick.onClick as click

/** Shows each card's name and design preview; a click on a row reports its card. */
internal class PackAdapter(
    private val onClick: (LoyaltyCardEntity) -> Unit,
) : BaseQuickAdapter<LoyaltyCardEntity, BaseViewHolder>(R.layout.item_loyalty_card_pack) {

    /**
     * Replaces the whole list through setList rather than applying a diff.
     */
    fun submit(newList: List<LoyaltyCardEntity>) {
        setList(newList)
    }

    public override fun convert(holder: BaseViewHolder, item: LoyaltyCardEntity) {
        holder.getView<TextView>(R.id.tv_name).text = item.cardName
        // When logoSource is 2, the store color is used if it is non-null, falling back to
        // cardColor. For any other value, cardColor is always used.
        val isStoreLogo = item.logoSource == 2
        val storeColor = if (isStoreLogo) item.storeColor else null
        holder.getView<LoyaltyCardDesignPreviewView>(R.id.design_preview).refresh(
            storeColor ?: item.cardColor,
            item.cardName,
            item.imageUrl,
            isStoreLogo,
        )
        // The listener is re-set on every bind, so a recycled row reports its current item.
        holder.itemView.click { onClick(item) }
    }
}
