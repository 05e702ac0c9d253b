/*
 * Shows a bottom sheet of four example images with captions on how to frame a scan, choosing the
 * set by the source string the dialog was built with. Builder passes the source and an optional
 * dismiss callback into a new instance. initView then fills the views through updateView and
 * records a show event, and the confirm button records a click event before closing. onStart
 * forces the sheet fully open, and onDismiss calls the stored callback after the framework's own
 * dismissal handling. source must be set before the view is created, since updateView and both
 * reports read it once in initView.
 */
package com.evdanor.scanner.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evdanor.scanner.R
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.base.BaseBottomDialogFragment
import com.evdanor.scanner.databinding.DialogScanCommonTipsBinding
import com.evdanor.scanner.extension.resToString
import com.evdanor.scanner.report.EventReport

import viewclick.onClick as clickNode

class QsScanCommonTipsDialog : BaseBottomDialogFragment() {

    /**
     * Holds only the dismiss callback; the source is given at build time, so one Builder can
     * create dialogs for several sources that share the same callback.
     */
    class Builder {

        private var onDismiss: (() -> Unit)? = null

        /**
         * The null default means calling setOnDismiss() with no argument clears a callback set
         * earlier.
         */
        fun setOnDismiss(onDismiss: (() -> Unit)? = null): Builder {
            this.onDismiss = onDismiss
            return this
        }

        /**
         * Sets source and onDismiss as plain properties, not fragment arguments. The this@Builder
         * label is needed because, inside apply, the bare name onDismiss resolves to the dialog's
         * own property.
         */
        fun build(source: String): QsScanCommonTipsDialog {
            return QsScanCommonTipsDialog().apply {
                this.source = source
                this.onDismiss = this@Builder.onDismiss
            }
        }

        fun buildAndShow(source: String, manager: FragmentManager) {
            build(source).show(manager, "")
        }
    }

    lateinit var mViewBind: DialogScanCommonTipsBinding
    /**
     * Matched against the entrance keys in updateView, reportShow and reportConfirm. An unknown or
     * empty value keeps the layout's default images and texts and sends no event.
     */
    var source: String = ""
    /**
     * Invoked from onDismiss(DialogInterface) each time the dialog closes, whether through the
     * close icon, the confirm button or any other dismissal.
     */
    var onDismiss: (() -> Unit)? = null

    override fun creteBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogScanCommonTipsBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The close icon dismisses without reporting; only the confirm button sends a click event.
        mViewBind.ivClose.clickNode { dismiss() }
        updateView()
        // Runs after the views are filled, so each view creation counts as one show.
        reportShow(source)
        mViewBind.tvConfirm.setOnClickListener {
            reportConfirm(source)
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The super call runs first, so the fragment finishes its own dismissal before the
        // external callback runs.
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // The safe cast and the null check let this do nothing when the dialog is not a
        // BottomSheetDialog or the sheet container is not found. Otherwise the behavior is set to
        // STATE_EXPANDED, so the sheet opens at full height rather than at its collapsed peek
        // height.
        val d = dialog as? BottomSheetDialog
        val bottomSheet = d?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun updateView() {
        with(mViewBind) {
            // Each known source sets all four images from its own drawables. The first, second and
            // fourth captions use the same strings across sources, and only the third changes.
            // There is no else branch, so other values keep the layout defaults.
            when (source) {
                "entranceCoin" -> {
                    ivFirst.setImageResource(R.drawable.iv_coin_excellent)
                    ivSecond.setImageResource(R.drawable.iv_coin_too_dark)
                    ivThird.setImageResource(R.drawable.iv_coin_multiple_coins)
                    ivFourth.setImageResource(R.drawable.iv_coin_too_blurry)
                    tvFirst.text = R.string.scan_barcode_tips_excellent.resToString()
                    tvSecond.text = R.string.scan_coin_tips_too_dark.resToString()
                    tvThird.text = R.string.scan_barcode_dialog_multiple_coins.resToString()
                    tvFourth.text = R.string.scan_barcode_dialog_too_blurry.resToString()
                }
                "entranceFoods" -> {
                    ivFirst.setImageResource(R.drawable.iv_food_excellent)
                    ivSecond.setImageResource(R.drawable.iv_food_too_dark)
                    ivThird.setImageResource(R.drawable.iv_food_multiple_coins)
                    ivFourth.setImageResource(R.drawable.iv_food_too_blurry)
                    // For foods, only the images are set here. The captions are left to
                    // ScanApp.flavor.setScanSop, which receives the source and the whole binding.
                    ScanApp.flavor.setScanSop(source, mViewBind)
                }

                "entranceLoyaltyCard" -> {
                    ivFirst.setImageResource(R.drawable.iv_card_excellent)
                    ivSecond.setImageResource(R.drawable.iv_card_too_dark)
                    ivThird.setImageResource(R.drawable.iv_card_multiple_coins)
                    ivFourth.setImageResource(R.drawable.iv_card_too_blurry)
                    tvFirst.text = R.string.scan_barcode_tips_excellent.resToString()
                    tvSecond.text = R.string.scan_coin_tips_too_dark.resToString()
                    tvThird.text = R.string.App_loyalty_card_Multiple.resToString()
                    tvFourth.text = R.string.scan_barcode_dialog_too_blurry.resToString()
                }

                "entranceBanknotes" -> {
                    ivFirst.setImageResource(R.drawable.iv_banknotes_excellent)
                    ivSecond.setImageResource(R.drawable.iv_banknotes_too_dark)
                    ivThird.setImageResource(R.drawable.iv_banknotes_multiple_coins)
                    ivFourth.setImageResource(R.drawable.iv_banknotes_too_blurry)
                    tvFirst.text = R.string.scan_barcode_tips_excellent.resToString()
                    tvSecond.text = R.string.scan_coin_tips_too_dark.resToString()
                    tvThird.text = R.string.dialog_tips_banknotes_multiple_banknotes.resToString()
                    tvFourth.text = R.string.scan_barcode_dialog_too_blurry.resToString()
                }

                "entranceBarcode" -> {
                    ivFirst.setImageResource(R.drawable.iv_barcode_excellent)
                    ivSecond.setImageResource(R.drawable.iv_barcode_too_dark)
                    ivThird.setImageResource(R.drawable.iv_barcode_multiple_coins)
                    ivFourth.setImageResource(R.drawable.iv_barcode_too_blurry)
                    tvFirst.text = R.string.scan_barcode_tips_excellent.resToString()
                    tvSecond.text = R.string.scan_coin_tips_too_dark.resToString()
                    // Barcode and QR Code both put the too-bright caption in the third slot.
                    tvThird.text = R.string.dialog_barcode_tips_too_bright.resToString()
                    tvFourth.text = R.string.scan_barcode_dialog_too_blurry.resToString()
                }

                "entranceQrCode" -> {
                    ivFirst.setImageResource(R.drawable.iv_qr_excellent)
                    ivSecond.setImageResource(R.drawable.iv_qr_too_dark)
                    ivThird.setImageResource(R.drawable.iv_qr_multiple_coins)
                    ivFourth.setImageResource(R.drawable.iv_qr_too_blurry)
                    tvFirst.text = R.string.scan_barcode_tips_excellent.resToString()
                    tvSecond.text = R.string.scan_coin_tips_too_dark.resToString()
                    tvThird.text = R.string.dialog_barcode_tips_too_bright.resToString()
                    tvFourth.text = R.string.scan_barcode_dialog_too_blurry.resToString()
                }

                "entranceReceipt" -> {
                    ivFirst.setImageResource(R.drawable.iv_bill_excellent)
                    ivSecond.setImageResource(R.drawable.iv_bill_too_dark)
                    ivThird.setImageResource(R.drawable.iv_bill_multiple_coins)
                    ivFourth.setImageResource(R.drawable.iv_bill_too_blurry)
                    tvFirst.text = R.string.scan_barcode_tips_excellent.resToString()
                    tvSecond.text = R.string.scan_coin_tips_too_dark.resToString()
                    tvThird.text = R.string.App_dialog_tips_loyalty.resToString()
                    tvFourth.text = R.string.scan_barcode_dialog_too_blurry.resToString()
                }
            }
        }
    }

    /**
     * Sends the confirm-click event with a Function value that names the scan type.
     * entranceLoyaltyCard and entranceReceipt have no case, so confirming from those sources sends
     * nothing.
     */
    fun reportConfirm(source: String) {
        when (source) {
            "entranceCoin" -> EventReport.track("smydy_wzdl_dj", "Function" to "CoinScan")
            "entranceFoods" -> EventReport.track("smydy_wzdl_dj", "Function" to "FoodScan")
            "entranceBanknotes" -> EventReport.track("smydy_wzdl_dj", "Function" to "Banknotes")
            "entranceBarcode" -> EventReport.track("smydy_wzdl_dj", "Function" to "BCScan")
            "entranceQrCode" -> EventReport.track("smydy_wzdl_dj", "Function" to "QRScan")
        }
    }

    /**
     * Uses the same five sources and Function values as reportConfirm, but under the show event
     * name.
     */
    private fun reportShow(source: String) {
        when (source) {
            "entranceCoin" -> EventReport.track("smydy_zs", "Function" to "CoinScan")
            "entranceFoods" -> EventReport.track("smydy_zs", "Function" to "FoodScan")
            "entranceBanknotes" -> EventReport.track("smydy_zs", "Function" to "Banknotes")
            "entranceBarcode" -> EventReport.track("smydy_zs", "Function" to "BCScan")
            "entranceQrCode" -> EventReport.track("smydy_zs", "Function" to "QRScan")
        }
    }
}
