/*
 * Search request whose category, keyword and token fields may each be null.
 */
package com.evdanor.scanner.network.news.entity

data class SearchNewsReq(
    val top_category_id: Int?, val key_word: String?, val token: String?
)
