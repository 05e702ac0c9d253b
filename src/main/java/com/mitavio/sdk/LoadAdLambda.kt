/*
 * Submits a preload request for key to the AdRequestGate singleton, with a PreloadCallbackHandler
 * as callback; any Exception during construction or submission is reported to host as error
 * -10007.
 */
package com.mitavio.sdk

import app.ads.AdRequestGate
import app.ads.PreloadCallbackHandler

internal fun loadAdSafely(host: AdLoadHost, key: String) {
    try {
        val handler = PreloadCallbackHandler(1, host, key)
        AdRequestGate.getInstance().submit(host.getContext(), key, handler)
    } catch (e: Exception) {
        host.reportError(-10007, "ERROR_LOAD_EXCEPTION")
    }
}
