/*
 * Gives the base scan fragment its guide handling. checkShowGuide shows an entrance's tip dialog
 * only while that entrance's CacheControl flag is set, clears the flag, and holds the caller's
 * action until the dialog is dismissed. clickShowGuide shows the same dialog on request with
 * nothing to run afterwards. switchFlashIcon has an empty body here.
 */
package com.evdanor.scanner.ui.scanning

import android.widget.ImageView
import androidx.camera.core.ExperimentalGetImage
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.ui.dialog.QsScanCommonTipsDialog

@ExperimentalGetImage
class ScanFragment : BaseScanCodeFragment() {

    override fun switchFlashIcon(open: Boolean, ivFlash : ImageView) {
    }

    /**
     * Runs action once when fromType is one of the four entrances handled below; for any other
     * value no branch matches and action is not run.
     */
    override fun checkShowGuide(action: () -> Unit) {
        when (getFromType()) {
            "entranceBarcode" -> {
                if (CacheControl.showScanBarcodeGuide) {
                    QsScanCommonTipsDialog.Builder()
                        .setOnDismiss{
                            action()
                        }
                        .buildAndShow("entranceBarcode", requireActivity().supportFragmentManager)
                    // Cleared as soon as the show is requested rather than on dismissal, so later
                    // checks skip this guide even if it was never dismissed.
                    CacheControl.showScanBarcodeGuide = false
                } else {
                    // With the flag already cleared, the action runs at once and no dialog is
                    // shown.
                    action()
                }
            }

            "entranceQrCode" -> {
                if (CacheControl.showScanQrcodeGuide) {
                    QsScanCommonTipsDialog.Builder()
                        .setOnDismiss{
                            action()
                        }
                        .buildAndShow("entranceQrCode", requireActivity().supportFragmentManager)
                    CacheControl.showScanQrcodeGuide = false
                } else {
                    action()
                }
            }

            "entranceLoyaltyCard" -> {
                if (CacheControl.showLoyaltyeGuide) {
                    QsScanCommonTipsDialog.Builder()
                        .setOnDismiss{
                            action()
                        }
                        .buildAndShow("entranceLoyaltyCard", requireActivity().supportFragmentManager)
                    // The flag keeps its own name as written, and like the others it is cleared
                    // only after the dialog is requested.
                    CacheControl.showLoyaltyeGuide = false
                } else {
                    action()
                }
            }
            "entranceFoods" ->{
                if (CacheControl.showScanFoodsGuide) {
                    QsScanCommonTipsDialog.Builder()
                        .setOnDismiss{
                            action()
                        }
                        .buildAndShow("entranceFoods", requireActivity().supportFragmentManager)
                    CacheControl.showScanFoodsGuide = false
                } else {
                    action()
                }
            }
        }
    }

    /**
     * Shows the guide for the given entrance on demand, without reading or changing the
     * CacheControl flags; the empty dismiss callback means nothing follows, and an unknown value
     * shows no dialog.
     */
    override fun clickShowGuide(it : String) {
        when (it) {
            "entranceBarcode" -> {
                QsScanCommonTipsDialog.Builder().setOnDismiss { }.buildAndShow("entranceBarcode", requireActivity().supportFragmentManager)
            }

            "entranceQrCode" -> {
                QsScanCommonTipsDialog.Builder().setOnDismiss { }.buildAndShow("entranceQrCode", requireActivity().supportFragmentManager)
            }

            "entranceLoyaltyCard" -> {
                QsScanCommonTipsDialog.Builder().setOnDismiss { }.buildAndShow("entranceLoyaltyCard", requireActivity().supportFragmentManager)
            }
            "entranceFoods" ->{
                QsScanCommonTipsDialog.Builder().setOnDismiss { }.buildAndShow("entranceFoods", requireActivity().supportFragmentManager)
            }
        }
    }
}
