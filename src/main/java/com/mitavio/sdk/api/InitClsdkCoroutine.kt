/*
 * Starts the ad SDK for the application, first sending a test report when event B is filtered out
 * and reporting is off.
 */
package com.mitavio.sdk.api

import app.ads.AdSdkController
import app.ads.EventReporter
import android.app.Application
import com.mitavio.sdk.SdkEvent
import app.util2.AppUtils

class InitClsdkCoroutine(private val application: Application) {
    fun run() {
        if (!EventReporter.eventFilter.value.isAllowed(SdkEvent.EVENT_B) && !EventReporter.enabled) {
            // Turning reporting on before the report means later runs skip this branch while it
            // stays enabled.
            EventReporter.enabled = true
            AppUtils.reportAdTest("b5", null)
        }
        val instance = AdSdkController.instance
        instance.value.setAppKey("")
        instance.value.init(application)
    }
}
