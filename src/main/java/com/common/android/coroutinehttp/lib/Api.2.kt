package com.common.android.coroutinehttp.lib

import android.app.Application
import android.util.Log
import com.google.gson.Gson
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import app.network2.ApiResponse
import app.network2.ErrorCheckingCollector
import app.network2.ExceptionHandler
import app.network2.RequestApi
import app.network2.RequestOptions
import app.network2.ResultWrapper
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.util2.AppUtils

/**
 * Wraps a Retrofit service and returns request failures inside a ResultWrapper instead of throwing
 * them.
 */
class Api : RequestApi {
    var service: Any? = null
    private lateinit var application: Application
    lateinit var dispatcher: CoroutineDispatcher
    private var errorHandler: ExceptionHandler? = null

    companion object {
        private const val TAG = "Api"

        /**
         * Interceptors are added in argument order, which is the order OkHttp runs them.
         */
        fun initOkHttpClient(vararg interceptors: Interceptor): OkHttpClient {
            val builder = OkHttpClient.Builder()
            interceptors.forEach { builder.addInterceptor(it) }
            return builder.build()
        }
    }

    fun initApi(
        application: Application,
        baseUrl: String,
        selfClazz: Class<*>,
        errorHandler: ExceptionHandler?,
        client: OkHttpClient? = null,
        vararg interceptors: Interceptor
    ) {
        val defaultDispatcher = Dispatchers.IO
        val gsonConverterFactory = GsonConverterFactory.create(Gson())
        this.application = application
        this.errorHandler = errorHandler
        this.dispatcher = defaultDispatcher
        // A supplied client is used as is, so the interceptors are ignored then.
        val client2 = client ?: initOkHttpClient(*interceptors)
        val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client2)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(r0.a_2.a.create())
                .build()
        // realRequest requires this, so initApi must run before any request.
        service = retrofit.create(selfClazz)
    }

    // Reports a failure to the error callback
    private suspend fun flowErrorHandle(
        onCompletion: ((Throwable) -> Unit)?
    ) {
        try {
            throw NullPointerException()
        } catch (e: Throwable) {
            onCompletion?.invoke(e)
        }
    }

    /**
     * The error callback fires only when the flow ends with a cause, cancellation included, and
     * never on normal completion.
     */
    suspend fun <V> handleFlowResp(
            resp: Flow<V>,
            onCompletion: ((Throwable) -> Unit)?,
            collectBlock: suspend (value: V) -> Unit,
            retryFunc: suspend () -> Unit
    ) {
        resp.onStart {
        }.onCompletion { cause ->
            if (cause != null) {
                flowErrorHandle(onCompletion)
            }
        }.collect(
                ErrorCheckingCollector(
                        this,
                        onCompletion,
                        retryFunc,
                        collectBlock
                )
        )
    }

    /**
     * Only Exception is caught, so Errors still propagate. Each retry decrements retryCount on the
     * caller's options object. A count of 2 allows three attempts and leaves the options at 0.
     */
    suspend fun handleRequest(
            requestOptions: RequestOptions,
            block: suspend (Any) -> Any?
    ): ResultWrapper {
        try {
            // Being offline is handled like a failed request, so it goes through the same retry
            // and handler path.
            if (!AppUtils.isNetworkConnected(application)) {
                throw UnknownHostException()
            }
            return ResultWrapper(value = realRequest(block), error = null)
        } catch (error: Exception) {
            //如果需要重试
            if(requestOptions.retryCount > 0) {
                requestOptions.retryCount--
                requestOptions.callback?.invoke()//回调给外部
                return handleRequest(requestOptions, block)
            }

            Log.w(TAG, "handleRequest: exception -> $error")

            // retryCount is 0 here, so further repeats happen only while errorHandler returns
            // true. Setting enabled skips the handler.
            if (!requestOptions.enabled && errorHandler?.handle(error) == true) {
                return handleRequest(
                        requestOptions,
                        block
                )
            }
            return ResultWrapper(value = null, error = error)
        }
    }

    /**
     * A null result becomes IllegalStateException. An ApiResponse with a code that is not OK
     * becomes ApiException with msg or an empty message. Both reach the catch in handleRequest.
     */
    private suspend fun realRequest(
            block: suspend (Any) -> Any?
    ): Any {
        val service = requireNotNull(service) { "reqApi is null,you must invoke initApi() before use" }
        return withContext(dispatcher) { block(service) }?.apply {
            if (this is ApiResponse<*>) {
                if (!isCodeOk()) {
                    code()
                    throw ApiException(
                        msg() ?: ""
                    )
                }
            }
        } ?: error("null response")
    }

    /**
     * Unwraps data(). Null data with no error is reported as IllegalStateException.
     */
    override suspend fun <V> requestData(
            requestOptions: RequestOptions,
            block: suspend (Any) -> ApiResponse<V>?
    ): ResultWrapper {
        val response = handleRequest(
                requestOptions,
                block
        )
        val body = response.value
        val responseData = (body as ApiResponse<*>?)?.data()

        val error = response.error

        return when {
            responseData != null -> {
                ResultWrapper(
                    value = (response.value as ApiResponse<*>).data(),
                    error = error
                )
            }
            error != null -> {
                ResultWrapper(
                    value = null,
                    error = error
                )
            }
            else -> {
                ResultWrapper(
                    value = null,
                    error = IllegalStateException("null response data")
                )
            }
        }
    }

    /**
     * Returns the whole response object without unwrapping it.
     */
    override suspend fun <V> requestResponse(
            requestOptions: RequestOptions,
            block: suspend (Any) -> V
    ): ResultWrapper {
        return handleRequest(
                requestOptions,
                block
        )
    }
}
