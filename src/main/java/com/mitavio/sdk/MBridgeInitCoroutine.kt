/*
 * Initializes the given MBridge SDK with the config map and reports success as soon as init
 * returns, whatever its outcome.
 */
package com.mitavio.sdk

import android.content.Context
import com.mbridge.msdk.system.MBridgeSDKImpl
import app.ads.InitCallbackAdapter

internal suspend fun MBridgeInitCoroutine(
    sdk: MBridgeSDKImpl,
    config: Map<String, String>,
    context: Context,
    initCallback: InitCallbackAdapter,
) {
    sdk.init(config, context)
    initCallback.onInitSuccess()
}
