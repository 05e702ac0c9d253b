/*
 * Holds process-wide SDK state in one object: the waterfall manager, init settings, a cached
 * Application and the per-placement source filters. getContext finds an application context even
 * before one is assigned. getLoadedAd depends on it to load or refresh the manager's groups before
 * a placement lookup. isAdSourceEnabled checks a placement against adSourceMap.
 */
package com.mitavio.sdk

import android.app.Application
import android.content.Context
import app.ads.AdConfigHolder
import app.ads.AdRefreshConfig
import ad.bridge.Session
import app.config.SdkInitConfig
import app.model.AuctionConfig
import app.model.BidItem
import com.mitavio.sdk.api.bean.OMAdAdmobUIMode
import com.mitavio.sdk.api.bean.OMAdMetaUIMode
import java.util.HashMap
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object SdkGlobals {
    @JvmField
    var adManager: WaterfallConfigManager? = null
    var adConfigHolder: AdConfigHolder? = null
    @JvmField
    val cacheMap: HashMap<Any, Any?> = HashMap()

    var usesTimedRefresh: Boolean = false
    @JvmField
    var lastTag: String = ""
    @JvmField
    var lastAdSource: String = ""
    @JvmField
    var sourceList: List<Any?>? = null

    var debugMode: Boolean = false
    var histogram: com.yandex.div.histogram.d_2? = null
    var startTime: Long = 0L
    @JvmField
    var bootCount: Int = 0
    var session: Session? = null
    @JvmField
    var topBid: BidItem? = null

    @JvmField
    var ruleConfig: RemoteConfig.RuleConfig? = null

    var containerId: String = ""
    @JvmField
    var defaultPlacement: String = ""
    var appKey: String = ""
    var channel: String = ""
    var appVersion: String = ""
    var sdkKey: String = ""
    var configSnapshot: SdkInitConfig? = null
    var initConfig: SdkInitConfig? = null
    var application: Application? = null

    /**
     * Both timeouts are fixed at -1, so hasTimeout returns false.
     */
    @JvmField
    val initTimeout: Long = -1L
    @JvmField
    val loadTimeout: Long = -1L
    /**
     * Maps a placement to the source types allowed for it; -1 in a set allows every type.
     */
    val adSourceMap: LinkedHashMap<String, Set<Int>> = LinkedHashMap()

    val admobUiMode: OMAdAdmobUIMode = OMAdAdmobUIMode.WINDOW_OPT_OUT_EDGE_TO_EDGE_ENFORCEMENT
    val metaUiMode: OMAdMetaUIMode = OMAdMetaUIMode.WINDOW_OPT_OUT_EDGE_TO_EDGE_ENFORCEMENT

    var initState: Int = 1

    fun isReady(): Boolean {
        return adManager != null
    }

    // Falls back to the hidden framework accessors when no application was set
    fun getContext(): Context? {
        // Returns application when it is set. Otherwise it tries
        // ActivityThread.currentApplication, then AppGlobals.getInitialApplication, and stores any
        // result in application so later calls skip reflection.
        var context: Context? = application
        if (context == null) {
            try {
                val cls = Class.forName("android.app.ActivityThread")
                val m = cls.getMethod("currentApplication")
                // A null result fails the non-null cast, and that exception is swallowed like any
                // other, so application stays null.
                application = m.invoke(null) as Application
            } catch (e: Exception) {
            }

            if (application == null) {
                try {
                    val cls = Class.forName("android.app.AppGlobals")
                    val m = cls.getMethod("getInitialApplication")
                    application = m.invoke(null) as Application
                } catch (e: Exception) {
                }
            }

            // Null only when both lookups failed.
            context = application?.applicationContext
        }

        return context
    }

    fun getLoadedAd(placement: String): AuctionConfig? {
        val manager = adManager
        var adConfig: AuctionConfig? = null
        if (manager != null) {
            val context = getContext()
            if (context != null) {
                // The re-checks below read this same reference, so they see new entries only if
                // loading fills this collection in place.
                val groups = manager.groups
                if (groups.isEmpty()) {
                    manager.loadCached(context)
                }
                if (groups.isEmpty()) {
                    manager.refresh(context, false)
                }
                if (groups.isNotEmpty()) {
                    // Stale configuration is refreshed in the background or right away
                    if (WaterfallConfigManager.needsRefresh(context)) {
                        // Refreshes in the background only when timed refresh is on and the
                        // refresh mode is nonzero. Otherwise the refresh runs on the caller's
                        // thread before the lookup.
                        if (usesTimedRefresh && AdRefreshConfig.getRefreshMode() != 0) {
                            GlobalScope.launch(
                                Dispatchers.IO,
                                block = WaterfallRefreshLambda(manager, context)
                            )
                        } else {
                            manager.refresh(context, false)
                        }
                    }
                    // Gives null for an unknown placement; after a background launch, the lookup
                    // may read groups before that refresh completes.
                    adConfig = groups[placement] as AuctionConfig?
                }
            }
        }

        return adConfig
    }

    fun hasTimeout(): Boolean {
        return initTimeout > 0 || loadTimeout > 0
    }

    fun isAdSourceEnabled(placement: String, sourceType: Int): Boolean {
        // For example, if "home" maps to {3, 5}, type 5 gives true and 4 gives false; {-1} accepts
        // any type, and an empty or unmapped placement gives false.
        if (placement.isEmpty()) return false
        
        val sourceIds = adSourceMap[placement]
        return if (sourceIds != null) {
            sourceIds.contains(-1) || sourceIds.contains(sourceType)
        } else {
            false
        }
    }
}
