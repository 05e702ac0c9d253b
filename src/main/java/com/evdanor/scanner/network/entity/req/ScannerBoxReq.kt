/*
 * Request body whose snake_case property names serve directly as keys; is_find defaults to 0 when
 * not passed.
 */
package com.evdanor.scanner.network.entity.req

data class ScannerBoxReq(
    val func_id: Int,
    val sub_type: String,
    val code: String,
    val name: String,
    val desc: String,
    val is_find: Int = 0
)
