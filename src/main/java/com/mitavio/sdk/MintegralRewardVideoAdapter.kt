/*
 * Loads and shows Mintegral reward videos, picking the bid or non-bid handler by whether the
 * extras carry a bid placement. load records the ad id and fails when the type-14 provider is not
 * a MintegralAdapter or the id is already in that adapter's loaded set. Otherwise it wraps the
 * handler in an AdCallbackBridge and starts the real load in a coroutine. show and destroy both
 * remove the id from the loaded set.
 */
package com.mitavio.sdk

import ad.bridge.AdCallbackBridge
import android.app.Activity
import app.ads.AdServiceHelper
import app.ads.BaseAdAdapter
import app.ads.adapter.AdListenerAdapter
import coroutines.CoroutineLauncher
import dispatching.DefaultDispatcher
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBRewardVideoHandler
import manager.AdManager

/**
 * Mintegral RewardVideo 广告适配器
 * 继承自 BaseAdAdapter，封装 Mintegral Reward Video SDK 调用
 *
 * 处理 platformId = 14 (Mintegral)
 */
class MintegralRewardVideoAdapter(callback: AdapterCallback, biddingPlugin: Boolean) :
    BaseAdAdapter(callback, biddingPlugin) {

    /**
     * Holds one handler: primary for the plain handler, secondary for the bid handler, with the
     * other slot null.
     */
    var pendingAd: AdCallbackBridge? = null
    var adId: String? = null

    override fun load(adId: String, extras: HashMap<String, Any?>) {
        this.adId = adId
        val isBiddingAd = extras["wbwe"] is String

        val adProvider = AdServiceHelper.getInstanceByType(14)
        if (adProvider !is MintegralAdapter) {
            onAdLoadFailed(-10007, "load video exception, platformId= 14 error: adPlatform error adId: $adId")
            return
        }

        // A duplicate id fails with -10007 before any handler is created.
        if (this.adId?.let { AdManager.getMintegralAdapter()?.loadedAdIds?.contains(it) } == true) {
            onAdLoadFailed(-10007, "load video exception, platformId= 14 error: ad has loaded adId: $adId")
            return
        }

        val context = SdkGlobals.getContext()
        val bidPlacementId = extras["jyMxHmZy"]?.toString() ?: ""
        // A blank or absent placement value selects the non-bid handler.
        val isBidding = bidPlacementId.isNotBlank()

        pendingAd = if (isBidding) {
            val adInstance = MBBidRewardVideoHandler(context, "", adId).apply {
                playVideoMute(2)
                setRewardVideoListener(AdListenerAdapter(this@MintegralRewardVideoAdapter, 21))
                setRewardPlus(true)
            }
            AdCallbackBridge(22, false).apply {
                secondary = adInstance
                primary = null
            }
        } else {
            val adInstance = MBRewardVideoHandler(context, "", adId).apply {
                playVideoMute(2)
                setRewardVideoListener(AdListenerAdapter(this@MintegralRewardVideoAdapter, 21))
                setRewardPlus(true)
            }
            AdCallbackBridge(22, false).apply {
                primary = adInstance
                secondary = null
            }
        }

        CoroutineLauncher.launch(
            CoroutineLauncher.createScope(DefaultDispatcher.dispatcher),
            block = RewardVideoLoadLambda(isBidding, this@MintegralRewardVideoAdapter, bidPlacementId)
        )
    }

    override fun show(activity: Activity): Boolean {
        // The id leaves the loaded set even when show then returns false, so a later load for it
        // is no longer rejected as a duplicate.
        adId?.let { AdManager.getMintegralAdapter()?.loadedAdIds?.remove(it) }
        val ad = pendingAd ?: return false
        val primary = ad.primary as MBRewardVideoHandler?
        val isReady = if (primary != null) {
            primary.isReady()
        } else {
            (ad.secondary as MBBidRewardVideoHandler?)?.isBidReady() == true
        }
        if (!isReady) return false
        (ad.primary as MBRewardVideoHandler?)?.show()
        (ad.secondary as MBBidRewardVideoHandler?)?.showFromBid()
        return true
    }

    override fun isNotReady(): Boolean = false

    override fun release() {}

    override fun destroy() {
        adId?.let { AdManager.getMintegralAdapter()?.loadedAdIds?.remove(it) }
        // Detaches this adapter's listener from both handlers before the bridge is dropped.
        pendingAd?.let {
            (it.primary as MBRewardVideoHandler?)?.setRewardVideoListener(null)
            (it.secondary as MBBidRewardVideoHandler?)?.setRewardVideoListener(null)
        }
        pendingAd = null
    }
}
