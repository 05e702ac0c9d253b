/*
 * After a 30 ms delay, reads the banner's eCPM from its view through DivViewUtils, stores it as
 * floorEcpm and reports it with code 4; without a view it reports 0.0 and leaves floorEcpm
 * unchanged.
 */
package com.mitavio.sdk

import app.ads.BannerAd
import app.util.DivViewUtils
import com.anythink.core.api.ATAdInfo
import kotlinx.coroutines.delay

internal suspend fun applyBannerPrice(banner: BannerAd, adInfo: ATAdInfo) {
    delay(30L)
    val view = banner.bannerView
    if (view != null) {
        banner.floorEcpm = DivViewUtils.extractReflectedEcpm(view, adInfo, "d")
        banner.reportPrice(banner.floorEcpm, 4)
    } else {
        banner.reportPrice(0.0, 4)
    }
}
