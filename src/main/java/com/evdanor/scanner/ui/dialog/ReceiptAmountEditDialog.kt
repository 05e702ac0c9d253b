/*
 * Shows a bottom sheet with a custom numeric keypad for typing a money amount, which is returned
 * as a string through onConfirm when Done is pressed. initView cleans the initial value with
 * sanitizeInitialValue. The keys then feed appendInput and deleteLast, which rewrite amountText.
 * Every change goes through updateAmountText, so the shown text and the Done button's state follow
 * amountText. The typed text lives only in amountText and is not written to savedInstanceState.
 */
package com.evdanor.scanner.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evdanor.scanner.base.BaseBottomDialogFragment
import com.evdanor.scanner.databinding.DialogReceiptAmountEditBinding

import viewclick.onClick as clickNode
import viewclick.onClick as clickNodeThrottle

class ReceiptAmountEditDialog(
    private val title: String,
    private val initialValue: String,
    private val onConfirm: (String) -> Unit,
) : BaseBottomDialogFragment() {

    // The system restores the dialog through this constructor; the base class then closes it.
    constructor() : this("", "", {})

    init {
        isAdjustHeight = true
    }

    private lateinit var binding: DialogReceiptAmountEditBinding
    private var amountText = ""

    override fun creteBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogReceiptAmountEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // initialValue is read again on every initView, so recreating the view replaces any typed
        // digits with the cleaned initial value.
        amountText = sanitizeInitialValue(initialValue)
        binding.tvTitle.text = title
        updateAmountText()
        binding.ivClose.clickNode { dismiss() }
        // Passes the text as typed, which can end in a dot, such as "12.", because appendInput
        // allows a trailing dot.
        binding.tvDone.clickNode {
            onConfirm(amountText)
            dismiss()
        }

        binding.tvKey1.clickNodeThrottle(100L) { appendInput("1") }
        binding.tvKey2.clickNodeThrottle(100L) { appendInput("2") }
        binding.tvKey3.clickNodeThrottle(100L) { appendInput("3") }
        binding.tvKey4.clickNodeThrottle(100L) { appendInput("4") }
        binding.tvKey5.clickNodeThrottle(100L) { appendInput("5") }
        binding.tvKey6.clickNodeThrottle(100L) { appendInput("6") }
        binding.tvKey7.clickNodeThrottle(100L) { appendInput("7") }
        binding.tvKey8.clickNodeThrottle(100L) { appendInput("8") }
        binding.tvKey9.clickNodeThrottle(100L) { appendInput("9") }
        binding.tvKeyDot.clickNodeThrottle(100L) { appendInput(".") }
        binding.tvKey0.clickNodeThrottle(100L) { appendInput("0") }
        binding.ivDelete.clickNodeThrottle(10) { deleteLast() }
    }

    // Allows at most two decimals and 12 characters; a lone "0" is replaced by the next digit.
    private fun appendInput(input: String) {
        // A dot is accepted only once. On empty text it becomes "0.", so the amount never starts
        // with a bare dot. This path skips the 12-character check below.
        if (input == ".") {
            if (amountText.contains('.')) return
            amountText = if (amountText.isEmpty()) "0." else "$amountText."
            updateAmountText()
            return
        }
        val dotIndex = amountText.indexOf('.')
        // Blocks a third decimal. For "12.34", dotIndex is 2 and the length is 5, and 5 - 2 = 3 >
        // 2, so the input is dropped. For "12.3" the difference is 2, so the digit is added.
        if (dotIndex >= 0 && amountText.length - dotIndex > 2) return
        if (amountText.length >= 12) return
        val value = when {
            // "0" then "5" gives "5", and "0" on empty text stays a single "0". "0." is not equal
            // to "0", so "0." then "5" appends to give "0.5".
            amountText == "0" -> input
            amountText.isEmpty() && input == "0" -> "0"
            else -> "$amountText$input"
        }
        amountText = value
        updateAmountText()
    }

    private fun deleteLast() {
        // Returns at once on empty text. A deletion that empties the text disables Done through
        // updateAmountText.
        if (amountText.isEmpty()) return
        amountText = amountText.dropLast(1)
        updateAmountText()
    }

    // Keeps only digits and dots and strips leading zeros; "0.00" counts as no amount.
    private fun sanitizeInitialValue(value: String): String {
        val cleaned = value.filter { it.isDigit() || it == '.' }
        // For example, "$012.50" filters to "012.50"; the first non-zero is at index 1, giving
        // "12.50". "000" has no non-zero, so trimmed is empty and the result is "0". Text starting
        // with "0." is returned without stripping.
        if (cleaned == "0.00") return ""
        val firstNonZero = cleaned.indexOfFirst { it != '0' }
        val trimmed = if (firstNonZero < 0) "" else cleaned.substring(firstNonZero)
        return when {
            cleaned.startsWith("0.") -> cleaned
            trimmed.isEmpty() && cleaned.isNotEmpty() -> "0"
            else -> trimmed
        }
    }

    private fun updateAmountText() {
        binding.tvAmount.text = amountText
        // The delete icon stays visible even with nothing to delete. Done is disabled and dimmed
        // to 45% opacity only while the text is empty.
        binding.ivDelete.visibility = View.VISIBLE
        binding.tvDone.isEnabled = amountText.isNotEmpty()
        binding.tvDone.alpha = if (binding.tvDone.isEnabled) 1f else 0.45f
    }

}
