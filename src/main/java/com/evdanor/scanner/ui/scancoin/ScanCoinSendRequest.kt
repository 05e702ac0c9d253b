/*
 * Reports one coin scan to the server through requestAddScanCount and ignores the response,
 * whether it succeeds or fails.
 */
package com.evdanor.scanner.ui.scancoin

import app.utils.CommonUtils
import app.network2.ResultWrapper
import com.evdanor.scanner.network.NetApi
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.sendScanCoinRequest() {
    val result: ResultWrapper<Void> = CommonUtils.requestNetData(NetApi) { requestAddScanCount(it) }
    if (result.error == null && result.value != null) {
        // 返回结果无需处理
    }
}
