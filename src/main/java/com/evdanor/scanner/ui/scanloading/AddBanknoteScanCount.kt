package com.evdanor.scanner.ui.scanloading

import app.network2.ApiResponse
import com.evdanor.scanner.network.ApiService
import com.evdanor.scanner.network.entity.req.AddScanCountReq

// Scan type 2 is used for banknote scans.
suspend fun ApiService.addBanknoteScanCount(): ApiResponse<Void> {
    // Coin scans send 1 through addCoinScanCount, so keep the two values distinct.
    return this.addScanCount(
        AddScanCountReq(2)
    )
}
