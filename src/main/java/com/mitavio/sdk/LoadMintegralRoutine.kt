/*
 * Starts a Mintegral interstitial load through one of the adapter's two handles, chosen by
 * useBidHandle.
 */
package com.mitavio.sdk

import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler

suspend fun loadMintegral(
    useBidHandle: Boolean,
    adapter: MintegralInterstitialAdapter,
    payload: String
) {
    // On the bid path a null handle or secondary loads nothing, and the early return keeps the
    // primary handler from also loading.
    if (useBidHandle) {
        (adapter.adHandle?.secondary as MBBidNewInterstitialHandler?)?.let { bidHandler ->
            bidHandler.loadFromBid(payload)
        }
        return
    }
    (adapter.adHandle?.primary as MBNewInterstitialHandler?)?.let { handler ->
        handler.load()
    }
}
