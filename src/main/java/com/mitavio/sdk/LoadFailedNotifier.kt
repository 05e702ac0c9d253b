/*
 * Reports a load failure for one ad instance to the manager's current callback, with its report
 * and an error built from the stored code and message.
 */
package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMStatus
import listener.AdCallback
import model.AdError2

class LoadFailedNotifier(
    private val manager: PreloadManager,
    private val unit: AdInstance,
    private val errorCode: Int,
    private val message: String,
) {
    fun invoke() {
        (manager.callbackHolder.callback as AdCallback?)?.onStatus(
            OMStatus.OM_FAILED,
            unit.adReport,
            AdError2(errorCode, message, 0)
        )
    }
}
