/*
 * Request body with three identifier strings, each defaulting to an empty string so callers can
 * pass only some.
 */
package com.evdanor.scanner.network.entity.req

data class UpdateAfInfoReq(
    val advertising_id: String = "",
    val appsflyer_id: String = "",
    val firebase_id: String = ""
)
