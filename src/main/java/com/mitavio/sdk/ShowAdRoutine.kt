/*
 * Shows an interstitial ad. It first re-arms the loader's timeout timer, then, when SdkGlobals
 * reports a timeout, registers activity lifecycle tracking and resets load state. Finally it asks
 * the adapter to show the ad and reports a refusal to the loader.
 */
package com.mitavio.sdk

import android.app.Activity
import android.app.Application
import app.ads.ActivityFinisher
import app.ads.ActivityTracker
import app.ads.AdTimeoutTask
import app.ads.AppStateHolder
import app.ads.BaseInterstitialAdapter
import app.ads.InterstitialAdLoader
import app.ads.LifecycleRegistry
import java.util.HashMap
import java.util.Timer

suspend fun showAdRoutine(
    loader: InterstitialAdLoader,
    activity: Activity,
    adapter: BaseInterstitialAdapter
) {
    // Cancelling first means only the new AdTimeoutTask is pending; it fires once after
    // checkInterval milliseconds, so 3000 gives three seconds.
    loader.cancelShowTimer()
    loader.delayTimer = Timer()
    loader.delayTimer!!.schedule(AdTimeoutTask(loader, 1), loader.checkInterval.toLong())
    if (SdkGlobals.hasTimeout()) {
        val holder = LifecycleRegistry.instance
        // Register the lifecycle callbacks only once per process
        if (!AppStateHolder.registered) {
            synchronized(AppStateHolder::class.java) {
                // Checked again under the lock so two concurrent callers cannot both register.
                if (!AppStateHolder.registered) {
                    try {
                        val application = activity.applicationContext as? Application
                        if (application != null) {
                            activity.packageName
                            application.registerActivityLifecycleCallbacks(holder.lifecycleCallbacks as ActivityTracker)
                            // The flag is set only after a successful registration, so a failed
                            // attempt can be retried on a later show.
                            AppStateHolder.registered = true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        loader.hasLoaded = false
        ActivityFinisher.reset()
    }
    val arg = HashMap<String, Any?>()
    arg["c282"] = loader.adInfo!!.r
    arg["fwig"] = loader.adInfo!!.b
    // A false return from showAd is reported as a show failure; nothing more is reported here when
    // it returns true.
    if (!adapter.showAd(activity)) {
        loader.onShowFailed(-20012, "ERROR_AD_SHOW_CALL")
    }
}
