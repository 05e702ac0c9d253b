/*
 * Wraps the splash object's callback-based payload request in a suspending call: the continuation
 * goes to a PayloadCallback, so fetch returns only when that callback resumes it.
 */
package com.mitavio.sdk

import app.ads.PayloadCallback

import com.tradplus.ads.open.splash.TPSplash

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.suspendCancellableCoroutine

class SplashPayloadFetcher(
    private val ref: TPSplash,
    private val placement: String,
    private val adContent: String
) {

    suspend fun fetch(): String {
        return suspendCancellableCoroutine<String> { continuation ->
            val flag = AtomicBoolean(false)
            // This is the same setup as the interstitial fetcher, except that the last argument is
            // 1 rather than 0.
            val payloadCallback = PayloadCallback(flag, placement, adContent, continuation, 1)
            ref.getPayload(payloadCallback)
        }
    }
}
