/*
 * Asks the ad adapter to show its banner in the given container, and reports a show failure to the
 * callback when that call returns false.
 */
package com.mitavio.sdk

import android.app.Activity
import android.view.ViewGroup

import app.ads.BannerAdLoader
import app.ads.BaseAdAdapter

class AdShowRunner(
    private val adController: BaseAdAdapter,
    private val activity: Activity,
    private val container: ViewGroup,
    private val callback: BannerAdLoader
) {

    fun run() {
        val result = adController.showBanner(activity, container)
        if (!result) {
            callback.onShowFailed(-20012, "ERROR_AD_SHOW_CALL")
        }
    }
}
