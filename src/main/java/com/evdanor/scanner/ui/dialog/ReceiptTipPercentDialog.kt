/*
 * Shows a bottom sheet where the user picks a tip percentage, either from three preset chips (18,
 * 20, 22) or by typing a custom value. Custom text is cleaned and always shown with a trailing
 * "%". Any non-blank custom text overrides the preset and clears every chip highlight. Save passes
 * the resolved number to onConfirm and closes the sheet. Text the code writes itself goes through
 * setCustomText, which raises ignoreTextChange so the watcher skips it. The root's bottom padding
 * grows with the keyboard height.
 */
package com.evdanor.scanner.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.evdanor.scanner.R
import com.evdanor.scanner.base.BaseBottomDialogFragment
import com.evdanor.scanner.databinding.DialogReceiptTipPercentBinding
import java.util.Locale
import viewclick.ViewClickBinder

class ReceiptTipPercentDialog(
    private val initialPercent: Double,
    private val onConfirm: (Double) -> Unit
) : BaseBottomDialogFragment() {

    // The system restores the dialog through this constructor; the base class then closes it.
    constructor() : this(0.0, {})

    private lateinit var binding: DialogReceiptTipPercentBinding
    /**
     * Used only when the custom field parses to no number, for example when it is empty.
     */
    private var selectedPreset = PRESET_VALUES.first()
    /**
     * True only while setCustomText writes the field, so the watcher does not clean the same text
     * again.
     */
    private var ignoreTextChange = false

    init {
        setAdjustHeight(true)
    }

    override fun creteBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogReceiptTipPercentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Exact match only: 20.0 selects the 20 chip, while 19.5 leaves the 18 chip as the
        // fallback and shows 19.5 in the custom field.
        selectedPreset = PRESET_VALUES.firstOrNull { it == initialPercent } ?: PRESET_VALUES.first()
        // Read once, so each inset pass adds the keyboard height to the original padding instead
        // of stacking on the last one.
        val basePaddingBottom = binding.root.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            v.updatePadding(bottom = basePaddingBottom + bottomInset)
            insets
        }
        // A value outside the presets fills the custom field (15.5 becomes "15.5%"). Presets and
        // negative values leave it empty.
        if (initialPercent !in PRESET_VALUES && initialPercent >= 0.0) {
            setCustomText(initialPercent.toPercentInput())
        } else {
            setCustomText("")
        }
        updatePresetState()

        ViewClickBinder.onClick(binding.ivClose) { dismiss() }
        ViewClickBinder.onClick(binding.tvPreset18) { selectPreset(18.0) }
        ViewClickBinder.onClick(binding.tvPreset20) { selectPreset(20.0) }
        ViewClickBinder.onClick(binding.tvPreset22) { selectPreset(22.0) }
        ViewClickBinder.onClick(binding.tvSave) {
            // The field is read before dismiss, while the binding still holds the typed text.
            onConfirm(resolvePercent())
            dismiss()
        }

        binding.etCustom.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (ignoreTextChange) return
                val sanitized = sanitizePercentInput(s?.toString().orEmpty())
                val formatted = sanitized.toPercentDisplay()
                // Typing "5" into an empty field gives sanitized "5" and display "5%", which
                // differs from "5", so the text is rewritten as "5%". Text that is already clean
                // only refreshes the chips.
                if (formatted != s?.toString().orEmpty()) {
                    setCustomText(sanitized)
                } else {
                    updatePresetState()
                }
            }
        })
    }

    private fun resolvePercent(): Double {
        // Strips the "%" and parses the rest. Text that parses to nothing falls back to the
        // selected preset.
        return binding.etCustom.text?.toString()
            ?.replace("%", "")
            ?.toDoubleOrNull()
            ?: selectedPreset
    }

    private fun selectPreset(value: Double) {
        selectedPreset = value
        // The custom text is cleared, because non-blank custom text would override the chosen
        // preset.
        setCustomText("")
        binding.etCustom.clearFocus()
        updatePresetState()
    }

    private fun setCustomText(value: String) {
        val formatted = sanitizePercentInput(value).toPercentDisplay()
        ignoreTextChange = true
        binding.etCustom.setText(formatted)
        // Puts the cursor just before the trailing "%", so new digits land in front of the sign.
        binding.etCustom.setSelection(if (formatted.isEmpty()) 0 else formatted.length - 1)
        ignoreTextChange = false
        updatePresetState()
    }

    // Keeps at most three integer digits, one decimal point and two decimal digits.
    private fun sanitizePercentInput(rawValue: String): String {
        // Removes "%" and then every character other than a digit or a dot.
        val digitsOnly = rawValue.replace("%", "")
        val filtered = buildString {
            digitsOnly.forEach { char ->
                if (char.isDigit() || char == '.') {
                    append(char)
                }
            }
        }
        if (filtered.isEmpty()) return ""

        val normalized = StringBuilder()
        var hasDecimalPoint = false
        var integerDigitCount = 0
        var decimalDigitCount = 0

        filtered.forEach { char ->
            when {
                // Extra integer digits are dropped: "1234.5" keeps "123", drops the "4", and then
                // takes ".5".
                char.isDigit() && !hasDecimalPoint && integerDigitCount < 3 -> {
                    normalized.append(char)
                    integerDigitCount++
                }
                char == '.' && !hasDecimalPoint -> {
                    // A leading dot gets a zero in front, so ".5" becomes "0.5".
                    if (normalized.isEmpty()) {
                        normalized.append('0')
                        integerDigitCount = 1
                    }
                    normalized.append(char)
                    hasDecimalPoint = true
                }
                // Later dots and any third decimal digit fall through the when and are dropped:
                // "12.345" becomes "12.34".
                char.isDigit() && hasDecimalPoint && decimalDigitCount < 2 -> {
                    normalized.append(char)
                    decimalDigitCount++
                }
            }
        }
        return normalized.toString()
    }

    private fun String.toPercentDisplay(): String {
        return if (isEmpty()) "" else "$this%"
    }

    /**
     * Whole values print with no decimals (15.0 becomes "15"). Others are rounded to two places
     * and trailing zeros are trimmed: 12.5 formats as "12.50", then becomes "12.5".
     */
    private fun Double.toPercentInput(): String {
        val longValue = this.toLong()
        return if (this == longValue.toDouble()) {
            longValue.toString()
        } else {
            String.format(Locale.ROOT, "%.2f", this).trimEnd('0').trimEnd('.')
        }
    }

    private fun updatePresetState() {
        // A chip is highlighted only when the custom field holds nothing besides "%" and its value
        // equals selectedPreset.
        val customInputEmpty = binding.etCustom.text?.toString()
            .orEmpty()
            .replace("%", "")
            .isBlank()
        updatePresetView(binding.tvPreset18, customInputEmpty && selectedPreset == 18.0)
        updatePresetView(binding.tvPreset20, customInputEmpty && selectedPreset == 20.0)
        updatePresetView(binding.tvPreset22, customInputEmpty && selectedPreset == 22.0)
    }

    /**
     * The selected state also swaps the background drawable and the text color between white and
     * t1.
     */
    private fun updatePresetView(view: View, selected: Boolean) {
        view.isSelected = selected
        view.setBackgroundResource(if (selected) R.drawable.bg_radius12_c5 else R.drawable.bg_radius12_c1)
        (view as? TextView)?.setTextColor(
            ContextCompat.getColor(
                view.context,
                if (selected) R.color.white else R.color.t1
            )
        )
    }

    companion object {
        private val PRESET_VALUES = listOf(18.0, 20.0, 22.0)
    }
}
