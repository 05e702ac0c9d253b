/*
 * Runs one bid strategy for an ad unit: it sorts incoming bid items into per-type lists, works out
 * how many ads to keep cached, and answers Topon and TradPlus notifies with a price or a failure.
 * loadSuspend launches a start coroutine, then empties every list and map and tells each pending
 * notify it is unready. onBidsReady then refills the lists from new configs and sets cacheNum,
 * which isBidding compares with the stored entry count. Notifies are filed by request id through
 * reportToponStrategy and reportTradplusBid, and reportC2S finds them again by that id.
 */
package com.mitavio.sdk

import app.ads.AdCacheStore
import app.ads.BidStrategy
import app.ads.CoroutineLoadCallback
import app.ads.PriceUpdateTask
import app.ads.ReportHub
import android.content.Context
import bids.AuctionConfig
import bids.BidItem
import com.google.firebase.messaging.r_2
import com.mitavio.sdk.api.toponCustom.ToponNotify
import com.mitavio.sdk.api.toponCustom.ToponStrategy1Notify
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify
import com.yandex.div.core.actions.d_2
import delegates.IntHolder
import manager.AdManager
import provider.ApplicationContextProvider
import tasks.CoroutineLauncher
import tasks.LoadJob
import kotlin.coroutines.suspendCoroutine
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class AdCacheManager(
    private val config: AuctionConfig,
    private val request: AdLoader2
) : BidStrategy(config.strategyKey) {
    private val appKey: String = request.adUnitId
    private val dataSource: r_2 = request.registry
    var job: LoadJob? = null
    val readyItems: ArrayList<BidItem> = arrayListOf()
    val notReadyItems: ArrayList<BidItem> = arrayListOf()
    val waterfallItems: ArrayList<BidItem> = arrayListOf()
    val interstitialItems: ArrayList<BidItem> = arrayListOf()
    val rewardedItems: ArrayList<BidItem> = arrayListOf()
    val bannerItems: ArrayList<BidItem> = arrayListOf()
    val nativeItems: ArrayList<BidItem> = arrayListOf()
    val uuidItems: ArrayList<BidItem> = arrayListOf()
    val toponNotifies: MutableMap<String, ToponStrategy1Notify> = LinkedHashMap()
    val tradplusNotifies: MutableMap<String, TradplusBidNotify> = LinkedHashMap()
    val toponBids: ArrayList<Any> = arrayListOf()
    val toponResults: ArrayList<Any> = arrayListOf()
    val tradplusBids: ArrayList<Any> = arrayListOf()
    val tradplusResults: ArrayList<Any> = arrayListOf()
    /**
     * Target cache size, recomputed on every onBidsReady call and read by isBidding.
     */
    var cacheNum: Int by IntHolder(0)

    /**
     * Only the first fetched bid is loaded, with -1.0 as the best price, and this suspends in
     * requestBid until that load resumes it; an empty fetch result ends the call without loading.
     */
    internal suspend fun prepareFirst(context: Context, items: ArrayList<BidItem>) {
        val bids = BidFetcher.fetchBids(context, items, 2)
        if (bids.isEmpty()) return
        requestBid(item = bids[0], -1.0)
    }

    /**
     * A price above zero reports success with that price, and zero or below reports failure; if no
     * notify is filed under requestId, nothing is reported.
     */
    internal fun reportC2S(item: BidItem, requestId: String) {
        val price = getPrice(item.unitId, config.placementId)
        toponNotifies[requestId]?.let { notify ->
            if (price > 0) {
                notify.onC2SSuccess(price)
            } else {
                notify.onC2SFailed()
            }
        }
    }

    /**
     * Only strategy types 2 and 5 send events; for every other type the call does nothing.
     */
    internal fun reportEvent(event: String, platform: String = "", price: Double) {
        if (config.strategyType == 2 || config.strategyType == 5) {
            ReportHub.instance.report(
                event,
                appKey,
                platform,
                config.strategyType,
                price,
                false
            )
        }
    }

    override suspend fun loadSuspend() {
        val context = SdkGlobals.getContext()
        CoroutineLauncher.launch(StartLoadCoroutine(this@AdCacheManager, context))
        readyItems.clear()
        notReadyItems.clear()
        waterfallItems.clear()
        interstitialItems.clear()
        rewardedItems.clear()
        bannerItems.clear()
        nativeItems.clear()
        uuidItems.clear()
        // Each notify is told it is unready before the map is cleared, so none is dropped without
        // an answer.
        toponNotifies.values.forEach {
            it.onToponCustomUnReady()
        }
        toponNotifies.clear()
        toponBids.clear()
        toponResults.clear()
        tradplusNotifies.values.forEach {
            it.onCustomUnReady()
        }
        tradplusNotifies.clear()
        tradplusBids.clear()
        tradplusResults.clear()
    }

    override fun reportTopon(notify: ToponNotify) {
    }

    /**
     * An empty id could never be looked up by reportC2S, so it fails at once; a repeated id
     * replaces the earlier notify without answering it.
     */
    override fun reportToponStrategy(notify: ToponStrategy1Notify) {
        val requestId = notify.requestId
        if (requestId.isEmpty()) {
            notify.onC2SFailed()
        } else {
            toponNotifies[requestId] = notify
        }
    }

    override fun reportTradplusBid(notify: TradplusBidNotify) {
        val uuid = notify.requestId
        if (uuid.isEmpty()) {
            notify.onC2SFailed()
        } else {
            tradplusNotifies[uuid] = notify
        }
    }

    /**
     * Synchronized because every bucket list is rebuilt here and may be read by other callers.
     */
    @Synchronized
    override fun onBidsReady(configs: ArrayList<BidItem>) {
        // Each bucket follows the same pattern: prepareBatch gets the current list, the matching
        // configs are appended to its result, and all of it is added back to that list.
        var mAmPool: ArrayList<BidItem> = AdManager.prepareBatch(readyItems)
        configs.forEach {
            if (it.adType == 4 && it.ready) {
                mAmPool.add(it)
            }
        }
        readyItems.addAll(mAmPool)
        mAmPool = AdManager.prepareBatch(notReadyItems)
        configs.forEach {
            if (it.adType == 4 && it.ready.not()) {
                mAmPool.add(it)
            }
        }
        notReadyItems.addAll(mAmPool)
        waterfallItems.clear()
        val app = SdkGlobals.application
        // Whether waterfall items are skipped is resolved once from "data3" and cached
        val skipWaterfall: Boolean
        // A null value means the flag is not resolved yet; once stored, later calls reuse it even
        // if the stored string changes.
        val cached: Boolean? = d_2.h_3
        if (cached == null) {
            skipWaterfall = (AdCacheStore.getString("data3")
                ?: "").let {
                // Either substring disables waterfall items; a missing value counts as an empty
                // string, so waterfall items are kept.
                it.contains("onedigitalturbine_int") || it.contains("aura_int")
            }
            d_2.h_3 = skipWaterfall
        } else {
            skipWaterfall = cached
        }
        if (!skipWaterfall) {
            configs.filterTo(waterfallItems) { it.adType == 11 }
        }
        mAmPool = AdManager.prepareBatch(interstitialItems)
        configs.forEach {
            if (it.adType == 26 && it.rewarded.not()) {
                mAmPool.add(it)
            }
        }
        interstitialItems.addAll(mAmPool)
        mAmPool = AdManager.prepareBatch(rewardedItems)
        configs.forEach {
            if (it.adType == 26 && it.rewarded) {
                mAmPool.add(it)
            }
        }
        rewardedItems.addAll(mAmPool)
        mAmPool = AdManager.prepareBatch(nativeItems)
        configs.forEach {
            if (it.adType == 22) {
                mAmPool.add(it)
            }
        }
        nativeItems.addAll(mAmPool)
        mAmPool = AdManager.prepareBatch(bannerItems)
        configs.forEach {
            if (it.adType == 6) {
                mAmPool.add(it)
            }
        }
        bannerItems.addAll(mAmPool)
        mAmPool = AdManager.prepareBatch(uuidItems)
        configs.forEach {
            if (it.adType == 60) {
                mAmPool.add(it)
            }
        }
        uuidItems.addAll(mAmPool)
        // Every item in uuidItems after the merge gets a fresh random id on each call.
        uuidItems.forEach {
            it.requestId = UUID.randomUUID().toString()
        }
        // Example: 3 ready or not-ready items give 5, waterfall items add 5 for 10, 2
        // interstitials make 12, 1 native makes 13, the uuid step is skipped because the total is
        // not 0, and a cacheLimit of 8 caps the result at min(9, 13) = 9. With every list empty
        // except uuidItems, the result is 1.
        cacheNum = (notReadyItems.size + readyItems.size).let {
            if (it >= 1) 5 else 0
        }.let {
            if (waterfallItems.isNotEmpty()) it + 5 else it
        }.let {
            interstitialItems.size + it
        }.let {
            nativeItems.size + it
        }.let {
            if (it == 0 && uuidItems.isNotEmpty()) it + 1 else it
        }.let {
            Math.min(config.cacheLimit + 1, it)
        }
    }

    /**
     * Rewarded entries and adType 6 entries are not counted; the method returns true once the
     * remaining count reaches cacheNum.
     */
    override fun isBidding(): Boolean {
        val count = dataSource.y(appKey).count {
            !it.adInfo.rewarded && it.adInfo.adType != 6
        }
        return count >= cacheNum
    }

    override fun isReady(): Boolean {
        return false
    }

    /**
     * The sum starts at 0.0 and is handed to PriceUpdateTask, which runWhen receives together with
     * a condition that holds only when both appKey and placement are given.
     */
    fun getPrice(appKey: String? = null, placement: String? = null, format: String = ""): Double {
        val sum = Ref.DoubleRef()
        val test = !SdkGlobals.debugMode
        ApplicationContextProvider.runWhen(appKey != null && placement != null,
            PriceUpdateTask(test, this@AdCacheManager, sum, appKey, placement,
                format)
        )
        // Without both keys, the price comes from ReportHub: the test price when test is set and
        // strategyType is 2, otherwise the lookup price.
        if (appKey == null || placement == null) {
            val useTest = test && config.strategyType == 2
            if (useTest) {
                sum.element = ReportHub.instance.testPrice()
            }
            if (!useTest) {
                sum.element = ReportHub.instance.lookupPrice(null)
            }
        }
        return sum.element
    }


    /**
     * The coroutine resumes only through the CoroutineLoadCallback, which receives the
     * continuation and the done flag; if the callback never resumes it, this call never returns.
     */
    suspend fun requestBid(item: BidItem, best: Double) {
        val done = AtomicBoolean(false)
        suspendCoroutine<Unit> {
            val presenter = request.createAd(item, best, CoroutineLoadCallback(this@AdCacheManager, done, it))
            presenter.checkPlatformAndLoad()
        }
    }

    /**
     * Nothing is reported when the item has no holder or the holder has no adInfo.
     */
    fun reportResult(item: BidItem, reason: LossReason) {
        item.holder?.adInfo?.reportBidLoss(item, null, reason)
    }
}
