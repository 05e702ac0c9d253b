package com.evdanor.scanner.ui.scanloading

import app.network2.ApiResponse
import com.evdanor.scanner.network.ApiService
import com.evdanor.scanner.network.entity.req.AddScanCountReq

// Scan type 1 is used for coin scans.
suspend fun ApiService.addCoinScanCount(): ApiResponse<Void> {
    // Banknote scans send 2 through addBanknoteScanCount, so keep the two values distinct.
    return this.addScanCount(
        AddScanCountReq(1)
    )
}
