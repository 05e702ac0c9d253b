/*
 * Shows a bottom tips dialog for food scanning and reports its show and confirm events with the
 * FoodScan function tag. It sets the first image container to a fixed ratio across the screen
 * width and makes the other two squares that split the remaining width. Each button dismisses the
 * dialog before calling its own callback. onDismiss is invoked for every dismissal, so it follows
 * a button callback as well.
 */
package com.evdanor.scanner.ui.scanning

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.evdanor.scanner.base.BaseBottomDialogFragment
import com.evdanor.scanner.databinding.DialogScanFoodsTipsBinding
import com.evdanor.scanner.extension.dpToPx
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.utils.DimensUtil
import viewclick.ViewClickBinder

/**
 * Callers build it with Builder, which copies the three callbacks in. The public constructor is
 * for the system restoring it.
 */
class ScanFoodsTipsDialog : BaseBottomDialogFragment() {

    /**
     * Filled by creteBinding; any access before that throws.
     */
    lateinit var mViewBind: DialogScanFoodsTipsBinding

    /**
     * Only Builder sets these callbacks and nothing saves them, so after the system recreates the
     * dialog all three are null.
     */
    var onConfirm: (()->Unit)? = null

    var onClose: (()->Unit)? = null

    var onDismiss: (()->Unit)? = null


    override fun creteBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogScanFoodsTipsBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.apply {
            // Sent on every initView call, including the one after a recreation.
            report("smydy_zs")

            tvConfirm.setOnClickListener{
                report("smydy_wzdl_dj")
                // Dismissing first means the callback never finds this dialog still showing.
                dismiss()
                onConfirm?.invoke()
            }
            ViewClickBinder.setOnClick(ivClose) {
                dismiss()
                onClose?.invoke()
            }

            // Worked numbers for a 1080 px screen at density 3: the width is 1080 - 228 = 852 px
            // and the height is 852 * 408 / 852 = 408 px; the square containers get (1080 - 264) /
            // 2 = 408 px each.
            setLayoutParams(852, 408, mViewBind.flFirstContainer)
            setLayoutParams2(mViewBind.flSecondContainer)
            setLayoutParams2(mViewBind.flThirdContainer)
        }
    }

    /**
     * Fires whichever way the dialog goes away, buttons included.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    fun report(value : String){
        EventReport.track(value, "Function" to "FoodScan")
    }

    private fun setLayoutParams(imgWidth: Int, imgHeight: Int, view: View) {
        val lp = view.layoutParams
        lp.width = (DimensUtil.getScreenWidth(requireContext()) - dpToPx(76F, requireContext())).toInt()
        // Integer math: the product is formed first and the quotient is truncated to whole pixels.
        lp.height = lp.width * imgHeight / imgWidth
        view.layoutParams = lp
    }

    private fun setLayoutParams2(view: View) {
        val lp = view.layoutParams
        lp.width = ((DimensUtil.getScreenWidth(requireContext()) - dpToPx(88F, requireContext()))/2).toInt()
        lp.height = lp.width
        view.layoutParams = lp
    }

    class Builder {

        private var onConfirm: (()->Unit)? = null

        private var onClose: (()->Unit)? = null

        private var closeText: String? = null

        private var onDismiss: (()->Unit)? = null

        fun setConfirmButton(onConfirm: (()->Unit)? = null):Builder{
            this.onConfirm = onConfirm
            return this
        }

        fun setCloseButton(onClose: (()->Unit)? = null):Builder{
            this.onClose = onClose
            return this
        }

        fun setOnDismiss(onDismiss: (()->Unit)? = null):Builder{
            this.onDismiss = onDismiss
            return this
        }

        fun build(): ScanFoodsTipsDialog {
            val dialog = ScanFoodsTipsDialog()
            dialog.onConfirm = onConfirm
            dialog.onClose = onClose
            dialog.onDismiss = onDismiss
            return dialog
        }

        fun buildAndShow(fragmentManager: FragmentManager) {
            // The tag passed to show is empty.
            build().show(fragmentManager, "")
        }
    }
}
