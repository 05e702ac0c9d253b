/*
 * Creates an AdMob ad for a key and config through the shared controller and hands the result, or
 * null, to the callback.
 */
package com.mitavio.sdk

import app.ads.AdSdkController
import app.ads.LoadAdCallback
import app.util2.AppUtils

class PlatformLoadCallback(
    private val key: Any?,
    private val config: AdConfig,
    private val callback: LoadAdCallback,
    private val placementId: String,
    private val type: Int,
    private val bidPrice: Double
) {
    fun load() {
        val metadata = AdSdkController.instance.value.createAd(key, AdPlatform.PLATFORM_ADMOB, config)
        // Only a created ad is reported, after the callback has received it; a null result skips
        // reporting.
        if (metadata != null) {
            callback.invoke(metadata)
            AppUtils.reportCreativeBundle(metadata, placementId, config.unitId, 4, type, bidPrice, false)
        } else {
            callback.invoke(null)
        }
    }
}
