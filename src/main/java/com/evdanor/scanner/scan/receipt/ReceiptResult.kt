/*
 * Holds amounts parsed from receipt text, with null for each field not found; hasAnyValue is true
 * once any amount is present.
 */
package com.evdanor.scanner.scan.receipt

/**
 * 从小票文本中成功识别的财务字段。
 * null 表示“文本中未找到该字段”。
 */
data class ReceiptResult(
    val subtotal: Double? = null,
    val tax: Double? = null,
    val total: Double? = null,
    val maybeIncludesTip: Boolean = false,
    val rawText: String = ""
) {
    val hasAnyValue: Boolean
        get() = subtotal != null || tax != null || total != null
}
