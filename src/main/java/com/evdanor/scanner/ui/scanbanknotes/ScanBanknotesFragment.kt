/*
 * Fills in the banknote-specific hooks of BaseScanBanknotesFragment: a tips dialog shown once
 * before scanning or on demand, a 120 dp frame offset and a bottom margin worked out from the
 * image height. The flash hook does nothing here.
 */
package com.evdanor.scanner.ui.scanbanknotes

import android.widget.ImageView
import androidx.camera.core.ExperimentalGetImage
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.ui.dialog.QsScanCommonTipsDialog
import com.evdanor.scanner.utils.DisplayUtil

@ExperimentalGetImage
class ScanBanknotesFragment : BaseScanBanknotesFragment() {
    /**
     * On first entry the callback waits until the tips dialog is dismissed. The flag is cleared
     * right after showing, so later entries call back at once.
     */
    override fun checkShowGuide(callback: () -> Unit) {
        if (CacheControl.showScanBanknotesGuide) {
            QsScanCommonTipsDialog.Builder().setOnDismiss {
                callback()
            }.buildAndShow("entranceBanknotes", requireActivity().supportFragmentManager)
            CacheControl.showScanBanknotesGuide = false
            return
        }
        callback()
    }

    override fun clickShowGuide() {
        QsScanCommonTipsDialog.Builder().setOnDismiss {
            //Ignore
        }.buildAndShow("entranceBanknotes", requireActivity().supportFragmentManager)
    }

    override val frameOffset: Float get() {
        return DisplayUtil.dp2px(120f).toFloat()
    }

    override fun switchFlashIcon(open: Boolean, ivFlash: ImageView?) {

    }

    /**
     * Takes a third of 156 dp plus the image height minus size. If 156 dp is 468 px, an image 300
     * px high with size 168 gives (468 + 300 − 168) / 3 = 200.
     */
    override fun getMarginBottomHeight(imgHeight: Int, size: Float): Float {
        return (DisplayUtil.dp2px(156f) + imgHeight - size) / 3
    }

}
