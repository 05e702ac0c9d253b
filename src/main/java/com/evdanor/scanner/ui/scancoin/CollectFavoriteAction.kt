/*
 * Flips a currency's favorite flag, saves it through the repository, then on the main thread
 * either refreshes the adapter or reverts the flag.
 */
package com.evdanor.scanner.ui.scancoin

import com.evdanor.scanner.model.currency.CurrencyHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ScanCoinResultActivity.collectFavoriteAction(helper: CurrencyHelper) {
    // The flag changes before the save, so the failure branch must flip it back.
    helper.currency.isFavorite = helper.currency.isFavorite.not()
    val result = ScanCurrencyRepository.updateCurrency(helper.currency)
    withContext(Dispatchers.Main) {
        if (result != -1L) {
            mAdapter?.setCurrency(helper.currency)
            mAdapter?.notifyDataSetChanged()
        } else {
            // Update failed: undo the local toggle
            helper.currency.isFavorite = helper.currency.isFavorite.not()
        }
    }
}
