/*
 * Shows the invalid-image view only when response data exists and its invalid field is 1; null
 * data or any other value shows the request-fail view.
 */
package com.evdanor.scanner.ui.scancoin

import com.evdanor.scanner.network.entity.resp.IdentifyCurrencyResp
import app.network2.ResultWrapper

suspend fun ScanCoinResultActivity.showInvalidOrFailAction(
    result: ResultWrapper<IdentifyCurrencyResp>) {
    val resp = result.data
    if (resp != null && resp.invalid == 1) {
        showInvalidImgView()
    } else {
        showRequestFailView()
    }
}
