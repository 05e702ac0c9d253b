/*
 * Ad SDK listener that passes init results and device-ID requests to an optional wrapped
 * SdkListener and sends report events to EventReport. With no wrapped listener, device IDs come
 * from DeviceId.instance. The ID is passed at once if present; otherwise a DeferredRun is queued
 * for later delivery.
 */
package com.evdanor.scanner.ad

import ad.callback.SdkListener
import android.app.Application
import android.text.TextUtils
import com.google.gson.JsonObject
import com.evdanor.scanner.report.EventReport
import device.DeferredRun
import device.DeviceIdCallback
import device.DeviceId

/**
 * app 的广告组件初始化的相关回调
 */
class AdControlInitCallback(
    private val callback: SdkListener?,
    private val application: Application,
) : SdkListener {

    override fun onInitResult(isSuccess: Boolean) {
        callback?.onInitResult(isSuccess)
    }

    override fun onReport(jsonObject: JsonObject) {
        EventReport.track(jsonObject)
    }

    override fun onReport(eventId: String, pair: Array<out Pair<String, Any?>>, isCanRestricted: Boolean) {
        // Events flagged as restricted are dropped; the JsonObject overload has no such flag and
        // always tracks.
        if(isCanRestricted){
            return
        }
        EventReport.track(eventId, *pair)
    }

    override fun getDeviceID(call: (Pair<String?, String?>) -> Unit) {
        if (callback != null) {
            callback.getDeviceID(call);
        } else {
            val deviceIdCallback = object : DeviceIdCallback{
                override fun onResult(advertisingId: String?, deviceId: String?) {
                    call(advertisingId to deviceId)
                }
            }
            // 已有 ID 时直接回调，否则等待获取完成
            val provider = DeviceId.instance
            if (!TextUtils.isEmpty(provider.currentId())) {
                // The one current ID is passed as both the advertising ID and the device ID.
                deviceIdCallback.onResult(provider.currentId(), provider.currentId())
            } else {
                val run = DeferredRun(deviceIdCallback, 0)
                if (!TextUtils.isEmpty(provider.cachedId)) {
                    run.deliver(provider.currentId())
                } else if (provider.loading.get()) {
                    provider.addPending(run)
                } else {
                    // The run is queued before currentId() is called again, so it is already
                    // pending whatever that call does.
                    provider.addPending(run)
                    provider.currentId()
                }
            }
        }
    }
}
