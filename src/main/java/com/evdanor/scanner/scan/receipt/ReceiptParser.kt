/*
 * Runs on-device ML Kit text recognition on a receipt image file and pulls subtotal, tax, total
 * and included-tip figures out of the recognized lines, using both their text and their positions.
 * parse loads the file, runOcr turns the recognizer's callback task into a suspend call, and
 * parseSpatial flattens the OCR blocks into LineData records holding box centers. parseSpatial
 * tags each line with every label kind it matches, then visits the hits from top to bottom. For
 * each hit it first reads an amount from the label's own text, else from a nearby line to its
 * right, and it keeps a set of consumed amount lines so later labels skip them. One lazily created
 * recognizer is shared by all calls until close.
 */
package com.evdanor.scanner.scan.receipt

import android.content.Context
import android.net.Uri
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.io.File
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.math.abs

/**
 * Detects label lines (SUBTOTAL, TAX, TOTAL, PAYMENT, INCLUDED_TIP) and reads their amounts either from
 * the label line itself or, failing that, from the nearest unused amount line to the right of the label.
 */
object ReceiptParser {

    /**
     * Created on the first parse, or on close if close comes first, and then reused by every later
     * call.
     */
    private val recognizer: TextRecognizer by lazy {
        TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    }

    /**
     * The lazy holder is not reset here, so later parse calls get this same closed instance back.
     */
    fun close() {
        recognizer.close()
    }

    /**
     * Returns an empty ReceiptResult() in three cases: the file is missing, the image fails to
     * load, or recognition fails.
     */
    suspend fun parse(context: Context, imagePath: String): ReceiptResult {
        val file = File(imagePath)
        if (!file.exists()) return ReceiptResult()
        val image = try {
            InputImage.fromFilePath(context, Uri.fromFile(file))
        } catch (_: Exception) {
            return ReceiptResult()
        }
        val result = runOcr(image) ?: return ReceiptResult()
        return parseSpatial(result)
    }

    /**
     * A failure resumes with null rather than throwing, so parse maps it to an empty result. No
     * cancellation handler is registered, so cancelling the caller does not stop the running
     * recognition task.
     */
    private suspend fun runOcr(image: InputImage): Text? = suspendCancellableCoroutine { cont ->
        recognizer
            .process(image)
            .addOnSuccessListener { cont.resume(it) }
            .addOnFailureListener { cont.resume(null) }
    }

    /** Kräver siffror + 1–2 decimaler (t.ex. 15.93) – undviker "6", "4" eller "Sprit" etc. */
    private const val AMOUNT_NUM = """(\d{1,3}(?:,\d{3})+\.[\dO]{1,2}|\d{1,6}\s*[.,]\s*[\dO]{1,2})"""
    /**
     * These bare label patterns only classify a line; the matching *_REGEXES further down also
     * capture the amount after the label.
     */
    private val SUBTOTAL_LABEL = Regex("(?i)sub[\\s\\-]?total")
    private val SUBTOTAL_NET_TOTAL_LABEL = Regex("(?i)net[\\s\\-]?total")
    private val SUBTOTAL_NET_AMOUNT_LABEL = Regex("(?i)net[\\s\\-]?amount")
    private val SUBTOTAL_TABLE_TOTAL_LABEL = Regex("(?i)table[\\s\\-]?total")
    private val SUBTOTAL_FOOD_LABEL = Regex("(?i)\\bfood\\b")
    private val SUBTOTAL_BEVERAGE_LABEL = Regex("(?i)\\bbeverage\\b")
    private val SUBTOTAL_ITEMS_LABEL = Regex("(?i)\\bitems\\b")
    private val SUBTOTAL_AMOUNT_LABEL = Regex("(?i)\\bamount\\b")
    private val BEFORE_TAX_LABEL = Regex("(?i)before[\\s\\-]?tax")
    private val TAX_LABEL = Regex("(?i)(?:sales[\\s]+)?tax")
    private val STATE_TAX_LABEL = Regex("(?i)state[\\s\\-]?tax")
    private val LOCAL_TAX_LABEL = Regex("(?i)local[\\s\\-]?tax")
    private val CITY_TAX_LABEL = Regex("(?i)city[\\s\\-]?tax")
    private val GST_LABEL = Regex("(?i)\\bgst\\b")
    private val HST_LABEL = Regex("(?i)\\bhst\\b")
    /**
     * This also matches the "total" inside "Subtotal", which is why isTotalLabel rules out
     * subtotal labels first.
     */
    private val TOTAL_LABEL = Regex("(?i)(?:grand[\\s]+)?total")
    private val AMOUNT_DUE_LABEL = Regex("(?i)amount[\\s\\-]?due")
    private val BALANCE_DUE_LABEL = Regex("(?i)balance[\\s\\-]?due")
    private val CHECK_TOTAL_LABEL = Regex("(?i)check[\\s\\-]?total")
    private val ORDER_TOTAL_LABEL = Regex("(?i)order[\\s\\-]?total")
    private val CARD_TOTAL_LABEL = Regex("(?i)card[\\s\\-]?total")
    private val AUTH_AMOUNT_LABEL = Regex("(?i)auth[\\s\\-]?amount")
    private val CASH_TOTAL_LABEL = Regex("(?i)cash[\\s\\-]?total")
    private val GRATUITY_LABEL = Regex("(?i)\\bgratuity\\b")
    private val AUTO_GRATUITY_LABEL = Regex("(?i)auto[\\s\\-]?gratuity")
    private val GRATUITY_INCLUDED_LABEL = Regex("(?i)gratuity[\\s\\-]?included")
    private val SERVICE_CHARGE_LABEL = Regex("(?i)service[\\s\\-]?charge")
    private val SRVC_CHG_LABEL = Regex("(?i)srvc[\\s\\-]?chg")
    private val TIPS_INCLUDED_LABEL = Regex("(?i)tips[\\s\\-]?included")
    private val SERVICE_INCLUDED_LABEL = Regex("(?i)service[\\s\\-]?included")
    private val LARGE_PARTY_CHARGE_LABEL = Regex("(?i)large[\\s\\-]?party[\\s\\-]?charge")
    private val MANDATORY_TIP_LABEL = Regex("(?i)mandatory[\\s\\-]?tip")
    /**
     * Unanchored, so a payment line that mentions method, type, card or way anywhere (e.g.
     * "Payment Type: VISA") produces no PAYMENT hit.
     */
    private val PAYMENT_SKIP = Regex("(?i)method|type|card|way")

    /**
     * Both letter cases of O become 0 and spaces are dropped. If a '.' remains, commas are
     * thousands separators; otherwise a comma is the decimal point. "1,234.5O" becomes 1234.50,
     * and "12 , 5O" becomes "12,50" and then 12.5.
     */
    private fun normalizeAmountToDouble(raw: String): Double? =
        raw.replace("O", "0", ignoreCase = true).replace(" ", "")
            .let { if (it.contains('.')) it.replace(",", "") else it.replace(",", ".") }
            .toDoubleOrNull()

    /**
     * Each pattern needs the amount right after its label, with only whitespace, colons and an
     * optional '$' between, e.g. "Subtotal: $15.93" captures "15.93". extractAmount tries them in
     * list order and the first match wins.
     */
    private val SUBTOTAL_REGEXES = listOf(
        Regex("(?i)sub[\\s\\-]?total[\\s:]*\\$?\\s*$AMOUNT_NUM"),
        Regex("(?i)net[\\s\\-]?total[\\s:]*\\$?\\s*$AMOUNT_NUM"),
        Regex("(?i)net[\\s\\-]?amount[\\s:]*\\$?\\s*$AMOUNT_NUM"),
        Regex("(?i)table[\\s\\-]?total[\\s:]*\\$?\\s*$AMOUNT_NUM"),
        Regex("(?i)\\bfood\\b[\\s:]*\\$?\\s*$AMOUNT_NUM"),
        Regex("(?i)\\bbeverage\\b[\\s:]*\\$?\\s*$AMOUNT_NUM"),
        Regex("(?i)\\bitems\\b[\\s:]*\\$?\\s*$AMOUNT_NUM"),
        Regex("(?i)\\bamount\\b[\\s:]*\\$?\\s*$AMOUNT_NUM")
    )
    /**
     * The optional parenthesized part lets a rate sit between label and amount, e.g. "Tax (8.875%)
     * 1.42" captures 1.42 rather than failing on the '('.
     */
    private val TAX_REGEXES = listOf(
        Regex("(?i)(?:sales[\\s]+)?tax(?:\\([^)]*\\))?[\\s:]*\\$?\\s*$AMOUNT_NUM"),
        Regex("(?i)state[\\s\\-]?tax(?:\\([^)]*\\))?[\\s:]*\\$?\\s*$AMOUNT_NUM"),
        Regex("(?i)local[\\s\\-]?tax(?:\\([^)]*\\))?[\\s:]*\\$?\\s*$AMOUNT_NUM"),
        Regex("(?i)city[\\s\\-]?tax(?:\\([^)]*\\))?[\\s:]*\\$?\\s*$AMOUNT_NUM"),
        Regex("(?i)\\bgst\\b(?:\\([^)]*\\))?[\\s:]*\\$?\\s*$AMOUNT_NUM"),
        Regex("(?i)\\bhst\\b(?:\\([^)]*\\))?[\\s:]*\\$?\\s*$AMOUNT_NUM")
    )
    /**
     * The first pattern also accepts "Total Amount 42.10", the case isSubtotalLabel hands over to
     * TOTAL.
     */
    private val TOTAL_REGEXES = listOf(
        Regex("(?i)(?:grand[\\s]+)?total(?:[\\s]+amount)?[\\s:]*\\$?\\s*$AMOUNT_NUM"),
        Regex("(?i)amount[\\s\\-]?due[\\s:]*\\$?\\s*$AMOUNT_NUM"),
        Regex("(?i)balance[\\s\\-]?due[\\s:]*\\$?\\s*$AMOUNT_NUM"),
        Regex("(?i)check[\\s\\-]?total[\\s:]*\\$?\\s*$AMOUNT_NUM"),
        Regex("(?i)order[\\s\\-]?total[\\s:]*\\$?\\s*$AMOUNT_NUM"),
        Regex("(?i)card[\\s\\-]?total[\\s:]*\\$?\\s*$AMOUNT_NUM"),
        Regex("(?i)auth[\\s\\-]?amount[\\s:]*\\$?\\s*$AMOUNT_NUM"),
        Regex("(?i)cash[\\s\\-]?total[\\s:]*\\$?\\s*$AMOUNT_NUM")
    )
    /**
     * A single pattern, so it goes through the one-regex overload of extractAmount.
     */
    private val PAYMENT_REGEX = Regex("(?i)payment[\\s:]*\\$?\\s*$AMOUNT_NUM")
    private val INCLUDED_TIP_REGEXES = listOf(
        Regex("(?i)\\bgratuity\\b[\\s:]*\\$?\\s*$AMOUNT_NUM"),
        Regex("(?i)auto[\\s\\-]?gratuity[\\s:]*\\$?\\s*$AMOUNT_NUM"),
        Regex("(?i)gratuity[\\s\\-]?included[\\s:]*\\$?\\s*$AMOUNT_NUM"),
        Regex("(?i)service[\\s\\-]?charge[\\s:]*\\$?\\s*$AMOUNT_NUM"),
        Regex("(?i)srvc[\\s\\-]?chg[\\s:]*\\$?\\s*$AMOUNT_NUM"),
        Regex("(?i)tips[\\s\\-]?included[\\s:]*\\$?\\s*$AMOUNT_NUM"),
        Regex("(?i)service[\\s\\-]?included[\\s:]*\\$?\\s*$AMOUNT_NUM"),
        Regex("(?i)large[\\s\\-]?party[\\s\\-]?charge[\\s:]*\\$?\\s*$AMOUNT_NUM"),
        Regex("(?i)mandatory[\\s\\-]?tip[\\s:]*\\$?\\s*$AMOUNT_NUM")
    )
    /**
     * Matches an amount anywhere in a line; the '$' sits outside the capturing group, so group 1
     * is always just the number.
     */
    private val AMOUNT_REGEX = Regex("""\$?\s*$AMOUNT_NUM""", RegexOption.IGNORE_CASE)

    /**
     * PAYMENT only stands in for a missing total, and INCLUDED_TIP only sets a flag; neither gets
     * its own result field.
     */
    enum class SummaryField { SUBTOTAL, TAX, TOTAL, PAYMENT, INCLUDED_TIP }

    /**
     * Equality is by value, so usedAmountLines treats two lines with identical text and
     * coordinates as the same line. The label exclusion in findNearestUnusedAmount compares by
     * identity instead.
     */
    data class LineData(
        val text: String,
        val centerY: Int,
        val centerX: Int,
        val lineHeight: Int
    )

    /**
     * A bare "amount" counts only when the line says nothing about amount due, auth amount or
     * total. A line can match several kinds at once, e.g. "Food Tax" yields both a SUBTOTAL and a
     * TAX hit.
     */
    private fun isSubtotalLabel(text: String): Boolean =
        SUBTOTAL_LABEL.containsMatchIn(text) ||
            SUBTOTAL_NET_TOTAL_LABEL.containsMatchIn(text) ||
            SUBTOTAL_NET_AMOUNT_LABEL.containsMatchIn(text) ||
            SUBTOTAL_TABLE_TOTAL_LABEL.containsMatchIn(text) ||
            SUBTOTAL_FOOD_LABEL.containsMatchIn(text) ||
            SUBTOTAL_BEVERAGE_LABEL.containsMatchIn(text) ||
            SUBTOTAL_ITEMS_LABEL.containsMatchIn(text) ||
            (SUBTOTAL_AMOUNT_LABEL.containsMatchIn(text) && !AMOUNT_DUE_LABEL.containsMatchIn(text) && !AUTH_AMOUNT_LABEL.containsMatchIn(text) && !TOTAL_LABEL.containsMatchIn(text))

    /**
     * A line mentioning "before tax" is rejected outright, so "Subtotal before tax" yields only
     * its subtotal hit.
     */
    private fun isTaxLabel(text: String): Boolean {
        if (BEFORE_TAX_LABEL.containsMatchIn(text)) return false
        return TAX_LABEL.containsMatchIn(text) ||
            STATE_TAX_LABEL.containsMatchIn(text) ||
            LOCAL_TAX_LABEL.containsMatchIn(text) ||
            CITY_TAX_LABEL.containsMatchIn(text) ||
            GST_LABEL.containsMatchIn(text) ||
            HST_LABEL.containsMatchIn(text)
    }

    /**
     * Anything that counts as a subtotal label is excluded here. A line like "Total Amount"
     * is a TOTAL, since the bare "amount" pattern skips lines that say total.
     */
    private fun isTotalLabel(text: String): Boolean =
        !isSubtotalLabel(text) && (
            TOTAL_LABEL.containsMatchIn(text) ||
                AMOUNT_DUE_LABEL.containsMatchIn(text) ||
                BALANCE_DUE_LABEL.containsMatchIn(text) ||
                CHECK_TOTAL_LABEL.containsMatchIn(text) ||
                ORDER_TOTAL_LABEL.containsMatchIn(text) ||
                CARD_TOTAL_LABEL.containsMatchIn(text) ||
                AUTH_AMOUNT_LABEL.containsMatchIn(text) ||
                CASH_TOTAL_LABEL.containsMatchIn(text)
            )

    /**
     * The bare gratuity word pattern already covers "Auto Gratuity" and "Gratuity Included"; the
     * longer patterns only widen the matches to spellings such as "auto-gratuity".
     */
    private fun isIncludedTipLabel(text: String): Boolean =
        GRATUITY_LABEL.containsMatchIn(text) ||
            AUTO_GRATUITY_LABEL.containsMatchIn(text) ||
            GRATUITY_INCLUDED_LABEL.containsMatchIn(text) ||
            SERVICE_CHARGE_LABEL.containsMatchIn(text) ||
            SRVC_CHG_LABEL.containsMatchIn(text) ||
            TIPS_INCLUDED_LABEL.containsMatchIn(text) ||
            SERVICE_INCLUDED_LABEL.containsMatchIn(text) ||
            LARGE_PARTY_CHARGE_LABEL.containsMatchIn(text) ||
            MANDATORY_TIP_LABEL.containsMatchIn(text)

    /**
     * Group 1 is always the AMOUNT_NUM capture, because every other group in these patterns is
     * non-capturing.
     */
    private fun extractAmount(line: String, regex: Regex): Double? {
        val match = regex.find(line) ?: return null
        return normalizeAmountToDouble(match.groupValues[1])
    }

    /**
     * Returns the first non-null value in list order, or null when no pattern matches.
     */
    private fun extractAmount(line: String, regexes: List<Regex>): Double? {
        for (regex in regexes) {
            val value = extractAmount(line, regex)
            if (value != null) return value
        }
        return null
    }

    /**
     * Takes only the first amount from the left. For "2 @ 3.50 7.00" the bare "2" lacks decimals
     * and is skipped, and the result is 3.50.
     */
    private fun parseAmountFromLine(line: String): Double? {
        val match = AMOUNT_REGEX.find(line) ?: return null
        return normalizeAmountToDouble(match.groupValues[1])
    }

    /**
     * Finds the closest unused amount line to the right of the label: vertical distance at most
     * max(1.5 × line height, 32 px) and centerX beyond the label by a span-dependent margin.
     * Amounts with '$' are preferred; then the smallest dy wins, ties going to the one furthest right.
     */
    private fun findNearestUnusedAmount(
        labelLine: LineData,
        allLines: List<LineData>,
        xSpanPx: Int,
        usedAmountLines: Set<LineData>
    ): Pair<Double, LineData>? {
        // dy is the absolute vertical distance between centers, in pixels.
        data class Cand(val line: LineData, val value: Double, val hasDollar: Boolean, val dy: Int)

        // A 30 px line allows 45 px of drift; a 16 px line is floored at 32 px.
        val maxDy = maxOf(1.5 * labelLine.lineHeight, 32.0)
        // The floor is applied after the 200 cap, so it wins when larger. A 900 px span with 30 px
        // lines gives min(75, 200) = 75, then max(75, 60) = 75. A 120 px line height forces 240.
        val halfWidth = (xSpanPx / 12).coerceAtMost(200).coerceAtLeast(maxOf(2 * labelLine.lineHeight, 20))
        val minX = labelLine.centerX + halfWidth
        val candidates = mutableListOf<Cand>()
        for (other in allLines) {
            // The identity check skips only the label line itself. Consumed lines are skipped by
            // value equality.
            if (other === labelLine || other in usedAmountLines) continue
            // A candidate must lie strictly beyond minX; a center exactly on it is rejected.
            if (other.centerX <= minX) continue
            val dy = abs(other.centerY - labelLine.centerY)
            if (dy > maxDy) continue
            val value = parseAmountFromLine(other.text) ?: continue
            candidates.add(Cand(other, value, other.text.contains('$'), dy))
        }
        if (candidates.isEmpty()) return null
        val withDollar = candidates.filter { it.hasDollar }
        // A '$' candidate wins even when a plain number sits vertically closer.
        val pool = if (withDollar.isNotEmpty()) withDollar else candidates
        val best = pool.minWith(
            compareBy<Cand> { it.dy }.thenByDescending { it.line.centerX }
        )
        return Pair(best.value, best.line)
    }

    /**
     * Lines are built once and shared by label detection and the fallback search, so every
     * coordinate here is in the OCR image's pixel space.
     */
    private fun parseSpatial(visionText: Text): ReceiptResult {
        val lines = mutableListOf<LineData>()
        for (block in visionText.textBlocks) {
            for (line in block.lines) {
                // Lines without a bounding box or with blank text are dropped, since the fallback
                // search needs a position.
                val box = line.boundingBox ?: continue
                val textTrim = line.text.trim()
                if (textTrim.isEmpty()) continue
                val cx = (box.left + box.right) / 2
                val cy = (box.top + box.bottom) / 2
                lines.add(LineData(textTrim, cy, cx, box.height()))
            }
        }

        // These are the extreme line centers, not thresholds. With no lines both are 0, the span
        // is 0, and halfWidth falls to its floor.
        val rightSummaryThreshold = lines.map { it.centerX }.let { xs -> xs.maxOrNull() ?: 0 }
        val leftSummaryThreshold = lines.map { it.centerX }.let { xs -> xs.minOrNull() ?: 0 }
        val xSpanPx = rightSummaryThreshold - leftSummaryThreshold

        data class LabelHit(val field: SummaryField, val line: LineData)

        val labelHits = mutableListOf<LabelHit>()

        // Every matching kind adds its own hit, so one line can be processed several times.
        for (line in lines) {
            val text = line.text
            if (isSubtotalLabel(text)) labelHits.add(LabelHit(SummaryField.SUBTOTAL, line))
            if (isTaxLabel(text)) labelHits.add(LabelHit(SummaryField.TAX, line))
            if (isTotalLabel(text)) labelHits.add(LabelHit(SummaryField.TOTAL, line))
            /**
             * This pattern is compiled again for every line.
             */
            if (Regex("(?i)payment").containsMatchIn(text) && !PAYMENT_SKIP.containsMatchIn(text)) {
                labelHits.add(LabelHit(SummaryField.PAYMENT, line))
            }
            if (isIncludedTipLabel(text)) labelHits.add(LabelHit(SummaryField.INCLUDED_TIP, line))
        }
        // The sort is stable, so hits from one line keep the order subtotal, tax, total, payment,
        // tip. Top-to-bottom order matters: the first value per field is kept, and earlier labels
        // consume fallback lines first.
        labelHits.sortBy { it.line.centerY }

        // Only lines picked by the fallback search go in here. A line whose amount was read inline
        // from its own text stays available to other labels.
        val usedAmountLines = mutableSetOf<LineData>()
        var sub: Double? = null
        var tax: Double? = null
        var total: Double? = null
        var payment: Double? = null
        var hasIncludedTip = false

        for (hit in labelHits) {
            val (field, labelLine) = hit
            val text = labelLine.text
            var value: Double?
            var amountLine: LineData? = null
            when (field) {
                SummaryField.SUBTOTAL -> value = extractAmount(text, SUBTOTAL_REGEXES)
                SummaryField.TAX -> value = extractAmount(text, TAX_REGEXES)
                SummaryField.TOTAL -> value = extractAmount(text, TOTAL_REGEXES)
                SummaryField.PAYMENT -> value = extractAmount(text, PAYMENT_REGEX)
                SummaryField.INCLUDED_TIP -> value = extractAmount(text, INCLUDED_TIP_REGEXES)
            }
            // The spatial search runs only when the label's own text held no readable amount.
            if (value == null) {
                val found = findNearestUnusedAmount(labelLine, lines, xSpanPx, usedAmountLines)
                if (found != null) {
                    value = found.first
                    amountLine = found.second
                }
            }
            when (field) {
                SummaryField.SUBTOTAL -> {
                    // The fallback line is consumed even when sub is already set, so a repeated
                    // subtotal label still blocks that line for later labels.
                    if (amountLine != null) usedAmountLines.add(amountLine)
                    if (sub == null) sub = value
                }
                SummaryField.TAX -> {
                    if (amountLine != null) usedAmountLines.add(amountLine)
                    if (tax == null) tax = value
                }
                SummaryField.TOTAL -> {
                    if (amountLine != null) usedAmountLines.add(amountLine)
                    if (total == null) total = value
                }
                SummaryField.PAYMENT -> {
                    if (amountLine != null) usedAmountLines.add(amountLine)
                    if (payment == null) payment = value
                }
                SummaryField.INCLUDED_TIP -> {
                    // Only a positive value sets the flag; a null or zero amount leaves it false.
                    // The fallback line is never marked used here, so a later label can still
                    // claim it.
                    if ((value ?: 0.0) > 0.0) hasIncludedTip = true
                }
            }
        }

        // When no total label produced a value, the first payment amount takes its place. The full
        // recognized text is passed through as well.
        return ReceiptResult(
            sub,
            tax,
            total ?: payment,
            hasIncludedTip,
            visionText.text
        )
    }
}
