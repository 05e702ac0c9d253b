/*
 * Gson fills these from the JSON keys sign_key and encryp_buffer, and either may be null.
 */
package com.evdanor.scanner.network.news.entity

import com.google.gson.annotations.SerializedName

data class CryptResp(
    @SerializedName("sign_key")
    val sign_key: String?,
    @SerializedName("encryp_buffer")
    val encryp_buffer: String?,
)
