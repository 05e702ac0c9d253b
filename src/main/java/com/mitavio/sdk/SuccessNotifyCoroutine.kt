/*
 * Reports a successful load through the owner's request callback with the instance's ad report and
 * no error; without a callback set it does nothing.
 */
package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMStatus
import kotlinx.coroutines.CoroutineScope

internal class SuccessNotifyCoroutine(
    private val owner: AdCacheManager,
    private val request: AdInstance
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val callback = this.owner.request.callback
        if (callback != null) {
            callback.onResult(OMStatus.OM_SUCCESS, this.request.adReport, null)
        }
    }
}
