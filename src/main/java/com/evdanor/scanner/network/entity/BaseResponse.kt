/*
 * Generic server envelope that adapts code, message and data to ApiResponse, where only a code of
 * 0 counts as success.
 */
package com.evdanor.scanner.network.entity

import app.network2.ApiResponse

data class BaseResponse<T>(
    val code: Int,
    val message: String?,
    val data: T
) : ApiResponse<T> {
    override fun code() = code
    override fun msg() = message
    override fun data() = data
    override fun isCodeOk() = code == API_RESULT_OK

    companion object {
        const val API_RESULT_OK = 0
    }
}
