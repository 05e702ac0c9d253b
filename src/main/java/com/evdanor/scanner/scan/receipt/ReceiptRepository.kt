/*
 * Computes the tip, final amount and per-person split for a receipt, and keeps receipt images in a
 * private app folder. Missing amounts arrive as the -1.0 sentinel and are read as absent.
 * getHistoryDisplayAmount builds on the tip summary to pick one number for list cards.
 * moveToReceiptDir calls ensureReceiptDir so the folder exists before a file lands there.
 */
package com.evdanor.scanner.scan.receipt

import com.evdanor.scanner.CTX
import com.evdanor.scanner.model.receipt.ReceiptEntity
import java.io.File
import kotlin.math.round

object ReceiptRepository {

    /**
     * Sentinel meaning a receipt field was not found; validAmount maps it to null.
     */
    const val AMOUNT_NOT_FOUND = -1.0

    data class TipSummary(
        val totalTip: Double,
        val finalAmount: Double,
        val tipPerPerson: Double,
        val amountPerPerson: Double,
        val showPerPerson: Boolean
    ) {
        companion object {
            val EMPTY = TipSummary(0.0, 0.0, 0.0, 0.0, false)
        }
    }

    val receiptDir = File(CTX.appContext.filesDir, "receipt")

    private fun validAmount(amount: Double): Double? =
        amount.takeIf { it != AMOUNT_NOT_FOUND }

    /**
     * 计算小费和最终金额
     * summary 一律用“总价（含税）”
     * tipOnSubtotal = true，以 subtotal 来计算
     * tipOnSubtotal = false，以 total（含税）来计算小费
     * 支持参数覆盖。
     */
    fun calculateTipSummary(
        receiptEntity: ReceiptEntity,
        tipOnSubtotal: Boolean = receiptEntity.tipOnSubtotal,
        tipPercent: Double = receiptEntity.tipPercent,
        splitCount: Int = receiptEntity.splitCount,
        roundTipEnabled: Boolean = receiptEntity.roundTipEnabled
    ): TipSummary {
        val subtotal = validAmount(receiptEntity.subtotal)
        val tax = validAmount(receiptEntity.tax)
        val total = validAmount(receiptEntity.total)

        // A missing total is rebuilt from subtotal plus tax, with each missing part counting as
        // zero, and is 0.0 when all three are missing. For example, subtotal 40 and tax 4 with no
        // total gives 44.
        val originalTotal = total ?: if (subtotal != null || tax != null) {
            (subtotal ?: 0.0) + (tax ?: 0.0)
        } else {
            0.0
        }

        // Subtotal is the base only when requested and present; otherwise the tax-inclusive total
        // is used.
        val tipBase = when {
            tipOnSubtotal && subtotal != null -> subtotal
            else -> originalTotal
        }

        // For example, a base of 44 at 15 percent gives 6.6, which rounds to 7.0. round sends
        // exact halves to the even integer, so 2.5 becomes 2.0.
        var totalTip = tipBase * tipPercent / 100.0
        if (roundTipEnabled) {
            totalTip = round(totalTip)
        }

        val finalAmount = originalTotal + totalTip
        // Counts of zero or below are treated as 1 so the per-person division stays finite; 51
        // split 2 ways gives 25.5 each.
        val safeSplitCount = splitCount.coerceAtLeast(1)

        return TipSummary(
            totalTip = totalTip,
            finalAmount = finalAmount,
            // 每人 Tip 在“计算”里一律均分支付。
            tipPerPerson = totalTip / safeSplitCount,
            // 每人金额 = 最终金额 / 份数。
            amountPerPerson = finalAmount / safeSplitCount,
            // 是否显示 Per Person：多于 1 份时显示平分信息。
            showPerPerson = safeSplitCount > 1
        )
    }

    /**
     * 列表卡片展示金额：
     * - 多份：显示每人金额（带 Tip 后平均）
     * - 单份：显示最终总价（含税 + Tip）
     */
    fun getHistoryDisplayAmount(receiptEntity: ReceiptEntity): Double {
        val summary = calculateTipSummary(receiptEntity)
        return if (summary.showPerPerson) summary.amountPerPerson else summary.finalAmount
    }

    fun ensureReceiptDir(): File {
        if (!receiptDir.exists()) receiptDir.mkdirs()
        return receiptDir
    }

    fun moveToReceiptDir(sourcePath: String): String {
        if (sourcePath.isBlank()) return sourcePath
        val sourceFile = File(sourcePath)
        if (!sourceFile.exists()) return sourcePath

        val targetDir = ensureReceiptDir()
        // A file already in the folder is returned unchanged instead of being renamed onto itself.
        if (sourceFile.parentFile?.absolutePath == targetDir.absolutePath) {
            return sourceFile.absolutePath
        }

        // The text after the first dot becomes the extension, defaulting to jpeg, and the new name
        // is the current time in milliseconds.
        val extension = sourceFile.name.substringAfter('.', "").ifBlank { "jpeg" }
        val targetFile = File(targetDir, "${System.currentTimeMillis()}.$extension")

        return try {
            val moved = sourceFile.renameTo(targetFile)
            // When rename fails, the file is copied over the target and the source is deleted; any
            // exception returns the original path.
            if (!moved) {
                sourceFile.copyTo(targetFile, overwrite = true)
                sourceFile.delete()
            }
            targetFile.absolutePath
        } catch (e: Exception) {
            sourcePath
        }
    }
}
