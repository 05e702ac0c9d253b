/*
 * Connects the Mintegral SDK to the shared SdkInitializer. It fills auction macros in bid and
 * markup strings, returns a buyer uid, and initializes the SDK with credentials from AppContext.
 * The init work runs on the IO dispatcher, and the result goes back on the main thread through the
 * callback's owner. The interstitial adapter reads and clears loadedAdIds through AdManager.
 */
package com.mitavio.sdk

import app.ads.InitCallbackAdapter
import app.ads.SdkInitializer
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.out.MBridgeSDKFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MintegralAdapter : SdkInitializer() {

    // Ad unit ids that count as already loaded; a new load for such an id is refused.
    val loadedAdIds: MutableSet<String> = mutableSetOf()

    /**
     * A null bid yields an empty string. Example: price 2.5 with LOST_TO_HIGHER_BIDDER turns both
     * price macros into 2.5 and ${AUCTION_LOSS} into 102.
     */
    override fun buildBidRequest(bid: String?, price: Double, reason: LossReason): String? {
        bid ?: return ""
        // Loss reason code written into ${AUCTION_LOSS}
        val loss = when (reason) {
            LossReason.INTERNAL -> 9
            LossReason.LOST_TO_HIGHER_BIDDER -> 102
            else -> 2
        }
        val priceStr = price.toString()
        return bid.replace("\${AUCTION_PRICE}", priceStr, false)
            .replace("\${MIN_BID_TO_WIN}", priceStr, false)
            .replace("\${AUCTION_LOSS}", loss.toString(), false)
    }

    /**
     * Win-side fill: the loss macro always becomes 0, and the price is written by Double.toString,
     * so 3.0 stays 3.0.
     */
    override fun formatPrice(price: Double, adm: String): String {
        val priceStr = price.toString()
        return adm.replace("\${AUCTION_PRICE}", priceStr)
            .replace("\${MIN_BID_TO_WIN}", priceStr)
            .replace("\${AUCTION_LOSS}", "0")
    }

    override fun fillAuctionMacros(price: Double, adm: String): String {
        return adm.replace("\${AUCTION_PRICE}", price.toString())
            .replace("\${MIN_BID_TO_WIN}", price.toString())
            .replace("\${AUCTION_LOSS}", "0")
    }

    /**
     * Null when AppContext has no context.
     */
    override fun getSdkVersion(): String? {
        return AppContext.context?.let { BidManager.getBuyerUid(it) }
    }

    /**
     * A missing context or missing credentials fails fast with the same message and launches
     * nothing.
     */
    override fun startInit(owner: InitCallbackAdapter) {
        val it = AppContext.context ?: run {
            owner.owner.onInitResult(false, "init fail: context or mintegralInfo is null")
            return
        }
        val info = AppContext.mintegralInfo ?: run {
            owner.owner.onInitResult(false, "init fail: context or mintegralInfo is null")
            return
        }

        GlobalScope.launch(Dispatchers.IO) {

            val sdk = MBridgeSDKFactory.getMBridgeSDK()
            val map = sdk.getMBConfigurationMap(info.appid.toString(), info.appKey.toString())
            sdk.init(map, it)
            // Success is posted once sdk.init returns.
            withContext(Dispatchers.Main) {
                owner.owner.onInitResult(true, "init success")
            }
        }
    }
}
