/*
 * Coroutine body that, when a listener is set, reports success to it with the request's ad report
 * and a null third argument.
 */
package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMStatus
import kotlinx.coroutines.CoroutineScope

class StatusNotifyLambda(private val session: ListenerHolder, private val request: AdInstance) :
    suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        session.holder.listener?.onResult(OMStatus.OM_SUCCESS, request.adReport, null)
    }
}
