/*
 * Maps the JSON key website_list onto a nullable list of ShopWebsite entries.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ShopWebsiteResp(
    @SerializedName("website_list")
    var list: ArrayList<ShopWebsite>?
)
