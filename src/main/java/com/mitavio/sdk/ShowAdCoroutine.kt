/*
 * Runnable that arms a one-shot timeout task on a showable ad instance and then asks the adapter
 * to show the ad. A false return from show is reported as a show failure.
 */
package com.mitavio.sdk

import android.app.Activity
import app.ads.AdTimeoutTask
import app.ads.BaseAdAdapter
import ads.ShowableAdInstance
import java.util.Timer

internal class ShowAdCoroutine(
    private val adInstance: ShowableAdInstance,
    private val adShower: BaseAdAdapter,
    private val activity: Activity
) : Runnable {
    override fun run() {
        // The old timer is cancelled first, so that only one timeout task is pending for this
        // instance.
        adInstance.cancelShowTimer()
        adInstance.delayTimer = Timer()
        adInstance.delayTimer!!.schedule(
            AdTimeoutTask(
                adInstance,
                1
            ), adInstance.checkInterval
        )

        // The timer is already running if this show fails.
        if (!adShower.show(activity)) {
            adInstance.onShowFailed(
                -20012,
                "ERROR_AD_SHOW_CALL"
            )
        }
    }
}
