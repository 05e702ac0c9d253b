/*
 * Stores the first identified currency on the result screen, reports its most similar type, then
 * continues result handling.
 */
package com.evdanor.scanner.ui.scanbanknotes

import com.evdanor.scanner.model.currency.CurrencyHelper
import com.evdanor.scanner.repository.FunctionUseRepository

internal fun sendRequestPost(
    activity: ScanBanknotesResultActivity,
    currencyHelperList: List<CurrencyHelper>
) {
    // The list must be non-empty, or index 0 throws.
    activity.mCurrencyHelper = currencyHelperList[0]
    // Null or empty types post nothing.
    activity.mCurrencyHelper?.identifyCurrencyNetResp?.types?.maxByOrNull { it.similarityDistance }?.let { identifyContent ->
        FunctionUseRepository.postScanBanknotes(identifyContent)
    }
    activity.doOptAfterObtainResult(true)
}
