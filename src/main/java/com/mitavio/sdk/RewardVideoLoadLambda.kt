/*
 * Starts loading a reward video on the adapter's pendingAd. With bidding, it calls loadFromBid
 * with the bid token on the bid handler; otherwise it calls load on the standard handler. A null
 * pendingAd or handler makes the call do nothing.
 */
package com.mitavio.sdk

import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBRewardVideoHandler
import kotlinx.coroutines.CoroutineScope

class RewardVideoLoadLambda(
    private val useBidding: Boolean,
    private val adHolder: MintegralRewardVideoAdapter,
    private val bidToken: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (useBidding) {
            val pending = adHolder.pendingAd
            if (pending != null) {
                (pending.bidVideoHandler as MBBidRewardVideoHandler?)?.loadFromBid(bidToken)
            }
            return
        }
        val pending = adHolder.pendingAd
        if (pending != null) {
            (pending.videoHandler as MBRewardVideoHandler?)?.load()
        }
    }
}
