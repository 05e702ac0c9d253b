/*
 * Request body that carries only a nullable token for fetching the newest news.
 */
package com.evdanor.scanner.network.news.entity

data class NewestNews(val token: String?)
