/*
 * Delegates to showRequestFailView, the same view the error variant shows.
 */
package com.evdanor.scanner.ui.scanloading

suspend fun BaseScanLoadingOrFailActivity.showBanknotesFailView() {
    showRequestFailView()
}
