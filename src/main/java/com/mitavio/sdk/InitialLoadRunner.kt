package com.mitavio.sdk

// Lapisan L3: pemuatan segera tanpa jeda
class InitialLoadRunner(private val owner: BidAuctionWorker) {

    suspend fun run() {
        // Runs at once with no isBidding check, unlike both retry layers.
        owner.processBids(
            lowSlots = owner.lowBids20,
            highSlots = owner.highBids20
        )
    }
}
