/*
 * Reports a failed load through the owner's request callback with the instance's ad report and an
 * error made from the stored count and summary, or does nothing without a callback.
 */
package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMStatus
import kotlinx.coroutines.CoroutineScope
import model.AdError

internal class FailureNotifyCoroutine(
    private val owner: AdCacheManager,
    private val request: AdInstance,
    private val loadErrorCount: Int,
    private val loadSummary: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val callback = this.owner.request.callback
        if (callback != null) {
            callback.onResult(OMStatus.OM_FAILED, this.request.adReport, AdError(this.loadErrorCount, this.loadSummary, 0))
        }
    }

}
