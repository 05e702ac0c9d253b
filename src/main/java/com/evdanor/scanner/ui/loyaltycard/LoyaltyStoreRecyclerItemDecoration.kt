/*
 * Adds a fixed gap above every store row and an extra gap only beneath the last row.
 */
package com.evdanor.scanner.ui.loyaltycard

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdanor.scanner.extension.dpToPx

class LoyaltyStoreRecyclerItemDecoration(
    private val spacePx: Int,
    private val lastBottomExtraPx: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val pos = parent.getChildAdapterPosition(view)
        // Rows without an adapter position, such as ones being removed, keep zero offsets.
        if (pos == RecyclerView.NO_POSITION) return

        // With no adapter, count is 0 and lastIndex is −1, so no row gets the extra bottom gap.
        val count = parent.adapter?.itemCount ?: 0
        val lastIndex = count - 1
        // Example: with 5 items, lastIndex is 4, so only position 4 gets lastBottomExtraPx and the
        // others get 0.
        outRect.bottom = if (pos == lastIndex) lastBottomExtraPx else 0
        outRect.top = spacePx
    }

    companion object {
        /**
         * Builds the decoration with an 8dp gap above each row and 12dp under the last one.
         */
        fun default(context: Context): LoyaltyStoreRecyclerItemDecoration {
            val spacePx = 8.dpToPx(context).toInt()
            val lastBottomExtraPx = 12f.dpToPx().toInt()
            return LoyaltyStoreRecyclerItemDecoration(
                spacePx = spacePx,
                lastBottomExtraPx = lastBottomExtraPx,
            )
        }
    }
}
