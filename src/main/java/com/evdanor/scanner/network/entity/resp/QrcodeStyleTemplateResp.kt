/*
 * Wraps the JSON list of QR code style templates, which may be null.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

data class QrcodeStyleTemplateResp(
    @SerializedName("list")
    var list: List<QrcodeStyleTemplate>?
)
