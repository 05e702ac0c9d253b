/*
 * Bottom-sheet dialog with coin-scan tips, a confirm button and a close button, reporting
 * analytics events tagged CoinScan. Callbacks are plain fields set only by Builder.build, so a
 * dialog recreated through the constructor has all three null and its buttons only dismiss it.
 * Four tip containers are sized as equal squares when the view is initialised.
 */
package com.evdanor.scanner.ui.scancoin

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.evdanor.scanner.base.BaseBottomDialogFragment
import com.evdanor.scanner.databinding.DialogScanCoinTipsBinding
import com.evdanor.scanner.extension.dpToPx
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.utils.DimensUtil
import viewclick.onClick

/**
 * Callers build it with Builder, which copies the three callbacks onto the dialog. The public
 * constructor is for the system restoring it.
 */
class ScanCoinTipsDialog : BaseBottomDialogFragment() {

    /**
     * Assigned in creteBinding, and reading it before then throws.
     */
    lateinit var mViewBind: DialogScanCoinTipsBinding
    var onConfirm: (() -> Unit)? = null
    var onClose: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    private fun report(eventId: String) {
        EventReport.track(eventId, Pair("Function", "CoinScan"))
    }

    /**
     * Any callback left unset stays null and is skipped by ?.invoke.
     */
    class Builder {
        private var onConfirm: (() -> Unit)? = null
        private var closeText: String? = null
        private var onClose: (() -> Unit)? = null
        private var onDismiss: (() -> Unit)? = null

        fun setConfirmButton(
            onConfirm: (() -> Unit)? = null,
        ): Builder {
            this.onConfirm = onConfirm
            return this
        }

        fun setOnDismiss(
            onDismiss: (() -> Unit)? = null,
        ): Builder {
            this.onDismiss = onDismiss
            return this
        }

        fun setCloseButton(
            onClose: (() -> Unit)? = null,
        ): Builder {
            this.onClose = onClose
            return this
        }

        fun buildAndShow(fragmentManager: FragmentManager) {
            // Shown with an empty fragment tag.
            build().show(fragmentManager, "")
        }

        fun build(): ScanCoinTipsDialog {
            val dialog = ScanCoinTipsDialog()
            dialog.onConfirm = onConfirm
            dialog.onClose = onClose
            dialog.onDismiss = onDismiss
            return dialog
        }


    }

    override fun creteBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflates with the fragment's own layoutInflater, without the passed inflater or a parent
        // container.
        mViewBind = DialogScanCoinTipsBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The shown event fires each time initView runs.
        report("smydy_zs")
        mViewBind.apply {
            // Confirm dismisses, runs onConfirm, then reports a click; close reports nothing.
            tvConfirm.setOnClickListener {
                dismiss()
                onConfirm?.invoke()
                report("smydy_wzdl_dj")
            }
            ivClose.onClick {
                dismiss()
                onClose?.invoke()
            }
            setLayoutParams2(flFirstContainer)
            setLayoutParams2(flSecondContainer)
            setLayoutParams2(flThirdContainer)
            setLayoutParams2(flFourthContainer)
        }
    }


    /**
     * Runs for every dismissal, including confirm and close, so onDismiss fires in addition to
     * onConfirm or onClose.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }


    // 宽高均为（屏幕宽度 - 88dp）的一半
    private fun setLayoutParams2(view: View) {
        val layoutParams = view.layoutParams
        // For example, a 1080px screen at 3x density gives 88dp = 264px, and (1080 - 264) / 2 =
        // 408px per side; toInt truncates any fraction.
        val size = ((DimensUtil.getScreenWidth(requireContext()) - dpToPx(88f, requireContext())) / 2).toInt()
        layoutParams.height = size
        layoutParams.width = size
        view.layoutParams = layoutParams
    }

}
