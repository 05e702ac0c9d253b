/*
 * Sends a failed status, the instance's report and an error built from the given code and message
 * to the pool callback, if set.
 */
package com.mitavio.sdk

import model.AdError2
import com.mitavio.sdk.api.bean.OMStatus

internal class ReportFailureCoroutine(
    private val bidManager: BiddingManager,
    private val instance: AdInstance,
    private val code: Int,
    private val message: String
) {
    suspend operator fun invoke() {
        bidManager.bidPool.callback?.onResult(
            OMStatus.OM_FAILED, instance.adReport,
            AdError2(code, message, 0)
        )
    }
}
