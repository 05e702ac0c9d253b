/*
 * Request payload with one integer type selecting which image resources to list.
 */
package com.evdanor.scanner.network.entity.req

data class ImageResourceListReq(
    val type:Int
)
