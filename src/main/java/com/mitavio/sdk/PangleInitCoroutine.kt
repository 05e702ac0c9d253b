/*
 * Initialises PAGSdk with the Pangle app id from AppContext.config and the host app's icon
 * resource id, reporting any failure through the init callback. The icon id is first stored in
 * pangleBidAdapter.pendingBidCount and read back from there for appIcon.
 */
package com.mitavio.sdk

import app.ads.InitCallbackAdapter
import app.ads.PangleInitListener
import android.content.pm.PackageManager
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk

internal fun initPangle(pangleInitCallback: InitCallbackAdapter, pangleBidAdapter: PangleBidAdapter) {
    try {
        val context = AppContext.getContext()
        if (context == null) {
            pangleInitCallback.onInitFailed("init error by context is null")
            return
        }
        // If the application info lookup fails, pendingBidCount keeps its earlier value and init
        // still proceeds.
        try {
            val appInfo = context.packageManager.getApplicationInfo(
                context.packageName, 0
            )
            pangleBidAdapter.pendingBidCount = appInfo.icon
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        PAGSdk.init(
            context,
            PAGConfig.Builder().appId(AppContext.config?.pangleAppId ?: "")
                .appIcon(pangleBidAdapter.pendingBidCount)
                .useTextureView(true)
                .supportMultiProcess(false)
                .build(),
            PangleInitListener(pangleInitCallback)
        )
    } catch (e: Throwable) {
        pangleInitCallback.onInitFailed(e.message)
    }
}
