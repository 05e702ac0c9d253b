/*
 * Request payload listing files to upload, with applyToken defaulting to 1 under "apply_token".
 */
package com.evdanor.scanner.network.entity.req

import com.google.gson.annotations.SerializedName

data class GcsTokenReq(
    @SerializedName("apply_token")
    val applyToken: Int = 1,
    val list: List<GcsUploadFileInfo>,
)
