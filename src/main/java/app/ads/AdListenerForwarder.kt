/*
 * Relays every LoadAdListener callback to the wrapped listener by method name through
 * ReflectInvoker, passing the arguments through unchanged and in their declared order. The
 * constructor values are read-only and nothing here is mutable. owner and adUnitId are used only
 * by onBiddingEnd. That method builds a TPAdInfo priced from NetworkSourceManager and hands it to
 * the handler it reads reflectively from owner. Any exception on that path sends the call back to
 * the plain forwarding route.
 */
package app.ads

import com.tradplus.ads.base.adapter.TPBaseAdapter
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.base.common.NetworkSourceManager
import com.tradplus.ads.base.network.response.ConfigResponse
import com.tradplus.ads.core.cache.AdCache
import com.tradplus.ads.core.track.LoadAdListener
import com.tradplus.ads.core.track.LoadLifecycleCallback
import com.tradplus.ads.open.LoadAdEveryLayerListener

/**
 * Forwards every callback to the wrapped listener by reflection. For bidding results of
 * waterfall ids "1" and "2", [onBiddingEnd] instead reports to the per-layer listener kept
 * in the owner's field "j", and falls back to forwarding if that fails.
 */
class AdListenerForwarder(
    val owner: Any,
    val adUnitId: String,
    val listener: LoadAdListener
) : LoadAdListener() {

    /**
     * Each override except onBiddingEnd only forwards its arguments. A method name alone does not
     * pick among the overloads of onReward, onPlayAgainReward and onAdClicked, so the argument
     * list passed here is what tells them apart.
     */
    override fun onAdAgainShow(adapter: TPBaseAdapter?) {
        ReflectInvoker.invokeMethod(listener, "onAdAgainShow", adapter)
    }

    override fun onAdAgainVideoClicked(adapter: TPBaseAdapter?) {
        ReflectInvoker.invokeMethod(listener, "onAdAgainVideoClicked", adapter)
    }

    override fun onAdAgainVideoEnd(adapter: TPBaseAdapter?) {
        ReflectInvoker.invokeMethod(listener, "onAdAgainVideoEnd", adapter)
    }

    override fun onAdAgainVideoStart(adapter: TPBaseAdapter?) {
        ReflectInvoker.invokeMethod(listener, "onAdAgainVideoStart", adapter)
    }

    /**
     * Both Booleans are boxed when passed as varargs and reach the target in this order.
     */
    override fun onAdAllLoaded(param1: Boolean, param2: Boolean) {
        ReflectInvoker.invokeMethod(listener, "onAdAllLoaded", param1, param2)
    }

    override fun onAdClicked(adapter: TPBaseAdapter?) {
        ReflectInvoker.invokeMethod(listener, "onAdClicked", adapter)
    }

    override fun onAdClosed(adapter: TPBaseAdapter?) {
        ReflectInvoker.invokeMethod(listener, "onAdClosed", adapter)
    }

    override fun onAdLoadFailed(error: String?) {
        ReflectInvoker.invokeMethod(listener, "onAdLoadFailed", error)
    }

    override fun onAdLoaded(adCache: AdCache?) {
        ReflectInvoker.invokeMethod(listener, "onAdLoaded", adCache)
    }

    override fun onAdPause(adapter: TPBaseAdapter?) {
        ReflectInvoker.invokeMethod(listener, "onAdPause", adapter)
    }

    /**
     * currentTime stays a Float and totalTime a Double after boxing, so the target must declare
     * the same parameter types in the same order.
     */
    override fun onAdProgress(adapter: TPBaseAdapter?, currentTime: Float, totalTime: Double) {
        ReflectInvoker.invokeMethod(listener, "onAdProgress", adapter, currentTime, totalTime)
    }

    override fun onAdResume(adapter: TPBaseAdapter?) {
        ReflectInvoker.invokeMethod(listener, "onAdResume", adapter)
    }

    override fun onAdShow(adapter: TPBaseAdapter?) {
        ReflectInvoker.invokeMethod(listener, "onAdShow", adapter)
    }

    /**
     * Lookup is by name, so this string must match the listener's method exactly, including its
     * spelling. Correcting it here alone would stop the call from reaching the listener.
     */
    override fun onAdSkiped(adapter: TPBaseAdapter?) {
        ReflectInvoker.invokeMethod(listener, "onAdSkiped", adapter)
    }

    override fun onAdStartLoad() {
        ReflectInvoker.invokeMethod(listener, "onAdStartLoad")
    }

    override fun onAdTapped(adapter: TPBaseAdapter?) {
        ReflectInvoker.invokeMethod(listener, "onAdTapped", adapter)
    }

    override fun onAdVideoEnd(adapter: TPBaseAdapter?) {
        ReflectInvoker.invokeMethod(listener, "onAdVideoEnd", adapter)
    }

    /**
     * Despite its name, the first parameter is a String, and it is forwarded in first position.
     */
    override fun onAdVideoError(adapter: String?, tpBaseAdapter: TPBaseAdapter?, error: String?) {
        ReflectInvoker.invokeMethod(listener, "onAdVideoError", adapter, tpBaseAdapter, error)
    }

    override fun onAdVideoStart(adapter: TPBaseAdapter?) {
        ReflectInvoker.invokeMethod(listener, "onAdVideoStart", adapter)
    }

    override fun onBiddingEnd(
        info: ConfigResponse.WaterfallBean?,
        timestamp: Long,
        success: Boolean,
        errorMsg: String?,
        token: String?
    ) {
        // The try covers the field lookup, the cast and the handler call. A failure in any of them
        // falls through to the catch below.
        try {
            // With a null info both safe-call comparisons are false, so the else branch forwards
            // the null unchanged.
            if (info?.id == "2" || info?.id == "1") {
                // The template turns whatever getNetworkValue returns into a string, and that
                // string becomes both ecpm fields below.
                val price = "${NetworkSourceManager.getNetworkValue(info)}"
                // The flag, token and timestamp come straight from this callback. adUnitId is the
                // one fixed at construction.
                val adInfo = TPAdInfo(adUnitId, info, timestamp, token, success)
                adInfo.ecpmExact = price
                adInfo.ecpm = price
                // getDeclaredField searches only owner's own runtime class, not its superclasses.
                // If no field "j" is declared there, NoSuchFieldException leads to the fallback.
                val field = owner.javaClass.getDeclaredField("j")
                field.isAccessible = true
                // A null field value or a value of another type makes this cast throw, and the
                // catch then forwards to listener instead.
                val handler = field.get(owner) as LoadAdEveryLayerListener
                // A TPAdError is built from errorMsg even when success is true. If the handler
                // itself throws, listener also receives the call through the catch.
                handler.onBiddingEnd(adInfo, TPAdError(errorMsg))
            } else {
                // Ids other than "1" and "2" take the ordinary forwarding route.
                ReflectInvoker.invokeMethod(listener, "onBiddingEnd", info, timestamp, success, errorMsg, token)
            }
        } catch (e: Exception) {
            // When the exception came from the forwarding call in the else branch, the same call
            // is attempted a second time here.
            ReflectInvoker.invokeMethod(listener, "onBiddingEnd", info, timestamp, success, errorMsg, token)
        }
    }

    override fun onBiddingStart(info: ConfigResponse.WaterfallBean?, placementId: String?) {
        ReflectInvoker.invokeMethod(listener, "onBiddingStart", info, placementId)
    }

    override fun onClickSkip(adapter: TPBaseAdapter?) {
        ReflectInvoker.invokeMethod(listener, "onClickSkip", adapter)
    }

    override fun onCountDown(adapter: TPBaseAdapter?, seconds: Int) {
        ReflectInvoker.invokeMethod(listener, "onCountDown", adapter, seconds)
    }

    override fun onDownloadFail(
        adapter: TPBaseAdapter?,
        totalBytes: Long,
        currentBytes: Long,
        fileName: String?,
        appName: String?
    ) {
        ReflectInvoker.invokeMethod(listener, "onDownloadFail", adapter, totalBytes, currentBytes, fileName, appName)
    }

    override fun onDownloadFinish(
        adapter: TPBaseAdapter?,
        totalBytes: Long,
        currentBytes: Long,
        fileName: String?,
        appName: String?
    ) {
        ReflectInvoker.invokeMethod(listener, "onDownloadFinish", adapter, totalBytes, currentBytes, fileName, appName)
    }

    override fun onDownloadPause(
        adapter: TPBaseAdapter?,
        totalBytes: Long,
        currentBytes: Long,
        fileName: String?,
        appName: String?
    ) {
        ReflectInvoker.invokeMethod(listener, "onDownloadPause", adapter, totalBytes, currentBytes, fileName, appName)
    }

    override fun onDownloadStart(
        adapter: TPBaseAdapter?,
        totalBytes: Long,
        currentBytes: Long,
        fileName: String?,
        appName: String?
    ) {
        ReflectInvoker.invokeMethod(listener, "onDownloadStart", adapter, totalBytes, currentBytes, fileName, appName)
    }

    override fun onDownloadUpdate(
        adapter: TPBaseAdapter?,
        totalBytes: Long,
        currentBytes: Long,
        fileName: String?,
        appName: String?,
        percent: Int
    ) {
        ReflectInvoker.invokeMethod(listener, "onDownloadUpdate", adapter, totalBytes, currentBytes, fileName, appName, percent)
    }

    override fun onInstalled(
        adapter: TPBaseAdapter?,
        totalBytes: Long,
        currentBytes: Long,
        fileName: String?,
        appName: String?
    ) {
        ReflectInvoker.invokeMethod(listener, "onInstalled", adapter, totalBytes, currentBytes, fileName, appName)
    }

    /**
     * "onLoadBefor" must stay spelled as the listener declares it, for the same reason as
     * onAdSkiped above.
     */
    override fun onLoadBefor(callback: LoadLifecycleCallback?, adapter: TPBaseAdapter?) {
        ReflectInvoker.invokeMethod(listener, "onLoadBefor", callback, adapter)
    }

    override fun onPlayAgainReward(adapter: TPBaseAdapter?) {
        ReflectInvoker.invokeMethod(listener, "onPlayAgainReward", adapter)
    }

    override fun onReward(adapter: TPBaseAdapter?) {
        ReflectInvoker.invokeMethod(listener, "onReward", adapter)
    }

    override fun onShowSkip(adapter: TPBaseAdapter?) {
        ReflectInvoker.invokeMethod(listener, "onShowSkip", adapter)
    }

    override fun onZoomOutEnd(adapter: TPBaseAdapter?) {
        ReflectInvoker.invokeMethod(listener, "onZoomOutEnd", adapter)
    }

    override fun onZoomOutStart(adapter: TPBaseAdapter?) {
        ReflectInvoker.invokeMethod(listener, "onZoomOutStart", adapter)
    }

    override fun oneLayerLoadFailed(adapter: String?, tpBaseAdapter: TPBaseAdapter?, error: String?) {
        ReflectInvoker.invokeMethod(listener, "oneLayerLoadFailed", adapter, tpBaseAdapter, error)
    }

    override fun oneLayerLoadStart(adapter: TPBaseAdapter?) {
        ReflectInvoker.invokeMethod(listener, "oneLayerLoadStart", adapter)
    }

    override fun oneLayerLoaded(adCache: AdCache?) {
        ReflectInvoker.invokeMethod(listener, "oneLayerLoaded", adCache)
    }

    override fun onAdClicked(adapter: TPBaseAdapter?, extra: String?) {
        ReflectInvoker.invokeMethod(listener, "onAdClicked", adapter, extra)
    }

    /**
     * The Map and String/Int overloads of the reward callbacks are forwarded separately, each
     * keeping its own argument shape.
     */
    override fun onPlayAgainReward(adapter: TPBaseAdapter?, params: Map<*, *>?) {
        ReflectInvoker.invokeMethod(listener, "onPlayAgainReward", adapter, params)
    }

    override fun onReward(adapter: TPBaseAdapter?, params: Map<*, *>?) {
        ReflectInvoker.invokeMethod(listener, "onReward", adapter, params)
    }

    override fun onPlayAgainReward(adapter: TPBaseAdapter?, type: String?, rewardValue: Int) {
        ReflectInvoker.invokeMethod(listener, "onPlayAgainReward", adapter, type, rewardValue)
    }

    override fun onReward(adapter: TPBaseAdapter?, type: String?, rewardValue: Int) {
        ReflectInvoker.invokeMethod(listener, "onReward", adapter, type, rewardValue)
    }
}
