/*
 * Tells the task's loader listener, if one is set, that the instance loaded successfully.
 */
package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMStatus

internal suspend fun loadSuccessLambda(requestTask: AdRequestTask, ins: AdInstance) {
    requestTask.loader.listener?.onLoadResult(OMStatus.OM_SUCCESS, ins.adInfo, null)
}
