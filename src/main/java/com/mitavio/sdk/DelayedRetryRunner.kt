package com.mitavio.sdk

import kotlinx.coroutines.delay

// Lapisan L1: coba ulang setelah 2 detik hanya jika lelang tidak sedang berjalan
class DelayedRetryRunner(private val owner: BidAuctionWorker) {

    suspend fun run() {
        delay(2_000)

        // Checked only after the 2s delay, so state at launch is ignored.
        if (owner.isBidding) return

        owner.processBids(
            lowSlots = owner.lowBids26,
            highSlots = owner.highBids26
        )
    }
}
