/*
 * Handles the retry ad by opening the coin scan screen on close or failure, then finishing the
 * result activity only if scanning is still allowed.
 */
package com.evdanor.scanner.ui.scancoin

import ad.callback.AdListenerAdapter
import com.evdanor.scanner.utils.UserControl

class ScanCoinRetryAdListener(private val activity: ScanCoinResultActivity) : AdListenerAdapter() {

    override fun onClose() {
        super.onClose()
        ScanCoinActivity.start(activity)
        if (UserControl.isCanScanCoin) {
            activity.finish()
        }
    }

    override fun onFail() {
        super.onFail()
        ScanCoinActivity.start(activity)
        // When scanning is not allowed, the result activity stays in the back stack behind the
        // scan screen.
        if (UserControl.isCanScanCoin) {
            activity.finish()
        }
    }
}
