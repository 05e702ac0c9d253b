/*
 * Gson model carrying the page id that a deep link resolves to.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

data class DeepLinkResp(
    // 页面id
    @SerializedName("page_id") var pageId: Int
)
