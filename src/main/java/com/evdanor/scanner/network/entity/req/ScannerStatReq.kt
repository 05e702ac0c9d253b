/*
 * Request body pairing a func_id with a count.
 */
package com.evdanor.scanner.network.entity.req

data class ScannerStatReq(
    val func_id: Int,
    val count: Int
)
