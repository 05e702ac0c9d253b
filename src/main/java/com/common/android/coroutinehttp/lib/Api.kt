/*
 * Wraps Retrofit calls in coroutines and turns their outcome into ResultWrapper values or flow
 * callbacks. Api must first be set up through initApi, which stores the application, error handler
 * and IO dispatcher and builds the service that handleRequest and realRequest depend on.
 * requestData and requestResponse both go through handleRequest. It checks connectivity, runs the
 * caller's block against the service on the dispatcher, rejects ApiResponse bodies whose code is
 * not ok, and retries while the retry count lasts. TypedApi is a generic variant that reports
 * through a RequestListener or collects flows, using error callbacks instead of wrapped results.
 */
package com.common.android.coroutinehttp.lib

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import app.network2.ApiResponse
import app.network2.ErrorCheckingCollector
import app.network2.ExceptionHandler
import app.network2.RequestOptions
import app.network2.ResultWrapper
import com.google.gson.Gson
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import model.IDataResponse
import model.RequestListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class Api {
    /**
     * Retrofit proxy for the interface passed to initApi; it stays null until then, and
     * realRequest fails with an IllegalArgumentException while it is.
     */
    var service: Any? = null
    /**
     * lateinit: reading it before initApi throws UninitializedPropertyAccessException, as
     * handleRequest's connectivity check would.
     */
    private lateinit var application: Application
    lateinit var dispatcher: CoroutineDispatcher
    private var errorHandler: ExceptionHandler? = null

    companion object {
        private const val TAG = "Api"

        /** Entry for ErrorCheckingCollector (Java): reports a flow failure through [flowErrorHandle]. */
        @JvmStatic
        suspend fun handleFlowError(api: Api, error: Throwable, onCompletion: ((Throwable) -> Unit)?) {
            api.flowErrorHandle(error, onCompletion)
        }

        /** True when the active network is connected. */
        @Suppress("DEPRECATION")
        private fun isNetworkConnected(context: Context): Boolean {
            // A missing service, or one that is not a ConnectivityManager, counts as offline, and
            // so does having no active network.
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            return cm.activeNetworkInfo?.isConnected == true
        }

        /**
         * Adds the interceptors in the given order and keeps OkHttp's default timeouts, unlike
         * TypedApi's variant, which sets 10-second timeouts.
         */
        fun initOkHttpClient(vararg interceptors: Interceptor): OkHttpClient {
            val builder = OkHttpClient.Builder()
            interceptors.forEach { builder.addInterceptor(it) }
            return builder.build()
        }
    }

    /**
     * Must run before any request, since it sets every lateinit field and the service.
     */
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
        // A supplied client wins and the interceptors are then ignored; they are used only to
        // build a client when none is given.
        val client2 = client ?: initOkHttpClient(*interceptors)
        val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client2)
                .addConverterFactory(gsonConverterFactory)
                .build()
        // selfClazz must be an interface for Retrofit.create; the proxy is kept as Any, which is
        // how request blocks receive it.
        service = retrofit.create(selfClazz)
    }

    // Reports a failure to the error callback
    private suspend fun flowErrorHandle(
        error: Throwable,
        onCompletion: ((Throwable) -> Unit)?
    ) {
        onCompletion?.invoke(error)
    }

    suspend fun <V> handleFlowResp(
            resp: Flow<V>,
            onCompletion: ((Throwable) -> Unit)?,
            collectBlock: suspend (value: V) -> Unit,
            retryFunc: suspend () -> Unit
    ) {
        // Failures seen at completion go to onCompletion; the Java ErrorCheckingCollector receives
        // this Api, onCompletion, the retry function and the collect block.
        resp.onStart {
        }.onCompletion { cause ->
            if (cause != null) {
                onCompletion?.invoke(cause)
            }
        }.collect(
                // Suspend lambdas are Function1/Function2 taking the continuation last, which is
                // how the (Java) collector invokes them.
                @Suppress("UNCHECKED_CAST")
                ErrorCheckingCollector(
                        this,
                        onCompletion,
                        retryFunc as Function1<Any?, Any?>,
                        collectBlock as Function2<Any?, Any?, Any?>
                )
        )
    }

    suspend fun handleRequest(
            requestOptions: RequestOptions,
            block: suspend (Any) -> Any?
    ): ResultWrapper<Any?> {
        try {
            if (!isNetworkConnected(application)) {
                // Being offline is reported as UnknownHostException, so it takes the same retry
                // and error-handler path as a real lookup failure.
                throw UnknownHostException()
            }
            return ResultWrapper<Any?>(realRequest(block), null)
        } catch (error: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of being retried or wrapped
            // as an error.
            if (error is CancellationException) throw error
            //如果需要重试
            if(requestOptions.retryCount > 0) {
                // retryCount is decremented on the shared options object, so a count of 2 gives at
                // most three attempts: the first plus two recursive calls, each preceded by
                // callback.
                requestOptions.retryCount--
                requestOptions.callback?.invoke()//回调给外部
                return handleRequest(requestOptions, block)
            }

            Log.w(TAG, "handleRequest: exception -> $error")

            // When the options are not enabled and the error handler reports the error as handled,
            // the whole request is issued again; retryCount is already used up here, so only the
            // handler's answer decides whether this repeats.
            if (!requestOptions.enabled && errorHandler?.handle(error) == true) {
                return handleRequest(
                        requestOptions,
                        block
                )
            }
            // Otherwise the exception is returned in the wrapper with a null value rather than
            // thrown.
            return ResultWrapper<Any?>(null, error)
        }
    }

    private suspend fun realRequest(
            block: suspend (Any) -> Any?
    ): Any {
        // Before initApi this throws IllegalArgumentException, which handleRequest catches and
        // returns as the result's error.
        val service = requireNotNull(service) { "reqApi is null,you must invoke initApi() before use" }
        // The block runs on dispatcher, which initApi sets to Dispatchers.IO. An ApiResponse whose
        // isCodeOk() is false becomes an ApiException carrying msg(), or an empty message when
        // msg() is null. A null result becomes IllegalStateException via error().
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

    @Suppress("UNCHECKED_CAST")
    suspend fun <V> requestData(
            requestOptions: RequestOptions,
            block: suspend (Any) -> ApiResponse<V>?
    ): ResultWrapper<V> {
        val response = handleRequest(
                requestOptions,
                block
        )
        val body = response.value
        // body is null whenever handleRequest failed, so responseData is null in that case too.
        val responseData = (body as ApiResponse<*>?)?.data()

        val error = response.error

        // Data wins over errors. An ok ApiResponse with null data becomes an
        // IllegalStateException, so the returned wrapper never has both a null value and a null
        // error.
        return when {
            responseData != null -> {
                ResultWrapper(
                    (response.value as ApiResponse<*>).data() as V,
                    error
                )
            }
            error != null -> {
                ResultWrapper<V>(
                    null,
                    error
                )
            }
            else -> {
                ResultWrapper<V>(
                    null,
                    IllegalStateException("null response data")
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun <V> requestResponse(
            requestOptions: RequestOptions,
            block: suspend (Any) -> V
    ): ResultWrapper<V> {
        // The cast does not check V, so a wrong V shows up only where the value is later used.
        return handleRequest(
                requestOptions,
                block
        ) as ResultWrapper<V>
    }
}

/**
 * @description: 网络请求客户端封装类
 *
 * 1.使用前 [initOkHttpClient] 初始化OkHttpClient,可用于添加统一拦截器设置
 *
 * 2.使用前 [initApi] 设置请求接口实例
 *
 * The older generic client (formerly also named Api, from Api.kt); [Api] above is the one the app uses.
 */
class TypedApi<T> {

    /**
     * Set by initApi. realRequest dereferences it with !!, so a call before initApi throws
     * NullPointerException, which handleRequest passes to listener.onError.
     */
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
        // Listener order is onStart, then onSuccess or onError, then onComplete in both cases, and
        // the result is null on error. Cancellation skips both onError and onComplete.
        listener.onStart()
        try {
            val response = realRequest(block)
            listener.onSuccess(response)
            listener.onComplete()
            return response
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            listener.onError(e)
            listener.onComplete()
        }
        return null
    }

    private suspend fun <V> realRequest(block: suspend T.() -> V): V {
        // 在IO线程上执行实际请求
        val response = withContext(Dispatchers.IO) { reqApi!!.block() }
        return response
    }

    fun <V> requestFlow(block: suspend T.() -> V): Flow<V> {
        // The null check happens when the flow is built; if reqApi is null, the returned flow
        // throws only once it is collected.
        val api = reqApi
            ?: return flow { throw IllegalArgumentException("reqApi is null,you must invoke initApi() before use") }
        // api is captured now, so a later initApi does not affect this flow; the block runs once
        // per collection, in the collector's context, since no flowOn is applied.
        return flowOf(Unit).map { api.block() }
    }

    suspend fun <R> flowResp(
        flow: Flow<R>,
        onError: suspend () -> Unit,
        onResp: suspend (R) -> Unit,
    ) {
        // The retry lambda runs flowResp again on the same flow with the same callbacks.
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
                // Null data is treated as an error and reaches onError without calling onData.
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
        // An empty flow throws IllegalStateException so that it reaches onError like a failure.
        // catch covers upstream errors only, so exceptions thrown inside onResp escape to the
        // caller.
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
            // Applies 10-second connect, read and write timeouts, then adds the interceptors in
            // order.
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
