/*
 * Builds an MBSplashHandler for the placement, routes both its load and show callbacks to the
 * owner through SplashListenerAdapter, and stores it on the owner. Preloading then starts on the
 * main dispatcher.
 */
package com.mitavio.sdk

import android.text.TextUtils
import app.ads.SplashListenerAdapter
import com.mbridge.msdk.out.MBSplashHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// suspend lambda: builds the MBSplashHandler, then preloads it on the main thread, by token
// when one is given.
internal class SplashCreateLambda(
    private val owner: SplashAdAdapter,
    private val placementId: String,
    private val token: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val handler = MBSplashHandler("", placementId)
        handler.setLoadTimeOut(30L)
        handler.setSplashLoadListener(SplashListenerAdapter(placementId, owner))
        handler.setSplashShowListener(SplashListenerAdapter(placementId, owner))
        // Stored before the switch to Main, where it is read back through owner.splashHandler.
        owner.splashHandler = handler
        withContext(Dispatchers.Main) {
            // A null or empty token selects a plain preload; otherwise the token preload is used.
            if (TextUtils.isEmpty(token)) {
                owner.splashHandler!!.preLoad()
            } else {
                owner.splashHandler!!.preLoadByToken(token)
            }
        }
    }
}
