/*
 * Closes the loading popup, then asks the ad network to load an interstitial, passing the entry's
 * possibly null key, the scene placeId and the callback.
 */
package com.evdanor.scanner.ad

import adnetwork.PlaceholderAdNetwork as AdManager
import android.app.Activity
import com.lxj.xpopup.core.BasePopupView
import kotlin.jvm.internal.Ref
import poly.ad.core.ADType

/**
 * 关闭弹窗，按广告类型加载插屏。
 */
internal fun loadInterByPlacement(
    loading: BasePopupView,
    activity: Activity,
    placementId: Ref.ObjectRef<String>,
    item: Map.Entry<ADType?, Double>,
    placeId: String,
    callBack: AdControlShowInterCallback
) {
    loading.dismiss();
    AdManager.instance
    // The placement ID is read from the shared Ref when this call is made.
    AdManager.loadAdByType(
        activity,
        placementId.element,
        item.key,
        placeId,
        ADType.INTER,
        callBack
    )
}
