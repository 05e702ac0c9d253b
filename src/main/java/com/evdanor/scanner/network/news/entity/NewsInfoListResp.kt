/*
 * Gson response holding a token string and a nullable list of NewsInfo items.
 */
package com.evdanor.scanner.network.news.entity

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class NewsInfoListResp(
    @SerializedName("token")
    val token:String,
    @SerializedName("list")
    val list:ArrayList<NewsInfo>?
)
