/*
 * Holds one snore recording's metadata for a report; Gson writes orgType and fileMd5 under
 * snake_case keys.
 */
package com.evdanor.scanner.network.entity.req

import com.google.gson.annotations.SerializedName

data class ReportSnoreInfo(
    val type: Int,
    @SerializedName("org_type")
    val orgType: Int,
    val duration: Int,
    @SerializedName("file_md5")
    var fileMd5: String? = null,
    val name: String,
    val path: String
)
