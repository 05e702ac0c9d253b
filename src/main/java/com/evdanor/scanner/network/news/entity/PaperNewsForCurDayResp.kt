/*
 * Response holding a non-null list of NewsInfo items read from the JSON key "list".
 */
package com.evdanor.scanner.network.news.entity

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class PaperNewsForCurDayResp(
    @SerializedName("list")
    val list:ArrayList<NewsInfo>
)
