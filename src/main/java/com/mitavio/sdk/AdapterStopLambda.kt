/*
 * Coroutine body that destroys the adapter's current loader, then clears both its loader and
 * pending ad references.
 */
package com.mitavio.sdk

import app.ads.InterstitialAdLoader
import kotlinx.coroutines.CoroutineScope

class AdapterStopLambda(private val adapter: InterstitialAdLoader) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        adapter.loader?.destroy()
        adapter.loader = null
        adapter.pendingAd = null
    }
}
