/*
 * Response whose "list" key holds PaperNewsForDayEntity items, each a dayTime with its NewsInfo
 * list.
 */
package com.evdanor.scanner.network.news.entity

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class PaperNewsForDayResp(
    @SerializedName("list")
    val list:ArrayList<PaperNewsForDayEntity>
)
