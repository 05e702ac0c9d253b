/*
 * Closes the loading popup, then opens NativeIntersActivity from the given activity with the
 * placement ID and the interstitial callback.
 */
package com.evdanor.scanner.ad

import android.app.Activity
import com.lxj.xpopup.core.BasePopupView
import com.evdanor.scanner.ad.act.NativeIntersActivity

/**
 * 关闭弹窗，在[NativeIntersActivity] 中展示页面。
 */
internal fun showNativeInter(
    loading: BasePopupView,
    activity: Activity,
    placeId: String,
    callBack: AdControlShowInterCallback
) {
    loading.dismiss();
    NativeIntersActivity.show(activity, placeId, callBack)
}
