/*
 * Reports a failed load to the owner loader's listener, if one is set. It passes OM_FAILED, the
 * instance's adReport and an AdError2 built from the given code and message, with 0 as its last
 * argument.
 */
package com.mitavio.sdk

import app.bean.AdError2
import app.listener.AdLoadListener
import com.mitavio.sdk.api.bean.OMStatus

internal class NotifyFailedCoroutine(
    private val owner: AdRequestTask,
    private val instance: AdInstance,
    private val errorCode: Int,
    private val errorMessage: String
) {
    suspend fun invokeSuspend() {
        (owner.loader.listener as AdLoadListener?)?.onAdFailed(OMStatus.OM_FAILED, instance.adReport, AdError2(errorCode, errorMessage, 0))
    }
}
