package com.evdanor.scanner.utils

/**
 * Debug-log switch of the app; ScanApp turns it off at start.
 */
var logDebugEnabled: Boolean = false
    private set

fun setLogDebug(debug: Boolean) {
    logDebugEnabled = debug
}
