/*
 * Binds each store definition to a row that shows the store name and a card design preview. The
 * preview is drawn from the store's colour, name and resolved logo URL.
 */
package com.evdanor.scanner.ui.loyaltycard

import com.chad.library.adapter.base.BaseQuickAdapter
import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdanor.scanner.R
import com.evdanor.scanner.loyaltycard.StoreDefinition
import com.evdanor.scanner.loyaltycard.resolveLogoUrl
import com.evdanor.scanner.ui.widget.LoyaltyCardDesignPreviewView

class LoyaltyCardStoreRowAdapter :
    BaseQuickAdapter<StoreDefinition, BaseViewHolder>(R.layout.item_loyalty_card_store, null) {

    /**
     * This opaque light grey fills the preview slot for stores that have no colour.
     */
    private val fallbackSlotColor = Color.argb(255, 0xF5, 0xF5, 0xF5)

    override fun convert(holder: BaseViewHolder, item: StoreDefinition) {
        val title = item.name
        holder.setText(R.id.tv_store_name, title)
        // A null store colour falls back to fallbackSlotColor, and the row's name text doubles as
        // the preview title.
        holder.getView<LoyaltyCardDesignPreviewView>(R.id.design_preview).refresh(
            item.color?.toArgb() ?: fallbackSlotColor,
            title,
            item.resolveLogoUrl(),
            true
        )
    }
}
