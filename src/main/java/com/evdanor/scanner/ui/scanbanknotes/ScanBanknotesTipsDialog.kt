/*
 * Bottom sheet that shows scanning tips in four square panels, with a confirm button and a close
 * icon. It reports one event when its views are initialized and another when confirm is tapped,
 * both tagged with the Banknotes function. Confirm and close each dismiss the sheet and then run
 * their own callback. The onDismiss callback runs on every dismissal, including the ones caused by
 * confirm and close.
 */
package com.evdanor.scanner.ui.scanbanknotes

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import viewclick.onClick
import com.evdanor.scanner.base.BaseBottomDialogFragment
import com.evdanor.scanner.databinding.DialogScanBanknotesTipsBinding
import com.evdanor.scanner.extension.dpToPx
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.utils.DimensUtil

/**
 * Callers build it with Builder so the callbacks are set before showing. The public constructor is
 * for the system restoring it.
 */
class ScanBanknotesTipsDialog : BaseBottomDialogFragment() {

    /**
     * Assigned in creteBinding; reading it before then throws.
     */
    lateinit var mViewBind: DialogScanBanknotesTipsBinding

    /**
     * These callbacks are plain fields and are not saved in arguments, so an instance recreated by
     * the system has them all null.
     */
    var onConfirm: (() -> Unit)? = null
    var onClose: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    private fun report(key: String) {
        EventReport.track(key, "Function" to "Banknotes")
    }

    override fun creteBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflates with the fragment's own layoutInflater and without a parent, so the container
        // argument is unused.
        mViewBind = DialogScanBanknotesTipsBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        report("smydy_zs")
        mViewBind.apply {

            tvConfirm.setOnClickListener {
                report("smydy_wzdl_dj")
                dismiss()
                onConfirm?.invoke()
            }

            ivClose.onClick {
                dismiss()
                onClose?.invoke()
            }

            // Each panel gets the same square size, computed from the screen width.
            setLayoutParams2(mViewBind.flFirstContainer)
            setLayoutParams2(mViewBind.flSecondContainer)
            setLayoutParams2(mViewBind.flThirdContainer)
            setLayoutParams2(mViewBind.flFourthContainer)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    /**
     * Width and height are both (screen width − 88dp) / 2. For example, a 1080px screen at density
     * 3 gives 88dp = 264px, so each side is (1080 − 264) / 2 = 408px.
     */
    private fun setLayoutParams2(view: View) {
        val params = view.layoutParams
        params.width = ((DimensUtil.getScreenWidth(requireContext()) - 88f.dpToPx(requireContext())) / 2).toInt()
        params.height = ((DimensUtil.getScreenWidth(requireContext()) - 88f.dpToPx(requireContext())) / 2).toInt()
        view.layoutParams = params
    }

    class Builder {

        private var onConfirm: (() -> Unit)? = null
        private var onClose: (() -> Unit)? = null
        private var onDismiss: (() -> Unit)? = null
        private var closeText: String? = null

        fun setConfirmButton(onConfirm: (() -> Unit)? = null): Builder {
            this.onConfirm = onConfirm
            return this
        }

        fun setCloseButton(onClose: (() -> Unit)? = null): Builder {
            this.onClose = onClose
            return this
        }

        fun setOnDismiss(onDismiss: (() -> Unit)? = null): Builder {
            this.onDismiss = onDismiss
            return this
        }

        /**
         * Copies the collected callbacks onto a fresh instance; callbacks that were never set stay
         * null.
         */
        fun build(): ScanBanknotesTipsDialog =
            ScanBanknotesTipsDialog().also {
                it.onConfirm = onConfirm
                it.onClose = onClose
                it.onDismiss = onDismiss
            }

        fun buildAndShow(supportFragmentManager: FragmentManager) {
            // Each call builds a new dialog and shows it under an empty fragment tag.
            build().show(supportFragmentManager, "")
        }

    }
}
