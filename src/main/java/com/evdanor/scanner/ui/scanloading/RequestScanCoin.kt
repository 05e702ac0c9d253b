/*
 * Suspends while the shared network helper sends the coin scan-count request; a failed request is
 * not passed back to the caller.
 */
package com.evdanor.scanner.ui.scanloading

import app.utils.CommonUtils
import com.evdanor.scanner.network.NetApi

suspend fun BaseScanLoadingOrFailActivity.requestScanCoin() {
    CommonUtils.requestNetData(NetApi) { addCoinScanCount() }.let {
        if (it.error == null) {
            it.data
        }
    }
}
