/*
 * Waits a random delay of 2 to just under 20 minutes, then reloads the loader's ad through its
 * network with the same immediate flag and listener.
 */
package com.mitavio.sdk

import com.mitavio.sdk.listener.AdCallback
import kotlinx.coroutines.delay
import kotlin.random.Random

internal suspend fun retryAfterDelay(loader: AdShowBase, immediate: Boolean, listener: AdCallback) {
    val delayMillis = Random.nextLong(120000L, 1200000L)
    val application = SdkGlobals.application
    delay(delayMillis)
    loader.network.load(loader.adInfo, immediate, listener)
}
