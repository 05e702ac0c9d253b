/*
 * Request payload holding one integer type value, used as the request's only field.
 */
package com.evdanor.scanner.network.entity.req

data class AddScanCountReq(
    val type:Int
)
