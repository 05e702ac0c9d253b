/*
 * Waits delayMillis, then reads the bid price for the item, stores it on the strategy result and
 * reports it to the bidder's C2S notifier.
 */
package com.mitavio.sdk

import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify
import config.BidItem
import kotlinx.coroutines.delay

internal suspend fun BidPriceCoroutine(
    delayMillis: Long,
    manager: AuctionManager,
    bidderId: String,
    result: BidStrategyResult,
    item: BidItem,
) {
    delay(delayMillis)
    // An absent bidder entry gives a null notifier, so neither callback runs.
    val notifier = manager.bidNotifiers[bidderId] as TradplusBidNotify?
    val price = manager.getBidPrice(item.id, manager.priceConfig)
    result.cachedPrice = price
    // A price of exactly 0.0 counts as failure, so 0.0 calls onC2SFailed and 0.01 calls
    // onC2SSuccess.
    val hasPrice = price > 0.0
    if (hasPrice) {
        notifier?.onC2SSuccess(result.cachedPrice)
    }
    if (!hasPrice) {
        notifier?.onC2SFailed()
    }
}
