/*
 * Creates a TopOn-platform ad through the lazily obtained AdSdkController and hands it to
 * callback, or null when creation fails. Only a created ad is then reported through AppUtils,
 * together with the tag, the request's ad type, code 26, the size, the price and the flag.
 */
package com.mitavio.sdk

import app.ads.AdContentCheck
import app.ads.AdMetadata
import app.ads.AdSdkController
import app.util2.AppUtils

internal fun resolvePlatformAd(
    key: Any?,
    request: AdConfig,
    callback: (AdMetadata?) -> Unit,
    tag: String,
    size: Int,
    price: Double,
    flag: Boolean
) {
    val lazyController = AdContentCheck.getLazyInstance()
    val platform = AdPlatform.PLATFORM_TOPON
    val config = request
    val ad = (lazyController.value as AdSdkController).createAd(key, platform, config)
    val listener = callback
    if (ad != null) {
        listener(ad)
        val integer = size
        val priceValue = price
        val flagValue = flag
        // This runs after the callback, so an exception thrown by the callback skips the report.
        AppUtils.reportCreativeBundle(ad, tag, request.adType, 26, integer, priceValue, flagValue)
    } else {
        listener(null)
    }
}
