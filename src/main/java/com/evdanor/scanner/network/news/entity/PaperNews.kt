/*
 * Holds a single integer type field as its only data.
 */
package com.evdanor.scanner.network.news.entity

data class PaperNews(
    val type:Int
)
