/*
 * Suspending wrapper that only shows the request-fail view.
 */
package com.evdanor.scanner.ui.scancoin

suspend fun ScanCoinResultActivity.showRequestFailAction() {
    showRequestFailView()
}
