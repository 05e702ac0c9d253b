/*
 * Loads the stored encrypted ad config into RemoteConfigCache, but only when no config is cached
 * yet. It then decides whether to fetch a fresh copy by comparing a saved timestamp with now. A
 * stored config that is empty or cannot be parsed resets that timestamp to 0, which forces
 * refreshConfig. Afterwards it always schedules later refreshes and marks the cache as running.
 */
package com.mitavio.sdk

import android.content.Context
import android.text.TextUtils
import app.ads.AdConfigResponse
import app.ads.AdServiceHelper
import app.ads.MmkvHolder

internal suspend fun ConfigCacheCoroutine(context: Context) {
    if (RemoteConfigCache.cachedConfig == null) {
        try {
            val storedConfig = if (!TextUtils.isEmpty("3S3Kpz8Rxe")) {
                try {
                    MmkvHolder.getInstance()!!.j("3S3Kpz8Rxe", "")
                } catch (_: Throwable) {
                    ""
                }
            } else {
                ""
            }
            // Null and empty reads both mean no stored config, so nothing is decrypted or applied.
            val config = if (storedConfig != null && storedConfig.isNotEmpty()) storedConfig else null
            if (config != null) {
                val json = AdServiceHelper.decrypt(config)
                val response = RemoteConfigCache.gson.fromJson(json, AdConfigResponse::class.java)
                RemoteConfigCache.applyConfigFromResponse(response)
                RemoteConfigCache.cachedEntries = response
            }
        } catch (_: Throwable) {
            // An unreadable stored config is treated as stale so a refresh runs below.
            try {
                MmkvHolder.getInstance()!!.o(0L, "3S3Kpz8Rxersn")
            } catch (_: Exception) {
            }
        }
    }

    // The store is read again, so a missing config also resets the timestamp, not only one that
    // failed to parse.
    var storedValue: String? = ""
    if (!TextUtils.isEmpty("3S3Kpz8Rxe")) {
        try {
            storedValue = MmkvHolder.getInstance()!!.j("3S3Kpz8Rxe", "")
        } catch (_: Throwable) {
        }
    }

    if (storedValue == null || storedValue.isEmpty()) {
        try {
            MmkvHolder.getInstance()!!.o(0L, "3S3Kpz8Rxersn")
        } catch (_: Exception) {
        }
    }

    var timestamp = 0L
    try {
        timestamp = MmkvHolder.getInstance()!!.g(0L, "3S3Kpz8Rxersn")
    } catch (exception: Exception) {
    }

    val now = System.currentTimeMillis()
    // 21600000 ms is six hours; after a reset to 0, now minus 0 exceeds it, so refreshConfig runs.
    if (now - timestamp > 21600000) {
        RemoteConfigCache.refreshConfig()
    }

    RemoteConfigCache.scheduleRefresh(context)
    RemoteConfigCache.running.set(true)
}
