/*
 * Holds one shop website entry whose property names match the snake_case JSON keys directly.
 */
package com.evdanor.scanner.network.entity.resp

data class ShopWebsite(
    val id: Int,
    val website_name: String,
    val icon_url: String,
    val jump_url: String
)
