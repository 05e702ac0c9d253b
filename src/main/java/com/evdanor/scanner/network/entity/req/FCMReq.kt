/*
 * Request payload carrying one token string; none of its fields has a default.
 */
package com.evdanor.scanner.network.entity.req

data class FCMReq(
    val token: String,
)
