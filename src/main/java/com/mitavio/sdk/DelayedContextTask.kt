/*
 * After the given delay, refreshes the remote config and schedules later refreshes, but only once
 * storage setup has started and an instance exists.
 */
package com.mitavio.sdk

import android.content.Context
import app.ads.MmkvHolder
import kotlinx.coroutines.delay

internal suspend fun delayedContextTask(delayMs: Long, context: Context) {
    delay(delayMs)
    if (MmkvHolder.initStarted.get() && MmkvHolder.getInstance() != null) {
        RemoteConfigCache.refreshConfig()
        RemoteConfigCache.scheduleRefresh(context)
    }
}
