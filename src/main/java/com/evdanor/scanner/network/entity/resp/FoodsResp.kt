/*
 * Adapts a product lookup reply to ApiResponse and returns itself as the data.
 */
package com.evdanor.scanner.network.entity.resp

import app.network2.ApiResponse

data class FoodsResp(
    val code: String,
    val product: Product,
    val status: String
) : ApiResponse<FoodsResp> {
    override fun code(): Int = if (isCodeOk()) 0 else -1
    /**
     * Only a status equal to success passes; the code property plays no part.
     */
    override fun isCodeOk(): Boolean = status == "success"
    override fun msg(): String = toString()
    override fun data(): FoodsResp = this
}
