/*
 * Gson-mapped plant identification response that also implements ApiResponse. It returns itself as
 * its own data, with a fixed status code and an empty message, so callers can use it wherever an
 * ApiResponse is expected.
 */
package com.evdanor.scanner.network.entity.resp

import app.network2.ApiResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IdentifyPlantNetResp(
    @SerializedName("query")
    var query: PlantNetQuery,
    @SerializedName("language")
    var language: String,
    @SerializedName("preferedReferential")
    var preferedReferential: String,
    @SerializedName("bestMatch")
    var bestMatch: String,
    @SerializedName("results")
    var results: List<PlantNetResults>,
    @SerializedName("version")
    var version: String,
    @SerializedName("remainingIdentificationRequests")
    var remainingIdentificationRequests: Int
) : ApiResponse<IdentifyPlantNetResp>, Serializable {
    override fun data(): IdentifyPlantNetResp? {
        return this
    }

    override fun isCodeOk(): Boolean {
        // Because code() is fixed at 0, this check passes for every parsed response.
        return code() == 0
    }

    override fun msg(): String? {
        return ""
    }

    override fun code(): Int {
        // No JSON key is mapped to a status code, so the value is a constant.
        return 0
    }
}
