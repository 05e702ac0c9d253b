/*
 * Starts an app-open preload for the controller's ad unit and placement. PreloadCallbackHandler
 * receives the results.
 */
package com.mitavio.sdk

import app.ads.AppOpenPreloader
import app.ads.PreloadCallbackHandler
import kotlinx.coroutines.CoroutineScope

internal class LoadRequestSuspendLambda(
    private val controller: AppOpenAdController,
    private val placement: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val callback = PreloadCallbackHandler(0, controller, placement)
            AppOpenPreloader.instance.preload(controller.adUnitId, placement, callback)
        } catch (e: Exception) {
            controller.onLoadFailed(-10007, "ERROR_LOAD_EXCEPTION")
        }
    }
}
