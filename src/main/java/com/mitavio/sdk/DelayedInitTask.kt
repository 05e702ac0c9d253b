/*
 * Waits a random delay, then asks the manager to fetch the remote config with the flag false.
 */
package com.mitavio.sdk

import android.content.Context
import app.ads.AdTimingUtils
import kotlinx.coroutines.delay

internal suspend fun delayedInitTask(host: WaterfallConfigManager, context: Context) {
    delay(AdTimingUtils.randomDelayMillis())
    host.fetchRemoteConfig(context, false)
}
