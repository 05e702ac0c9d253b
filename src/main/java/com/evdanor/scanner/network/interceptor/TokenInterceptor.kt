/*
 * Passes each request on, then reads the JSON reply body without consuming it. When the body's
 * code is -5 or -8, it starts UserControl.init() in the background and still returns the reply as
 * received. If the body cannot be parsed, the URL path and raw body are recorded with Firebase
 * Crashlytics. Exceptions from the rest of the chain become a Response from NetApi.responseError.
 */
package com.evdanor.scanner.network.interceptor

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.evdanor.scanner.network.NetApi
import com.evdanor.scanner.network.entity.BaseResponse
import com.evdanor.scanner.utils.UserControl
import coroutine.AppScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.internal.http.RealInterceptorChain
import okio.Buffer
import java.net.URL

class TokenInterceptor : Interceptor {
    companion object {
        private const val TOKEN = "token"
        private const val TAG = "TokenInterceptor"
    }

    private var isReAuthing = false

    override fun intercept(chain: Interceptor.Chain): Response {

        val chain2 = chain as RealInterceptorChain

        val request = chain2.request()

        // An exception from later interceptors or the network returns NetApi.responseError's
        // Response at once, skipping the body check.
        var response = try {
            chain.proceed(request)
        } catch (e: java.lang.Exception) {
            return NetApi.responseError(e, request)
        }

        // Read a peeked copy so the original body stays unconsumed
        val responseBody = response.body!!
        // body!! throws NullPointerException when the response has no body. Peeking and then
        // requesting Long.MAX_VALUE loads the whole body into the peek source's buffer, which is
        // copied out, so the original stays readable downstream.
        val source = responseBody.source().peek()
        val buffer = Buffer()
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        buffer.write(source, minOf(Long.MAX_VALUE, source.buffer.size))

        val responseBodyString =
            buffer.asResponseBody(responseBody.contentType(), buffer.size).string()

        if (!TextUtils.isEmpty(responseBodyString)) {
            try {
                val apiPath = URL(request.url.toString()).path

                val baseResponse = GsonUtils.getGson().fromJson(
                    responseBodyString,
                    BaseResponse::class.java
                )

                // For codes -5 and -8, UserControl.init() runs on AppScope without being awaited,
                // and this response is still returned unchanged.
                if (baseResponse.code == -5 || baseResponse.code == -8) {
                    AppScope.launch { UserControl.init() }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The nested try keeps a Crashlytics logging failure from escaping intercept, so
                // the response is still returned.
                try {
                    val url2 = URL(request.url.toString())
                    val p2 = url2.path
                    FirebaseCrashlytics.getInstance().log("requestApi: $p2, response json: $responseBodyString")
                    FirebaseCrashlytics.getInstance()
                        .recordException(
                            e
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return response
            }
        }

        return response
    }

}
