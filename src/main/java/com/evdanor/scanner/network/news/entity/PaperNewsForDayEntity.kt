/*
 * Pairs a dayTime number read from JSON "day_time" with its NewsInfo list; PaperNewsForDayResp
 * holds a list of these.
 */
package com.evdanor.scanner.network.news.entity

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class PaperNewsForDayEntity(
    @SerializedName("day_time")
    val dayTime:Long,
    @SerializedName("list")
    val list:ArrayList<NewsInfo>
)
