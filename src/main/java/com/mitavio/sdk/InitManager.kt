/*
 * Builds and applies the ad strategy, taking it from one of three sources in turn. loadConfig
 * first tries the JSON cached under "data0", which is used only while "data1" matches the current
 * app version, then the bundled asset named by adLoader, and finally a network fetch. Whichever
 * source is used passes through parseConfig, which builds AdGroup and OMAdInfoInner objects and
 * writes decoded keys and strategy fields into AppContext. It then passes through applyConfig,
 * which fills loadAd and loadMaxAutoMediatorOpen and gives one placement-to-group map to every
 * AdLoaders format. Loads requested before any groups exist wait in loadAdError and are replayed
 * later, while successHandler lets only one loadNetConfig caller launch a fetch until the flag is
 * reset.
 */
package com.mitavio.sdk

import android.content.Context
import adnetwork.NetworkKeys
import app.ads.AdCacheStore
import ads.AdLoaders
import ads.AdapterManager
import ads.ApiProvider
import ads.BidPriceCache
import ads.ConfigApi
import ads.JsonUtils
import ads.NetworkKeyPair
import ads.NetworkUtils
import adsetup.NetworkAppId
import callback.PendingLoad
import codec.StringCodec
import com.mitavio.sdk.api.bean.AdGroup
import com.mitavio.sdk.api.bean.OMAdInfoInner
import com.mitavio.sdk.StrategyConfig
import com.mitavio.sdk.api.listener.AdLoadListener
import com.tradplus.ads.open.TradPlusSdk
import com.yandex.div.core.actions.AppVersionInfo
import java.io.InputStreamReader
import java.util.Collections
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The state is held per instance, and loadConfig makes its callers take turns by locking on
 * loadAdError.
 */
class InitManager {
    /**
     * Created the first time loadNetConfig needs a fetch and reused after that.
     */
    var adAdapter: ConfigApi? = null
    /**
     * Maps each group id to its AdGroup and is rebuilt from scratch by every applyConfig that has
     * groups; loadConfig treats an empty map as meaning no configuration is loaded yet.
     */
    val loadAd = HashMap<String, AdGroup>()
    /**
     * Maps each group id to how many of its placements have autoMediatorOpen == 1, so a group with
     * three placements, two of them flagged, maps to 2.
     */
    val loadMaxAutoMediatorOpen = HashMap<String, Int>()
    /**
     * Name of the asset file that loadAssetsData reads; while it is empty, the asset fallback does
     * nothing.
     */
    var adLoader: String = ""
    /**
     * Loads that asked before any groups existed, replayed in first-in, first-out order by
     * loadConfig once loadAd has entries.
     */
    val loadAdError = ConcurrentLinkedQueue<PendingLoad>()
    /**
     * loadNetConfig sets this to true to claim the single fetch; in this class it goes back to
     * false only when launching the coroutine throws.
     */
    @Volatile
    var successHandler: AtomicBoolean = AtomicBoolean(false)

    /**
     * The cached JSON is used only when the version stored under "data1" equals the current
     * versionName; a version mismatch, a parse failure or a config without strategy networks falls
     * back to the bundled asset.
     */
    fun loadCacheData(context: Context) {
        // versionName is loaded from the context only when it is still empty.
        if (AppVersionInfo.versionName.length == 0) {
            AppVersionInfo.load(context)
        }
        val kotlinSourceLabel: String = AppVersionInfo.versionName
        val config: RemoteConfig?
        val str = AdCacheStore.getString("data1") ?: ""
        if (str == kotlinSourceLabel) {
            config = try {
                val json = AdCacheStore.getString("data0") ?: ""
                JsonUtils.gson.fromJson(json, RemoteConfig::class.java)
            } catch (e1: Exception) {
                e1.printStackTrace()
                // Writing an empty string over the corrupt cached JSON stops later calls from
                // failing on the same data.
                AdCacheStore.putString("data0", "")
                null
            }
            // Only a missing strategy or networks rejects the cache; an empty networks list passes
            // and ends with loadAd cleared.
            if (config == null || config.strategy == null || config.strategy?.networks == null) {
                loadAssetsData(context)
            } else {
                applyConfig(parseConfig(config))
            }
            return
        }
        loadAssetsData(context)
    }

    /**
     * Reads the asset named by adLoader and applies it; nothing happens when adLoader is empty or
     * context is null.
     */
    fun loadAssetsData(context: Context?) {
        if (adLoader.length == 0 || context == null) {
            return
        } else {
            var inputStreamReader: InputStreamReader? = null
            try {
                inputStreamReader = InputStreamReader(context.assets.open(adLoader))
                val gson = JsonUtils.gson
                val config = gson.fromJson(inputStreamReader, RemoteConfig::class.java)
                applyConfig(parseConfig(config))
            } catch (e: Exception) {
                // a missing or unreadable asset leaves the current config untouched
            } finally {
                // Closing the reader in finally releases the asset stream even when parsing or
                // applyConfig throws.
                inputStreamReader?.close()
            }
        }
    }

    /**
     * Also reports stale when the timestamp under "data2" cannot be read.
     */
    fun needConfigUpdate(context: Context): Boolean {
        if (AppVersionInfo.versionName.length == 0) {
            AppVersionInfo.load(context)
        }
        val currentVersion = AppVersionInfo.versionName
        val str = AdCacheStore.getString("data1") ?: ""
        var adapter: Long = 0
        // If this read throws, adapter stays 0, so the age check finds the config stale.
        try {
            adapter = AdCacheStore.mmkv!!.g(0L, "data2")
        } catch (e: Exception) {
        }
        // stale when the stored version differs or the last update is older than three hours
        return str != currentVersion || System.currentTimeMillis() - adapter > 10800000
    }

    /**
     * Besides the two maps, builds a map from placementId to group ids with no duplicates, so a
     * placement "p1" in groups "g1" and "g2" maps to ["g1", "g2"]. Null or empty groups clear
     * loadAd but leave loadMaxAutoMediatorOpen and the AdLoaders maps as they were.
     */
    fun applyConfig(config: StrategyConfig) {
        val groups = config.adGroups
        if (groups == null || groups.isEmpty()) {
            loadAd.clear()
            return
        }
        val autoloadCloseIds = ArrayList<String>()
        loadAd.clear()
        val hashMap = HashMap<String, MutableList<String>>()
        for (group in groups) {
            val list: List<OMAdInfoInner?>? = group.adInfos
            val id = group.id
            if (list != null && !list.isEmpty()) {
                for (placementData in list) {
                    // Every adInfos entry is asserted non-null, so a null entry throws.
                    val placementid = placementData!!.placementId
                    val collection = hashMap[placementid] ?: ArrayList<String>().also {
                        hashMap[placementid] = it
                    }
                    if (!collection.contains(id)) {
                        collection.add(id)
                    }
                    // Copies the group's id and weight into each placement so it can be traced
                    // back to its group.
                    placementData.groupId = id
                    placementData.weight = group.weight
                    val type = placementData.type
                    // For type 4 placements, a cached bid price above 1e-9 replaces bidPrice, and
                    // AdapterManager.getAdapter is then called; any Throwable from that call is
                    // printed and ignored.
                    if (type == 4) {
                        val bidPriceFromCache = BidPriceCache.getBidPriceFromCache(placementid)
                        if (bidPriceFromCache > 1.0E-9) {
                            placementData.bidPrice = bidPriceFromCache
                            if (placementData.isBidding()) {
                                placementData.bidReady
                            }
                        }
                        try {
                            AdapterManager.getAdapter(placementid)
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                    }
                    // Each type 22 placement id is collected once and passed to TradPlusSdk as the
                    // "autoload_close" setting.
                    if (type == 22 && !autoloadCloseIds.contains(placementid)) {
                        autoloadCloseIds.add(placementid)
                    }
                }
            }
            // Groups with null or empty adInfos are still stored, with a count of 0.
            loadAd[id] = group
            var placementCount = 0
            if (!(list == null || list.isEmpty())) {
                for (placementData in list) {
                    if (placementData!!.autoMediatorOpen == 1) {
                        placementCount++
                    }
                }
            }
            loadMaxAutoMediatorOpen[id] = placementCount
        }
        TradPlusSdk.setSettingDataParam(Collections.singletonMap("autoload_close", autoloadCloseIds))
        // All six loaders get the same map instance, so a change made through one is visible to
        // all of them.
        AdLoaders.banner.placementToAdIds = hashMap
        AdLoaders.interstitial.placementToAdIds = hashMap
        AdLoaders.rewarded.placementToAdIds = hashMap
        AdLoaders.nativeAd.placementToAdIds = hashMap
        AdLoaders.splash.placementToAdIds = hashMap
        AdLoaders.rewardedInterstitial.placementToAdIds = hashMap
    }

    /**
     * Runs entirely under the lock on loadAdError. If cache and asset leave no groups, it passes
     * true to loadNetConfig and leaves the callbacks queued. Otherwise it starts a refresh when
     * needConfigUpdate says so and then replays every queued load against the groups already in
     * loadAd.
     */
    fun loadConfig(context: Context, callback: PendingLoad?) {
        synchronized(loadAdError) {
            if (callback != null) {
                loadAdError.add(callback)
            }
            if (this.loadAd.isEmpty()) {
                loadCacheData(context)
            }
            if (loadAd.isEmpty()) {
                loadNetConfig(context, true)
            } else {
                if (needConfigUpdate(context)) {
                    // The IO coroutine runs only when fullNetworkNeedUpdate is set and the network
                    // type is not 0; otherwise loadNetConfig is called with false. Either way the
                    // replay below does not wait for it.
                    if (AppContext.fullNetworkNeedUpdate && NetworkUtils.getNetworkType() != 0) {
                        GlobalScope.launch(Dispatchers.IO) {
                            refreshRemoteConfig(this@InitManager, context)
                        }
                    } else {
                        loadNetConfig(context, false)
                    }
                }
                while (true) {
                    val poll = loadAdError.poll() ?: break
                    // The pending load's loader is cast to AdLoader and its listener to
                    // AdLoadListener; a mismatched type throws while the lock is held, and the
                    // entry is already gone from the queue.
                    val waterfallContext = poll.source.loader as AdLoader
                    val dest = poll.request
                    val originalRequestInfoBean = poll.listener
                    waterfallContext.load(dest, originalRequestInfoBean as AdLoadListener)
                }
            }
        }
    }

    /**
     * Only the caller that switches successHandler from false to true launches requestRemoteConfig
     * on the IO dispatcher; while the flag stays true, other calls return without doing anything.
     */
    fun loadNetConfig(context: Context, flag: Boolean) {
        if (adAdapter == null) {
            adAdapter = ApiProvider.createConfigApi()
        }
        if (successHandler.compareAndSet(false, true)) {
            try {
                GlobalScope.launch(Dispatchers.IO) {
                    requestRemoteConfig(this@InitManager, context, flag)
                }
            } catch (e: Throwable) {
                // If the launch itself throws, releasing the flag lets a later call try again.
                successHandler.set(false)
            }
        }
    }

    companion object {
        /**
         * A null config gives an empty StrategyConfig. As a side effect, this writes decoded
         * credentials and strategy fields into AppContext, so calling it changes global state even
         * when the result is thrown away.
         */
        fun parseConfig(remoteConfig: RemoteConfig?): StrategyConfig {
            val configCategoryConfig = StrategyConfig()
            if (remoteConfig != null) {
                val arrayList = ArrayList<AdGroup>()
                if (!(remoteConfig.strategy == null || remoteConfig.strategy?.networks == null)) {
                    for (networkCfg in remoteConfig.strategy!!.networks!!) {
                        val arrayList2 = ArrayList<OMAdInfoInner>()
                        if (!(networkCfg!!.loadConfigs == null)) {
                            for (loadingCfg in networkCfg.loadConfigs!!) {
                                // Maps loadCount 40102 to loadAdType 1, 40103 to 2 and any other
                                // value to 0; the separate flag below is true only for 110101.
                                var loadAdType = 0
                                if (loadingCfg!!.loadCount == 40102) {
                                    loadAdType = 1
                                } else if (loadingCfg.loadCount == 40103) {
                                    loadAdType = 2
                                }
                                // The boolean arguments come from equality checks: maxRetry == 1,
                                // pageSize != 0, bufferSize == 1 and cacheSize == 1; ecpmFactor
                                // falls back to 1.0 when strategy.strategy is absent.
                                arrayList2.add(
                                    OMAdInfoInner(
                                        loadingCfg.placement,
                                        loadingCfg.timeoutMs,
                                        loadingCfg.priority,
                                        loadingCfg.maxRetry == 1,
                                        loadingCfg.pageSize != 0,
                                        null,
                                        0.0,
                                        0,
                                        loadingCfg.refreshSeconds,
                                        0.0,
                                        loadingCfg.bufferSize == 1,
                                        loadingCfg.loadCount == 110101,
                                        loadAdType,
                                        OMAdInfoInner.parseConfigEcpm(loadingCfg.ratio),
                                        remoteConfig.strategy?.strategy?.ecpmFactor ?: 1.0,
                                        loadingCfg.retryLimit,
                                        loadingCfg.cacheSize == 1,
                                        OMAdInfoInner.parseIsOnlyUseWhenMetaPlatEnable(loadingCfg.ratio)
                                    )
                                )
                            }
                        }
                        arrayList.add(
                            AdGroup(
                                networkCfg.adId,
                                if (networkCfg.sequence > 0) networkCfg.sequence else 1,
                                networkCfg.weight,
                                arrayList2.toList(),
                                networkCfg.maxLoad
                            )
                        )
                    }
                    // adGroups is set only when networks exist; otherwise it keeps the
                    // StrategyConfig default.
                    configCategoryConfig.adGroups = arrayList.toList()
                }
                if (!(remoteConfig.strategy == null || remoteConfig.strategy?.placements == null)) {
                    for (placement in remoteConfig.strategy!!.placements!!) {
                        // The priority picks which AppContext field gets the decoded placement
                        // string split on "#". An entry whose decode returns null, or that has too
                        // few parts, is skipped and leaves the earlier value in place.
                        when (placement!!.priority) {
                            26 -> {
                                val splitParts =
                                    StringCodec.decode(placement.placement)?.split("#") ?: continue
                                if (splitParts.size < 2) {
                                    continue
                                } else {
                                    val data0 = splitParts[0]
                                    val data1 = splitParts[1]
                                    // The first two parts go into NetworkKeys together with 11 and
                                    // AppContext.configTag.
                                    AppContext.keyConfig =
                                        NetworkKeys(
                                            data0,
                                            data1,
                                            11,
                                            AppContext.configTag
                                        )
                                }
                            }

                            6 -> {
                                val splitParts2 =
                                    StringCodec.decode(placement.placement)?.split("#") ?: continue
                                if (splitParts2.size < 1) {
                                    continue
                                } else {
                                    AppContext.appIdConfig = NetworkAppId(splitParts2[0], 3)
                                }
                            }

                            14 -> {
                                val splitParts3 =
                                    StringCodec.decode(placement.placement)?.split("#") ?: continue
                                if (splitParts3.size < 2) {
                                    continue
                                } else {
                                    val data4 = splitParts3[0]
                                    val data5 = splitParts3[1]
                                    AppContext.keyPairConfig =
                                        NetworkKeyPair(
                                            data4,
                                            data5
                                        )
                                }
                            }

                            22 -> {
                                val splitParts4 =
                                    StringCodec.decode(placement.placement)?.split("#") ?: continue
                                if (splitParts4.size < 1) {
                                    continue
                                } else {
                                    AppContext.extraAppIdConfig = NetworkAppId(splitParts4[0], 2)
                                }
                            }

                            20 -> {
                                val splitParts5 =
                                    StringCodec.decode(placement.placement)?.split("#") ?: continue
                                if (splitParts5.size < 1) {
                                    continue
                                } else {
                                    splitParts5[0]
                                }
                            }

                            60 -> {
                                val splitParts6 =
                                    StringCodec.decode(placement.placement)?.split("#") ?: continue
                                if (splitParts6.size < 5) {
                                    continue
                                } else {
                                    splitParts6[0]
                                    splitParts6[1]
                                    splitParts6[2]
                                    splitParts6[3]
                                    splitParts6[4]
                                }
                            }
                        }
                    }
                }
                val strategy = remoteConfig.strategy?.strategy
                if (strategy != null) {
                    val map = AppContext.allowedTypesByKey
                    // The map is emptied whenever strategy.strategy exists, even if adUnits is
                    // null.
                    map.clear()
                    val values = if (strategy != null) strategy.adUnits else null
                    if (!(values == null)) {
                        map.clear()
                        // Groups units by unitId into a set of types, so units ("u1", 2), ("u1",
                        // 3), ("u2", -1) and ("u2", 5) give u1 → {2, 3} and u2 → {-1}.
                        map.putAll(values.groupBy { it.unitId }.mapValues { entry ->
                            val set = entry.value.map { it.type }.toSet()
                            // a -1 entry replaces the whole set
                            if (set.contains(-1)) setOf(-1) else set
                        })
                    }
                    // floor, rule, mode and thresholds are overwritten only when strategy.strategy
                    // is present.
                    AppContext.floor = strategy.floor
                    AppContext.rule = strategy.rule
                    AppContext.mode = strategy.mode
                    AppContext.thresholds = strategy.thresholds
                }
            }
            return configCategoryConfig
        }
    }
}
