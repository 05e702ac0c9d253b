package com.mitavio.sdk

import kotlinx.coroutines.delay

// Lapisan L2: coba ulang setelah 1 detik hanya jika lelang tidak sedang berjalan
class SecondRetryRunner(private val owner: BidAuctionWorker) {

    suspend fun run() {
        // Both retry layers launch together, so this check runs about 1s before
        // DelayedRetryRunner's.
        delay(1_000)

        // Lewati jika lelang sedang berjalan
        if (owner.isBidding) return

        owner.processBids(
            lowSlots = owner.lowBids22,
            highSlots = owner.highBids22
        )
    }
}
