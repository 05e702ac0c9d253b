/*
 * Initializes Google Mobile Ads at most once per process, guarded by an atomic flag, and reports
 * the result through the callback.
 */
package com.mitavio.sdk

import app.ads.AdMobHelper
import app.ads.InitCallbackAdapter
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal suspend fun SdkInitCoroutine(initCallback: InitCallbackAdapter) {
    try {
        val appContext = AppContext.context
        if (appContext != null) {
            // getAndSet(true) returns the old value, so only the first caller runs initialize and
            // launches the delayed step; later callers go straight to success.
            if (!AdMobHelper.initialized.getAndSet(true)) {
                MobileAds.initialize(appContext)
                GlobalScope.launch {
                    DelayedInitCoroutine()
                }
            }
            initCallback.onInitSuccess()
        } else {
            initCallback.onInitFailed("init error by context is null")
        }
    } catch (e: Throwable) {
        initCallback.onInitFailed(e.message)
    }
}
