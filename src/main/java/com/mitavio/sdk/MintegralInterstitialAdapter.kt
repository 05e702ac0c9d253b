/*
 * Wraps a Mintegral interstitial for the BaseInterstitialAdapter lifecycle. loadAd picks a bidding
 * or a plain handler depending on whether a bid token is present in the params. It wires the
 * handler's listener to this adapter and starts the load on the main thread. showAd then calls
 * show or showFromBid on whichever handler slot of the bridge is filled. The ad unit id is removed
 * from the shared loadedAdIds set on show, prepare and destroy, which lets a later load of that id
 * through.
 */
package com.mitavio.sdk

import ad.bridge.AdCallbackBridge
import android.app.Activity
import app.ads.AdServiceHelper
import app.ads.AppStateHolder
import app.ads.BaseInterstitialAdapter
import app.ads.adapter.AdListenerAdapter
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashMap

class MintegralInterstitialAdapter(owner: AdapterCallback) :
    BaseInterstitialAdapter(owner) {
    /**
     * Holds the handler created by the latest loadAd; destroy sets it back to null.
     */
    private var adHandle: AdCallbackBridge<MBNewInterstitialHandler, MBBidNewInterstitialHandler>? = null
    private var adId: String? = null

    override fun loadAd(id: String, params: HashMap<String?, Any?>) {
        adId = id
        val bid = params["wbwe"] is String
        // The platform registered as type 14 must be a MintegralAdapter; otherwise the load fails
        // with -10007 before any handler is created.
        val adPlatform = AdServiceHelper.getInstanceByType(14) as? MintegralAdapter ?: return callLoadFail(
            -10007,
            "load Interstitial exception, platformId= 14 error: adPlatform error adId: $id"
        )
        // Refuse an ad unit that is still marked as loaded
        if (adId?.let { AdManager.getMintegralAdapter()?.loadedAdIds?.contains(it) } == true) {
            return callLoadFail(
                -10007,
                "load Interstitial exception, platformId= 14 error: ad has loaded adId: $id"
            )
        }
        val context = AppContext.context
        // A missing or blank value under this key selects the plain handler; any other text is
        // passed on as the bid token.
        val tm = params["jyMxHmZy"]?.toString() ?: ""
        val isBidding = !tm.isBlank()
        when {
            isBidding -> {
                val handler =
                    MBBidNewInterstitialHandler(context, "", id)
                handler.setInterstitialVideoListener(AdListenerAdapter(this))
                handler.playVideoMute(2)
                adHandle = AdCallbackBridge<MBNewInterstitialHandler, MBBidNewInterstitialHandler>(
                    handler
                )
            }

            else -> {
                val handler = MBNewInterstitialHandler(context, "", id)
                handler.setInterstitialVideoListener(AdListenerAdapter(this))
                handler.playVideoMute(2)
                adHandle = AdCallbackBridge<MBNewInterstitialHandler, MBBidNewInterstitialHandler>(
                    handler
                )
            }
        }
        // The load starts asynchronously, so loadAd returns before any result arrives through the
        // listener.
        CoroutineScope(Dispatchers.Main).launch {
            interstitialLoadLambda(isBidding, this@MintegralInterstitialAdapter, tm)
        }
    }

    /**
     * Returns true whenever a bridge exists, even if neither handler slot is filled, and releases
     * the ad unit id before showing.
     */
    override fun showAd(activity: Activity): Boolean {
        adId?.let { AdManager.getMintegralAdapter()?.loadedAdIds?.remove(it) }
        var res = false
        val hh =
            AdServiceHelper.MODE_DEFAULT
        adHandle?.let {
            val handler = it.primary
            if (handler != null) {
                handler.show()
            } else {
                val handler = it.secondary
                if (handler != null) {
                    handler.showFromBid()
                }
            }
            res = true
        }

        return res
    }

    override fun destroy() {
        adId?.let { AdManager.getMintegralAdapter()?.loadedAdIds?.remove(it) }
        adHandle?.let {
            adHandle = null
        }
        var activity: Activity? = null
        val stack = AppStateHolder.sharedState.activityStack
        // Any exception while reading the stack leaves activity null, so nothing is finished.
        try {
            if (!stack.isEmpty()) activity = stack.lastElement()
        } catch (ex: Throwable) {
        }
        // Close a Mintegral activity that is still on top
        if (null != activity && activity.javaClass.name.startsWith("com.mbridge.msdk")) {
            if (!activity.isFinishing) {
                activity.finish()
                setInterstitialTimerOut(0)
            }
        }
    }

    /**
     * Always false, whatever has been loaded.
     */
    override fun isReady(): Boolean {
        return false
    }

    override fun onPrepare() {
        adId?.let { AdManager.getMintegralAdapter()?.loadedAdIds?.remove(it) }
    }

    override fun release() {

    }
}
