/*
 * After a 30 ms pause, reads the eCPM from the adapter's native loader, stores it as the fallback
 * value and reports it.
 */
package com.mitavio.sdk

import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNative
import kotlinx.coroutines.delay
import app.util.DivViewUtils

internal suspend fun nativeAdDelayTask(adapter: NativeAdAdapter2, adInfo: ATAdInfo) {
    delay(30)
    val atNative: ATNative? = adapter.atNative
    if (atNative != null) {
        val ecpm = DivViewUtils.extractReflectedEcpm(atNative, adInfo, "d")
        adapter.fallbackEcpm = ecpm
        adapter.reportEcpm(ecpm, 4)
    } else {
        // With no loader, 0.0 is reported so the report is still made.
        adapter.reportEcpm(0.0, 4)
    }
}
