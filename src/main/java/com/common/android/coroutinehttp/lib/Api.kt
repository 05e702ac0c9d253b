package com.common.android.coroutinehttp.lib

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.withContext
import model.IDataResponse
import model.RequestListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * @description: 网络请求客户端封装类
 *
 * 1.使用前 [initOkHttpClient] 初始化OkHttpClient,可用于添加统一拦截器设置
 *
 * 2.使用前 [initApi] 设置请求接口实例
 */
class Api<T> {

    var reqApi: T? = null

    fun initApi(api: T) {
        reqApi = api
    }

    suspend fun <V> requestData(
        listener: RequestListener,
        block: suspend T.() -> V,
    ): V? = handleRequest(listener, block)

    private suspend fun <V> handleRequest(
        listener: RequestListener,
        block: suspend T.() -> V,
    ): V? {
        // onStart runs first; onComplete follows either onSuccess or onError.
        listener.onStart()
        try {
            val response = realRequest(block)
            listener.onSuccess(response)
            listener.onComplete()
            return response
        } catch (e: Exception) {
            // An Exception from the request or from onSuccess ends here, so the caller gets null
            // instead of a throw.
            listener.onError(e)
            listener.onComplete()
        }
        return null
    }

    /**
     * Throws NullPointerException if initApi was not called; handleRequest reports it through
     * onError.
     */
    private suspend fun <V> realRequest(block: suspend T.() -> V): V {
        // 在IO线程上执行实际请求
        val response = withContext(Dispatchers.IO) { reqApi!!.block() }
        return response
    }

    fun <V> requestFlow(block: suspend T.() -> V): Flow<V> {
        // reqApi is read once here, so a later initApi does not affect a returned flow; a null
        // reqApi fails only when collected.
        val api = reqApi
            ?: return flow { throw IllegalArgumentException("reqApi is null,you must invoke initApi() before use") }
        // block runs once per collection, in the collector's context.
        return flowOf(Unit).map { api.block() }
    }

    suspend fun <R> flowResp(
        flow: Flow<R>,
        onError: suspend () -> Unit,
        onResp: suspend (R) -> Unit,
    ) {
        handleFlowResp(flow, onError, onResp) { flowResp(flow, onError, onResp) }
    }

    suspend fun <D> flowDataResp(
        flow: Flow<IDataResponse<D>>,
        onError: suspend () -> Unit,
        onData: (suspend (D) -> Unit)?,
    ) {
        val retryFunc: suspend () -> Unit = { flowDataResp(flow, onError, onData) }
        handleFlowResp(flow, onError, { resp ->
            if (resp.data() == null) {
                flowErrorHandle(IllegalStateException("null response data"), onError, retryFunc)
            } else {
                onData?.invoke(resp.data()!!)
            }
        }, retryFunc)
    }

    private suspend fun <R> handleFlowResp(
        flow: Flow<R>,
        onError: suspend () -> Unit,
        onResp: suspend (R) -> Unit,
        retry: suspend () -> Unit,
    ) {
        // An empty flow counts as an error. catch covers upstream failures only, not exceptions
        // thrown by onResp.
        flow.onEmpty { throw IllegalStateException("null response") }
            .catch { e -> flowErrorHandle(e, onError, retry) }
            .collect { onResp(it) }
    }

    @Suppress("UNUSED_PARAMETER")
    private suspend fun flowErrorHandle(
        e: Throwable,
        onError: suspend () -> Unit,
        retry: suspend () -> Unit,
    ) {
        onError()
    }

    companion object {
        /**
         * 根据项目需求控制OkHttpClient的初始化参数
         */
        fun initOkHttpClient(vararg interceptors: Interceptor): OkHttpClient {
            return OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .apply {
                    interceptors.forEach { interceptor -> addInterceptor(interceptor) }
                }
                .build()
        }
    }
}
