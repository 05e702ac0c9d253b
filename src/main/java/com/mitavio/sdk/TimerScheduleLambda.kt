/*
 * Coroutine body that resets ActivityFinisher and installs the callback as its listener. It then
 * clears the main handler's queue and posts AnalyticsTask 7 after the init timeout and
 * AnalyticsTask 8 after the load timeout.
 */
package com.mitavio.sdk

import app.ads.ActivityFinisher
import app.iap.AnalyticsTask
import kotlinx.coroutines.CoroutineScope

class TimerScheduleLambda(private val callback: AdEventDispatcher) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        ActivityFinisher.reset()
        ActivityFinisher.listener = callback
        val handler = ActivityFinisher.mainHandler
        // Passing null removes all pending callbacks and messages, so timers from an earlier run
        // cannot fire.
        handler.removeCallbacksAndMessages(null)

        // timeouts are given in seconds
        val initTimeoutDeferred = AppContext.initTimeout
        // A timeout of zero or less posts nothing. For example, 5 becomes a 5000 ms delay.
        if (initTimeoutDeferred > 0) {
            handler.postDelayed(AnalyticsTask(7), initTimeoutDeferred * 1000L)
        }

        val loadTimeoutDeferred = AppContext.loadTimeout
        if (loadTimeoutDeferred > 0) {
            handler.postDelayed(AnalyticsTask(8), loadTimeoutDeferred * 1000)
        }
    }
}
