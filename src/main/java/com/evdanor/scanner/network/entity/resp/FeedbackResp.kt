/*
 * Gson response carrying the feedback submission result as a string.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

data class FeedbackResp(
    // 反馈结果
    @SerializedName("result") var result: String
)
