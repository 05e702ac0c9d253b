/*
 * Asks the API service to add one to the scan count and returns its response unchanged.
 */
package com.evdanor.scanner.ui.scancoin

import com.evdanor.scanner.network.ApiService
import com.evdanor.scanner.network.entity.req.AddScanCountReq
import app.network2.ApiResponse

suspend fun requestAddScanCount(service: ApiService): ApiResponse<Void> {
    return service.addScanCount(AddScanCountReq(1))
}
