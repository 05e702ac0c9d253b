/*
 * Recommendation request: token and type are required, and both category ids default to null.
 */
package com.evdanor.scanner.network.news.entity

data class RecommendNewsReq(
    val token: String?,
    val type: Int,
    val top_category_id: Int? = null,
    val category_id: Int? = null
)
