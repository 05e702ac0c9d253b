/*
 * Polls a preloader in 300 ms steps until the ad id is preloaded or the preloader's timeout is
 * used up. It then reports exactly one outcome to the preload callback and stops.
 */
package com.mitavio.sdk

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.preload.PreloadCallbackV2
import kotlinx.coroutines.delay

internal class PreloadPollCoroutine(
    private val adPreloader: AdPreloader,
    private val adId: String,
    private val placementId: String,
    private val callback: PreloadCallbackV2
) {
    /** Polls every 300 ms until the ad is preloaded or the preloader's timeout is reached. */
    suspend fun run() {
        var wait = 0L
        while (true) {
            // The timeout is checked before each sleep. With a 1000 ms timeout, readiness is
            // checked at 300, 600, 900 and 1200 ms, and failure is reported at 1200. A timeout of
            // zero or less fails before any check.
            if (wait >= adPreloader.timeoutMs) {
                callback.onAdFailedToPreload(
                    adId,
                    AdError(
                        -999,
                        "adId : $adId load timeout",
                        ""
                    )
                )
                break
            }
            delay(300L)
            wait += 300
            // Success passes null as the second argument.
            if (adPreloader.isPreloaded(adId)) {
                callback.onAdPreloaded(adId, null)
                break
            }
        }
    }
}
