/*
 * Shows the request-failure view on the given result screen.
 */
package com.evdanor.scanner.ui.scanbanknotes

private fun sendRequestFail(activity: ScanBanknotesResultActivity) {
    activity.showRequestFailView()
}
