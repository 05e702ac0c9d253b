/*
 * Request payload pairing free-text content with an email string; both fields are required.
 */
package com.evdanor.scanner.network.entity.req

data class FeedbackReq(
    val content: String,
    val email: String,
)
