/*
 * After a 30 ms pause, reads the eCPM from the loader's reward video ad, stores it on the loader
 * and reports it, or reports 0.0 when there is no ad.
 */
package com.mitavio.sdk

import app.ads.RewardAdLoader
import com.anythink.core.api.ATAdInfo
import com.anythink.rewardvideo.api.ATRewardVideoAd
import kotlinx.coroutines.delay
import app.util.DivViewUtils

internal suspend fun rewardVideoDelayTask(rewardAdLoader: RewardAdLoader, adInfo: ATAdInfo) {
    delay(30)
    val ad = rewardAdLoader.adInstance as ATRewardVideoAd?
    if (ad != null) {
        val ecpm = DivViewUtils.extractReflectedEcpm(ad, adInfo, "d")
        rewardAdLoader.ecpm = ecpm
        rewardAdLoader.reportEcpm(ecpm, 4)
    } else {
        rewardAdLoader.reportEcpm(0.0, 4)
    }
}
