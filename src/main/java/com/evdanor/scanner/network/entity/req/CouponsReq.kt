/*
 * Request payload with one integer type field; it has no other data.
 */
package com.evdanor.scanner.network.entity.req

data class CouponsReq(
    val type: Int,
)
