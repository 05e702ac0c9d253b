package com.mitavio.sdk

import android.content.res.Resources
import android.util.TypedValue
import android.view.ViewGroup

class BannerViewAttacher(
    private val bannerHolder: BannerAdapter2,
    private val container: ViewGroup
) {

    fun run() {
        // With no banner, nothing is shown or attached.
        val sdkInstance = bannerHolder.banner ?: return

        // Step 1: Detach from existing parent
        if (sdkInstance.parent is ViewGroup) {
            (sdkInstance.parent as ViewGroup).removeView(sdkInstance)
        }

        sdkInstance.showAd()

        // Step 2: Attach to hosting container
        // The banner height is kept in dp and converted to pixels for the LayoutParams.
        val dipValue = bannerHolder.bannerHeight.toFloat()
        val displayMetrics = Resources.getSystem().displayMetrics
        // Uses system metrics, e.g. 50dp at density 2.0 gives 100px.
        val pixelValue = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dipValue,
            displayMetrics
        ).toInt()
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pixelValue)
        container.addView(sdkInstance, layoutParams)
    }
}
