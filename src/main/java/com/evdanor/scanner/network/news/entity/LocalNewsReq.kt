/*
 * Request holding a nullable token and optional coordinates that default to null.
 */
package com.evdanor.scanner.network.news.entity

data class LocalNewsReq(
    val token: String?,
    val lat: Double? = null,
    val lon: Double? = null,
)
