/*
 * Shows a native ad in the container through the adapter. When showNative returns false, it
 * reports -20012 to the listener; success is not reported here.
 */
package com.mitavio.sdk

import android.app.Activity
import android.view.ViewGroup
import app.ads.AdShowListener
import app.ads.BaseAdAdapter
import com.mitavio.sdk.api.nativead.NativeAdView

internal suspend fun showNativeAd(
    adapter: BaseAdAdapter,
    activity: Activity,
    container: ViewGroup,
    adView: NativeAdView,
    listener: AdShowListener
) {
    val result = adapter.showNative(container, adView)
    if (!result) {
        listener.onShowFailed(-20012, "ERROR_AD_SHOW_CALL")
    }
}
