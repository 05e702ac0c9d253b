/*
 * An ad listener that, when the ad closes or fails, restarts the banknote scanner, closing the
 * result screen only when scanning is allowed.
 */
package com.evdanor.scanner.ui.scanbanknotes

import ad.callback.AdListenerAdapter
import com.evdanor.scanner.utils.UserControl

class ScanResultCloseCallback(private val activity: ScanBanknotesResultActivity) :
    AdListenerAdapter() {

    override fun onClose() {
        super.onClose()
        ScanBanknotesActivity.start(activity)
        // Otherwise the result screen stays under the newly started scanner.
        if (UserControl.isCanScanBanknotes) {
            activity.finish()
        }
    }

    override fun onFail() {
        super.onFail()
        ScanBanknotesActivity.start(activity)
        if (UserControl.isCanScanBanknotes) {
            activity.finish()
        }
    }
}
