/*
 * Ad listener that resets the scan activity whether the ad closes or fails, after the base
 * adapter's own handling of that event runs.
 */
package com.evdanor.scanner.ui.scanloading

import ad.callback.AdListenerAdapter

internal class ResetScanAdListener(private val activity: BaseScanLoadingOrFailActivity) : AdListenerAdapter() {
    override fun onClose() {
        super.onClose()
        activity.resetScanActivity()
    }

    override fun onFail() {
        super.onFail()
        activity.resetScanActivity()
    }
}
