/*
 * Shows a tips dialog with a title and body taken from the constructor, plus optional cancel and
 * confirm buttons added through chainable setters. onCreateView creates the binding, and initView
 * copies the title and body into it. The setters can be called before the view exists. Each one
 * launches a coroutine that waits until the fragment is started, then shows its button, sets the
 * button's text, and wires a click that runs the callback and then dismisses the dialog.
 */
package com.evdanor.scanner.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.evdanor.scanner.base.BaseDialogFragment
import com.evdanor.scanner.databinding.DialogCommonTipsBinding
import viewclick.onClick as viewClick
import kotlinx.coroutines.launch

class CommonTipsDialog(val title: String, val content: String) :
    BaseDialogFragment() {

    // The system restores the dialog through this constructor; the base class then closes it.
    constructor() : this("", "")

    /**
     * Stays null until onCreateView inflates it, so initView and the setter blocks do nothing if
     * they run before that.
     */
    private var _binding: DialogCommonTipsBinding? = null

    override fun initView() {
        _binding?.apply {
            tvTitle.text = title
            tvDesc.text = content
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogCommonTipsBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    /**
     * 设置取消按钮文案和点击事件
     */
    fun setCancel(text: String, onCancel: () -> Unit): CommonTipsDialog {
        // withStarted suspends until the lifecycle is at least STARTED, and by then the binding
        // exists. If the fragment is destroyed first, the block never runs.
        lifecycleScope.launch {
            lifecycle.withStarted {
                _binding?.apply {
                    tvCancel.visibility = View.VISIBLE
                    tvCancel.text = text
                    tvCancel.viewClick {
                        onCancel()
                        dismiss()
                    }
                }
            }
        }
        return this
    }

    /**
     * 设置确认按钮文案和点击事件
     */
    fun setConfirm(text: String, onConfirm: () -> Unit): CommonTipsDialog {
        lifecycleScope.launch {
            lifecycle.withStarted {
                _binding?.apply {
                    tvGet.visibility = View.VISIBLE
                    tvGet.text = text
                    tvGet.viewClick {
                        onConfirm()
                        dismiss()
                    }
                }
            }
        }
        return this
    }
}
