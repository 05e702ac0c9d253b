/*
 * Makes the first scan result the current currency, reports one of its types, then continues
 * result handling with true.
 */
package com.evdanor.scanner.ui.scancoin

import com.evdanor.scanner.model.currency.CurrencyHelper
import com.evdanor.scanner.repository.FunctionUseRepository

suspend fun ScanCoinResultActivity.postScanCoinAction(list: List<CurrencyHelper>) {
    // An empty list throws here, before anything is reported.
    mCurrencyHelper = list[0]

    // Report the type with the highest similarity distance
    mCurrencyHelper?.identifyCurrencyNetResp?.types?.maxByOrNull { it.similarityDistance }?.let {
        FunctionUseRepository.postScanCoin(it)
    }

    doOptAfterObtainResult(true)
}
