package com.evdanor.scanner.network.news

import com.common.android.coroutinehttp.lib.Api
import com.common.android.coroutinehttp.lib.BaseApi
import com.evdanor.scanner.CTX
import com.evdanor.scanner.network.ApiExceptionHandler
import com.evdanor.scanner.network.NetApi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The client of the news and weather host, the second BaseApi next to [NetApi]: the same signed
 * headers and token handling, another base URL.
 */
object NewsApi : BaseApi() {

    private const val DEFAULT_BASE_URL = "https://news.scanner.example"

    /** System property that points the news/weather host at another server (e.g. a local one). */
    const val BASE_URL_PROPERTY = "scanner.news.baseUrl"

    /** A getter without backing field: init runs inside BaseApi's constructor. */
    private val BASE_URL: String
        get() = System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT_BASE_URL

    lateinit var api: NewsService
        @JvmName("api") get
        private set

    /** The service, for callers that ask for it by method. */
    fun getApi(): NewsService = api

    override fun init(api: Api) {
        val interceptors = NetApi.getInterceptors()
        val builder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
        interceptors.forEach { builder.addInterceptor(it) }
        api.initApi(
            CTX.app,
            BASE_URL,
            selfClazz = NewsService::class.java,
            errorHandler = ApiExceptionHandler(),
            client = builder.build(),
            interceptors = *interceptors
        )
        NewsApi.api = api.service!! as NewsService
    }
}
