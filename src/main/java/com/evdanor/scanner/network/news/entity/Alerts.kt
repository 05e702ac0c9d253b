/*
 * Pairs an alert's headline text with its text_md5 string, and both are non-null.
 */
package com.evdanor.scanner.network.news.entity

data class Alerts(
    val headline_text: String,
    val text_md5: String
)
