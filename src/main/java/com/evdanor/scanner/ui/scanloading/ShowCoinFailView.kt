/*
 * Delegates to showRequestFailView, as the banknote fail-view extensions also do.
 */
package com.evdanor.scanner.ui.scanloading

suspend fun BaseScanLoadingOrFailActivity.showCoinFailView() {
    showRequestFailView()
}
