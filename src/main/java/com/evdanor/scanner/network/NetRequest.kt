@file:Suppress("UNCHECKED_CAST")

package com.evdanor.scanner.network

import app.network2.ApiResponse
import app.network2.RequestOptions
import app.network2.ResultWrapper
import com.common.android.coroutinehttp.lib.BaseApi
import com.evdanor.scanner.network.news.NewsApi
import com.evdanor.scanner.network.news.NewsService

/*
 * The request helpers over BaseApi.requestData / requestResponse. Failures never throw: they come
 * back in ResultWrapper.error (value/data null). "Data" helpers unwrap ApiResponse.data(), a
 * non-OK code becoming an ApiException; "response" helpers return the whole response.
 *
 * Inside a data block the service is both the receiver and the parameter, so callers may write
 * `{ call() }`, `{ it.call() }` or `{ service -> service.call() }`.
 */

/** The one data request: unwraps the ApiResponse the block returns. */
suspend fun <S, T> BaseApi.netData(block: suspend S.(S) -> ApiResponse<T>?): ResultWrapper<T> =
    requestData(RequestOptions()) { service -> (service as S).let { block(it, it) } }

/** The one response request: hands back what the block returns. */
suspend fun <S, R> BaseApi.netResponse(block: suspend S.(S) -> R): ResultWrapper<R> =
    requestResponse(RequestOptions()) { service -> (service as S).let { block(it, it) } } as ResultWrapper<R>

// ---- own API (NetApi / ApiService) ----

suspend fun <T> NetApi.requestNetData(block: suspend ApiService.(ApiService) -> ApiResponse<T>?): ResultWrapper<T> =
    netData(block)

suspend fun <T> NetApi.safeRequest(block: suspend ApiService.(ApiService) -> ApiResponse<T>?): ResultWrapper<T> =
    netData(block)

suspend fun <T> NetApi.request(block: suspend ApiService.(ApiService) -> ApiResponse<T>?): ResultWrapper<T> =
    netData(block)

suspend fun <T> requestApi(api: NetApi, block: suspend ApiService.(ApiService) -> ApiResponse<T>?): ResultWrapper<T> =
    api.netData(block)

/** The whole response; the block's receiver is the service. */
@JvmName("requestNetResponseOf")
suspend fun <R> NetApi.requestNetResponse(block: suspend ApiService.() -> R): ResultWrapper<R> =
    netResponse<ApiService, R> { it.block() }

suspend fun <R> requestNetResponse(api: NetApi, block: suspend ApiService.() -> R): ResultWrapper<R> =
    api.requestNetResponse(block)

/** The whole response, to be destructured as `val (data, error)`. */
suspend fun <R> NetApi.safeNet(block: suspend ApiService.(ApiService) -> R): ResultWrapper<R> =
    netResponse(block)

// ---- news / weather host (NewsApi / NewsService) ----

suspend fun <T> NewsApi.requestNetData(block: suspend NewsService.(NewsService) -> ApiResponse<T>?): ResultWrapper<T> =
    netData(block)

@JvmName("requestNewsResponseOf")
suspend fun <R> NewsApi.requestNetResponse(block: suspend NewsService.() -> R): ResultWrapper<R> =
    netResponse<NewsService, R> { it.block() }

suspend fun <R> requestNetResponse(api: NewsApi, block: suspend NewsService.() -> R): ResultWrapper<R> =
    api.requestNetResponse(block)
