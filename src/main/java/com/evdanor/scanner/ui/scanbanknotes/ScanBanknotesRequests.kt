/*
 * Reports one scan to the server through NetApi.requestNetData and ignores the reply.
 */
package com.evdanor.scanner.ui.scanbanknotes

import com.evdanor.scanner.network.NetApi
import com.evdanor.scanner.network.entity.req.AddScanCountReq
import com.evdanor.scanner.network.requestNetData

internal suspend fun sendScanCountRequest() {
    // requestNetData runs the addScanCount call and returns a result with separate error and data
    // fields.
    val result = NetApi.requestNetData {
        addScanCount(AddScanCountReq(2))
    }
    // A successful result of this request carries no payload
    if (result.error == null) {
        val data = result.data
        if (data != null) {
            data as Void
        }
    }
}
