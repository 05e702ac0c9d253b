/*
 * Gives subclasses coroutine HTTP calls by delegating to one private Api instance built at
 * construction. Subclasses configure that instance through init, and the request methods then
 * forward to it. The flow helpers wrap collection and hand Api a lambda that re-invokes the same
 * helper with identical arguments, used as the retry action.
 */
package com.common.android.coroutinehttp.lib

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.network2.ApiResponse
import app.network2.CollectingFlow
import network.FlowRequestOptions
import app.network2.RequestOptions
import kotlin.coroutines.CoroutineContext

abstract class BaseApi {
    /**
     * The dispatcher is set before init, so init can override it. Init runs during base-class
     * construction, before subclass properties are initialized, so it must not depend on them.
     */
    private val api = Api().apply {
        dispatcher = Dispatchers.IO
        init(this)
    }

    abstract fun init(api: Api)

    open suspend fun <V> requestResponse(
            requestOptions: RequestOptions,
            block: suspend (Any) -> V
    ) = api.handleRequest(
            requestOptions,
            block
    )

    open suspend fun <V> requestData(
            requestOptions: RequestOptions,
            block: suspend (Any) -> ApiResponse<V>?
    ) = api.requestData(
                requestOptions,
                block
    )

    open fun <V> requestFlow(
            httpScope: CoroutineContext,
            block: Any.() -> Flow<V>
    ) = api.run {
        // When service is null the result is a flow that emits nothing, never null.
        service?.let {
            CollectingFlow(
                    it.block(),
                    api
            ).flowOn(httpScope)
        }
                ?: flow<V> { }
    }

    open suspend fun <V> flowResp(
            flowResp: Flow<V>,
            requestOptions: FlowRequestOptions,
            onCompletion: ((Throwable) -> Unit)?,
            collectBlock: suspend (value: V?) -> Unit
    ) {
        api.handleFlowResp(
                flowResp,
                onCompletion,
                collectBlock
        ) {
            // Retry action: repeats this whole call with the original flow and callbacks.
            this.flowResp(
                    flowResp,
                    requestOptions,
                    onCompletion,
                    collectBlock
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    open suspend fun <V> flowDataResp(
            flowResp: Flow<Any?>,
            requestOptions: FlowRequestOptions,
            onCompletion: ((Throwable) -> Unit)?,
            collectBlock: suspend (value: V?) -> Unit
    ) {
        val retryFunc: suspend () -> Unit = {
            this.flowDataResp(
                    flowResp,
                    requestOptions,
                    onCompletion,
                    collectBlock
            )
        }
        // Each emission is cast to a nullable ApiResponse and only its data() reaches
        // collectBlock. An emission of any other type throws ClassCastException.
        api.handleFlowResp(
                flowResp,
                onCompletion,
                { response ->
                    collectBlock((response as ApiResponse<*>?)?.data() as V?)
                },
                retryFunc
        )
    }
}
