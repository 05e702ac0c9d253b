/*
 * Sends a success status and the instance's report, with no error, to the pool callback if one is
 * set.
 */
package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMStatus

internal class ReportSuccessCoroutine(
    private val bidManager: BiddingManager,
    private val instance: AdInstance
) {
    suspend operator fun invoke() {
        bidManager.bidPool.callback?.onResult(
            OMStatus.OM_SUCCESS, instance.adReport, null
        )
    }
}
