/*
 * Fetches the remote config for a WaterfallConfigManager; a non-null result is parsed, applied and
 * cached in AdCacheStore. When drainQueue is set, every queued load request is then replayed on
 * its AdSdkInstance. loadingFlag is cleared whether the fetch succeeds, returns null or throws.
 */
package com.mitavio.sdk

import android.content.Context
import app.ads.AdCacheStore
import app.ads.GsonHolder
import app.callbacks.AdCallback
import com.tencent.mmkv.MMKV
import com.yandex.div.core.actions.d_2

// suspend lambda: fetches the remote config, applies and stores it and, if asked, replays the
// queued load requests; the loading flag is cleared on every path.
internal class DataPersistLambda(
    private val owner: WaterfallConfigManager,
    private val appContext: Context,
    private val drainQueue: Boolean,
) {
    suspend operator fun invoke() {
        try {
            val cfg = owner.config?.fetchInit()
            if (cfg != null) {
                val parsed = WaterfallConfigManager.parseConfig(cfg)
                owner.applyConfig(parsed)
                // d_2.I runs only when d_2.f_3 is empty, before f_3 is stored under data1.
                if (d_2.f_3.isEmpty()) {
                    d_2.I(appContext)
                }
                AdCacheStore.putString("data1", d_2.f_3)
                AdCacheStore.putString("data0", GsonHolder.gson.toJson(cfg))
                val now = System.currentTimeMillis()
                // A failure here is swallowed, so the flag reset and the queue drain still run.
                try {
                    val mmkv: MMKV? = AdCacheStore.mmkv()
                    mmkv!!.o(now, "data2")
                } catch (ignored: Exception) {
                }
                owner.loadingFlag.set(false)
                if (drainQueue) {
                    while (true) {
                        // Polls until the queue is empty, so requests added during the drain are
                        // replayed too.
                        val task = owner.pendingCallbacks.poll() ?: break
                        val instance = task.first.instance as AdSdkInstance
                        instance.loadAd(task.second, task.third as AdCallback)
                    }
                }
                return
            }
        } catch (ignored: Throwable) {
        }
        // Reached when the fetch returns null or anything throws, and queued requests are left in
        // place.
        owner.loadingFlag.set(false)
    }
}
