/*
 * Calls showRequestFailView, giving the same screen as showCoinFailView.
 */
package com.evdanor.scanner.ui.scanloading

suspend fun BaseScanLoadingOrFailActivity.showCoinFailViewOnError() {
    showRequestFailView()
}
