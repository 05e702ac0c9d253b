/*
 * Response wrapping one NewsInfo read from the JSON key "news_info".
 */
package com.evdanor.scanner.network.news.entity

import com.google.gson.annotations.SerializedName

data class NewsInfoResp(
    @SerializedName("news_info")
    val newsInfo:NewsInfo
)
