/*
 * Describes one upload file: fileType defaults to 3, and name and filePath have no SerializedName,
 * so Gson's field naming decides their keys.
 */
package com.evdanor.scanner.network.entity.req

import com.google.gson.annotations.SerializedName

data class GcsUploadFileInfo(
    @SerializedName("file_key")
    val fileKey: String,
    val name: String,
    @SerializedName("file_type")
    val fileType: Int = 3,
    val filePath: String,
)
