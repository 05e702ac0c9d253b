/*
 * Deletes the currency by id and closes the activity on the main thread unless the repository
 * returns -1.
 */
package com.evdanor.scanner.ui.scancoin

import com.evdanor.scanner.model.currency.CurrencyHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ScanCoinResultActivity.deleteCurrencyAction(helper: CurrencyHelper) {
    val result = ScanCurrencyRepository.deleteCurrency(helper.currency.id)
    withContext(Dispatchers.Main) {
        if (result != -1) {
            finish()
        }
    }
}
