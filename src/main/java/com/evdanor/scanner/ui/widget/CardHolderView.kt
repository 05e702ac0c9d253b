/*
 * A home-screen entry for loyalty cards that inflates its layout, wires its clicks and reports a
 * show event on construction. attach reads the card count from the database on the IO dispatcher,
 * then sets hasPackData, the add button's visibility and the subtitle on the main thread. The root
 * click reads hasPackData to either open the card pack screen or run the add button's scan action.
 * Until attach's query finishes, hasPackData is false, so an early root click takes the scan path.
 */
package com.evdanor.scanner.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import viewclick.ViewClickBinder
import com.evdanor.scanner.R
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.databinding.LayoutCardHolderBinding
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.loyaltycard.LoyaltyCardPackActivity
import com.evdanor.scanner.ui.scanning.ScanCodeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CardHolderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: LayoutCardHolderBinding =
        LayoutCardHolderBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Written only by attach after its count query; read by the root click handler.
     */
    private var hasPackData = false

    init {
        ViewClickBinder.bind(binding.root) {
            EventReport.track("Home_MyCard_Click")
            // The "new" badge is hidden on the first click, and attach reads the same flag to
            // decide its visibility later.
            if (CacheControl.homeCardPackNew) {
                CacheControl.homeCardPackNew = false
                binding.tvNew.visibility = GONE
            }

            if (hasPackData) {
                LoyaltyCardPackActivity.start(context)
            } else {
                // performClick runs ivAdd's handler even while ivAdd is GONE, reusing its scanner
                // launch.
                binding.ivAdd.performClick()
            }
        }
        ViewClickBinder.bind(binding.ivAdd, {
            EventReport.track("Home_MyCard_Click")
            ScanCodeActivity.launch(context, "entranceLoyaltyCard")
        })
        // Reported each time a view is constructed, not when it becomes visible.
        EventReport.track("Home_MyCard_Show")
    }

    fun attach(lifecycleOwner: LifecycleOwner) {
        binding.tvNew.visibility = if (CacheControl.homeCardPackNew) VISIBLE else GONE
        lifecycleOwner.lifecycleScope.launch {
            val count = withContext(Dispatchers.IO) {
                DataDatabase.getInstance().loyaltyCardDao().getCount()
            }
            hasPackData = count > 0
            binding.ivAdd.visibility = if (!hasPackData) GONE else VISIBLE
            // For example, a count of 1 uses App_loyalty_card_pack_count2 and a count of 3 uses
            // App_loyalty_card_pack_count, both formatted with the count as a string.
            binding.tvSubtitle.text = if (hasPackData) {
                context.getString(
                    if (count > 1) R.string.App_loyalty_card_pack_count
                    else R.string.App_loyalty_card_pack_count2, count.toString()
                )
            } else {
                context.getString(R.string.App_loyalty_card_pack_subtitle)
            }
        }
    }
}
