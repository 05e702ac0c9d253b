/*
 * Gson-mapped response carrying a nullable list of ImgEntry items from img_list.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ImageResourceResp(
    @SerializedName("img_list")
    var list: ArrayList<ImgEntry>?,
)
