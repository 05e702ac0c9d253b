/*
 * Reports a failed load to the strategy config's callback as OM_FAILED. It passes the owner's
 * adReport and an AdError2 built from the given code and message.
 */
package com.mitavio.sdk

import app.callback.AdStatusListener
import app.model.AdError2
import com.mitavio.sdk.api.bean.OMStatus
import kotlinx.coroutines.CoroutineScope

internal class FailureCallbackSuspendLambda(
    private val adapter: BidAuctionWorker,
    private val owner: AdInstance,
    private val errorCode: Int,
    private val errorMessage: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no callback set, the failure is dropped; a callback that is not an AdStatusListener
        // makes the cast throw.
        val listener = adapter.strategyConfig.callback ?: return
        (listener as AdStatusListener).onResult(
            OMStatus.OM_FAILED,
            owner.adReport,
            AdError2(errorCode, errorMessage, 0)
        )
    }
}
