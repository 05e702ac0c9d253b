/*
 * Bottom dialog of QR scanning tips. When shown, it reports an event, sizes three image containers
 * from the screen width and wires the confirm and close buttons. Each button dismisses the dialog
 * and then runs its own callback, while onDismiss passes every dismissal on to a third callback.
 * The callbacks reach the dialog only through Builder, which copies them onto a new instance.
 */
package com.evdanor.scanner.ui.scanning

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import viewclick.onClick as setOnViewClick
import com.evdanor.scanner.base.BaseBottomDialogFragment
import com.evdanor.scanner.databinding.DialogScanQrcodeTipsBinding
import com.evdanor.scanner.extension.dpToPx
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.utils.DimensUtil

/**
 * Callers build it with Builder, which copies the three callbacks onto the dialog. The public
 * constructor is for the system restoring it.
 */
class ScanQrcodeTipsDialog : BaseBottomDialogFragment() {

    lateinit var mViewBind: DialogScanQrcodeTipsBinding

    /**
     * These are plain fields that nothing here saves, so a dialog the system recreates has all
     * three null and its buttons only dismiss.
     */
    var onConfirm: (() -> Unit)? = null
    var onClose: (() -> Unit)? = null
    var onDismiss : (() -> Unit)? = null

    fun onConfirmClicked(view: View) {
        report("smydy_wzdl_dj")
        dismiss()
        onConfirm?.invoke()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
        onClose?.invoke()
    }

    private fun report(ev : String){
        EventReport.track(ev, "Function" to "QRScan")
    }

    override fun creteBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        // Sets mViewBind, which initView reads, so this must run first. It inflates from the
        // fragment's own layoutInflater and does not use container.
        mViewBind = DialogScanQrcodeTipsBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    /** 设置布局参数 */
    private fun setLayoutParams(imgWidth: Int, imgHeight: Int, view: View) {
        val params = view.layoutParams

        // Width is the screen width minus 76dp, and height keeps the imgWidth:imgHeight ratio
        // using integer division. For example, a 1080px screen at density 3 gives 1080 - 228 = 852
        // wide and 852 * 408 / 852 = 408 high.
        params.width = (DimensUtil.getScreenWidth(requireContext()) - dpToPx(76f, requireContext())).toInt()
        params.height = (params.width * imgHeight) / imgWidth

        view.layoutParams = params
    }
    private fun setLayoutParams2(view: View) {
        val params = view.layoutParams

        // Two equal squares share the screen width minus 88dp. For example, on a 1080px screen at
        // density 3 each side is (1080 - 264) / 2 = 408px.
        params.width = ((DimensUtil.getScreenWidth(requireContext()) - dpToPx(88f, requireContext())) / 2.0f).toInt()
        params.height = params.width

        view.layoutParams = params
    }

    override fun initView(savedInstanceState: Bundle?) {
        report("smydy_zs")
        setLayoutParams(852, 408, mViewBind.flFirstContainer)
        setLayoutParams2(mViewBind.flSecondContainer)
        setLayoutParams2(mViewBind.flThirdContainer)

        mViewBind.tvConfirm.setOnClickListener(::onConfirmClicked)
        mViewBind.ivClose.setOnViewClick(::onCloseClicked)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    class Builder {

        private var onConfirm: (() -> Unit)? = null
        private var onClose: (() -> Unit)? = null
        private var onDismiss: (() -> Unit)? = null

        private var closeText: String? = null

        fun build(): ScanQrcodeTipsDialog {
            val dialog = ScanQrcodeTipsDialog()
            dialog.onConfirm = onConfirm
            dialog.onClose = onClose
            dialog.onDismiss = onDismiss
            return dialog
        }

        fun buildAndShow(manager: FragmentManager) {
            val dialog = build()
            dialog.show(manager, "")
        }

        /**
         * Calling a setter with no argument resets that callback to null, and each setter returns
         * this so calls can be chained.
         */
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

    }
}
