/*
 * After a 30 ms delay, reads the splash ad's eCPM with DivViewUtils.extractReflectedEcpm. It
 * stores the value in adapter.price and passes it to reportPrice.
 */
package com.mitavio.sdk

import app.ads.SplashAdAdapter
import app.util.DivViewUtils
import com.anythink.core.api.ATAdInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SplashPriceReportSuspendLambda(
    private val adapter: SplashAdAdapter,
    private val info: ATAdInfo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(30L)
        val splashAd = adapter.splashAd
        if (splashAd != null) {
            adapter.price = DivViewUtils.extractReflectedEcpm(splashAd, info, "c")
            adapter.reportPrice(adapter.price, 4)
        } else {
            // A report of 0.0 is still sent when there is no splash ad, and adapter.price keeps
            // its old value.
            adapter.reportPrice(0.0, 4)
        }
    }
}
