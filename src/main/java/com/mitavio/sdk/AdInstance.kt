/*
 * Base class for one ad instance: it tracks a single request from load through show, click and
 * close, and sends each step to a reporting listener, to analytics events and to a caller
 * callback. A load runs initAndLoad, then loadAd, which checks the network, arms a timeout timer
 * and passes a parameter map to the subclass's requestAd. The subclass then answers through
 * onAdLoaded or onLoadFailed; both cancel the timer and move state out of OM_PENDING. The request,
 * load and show timestamps are shared between methods to compute durations, and every callback
 * call is posted to the main thread.
 */
package com.mitavio.sdk

import app.ads.AdEventReporter2
import app.ads.AdServiceHelper
import app.ads.AdTimeoutTask
import app.ads.BiddingAdapterProxy
import app.ads.InterstitialAdLoader
import app.ads.PriceHistory
import app.ads.PriceHistoryStore
import ads.RenderedAd
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import callback.AdCallback2
import com.google.gson.JsonObject
import com.yandex.div.histogram.d_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import model.AdData2
import model.BidItem
import app.util2.AppUtils
import java.util.HashMap
import java.util.Timer
import java.util.UUID
import kotlin.math.ceil

abstract class AdInstance(
    val adInfo: BidItem,
    val weight: Double,
    val listener2: AdEventReporter2
) {
    /**
     * Set when loadAd starts a request; onAdLoaded and onLoadFailed subtract it to report the
     * request duration.
     */
    var requestTime: Long = 0
    /**
     * Stays 0 until onAdLoaded runs, and isExpired treats 0 as never loaded.
     */
    var loadedTime: Long = 0
    /**
     * Set by onShowStart. reportClose and reportClick measure from it, so before any show they
     * measure from 0.
     */
    var showTime: Long = 0
    var timeoutTimer: Timer? = null
    var delayTimer: Timer? = null
    var state = AdState.OM_NONE
    /**
     * May stay null. Each dispatch uses a safe call, so with no callback the events are dropped.
     */
    var callback: AdCallback2? = null
    val requestTimeout: Long = 20000
    /**
     * The longer 13800000 value is set for sourceType 5 by init and by setPriority, and nothing
     * here shortens it again.
     */
    var expireMillis: Long = 3000000 // ~50min (3000s)
    val adReport: AdData2 = AdData2(
        adInfo.key, adInfo.id, adInfo.unitId,
        adInfo.price, adInfo.instanceType, adInfo.priority
    )
    val checkInterval: Long = 5000
    /**
     * One id per instance, sent with every report, pingback and request map, so all events of this
     * instance share it.
     */
    val requestId: UUID = UUID.randomUUID()

    init {
        if (adInfo.sourceType == 5 && adInfo.instanceType == 4) {
            expireMillis = 13800000L
        }
        // Marks the bid item as not loaded and passes the report object, before any request is
        // made.
        adInfo.setLoaded(false, adReport)
    }

    /**
     * Writes the priority to both adInfo and adReport so they stay equal. The expiry check here
     * tests the new priority for 4, not instanceType.
     */
    fun setPriority(priority: Int) {
        this.adInfo.priority = priority
        adReport.priority = priority
        if (adInfo.sourceType == 5 && priority == 4) {
            expireMillis = 13800000L
        }
    }

    /**
     * Sends an ad_close event with the time since show, then notifies the listener and, on the
     * main thread, the callback. The event is sent only when SdkGlobals.histogram is set.
     */
    fun reportClose(gearDuration: Int) {
        val closeTime = System.currentTimeMillis() - this.showTime
        val reqId = this.requestId.toString()
        val jsonObject = JsonObject()
        val h4 = jsonObject.apply {
            addProperty("o4tc", "ad_close")
            addProperty("timestamp", System.currentTimeMillis())
            addProperty("gu5o", SdkGlobals.containerId)
            addProperty("fwig", adInfo.id)
            addProperty("kq7g", adInfo.instanceType)
            addProperty("czz0", adInfo.sourceType)
            addProperty("oic6", adInfo.sourceType)
            addProperty("c282", adInfo.region)
            addProperty("vn6b", adInfo.priority)
            val wbwe = AppUtils.parseIadPubId(adInfo.unitId)
            addProperty("wbwe", wbwe)
            addProperty("close_time", closeTime)
            addProperty("yhxx", reqId)
        }
        val hist = SdkGlobals.histogram
        if (hist != null) {
            d_2.h(h4)
        }
        listener2.onAdRequest(adInfo)
        GlobalScope.launch(Dispatchers.Main) {
            callback?.onAdClosed(gearDuration)
        }
    }

    /**
     * Takes the price from the rendered ad and uses its count as the new priority, in both adInfo
     * and adReport. It sends pingback 1 only when instanceType is 4 and the item is bidding, and 0
     * otherwise. For instanceType 4 it also appends the price to the key's history before
     * notifying the listener and callback.
     */
    fun handleLoadSuccess(renderedAd: RenderedAd) {
        val basePrice = renderedAd.price
        val isBidding = this is InterstitialAdLoader || this is BiddingAdapterProxy
        val lowestPrice = renderedAd.count
        adInfo.priority = lowestPrice
        adReport.priority = lowestPrice
        adInfo.setPrice(basePrice, adReport)

        val instanceType = adInfo.instanceType
        val bidState = adInfo.bidding
        val reqId = requestId.toString()
        if (instanceType == 4 && bidState) {
            AppUtils.reportPingBack(1, adInfo, reqId)
        } else {
            AppUtils.reportPingBack(0, adInfo, reqId)
        }

        // record the loaded price in the per-key price history
        if (instanceType == 4) {
            val adKey = adInfo.key
            // Look in the in-memory cache first, then the store, and create and save a new history
            // only if both miss. The result is cached, only while storage is available, so later
            // loads skip the store.
            val priceCache = PriceHistoryStore.cache
            var history = priceCache[adKey] as PriceHistory?
            if (history == null) {
                history = PriceHistoryStore.load(adKey)
                if (history == null) {
                    history = PriceHistory(adKey)
                    PriceHistoryStore.save(adKey, history)
                }
                if (o0_2.e() != null) {
                    priceCache[adKey] = history
                }
            }
            history.addSample(basePrice)
        }

        listener2.onAdShown(this)
        GlobalScope.launch(Dispatchers.Main) {
            callback?.onAdLoaded(renderedAd)
        }
    }

    /**
     * Cancels the pending show timer first, then reports show result 0 and passes the error code
     * and message on to the listener and callback.
     */
    fun onShowFailed(errorCode: Int, errorMsg: String) {
        cancelShowTimer()
        val reqId = requestId.toString()
        AppUtils.reportShowResult(0, adInfo, reqId)
        listener2.onAdError(errorCode, adInfo, errorMsg)
        GlobalScope.launch(Dispatchers.Main) {
            callback?.onAdShowFailed(errorCode, errorMsg)
        }
    }

    fun cancelShowTimer() {
        delayTimer?.cancel()
        delayTimer = null
    }

    /**
     * Overwrites the price with the winning price and always sends pingback 0, unlike
     * handleLoadSuccess.
     */
    fun onBidWon(winPrice: Double) {
        val isBidding = this is InterstitialAdLoader || this is BiddingAdapterProxy
        adInfo.setPrice(winPrice, adReport)
        AppUtils.reportPingBack(0, adInfo, requestId.toString())
        listener2.onAdShown(this)
        GlobalScope.launch(Dispatchers.Main) {
            callback?.onAdLoaded(winPrice)
        }
    }

    fun dispatchEvent(event: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            callback?.onAdEvent(event)
        }
    }

    /**
     * Records this click globally, then reports two durations: q8kr since show and kifc since
     * load. Each timestamp comes from its own clock read, so the values can differ by a few
     * milliseconds.
     */
    fun reportClick() {
        val cCount = (System.currentTimeMillis() - showTime)
        SdkGlobals.lastClickTime = System.currentTimeMillis()
        SdkGlobals.lastAdInfo = adInfo

        val reqId = requestId.toString()
        val clickTime = System.currentTimeMillis() - loadedTime
        val jsonObject = JsonObject().apply {
            addProperty("o4tc", "ad_click")
            addProperty("timestamp", System.currentTimeMillis())
            addProperty("gu5o", SdkGlobals.containerId)
            addProperty("fwig", adInfo.id)
            addProperty("kq7g", adInfo.instanceType)
            addProperty("czz0", adInfo.sourceType)
            addProperty("oic6", adInfo.sourceType)
            addProperty("c282", adInfo.region)
            addProperty("vn6b", adInfo.priority)
            val wbwe = AppUtils.parseIadPubId(adInfo.unitId)
            addProperty("wbwe", wbwe)
            addProperty("q8kr", cCount)
            addProperty("kifc", clickTime)
            addProperty("yhxx", reqId)
        }
        val hist2 = SdkGlobals.histogram
        if (hist2 != null) {
            d_2.h(jsonObject)
        }

        // a click shortly after the show is reported separately
        if (cCount < 2500) {
            val clickTime2 = System.currentTimeMillis()
            val jsonObject2 = JsonObject().apply {
                addProperty("o4tc", "ad_show_click")
                addProperty("timestamp", clickTime2)
                addProperty("gu5o", SdkGlobals.containerId)
                addProperty("fwig", adInfo.id)
                addProperty("kq7g", adInfo.instanceType)
                addProperty("czz0", adInfo.sourceType)
                addProperty("oic6", adInfo.sourceType)
                addProperty("c282", adInfo.region)
                addProperty("vn6b", adInfo.priority)
                val wbwe = AppUtils.parseIadPubId(adInfo.unitId)
                addProperty("wbwe", wbwe)
                addProperty("pf32", cCount)
            }
            val hist3 = SdkGlobals.histogram
            if (hist3 != null) {
                d_2.h(jsonObject2)
            }
        }

        GlobalScope.launch(Dispatchers.Main) {
            callback?.onAdClicked()
        }
    }

    /**
     * showTime must be set here before the close and click reports use it. The delay timer is
     * cancelled because the show has now started.
     */
    fun onShowStart() {
        showTime = System.currentTimeMillis()
        cancelShowTimer()
        val reqId = requestId.toString()
        AppUtils.reportShowResult(1, adInfo, reqId)
        listener2.onAdImpression(this, adInfo)
        GlobalScope.launch(Dispatchers.Main) {
            callback?.onAdShown()
        }
    }

    /**
     * Only a pending request is reported, and its state becomes OM_FAILED, so repeated failures
     * report once. The timer is cancelled on every call. The duration is whole seconds by integer
     * division, so 2999 ms reports 0.
     */
    fun onLoadFailed(code: Int, msg: String) {
        timeoutTimer?.cancel()
        timeoutTimer = null
        if (state == AdState.OM_PENDING) {
            val duration = (System.currentTimeMillis() - requestTime) / 1000
            AppUtils.reportInstanceRequestResult(
                duration,
                0,
                adInfo,
                requestId.toString()
            )
            state = AdState.OM_FAILED
            listener2.onAdFailed(this, adInfo, code, msg)
        }
    }

    abstract fun load()

    /**
     * When no helper exists for instanceType, this fails directly with -10003 rather than through
     * onLoadFailed, so no request result is reported and state is set to failed whatever it was.
     */
    fun initAndLoad() {
        val sdkInit = AdServiceHelper.getInstanceByType(adInfo.instanceType)
        if (sdkInit != null) {
            // load once the ad network is initialised
            sdkInit.initialize { loadAd() }
        } else {
            timeoutTimer?.cancel()
            timeoutTimer = null
            state = AdState.OM_FAILED
            listener2?.onAdFailed(this, adInfo, -10003, "ERROR_NOT_SUPPORTED_PLATFORM")
        }
    }

    fun loadAd() {
        // The state is set to pending before the network check, so the no-network path below
        // passes onLoadFailed's pending test and gets reported.
        state = AdState.OM_PENDING
        var isAvailable = false
        val context = SdkGlobals.context
        if (context != null) {
            try {
                val cm =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val ni: NetworkInfo? = cm.activeNetworkInfo
                isAvailable = ni != null && ni.isAvailable
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (!isAvailable) {
            onLoadFailed(-10001, "ERROR_NO_NETWORK")
            return
        }
        requestTime = System.currentTimeMillis()
        if (state == AdState.OM_PENDING) {
            timeoutTimer?.cancel()
            timeoutTimer = null
            // Replaces any earlier timer and schedules AdTimeoutTask after requestTimeout (20000
            // ms). onAdLoaded or onLoadFailed cancels it.
            timeoutTimer = Timer()
            timeoutTimer?.schedule(AdTimeoutTask(this, 0), requestTimeout)
        }
        val map = HashMap<String, Any?>()
        // These three keys default to empty strings so they are always present, even when no tag
        // or weight is set.
        map["jyMxHmZy"] = ""
        map["wqUIvwSr"] = ""
        map["B1MoBq4mJ"] = ""
        if (adInfo.request?.tag != null) {
            map["jyMxHmZy"] = adInfo.request?.tag
        }
        if (adInfo.extra.isNotEmpty()) {
            map["data1"] = adInfo.extra
        }
        // The weight is sent twice, as a rounded-up percentage and as raw text. For example, a
        // weight of 0.123 gives ceil(12.3) = 13, so "13", and "0.123".
        if (weight > 0) {
            val c = ceil(weight * 100).toInt()
            map["wqUIvwSr"] = c.toString()
            map["B1MoBq4mJ"] = weight.toString()
        }
        if (adInfo.instanceType == 6) {
            map["ad_info"] = this.adInfo
        }
        map["wbwe"] = adInfo.unitId
        val wrapper = SdkGlobals.getLoadedAd(adInfo.unitId)
        // "0" is used when no loaded ad is stored for this unit.
        map["strategy"] = wrapper?.strategyId ?: "0"
        map["yhxx"] = requestId.toString()
        requestAd(map)
    }

    abstract fun requestAd(map: HashMap<String, Any?>)

    /**
     * Reports request result 1 with the duration in whole seconds and records loadedTime, which
     * starts the expiry clock. The state becomes OM_SUCCESS in both branches, but the listener
     * method called depends on whether the request was still pending.
     */
    fun onAdLoaded() {
        timeoutTimer?.cancel()
        timeoutTimer = null
        val duration = (System.currentTimeMillis() - requestTime) / 1000
        AppUtils.reportInstanceRequestResult(
            duration,
            1,
            adInfo,
            requestId.toString()
        )
        loadedTime = System.currentTimeMillis()

        if (state == AdState.OM_PENDING) {
            state = AdState.OM_SUCCESS
            listener2.onAdClicked(this, adInfo)
        } else {
            state = AdState.OM_SUCCESS
            listener2.onAdLoaded(this)
        }
    }

    /**
     * For example, with the default 3000000 ms expiry, an ad loaded at time t is expired from t +
     * 3000000 onward because the test uses >=. An ad never loaded has loadedTime 0, so it never
     * expires.
     */
    open val isExpired: Boolean
        get() = loadedTime > 0 && (System.currentTimeMillis() - loadedTime) >= expireMillis

    val isSuccess: Boolean
        get() = state == AdState.OM_SUCCESS
}
