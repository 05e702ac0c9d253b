/*
 * Sets out what a bidding source provides: a fixed priority, enabled and ready flags, a suspending
 * load with an optional prepare step, a callback for collected bids, and three reporting hooks
 * that each take the listener to report to.
 */
package app.ads

import com.mitavio.sdk.api.toponCustom.ToponNotify
import com.mitavio.sdk.api.toponCustom.ToponStrategy1Notify
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify

abstract class BidStrategy(val priority: Int) {
    open val isEnabled: Boolean get() = true
    abstract suspend fun loadSuspend(): Any
    abstract val isBidding: Boolean
    abstract val isReady: Boolean
    abstract fun onBidsReady(bids: ArrayList<*>)

    open suspend fun prepare() {}

    abstract fun reportTopon(listener: ToponNotify)
    abstract fun reportToponStrategy(listener: ToponStrategy1Notify)
    abstract fun reportTradplusBid(listener: TradplusBidNotify)
}
