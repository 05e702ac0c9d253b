/*
 * Reacts to an ad instance's initialization result, either continuing the load or marking the
 * instance failed and notifying its listener.
 */
package com.mitavio.sdk

import coroutines.CoroutineLauncher
import coroutines.CoroutineScopeHolder
import scheduling.DispatcherHolder
import android.os.Looper
import app.ads.InitCallback

/**
 * InitCallback 实现
 */
class InitCallbackImpl(val adInstance: AdInstance) : InitCallback {

    /**
     * 类型 20，或类型 22 且在主线程时，改在协程中继续加载；否则直接加载
     */
    override fun onInitSuccess() {
        // Type 20 always continues in a coroutine; type 22 does so only on the main looper,
        // otherwise loadAd runs on the calling thread.
        if (adInstance.adInfo.adType == 20 || (adInstance.adInfo.adType == 22 && Looper.myLooper() == Looper.getMainLooper())) {
            CoroutineLauncher.launch(CoroutineScopeHolder, DispatcherHolder.dispatcher) {
                InitRetryContinuation(adInstance)
            }
        } else {
            adInstance.loadAd()
        }
    }

    /**
     * 初始化失败：取消超时计时器，标记失败并回调
     */
    override fun onInitFailed(s: String) {
        adInstance.timeoutTimer?.cancel()
        adInstance.timeoutTimer = null
        adInstance.state = AdInstanceState.OM_FAILED
        adInstance.listener2?.onAdFailed(adInstance, adInstance.adInfo, -10002, s)
    }
}
