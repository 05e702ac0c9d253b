/*
 * Sends one banknote scan count through requestNetData and returns early when the result carries
 * an error.
 */
package com.evdanor.scanner.ui.scanloading

import com.evdanor.scanner.network.NetApi
import com.evdanor.scanner.network.requestNetData

suspend fun BaseScanLoadingOrFailActivity.loadBanknoteScanCount() {
    val scanRes = NetApi.requestNetData<Void> {
        addBanknoteScanCount()
    }

    scanRes.error?.let {
        return@loadBanknoteScanCount
    }

    scanRes.value

    // Errors from the count request are ignored.
}
