/*
 * Configures the app's HTTP stack. init hands Api a base URL, ApiService as the service class, an
 * error handler and an OkHttpClient with fixed timeouts and the header and token interceptors,
 * then keeps the built service in api. The base URL comes from a system property and falls back to
 * the default. responseError turns an exception and its request into a synthetic response that
 * carries a user-facing message. An optional interceptor sends food lookups to another host.
 */
package com.evdanor.scanner.network

import com.common.android.coroutinehttp.lib.Api
import com.common.android.coroutinehttp.lib.BaseApi
import com.evdanor.scanner.CTX
import com.evdanor.scanner.network.interceptor.HeadInterceptor
import com.evdanor.scanner.network.interceptor.TokenInterceptor
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http2.ConnectionShutdownException
import org.json.JSONObject

object NetApi : BaseApi() {

    /**
     * Used whenever scanner.api.baseUrl is unset or blank.
     */
    private const val DEFAULT_BASE_URL = "https://api.scanner.example"

    /** System property that points the app's own API at another server (e.g. a local one). */
    const val BASE_URL_PROPERTY = "scanner.api.baseUrl"

    /** System property that points the food product lookup (an absolute URL in ApiService) elsewhere. */
    const val FOOD_BASE_URL_PROPERTY = "scanner.food.baseUrl"

    /**
     * Read through a getter (no backing field), because init runs inside BaseApi's constructor,
     * before this object's own fields are set.
     */
    private val BASE_URL: String
        get() = System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT_BASE_URL

    /**
     * Set only by init, so reading it before init has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var api: ApiService
        private set

    override fun init(api: Api) {
        // getInterceptors runs twice here, so the client and initApi each get their own instances
        // of the same two interceptors.
        api.initApi(
            CTX.app,
            BASE_URL,
            selfClazz = ApiService::class.java,
            errorHandler = ApiExceptionHandler(),
            client = getOkHttpClient(getInterceptors()),
            interceptors = *getInterceptors()
        )
        // The !! throws if initApi left service null, and the cast expects an instance built from
        // ApiService.
        NetApi.api = api.service!! as ApiService
    }

    fun responseError(e: Exception, request: Request): Response {
        // Branch order matters: the timeout, unknown-host and shutdown exceptions are all
        // IOExceptions, so an earlier IOException branch would hide their own messages.
        val msg = when (e) {
            is SocketTimeoutException -> {
                "Timeout - Please check your internet connection"
            }
            is UnknownHostException -> {
                "Unable to make a connection. Please check your internet"
            }
            is ConnectionShutdownException -> {
                "Connection shutdown. Please check your internet"
            }
            is IOException -> {
                "Server is unreachable, please try again later."
            }
            is IllegalStateException -> {
                e.message ?: "Illegal state"
            }
            else -> {
                e.message ?: "Unknown error"
            }
        }
        val newBuilder = Response.Builder()
        // The failure comes back as HTTP 200 with a JSON code of 200, and JSONObject.quote escapes
        // the message. Because BaseResponse accepts only code 0, a body parsed as BaseResponse
        // reads as failed and its msg() holds this text.
        return newBuilder
            .code(200)
            .protocol(Protocol.HTTP_1_1)
            .message(msg)
            .body("{\"code\":200,\"message\":${JSONObject.quote(msg)}}".toResponseBody("application/json".toMediaTypeOrNull()))
            .request(request)
            .build()
    }

    private fun getOkHttpClient(
        mInterceptors: Array<Interceptor>
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.writeTimeout(20, TimeUnit.SECONDS)
        builder.readTimeout(20, TimeUnit.SECONDS)
        // Added in array order, so HeadInterceptor runs before TokenInterceptor and both run
        // before the food redirect.
        mInterceptors.forEach {
            builder.addInterceptor(it)
        }
        System.getProperty(FOOD_BASE_URL_PROPERTY)?.toHttpUrlOrNull()?.let { food ->
            builder.addInterceptor { chain ->
                val url = chain.request().url
                if (url.host != "world.openfoodfacts.org") chain.proceed(chain.request())
                else chain.proceed(chain.request().newBuilder()
                    .url(url.newBuilder().scheme(food.scheme).host(food.host).port(food.port).build()).build())
            }
        }
        return builder.build()
    }

    fun getInterceptors(): Array<Interceptor> {
        return arrayOf(
            HeadInterceptor(),
            TokenInterceptor()
        )
    }
}
