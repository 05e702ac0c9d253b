/*
 * Pairs an integer type with an optional token string.
 */
package com.evdanor.scanner.network.news.entity

data class NewsInfoList(
    val type: Int,
    val token: String?,
)
