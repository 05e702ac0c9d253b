/*
 * Holds one image as a MIME type and data string, with its JSON keys fixed by SerializedName.
 */
package com.evdanor.scanner.network.entity.req

import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("mime_type")
    val mime_type: String,
    @SerializedName("image_data")
    val image_data: String
)
