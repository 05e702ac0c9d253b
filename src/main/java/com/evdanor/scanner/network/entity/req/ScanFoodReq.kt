/*
 * Request body carrying a single img string.
 */
package com.evdanor.scanner.network.entity.req

data class ScanFoodReq(
    val img: String
)
