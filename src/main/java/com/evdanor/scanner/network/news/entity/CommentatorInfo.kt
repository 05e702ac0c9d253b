/*
 * Holds a commentator's name and photo string, and both are non-null.
 */
package com.evdanor.scanner.network.news.entity

data class CommentatorInfo(
    val name: String,
    val photo: String
)
