/*
 * Request body carrying the single numeric id of one news item.
 */
package com.evdanor.scanner.network.news.entity

data class NewsInfoReq(
    val news_id:Long
)
