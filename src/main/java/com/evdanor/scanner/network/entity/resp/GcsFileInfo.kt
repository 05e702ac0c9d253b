/*
 * Describes one file entry of a GcsResp: its key, its path and an Int exist flag that defaults to
 * 0.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

data class GcsFileInfo(
    @SerializedName("file_key")
    val fileKey: String,
    val exist: Int = 0,
    val path: String
) {
    override fun toString(): String = "GcsFileInfo(fileKey='$fileKey', exist=$exist, path='$path')"
}
