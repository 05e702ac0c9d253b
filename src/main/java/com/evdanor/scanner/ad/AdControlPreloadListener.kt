/*
 * SDK listener used for preloading that runs the given block when init succeeds and does nothing
 * when it fails. Report events go to EventReport. Device-ID requests are answered from
 * DeviceId.instance, directly when an ID exists or otherwise through a queued DeferredRun.
 */
package com.evdanor.scanner.ad

import ad.callback.SdkListener
import android.text.TextUtils
import com.google.gson.JsonObject
import com.evdanor.scanner.CTX
import com.evdanor.scanner.report.EventReport
import device.DeferredRun
import device.DeviceIdCallback
import device.DeviceId

/**
 * 广告 SDK 预加载回调，初始化成功后执行 [run]。
 */
class AdControlPreloadListener(
    private val run: () -> Unit
) : SdkListener {

    override fun onInitResult(isSuccess: Boolean) {
        if (isSuccess) run.invoke();
    }

    override fun onReport(jsonObject: JsonObject) {
        EventReport.track(jsonObject)
    }

    override fun onReport(eventId: String, pair: Array<out Pair<String, Any?>>, isCanRestricted: Boolean) {
        // Restricted events are skipped; the JsonObject overload always tracks.
        if(isCanRestricted){
            return
        }
        EventReport.track(eventId, *pair)
    }

    override fun getDeviceID(callback: (Pair<String?, String?>) -> Unit) {
        CTX.appContext
        val deviceIdCallback = object : DeviceIdCallback{
            override fun onResult(advertisingId: String?, deviceId: String?) {
                callback(advertisingId to deviceId)
            }
        }
        // 已有 ID 时直接回调，否则等待获取完成
        val provider = DeviceId.instance
        if (!TextUtils.isEmpty(provider.currentId())) {
            // When an ID is present, the callback runs synchronously with that one value as both
            // the advertising ID and the device ID.
            deviceIdCallback.onResult(provider.currentId(), provider.currentId())
        } else {
            val run = DeferredRun(deviceIdCallback, 0)
            if (!TextUtils.isEmpty(provider.cachedId)) {
                run.deliver(provider.currentId())
            } else if (provider.loading.get()) {
                // While a load is in progress, the run is only queued, with no further currentId()
                // call.
                provider.addPending(run)
            } else {
                provider.addPending(run)
                provider.currentId()
            }
        }
    }

}
