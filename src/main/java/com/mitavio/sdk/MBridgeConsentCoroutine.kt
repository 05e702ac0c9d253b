/*
 * Builds the MBridge configuration map from the request's app id and key and sets the consent and
 * private-info flags. It then runs SDK initialization on the main dispatcher.
 */
package com.mitavio.sdk

import android.content.Context
import com.mbridge.msdk.out.MBridgeSDKFactory
import app.ads.InitCallbackAdapter
import app.ads.SdkInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MBridgeConsentCoroutine(
    request: SdkInitializer,
    context: Context,
    initCallback: InitCallbackAdapter,
) {
    val sdk = MBridgeSDKFactory.getMBridgeSDK()
    val mbConfigurationMap = sdk.getMBConfigurationMap(request.appId, request.appKey)

    sdk.setConsentStatus(context, 1)
    sdk.setUserPrivateInfoType(context, "authority_all_info", 1)

    // The caller resumes only after init and the success callback have returned on the main
    // thread.
    withContext(Dispatchers.Main) {
        MBridgeInitCoroutine(sdk, mbConfigurationMap, context, initCallback)
    }
}
