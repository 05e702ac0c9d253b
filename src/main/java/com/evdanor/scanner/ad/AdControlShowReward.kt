/*
 * Waits one second, dismisses the loading popup, then has the ad manager load and show a reward ad
 * from the source type in item.key.
 */
package com.evdanor.scanner.ad

import ad.callback.AdListener
import adnetwork.PlaceholderAdNetwork as AdManager
import androidx.appcompat.app.AppCompatActivity
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.delay
import poly.ad.core.ADType

suspend fun showRewardAfterDelay(
    loading: BasePopupView,
    activity: AppCompatActivity,
    item: Map.Entry<ADType, Double>,
    placeId: String,
    adCallback: AdListener?,
) {
    // Suspends, so the caller must run this inside a coroutine.
    delay(1000)
    loading.dismiss()
    AdManager.loadAdByType(
        activity,
        null,
        item.key,
        placeId,
        ADType.REWARD,
        showRewardCallback(adCallback, placeId, item)
    )

}
