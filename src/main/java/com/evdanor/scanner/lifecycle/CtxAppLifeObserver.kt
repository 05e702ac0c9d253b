/*
 * Posts a Foreground event on the shared flow event bus, keyed by the Foreground class name, when
 * told that the app moved to the foreground or the background.
 */
package com.evdanor.scanner.lifecycle

import androidx.lifecycle.LifecycleObserver
import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.FlowBusStoreOwner

object CtxAppLifeObserver : LifecycleObserver {

    fun onBackground() {
        val foreground = Foreground(false)
        (FlowBusStoreOwner.getEventBus() as EventBusCore).postEvent(foreground, Foreground::class.java.name)
    }

    fun onForeground() {
        val foreground = Foreground(true)
        (FlowBusStoreOwner.getEventBus() as EventBusCore).postEvent(foreground, Foreground::class.java.name)
    }
}
