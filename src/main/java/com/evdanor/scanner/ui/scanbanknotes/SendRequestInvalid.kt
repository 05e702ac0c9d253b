/*
 * Shows the invalid-image view when the response's invalid flag is 1; otherwise, including a null
 * value, shows the request-failure view.
 */
package com.evdanor.scanner.ui.scanbanknotes

import com.evdanor.scanner.network.entity.resp.IdentifyCurrencyResp
import app.network2.ResultWrapper

private fun sendRequestInvalid(response: ResultWrapper<*>, activity: ScanBanknotesResultActivity) {
    (response.value as IdentifyCurrencyResp?)?.let {
        if (it.invalid == 1) {
            activity.showInvalidImgView()
        } else {
            activity.showRequestFailView()
        }
    } ?: activity.showRequestFailView()
}
