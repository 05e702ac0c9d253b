/*
 * Request payload with one page_no integer selecting which page is requested.
 */
package com.evdanor.scanner.network.entity.req

data class FoodReq(
    val page_no: Int
)
