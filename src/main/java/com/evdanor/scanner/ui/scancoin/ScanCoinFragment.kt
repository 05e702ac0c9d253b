/*
 * Adapts the base coin-scan fragment with the shared tips dialog keyed "entranceCoin", a guide
 * that depends on a cached flag before scanning starts, an empty flash-icon hook and a fixed
 * bottom margin.
 */
package com.evdanor.scanner.ui.scancoin

import android.widget.ImageView
import androidx.camera.core.ExperimentalGetImage
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.ui.dialog.QsScanCommonTipsDialog
import com.evdanor.scanner.utils.DisplayUtil

@ExperimentalGetImage
class ScanCoinFragment : BaseScanCoinFragment() {


    override fun clickShowGuide() {
        QsScanCommonTipsDialog.Builder().setOnDismiss {
        }.buildAndShow("entranceCoin", requireActivity().supportFragmentManager)
    }

    override fun checkShowGuide(callback: () -> Unit) {
        // With the flag off, the callback runs at once; otherwise it waits until the tips dialog
        // is dismissed.
        if (!CacheControl.showScanCoinGuide) {
            callback.invoke()
            return
        }
        QsScanCommonTipsDialog.Builder().setOnDismiss {
            callback.invoke()
        }.buildAndShow("entranceCoin", requireActivity().supportFragmentManager)
        // The flag is cleared as soon as the dialog is shown, so later calls go straight to the
        // callback.
        CacheControl.showScanCoinGuide = false
    }

    override fun switchFlashIcon(open: Boolean, ivFlash: ImageView?) {
    }

    override fun getMarginBottomHeight(): Int {
        // The 156dp value is converted to pixels for the current screen density.
        return DisplayUtil.dp2px(156f)
    }


}
