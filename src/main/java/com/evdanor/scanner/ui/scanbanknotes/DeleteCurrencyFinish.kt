/*
 * Deletes the shown currency by id through the repository.
 */
package com.evdanor.scanner.ui.scanbanknotes

import com.evdanor.scanner.model.currency.CurrencyHelper
import com.evdanor.scanner.ui.scancoin.ScanCurrencyRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun deleteCurrencyFinish(
    helper: CurrencyHelper,
    activity: ScanBanknotesResultActivity
) {
    val deleteRes = ScanCurrencyRepository.deleteCurrency(helper.currency.id)
    // Back on the main thread, the result screen closes unless the delete returned -1.
    withContext(Dispatchers.Main) {
        if (deleteRes != -1) {
            activity.finish()
        }
    }
}
