/*
 * Calls showRequestFailView, so this matches showBanknotesFailView in what it displays.
 */
package com.evdanor.scanner.ui.scanloading

suspend fun BaseScanLoadingOrFailActivity.showBanknotesFailViewOnError() {
    showRequestFailView()
}
