package com.common.android.flowbus;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;

import dispatch.CoroutineTarget;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

public final class EventCollector implements FlowCollector {
    public final CoroutineTarget context;
    public final Function1 callback;
    public final CoroutineScope scope;
    public final EventBusCore viewModel;

    public EventCollector(CoroutineScope scope, CoroutineTarget context, EventBusCore viewModel, Function1 callback) {
        this.scope = scope;
        this.context = context;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object emit(Object event, Continuation continuation) {
        CoroutineScope scope = this.scope;
        CoroutineTarget context = this.context;
        EventBusCore viewModel = this.viewModel;
        Function1 callback = this.callback;
        // The callback runs in a coroutine launched on the stored scope and context, not inside
        // emit itself.
        Object result = CoroutineLauncher.launch(scope, context, null, new EventBusCore$observeEvent$1$1$1(viewModel, event, callback, null), 2);
        // Passes the suspension marker through unchanged so the caller suspends; any other result
        // is reported as completion.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
