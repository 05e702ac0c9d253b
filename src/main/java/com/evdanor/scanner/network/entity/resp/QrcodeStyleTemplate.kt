/*
 * Describes one QR code style template with colour, size, image and preview URLs, four coordinate
 * strings and a pay status, all filled by Gson.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

/**
 * Every underscored key also accepts a camelCase alternate, so either img_url or imgUrl fills
 * imgUrl.
 */
data class QrcodeStyleTemplate(
    @SerializedName("id")
    var id: Int,
    @SerializedName("color")
    var color: String,
    @SerializedName(value = "img_url", alternate = ["imgUrl"])
    var imgUrl: String,
    @SerializedName("width")
    var width: Int,
    @SerializedName("height")
    var height: Int,
    @SerializedName(value = "coordinate_one", alternate = ["coordinateOne"])
    var coordinateOne: String,
    @SerializedName(value = "coordinate_two", alternate = ["coordinateTwo"])
    var coordinateTwo: String,
    @SerializedName(value = "coordinate_three", alternate = ["coordinateThree"])
    var coordinateThree: String,
    @SerializedName(value = "coordinate_four", alternate = ["coordinateFour"])
    var coordinateFour: String,
    @SerializedName(value = "preview_url", alternate = ["previewUrl"])
    var previewUrl: String,
    @SerializedName(value = "pay_status", alternate = ["payStatus"])
    var payStatus: Int
)
