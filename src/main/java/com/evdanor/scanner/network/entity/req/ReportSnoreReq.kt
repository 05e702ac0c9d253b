/*
 * Wraps a list of ReportSnoreInfo entries so they are sent together in one request body.
 */
package com.evdanor.scanner.network.entity.req

data class ReportSnoreReq(
    val list: List<ReportSnoreInfo>
)
