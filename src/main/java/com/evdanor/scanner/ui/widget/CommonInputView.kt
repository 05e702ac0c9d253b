/*
 * Wraps an inflated text-input layout as one view and exposes small setters for its title, hint,
 * text, input type, IME options, end icon and change listener. Each call goes straight to the
 * views in the binding.
 */
package com.evdanor.scanner.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.google.android.material.textfield.TextInputLayout
import com.evdanor.scanner.databinding.LayoutCommonInputViewBinding

class CommonInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inflated without a parent, so the XML root's layout params are not applied. The `init` block
     * adds the root with explicit params.
     */
    private val binding: LayoutCommonInputViewBinding by lazy {
        LayoutCommonInputViewBinding.inflate(LayoutInflater.from(context))
    }

    init {
        // Fills the width and wraps the height of the inflated content.
        addView(binding.root, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun setDefault(boxHint: String, hint: String) {
        binding.apply {
            tvTitle.setText(boxHint)
            textInputEdit.hint = hint
            // Clearing the text also notifies any watchers already added through
            // `setOnTextChanged`.
            setText("")
        }
    }

    fun setText(content: String) {
        binding.textInputEdit.setText(content)
    }

    /**
     * Null when the field has no editable text.
     */
    val text: String? get() = binding.textInputEdit.text?.toString()

    fun appendText(content: String) {
        binding.textInputEdit.append(content)
    }

    /**
     * A null argument leaves the current input type unchanged. `setImeOptions` follows the same
     * rule.
     */
    fun setInputType(inputType: Int?) {
        inputType?.let { binding.textInputEdit.inputType = it }
    }

    fun setImeOptions(imeOptions: Int?) {
        imeOptions?.let { binding.textInputEdit.imeOptions = it }
    }

    fun setEndIconDrawable(@DrawableRes resId: Int, color: Int, click: () -> Unit) {
        binding.textInputLayout.apply {
            // The custom mode is set first, so the drawable, tint and click handler below apply to
            // a custom end icon. The tint is the same single color for every state.
            endIconMode = TextInputLayout.END_ICON_CUSTOM
            setEndIconDrawable(resId)
            setEndIconTintList(ColorStateList.valueOf(color))
            setEndIconOnClickListener { click() }
        }
    }

    fun setOnTextChanged(onTextChanged: (CharSequence) -> Unit) {
        // Each call adds another watcher, and earlier watchers stay registered. The callback
        // receives the whole current text on every change.
        binding.textInputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) { onTextChanged(text) }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    fun setEtFocusable(isFocusable: Boolean) {
        binding.textInputEdit.apply {
            setFocusable(isFocusable)
            // setFocusable(false) also clears this, and setFocusable(true) does not restore it.
            setFocusableInTouchMode(isFocusable)
        }
    }
}
