/*
 * Toggles the currency's favorite flag, saves it through the repository, then on the main thread
 * either refreshes the result adapter or reverts the flag.
 */
package com.evdanor.scanner.ui.scanbanknotes

import com.evdanor.scanner.model.currency.CurrencyHelper
import com.evdanor.scanner.ui.scancoin.ScanCurrencyRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun collectClickUpdate(
    helper: CurrencyHelper,
    activity: ScanBanknotesResultActivity
) {
    helper.currency.isFavorite = !helper.currency.isFavorite
    val updateCurrencyRes = ScanCurrencyRepository.updateCurrency(helper.currency)
    withContext(Dispatchers.Main) {
        // A result of -1L marks a failed update; any other value counts as success.
        if (updateCurrencyRes != -1L) {
            activity.mAdapter?.setCurrency(helper.currency)
            activity.mAdapter?.notifyDataSetChanged()
        } else {
            // Update failed: undo the favorite toggle
            helper.currency.isFavorite = !helper.currency.isFavorite
        }
    }
}
