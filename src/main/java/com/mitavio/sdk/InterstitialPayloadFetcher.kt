/*
 * Wraps the interstitial's callback-based payload request in a suspending call: the continuation
 * goes to a PayloadCallback, so fetch returns only when that callback resumes it.
 */
package com.mitavio.sdk

import app.ads.PayloadCallback

import com.tradplus.ads.open.interstitial.TPInterstitial

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.suspendCancellableCoroutine

class InterstitialPayloadFetcher(
    private val callback: TPInterstitial,
    private val instance: String,
    private val placementToken: String
) {

    suspend fun fetch(): String {
        return suspendCancellableCoroutine<String> { continuation ->
            val complFlag = AtomicBoolean(false)
            // A fresh flag is made for each call, and the last argument is 0, where the splash
            // fetcher passes 1.
            val payloadCallback = PayloadCallback(complFlag, instance, placementToken, continuation, 0)
            callback.getPayload(payloadCallback)
        }
    }
}
