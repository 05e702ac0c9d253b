/*
 * Loads ads for one ad unit. start enables the loader and queues a load on the IO dispatcher.
 * performLoad claims the loading flag, picks a bid strategy by the config's adType, hands it a
 * copied bid list, and then either loads directly or fills a cache. Every path after the flag is
 * claimed ends in scheduleReload, which releases the flag, posts a callback on the main thread
 * and, when autoReload is on, arms a Timer to load again. stop clears enabled, so queued loads
 * return early. Subclasses supply createAd.
 */
package com.mitavio.sdk

import app.ads.AdEventReporter2
import app.ads.AdTimeoutTask
import app.ads.BaseAdAdapter
import app.ads.BidStrategy
import app.ads.FullscreenAdInstance
import app.ads.ScheduledReload
import app.bean.BidItem
import com.google.firebase.messaging.r_2
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify
import android.app.Activity
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class AdLoader2(
    val adUnitId: String,
    val registry: r_2
) {
    var listener: Any? = null
    var autoReload = false

    @Volatile
    var enabled = false

    @Volatile
    var active = false
    var reloadTimer: Timer? = null

    @Volatile
    var handler: BidStrategy? = null
    val loading = AtomicBoolean(false)
    val reloadPending = AtomicBoolean(false)
    val lock = Any()
    val pending = ArrayList<Any>()

    abstract fun createAd(item: BidItem, price: Double, reporter: AdEventReporter2): AdInstance

    /**
     * Puts a LoaderEntry for this loader into the registry's v map under adUnitId, so a second
     * loader with the same id replaces the first entry.
     */
    init {
        (registry.v as HashMap<String, Any>)[adUnitId] = LoaderEntry(this)
    }

    fun notifyBid(notify: TradplusBidNotify) {
        handler?.reportTradplusBid(notify)
    }

    /**
     * Runs under lock so it cannot interleave with stop. Both branches request a load; the enabled
     * check only decides whether the flag is set first.
     */
    fun start(autoReload: Boolean) {
        synchronized(lock) {
            this.autoReload = autoReload
            if (!enabled) {
                enabled = true
                requestLoad(autoReload)
            } else {
                requestLoad(autoReload)
            }
        }
    }

    fun reloadIfNeeded() {
        // Reloads when the loader is active, auto-reloading and its strategy does not use a cache.
        // Otherwise it defers to the strategy's shouldReload, which counts as false when no
        // strategy exists yet.
        var result = active && autoReload && handler?.usesCache() == false
        if (!result) result = handler?.shouldReload() ?: false

        // The delay is 10000 ms when registry.y for this unit returns an empty collection, and
        // 20000 ms otherwise.
        val interval = if (registry.y(adUnitId).isEmpty()) 10000L else 20000L
        scheduleReload(true, false, interval)
        if (result) requestLoad(true)
    }

    suspend fun performLoad(isRetry: Boolean) {
        if (!enabled) return
        // Only one load runs at a time. A caller that loses the compareAndSet and is not a retry
        // launches ReleaseAdCoroutine on the main thread instead of loading.
        val started = loading.compareAndSet(false, true)
        if (!started) {
            if (!isRetry) {
                GlobalScope.launch(Dispatchers.Main) { ReleaseAdCoroutine(this@AdLoader2).invokeSuspend() }
            }
            return
        }

        // Cancels any armed reload timer so that it cannot start a second load while this one
        // runs.
        reloadTimer?.let { it.cancel(); reloadTimer = null }
        reloadPending.set(false)
        active = false
        GlobalScope.launch(Dispatchers.Main) { NotifyLoadedBody(this@AdLoader2).invokeSuspend() }

        try {
            val config = ConfigStore.findConfig(adUnitId) ?: run {
                scheduleReload(true, false, 30000L)
                return
            }
            var strategy = handler
            // The strategy is rebuilt only when none exists or the config's adType has changed.
            // For example, adType 2 yields AdCacheManager, and an unknown value falls back to
            // AdRequestTask.
            if (strategy == null || strategy.adType != config.adType) {
                strategy = when (config.adType) {
                    0 -> AdRequestTask(config, this)
                    1 -> AuctionManager(config, this)
                    2 -> AdCacheManager(config, this)
                    3 -> ListenerHolder(config, this)
                    4 -> BidAuctionWorker(config, this)
                    5 -> BiddingManager(config, this)
                    else -> AdRequestTask(config, this)
                }
                handler = strategy
            }

            registry.o()
            // Each server bid is passed through duplicate into a new list. A null or empty list
            // schedules a retry after 30000 ms.
            val serverBids = config.bids?.let { items ->
                ArrayList(items.map { it.duplicate() })
            } ?: ArrayList()
            if (serverBids.isEmpty()) {
                scheduleReload(true, false, 30000L)
                return
            }

            strategy.updateBids(serverBids)
            if (!strategy.usesCache()) {
                handler?.loadDirect()
                reloadIfNeeded()
                return
            }
            if (strategy.hasAvailableAd()) {
                // A cached ad is already available, so it is reported with isCurrent true, and the
                // callback is posted only when this call is not a retry.
                scheduleReload(!isRetry, true, 30000L)
                return
            }
            handler?.fillCache()
            reloadIfNeeded()
        } catch (err: Throwable) {
            err.printStackTrace()
            scheduleReload(true, false, 30000L)
        }
    }

    fun scheduleReload(retry: Boolean, isCurrent: Boolean, delayMs: Long) {
        try {
            // loaded picks the callback: with active false and isCurrent true it is still true, so
            // NotifyLoadedCoroutine runs rather than NotifyLoadFailedCoroutine. The loading flag
            // is released first so the next performLoad can claim it.
            val loaded = active || isCurrent
            loading.set(false)
            reloadPending.set(true)
            if (retry) {
                if (loaded) {
                    GlobalScope.launch(Dispatchers.Main) { NotifyLoadedCoroutine(this@AdLoader2).invokeSuspend() }
                } else {
                    GlobalScope.launch(Dispatchers.Main) { NotifyLoadFailedCoroutine(this@AdLoader2).invokeSuspend() }
                }
            }
        } catch (err: Throwable) {
            err.printStackTrace()
            return
        }

        try {
            // While enabled, the old timer is always cancelled, but a new one is armed only when
            // autoReload is set. When the loader is disabled, nothing here is touched.
            if (enabled) {
                reloadTimer?.cancel()
                reloadTimer = null
                if (autoReload) {
                    val timer = Timer()
                    timer.schedule(ScheduledReload(this, delayMs), delayMs)
                    reloadTimer = timer
                }
            }
        } catch (err: Throwable) {
            err.printStackTrace()
            return
        }
    }

    fun stop() {
        synchronized(lock) {
            if (enabled) {
                enabled = false
            }
            reloadTimer?.let {
                it.cancel()
                reloadTimer = null
            }
        }
    }

    /**
     * Returns at once; the load itself runs in ToggleLambda on the IO dispatcher.
     */
    fun requestLoad(isRetry: Boolean) {
        GlobalScope.launch(Dispatchers.IO) { ToggleLambda(this@AdLoader2, isRetry).invokeSuspend() }
    }

    internal class ShowCoroutine(
        private val instance: FullscreenAdInstance,
        private val adapter: BaseAdAdapter,
        private val activity: Activity,
    ) {
        /**
         * Replaces any show timer with one that fires AdTimeoutTask after checkInterval, then asks
         * the adapter to show. A false result is reported as -20012.
         */
        suspend fun invokeSuspend() {
            instance.cancelShowTimer()
            val timer = Timer()
            timer.schedule(AdTimeoutTask(instance, 1), instance.checkInterval)
            instance.delayTimer = timer
            val params = HashMap<String, Any?>()
            params["c282"] = instance.adInfo.trackingTag
            params["fwig"] = instance.adInfo.trackingValue
            val shown = adapter.showFullscreen(activity)
            if (!shown) {
                instance.onShowFailed(-20012, "ERROR_AD_SHOW_CALL")
            }
        }
    }
}
