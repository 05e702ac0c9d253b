@file:JvmName("FlowBusKt")

package com.common.android.flowbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/*
 * The coroutine side of the flow bus (EventBusCore, EventCollector, LifecycleScopeLauncher call
 * into these), and the app-facing observeEvent/postEvent that name an event by its class.
 */

/** The application-wide bus. */
fun eventBus(): EventBusCore = FlowBusStoreOwner.getViewModel()

/**
 * Receives events of type [T] (posted under T's class name) while this owner is at least
 * [minActiveState]; the callback runs on [dispatcher].
 */
inline fun <reified T> LifecycleOwner.observeEvent(
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    noinline onReceived: (T) -> Unit
) {
    eventBus().observeEvent(this, T::class.java.name, minActiveState, dispatcher, onReceived)
}

/** Posts [event] under its class name. */
inline fun <reified T> postEvent(event: T) {
    eventBus().postEvent(event, T::class.java.name)
}

/** Runs [block] in the owner's lifecycle scope, suspended while below [minState]. */
@Suppress("DEPRECATION")
fun launchWhenStateAtLeast(
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
): Job = owner.lifecycleScope.launch {
    owner.lifecycle.whenStateAtLeast(minState, block)
}

/** The observer body: collects the namespace's (non-sticky) flow and hands each event on. */
fun observeBlock(
    core: EventBusCore,
    namespace: String,
    context: CoroutineContext,
    callback: Function1<Any?, Unit>
): suspend CoroutineScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    (core.getFlow(namespace, false) as MutableSharedFlow<Any?>)
        .collect(EventCollector(this, context, core, callback))
}

/** Calls [callback] with [event] on [context]; an event of another type under the name is dropped. */
fun deliver(
    scope: CoroutineScope,
    context: CoroutineContext,
    core: EventBusCore,
    event: Any?,
    callback: Function1<Any?, Unit>
) {
    scope.launch(context) {
        try {
            callback(event)
        } catch (e: ClassCastException) {
        }
    }
}

/** Emits [event] into [flow] in [scope] (the bus's own view-model scope). */
fun emitLater(scope: CoroutineScope, flow: MutableSharedFlow<Any?>, event: Any?) {
    scope.launch { flow.emit(event) }
}
