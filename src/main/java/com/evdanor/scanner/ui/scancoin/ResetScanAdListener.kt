/*
 * Ad callbacks that open the coin scan screen when the ad closes or fails, finishing the result
 * activity only when UserControl allows scanning.
 */
package com.evdanor.scanner.ui.scancoin

import ad.callback.AdListenerAdapter
import com.evdanor.scanner.utils.UserControl

class ResetScanAdListener(private val activity: ScanCoinResultActivity) : AdListenerAdapter() {

    override fun onClose() {
        super.onClose()
        ScanCoinActivity.start(activity)
        // The scan screen is started before this check, so it opens even when the result activity
        // stays open.
        if (UserControl.isCanScanCoin) {
            activity.finish()
        }
    }

    override fun onFail() {
        super.onFail()
        ScanCoinActivity.start(activity)
        if (UserControl.isCanScanCoin) {
            activity.finish()
        }
    }
}
