/*
 * Collects bus events by passing each one, with the stored scope, context and bus, to
 * FlowBusKt.deliver.
 */
package com.common.android.flowbus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class EventCollector implements FlowCollector {
    public final CoroutineContext context;
    public final Function1 callback;
    public final CoroutineScope scope;
    public final EventBusCore viewModel;

    public EventCollector(CoroutineScope scope, CoroutineContext context, EventBusCore viewModel, Function1 callback) {
        this.scope = scope;
        this.context = context;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object emit(Object event, Continuation continuation) {
        CoroutineScope scope = this.scope;
        CoroutineContext context = this.context;
        EventBusCore viewModel = this.viewModel;
        Function1 callback = this.callback;
        FlowBusKt.deliver(scope, context, viewModel, event, callback);
        return Unit.INSTANCE;
    }
}
