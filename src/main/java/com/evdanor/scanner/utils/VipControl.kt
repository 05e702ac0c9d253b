package com.evdanor.scanner.utils

/**
 * Keeps the subscription state in step with the server. VIP status comes from the server only:
 * nothing here grants it.
 */
object VipControl {

    /**
     * Refreshes the user's power (VIP state, expiry, quotas) from the server; a change of VIP state
     * is posted as VipChange by UserControl. Call from a coroutine off the main thread.
     */
    suspend fun syncSubInfo() {
        UserControl.checkUserPower()
    }
}
