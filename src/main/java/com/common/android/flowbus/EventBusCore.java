/*
 * Keeps one pair of event flows per namespace in a ViewModel: a normal flow that replays nothing
 * and a sticky flow that replays the last event. getFlow looks up or lazily creates either flow.
 * postEvent creates both flows for the namespace if needed and emits to each in the ViewModel's
 * scope. observeEvent hands a block built by FlowBusKt.observeBlock to a launcher that runs it
 * while the owner's lifecycle is at least the given state.
 */
package com.common.android.flowbus;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.common.android.flowbus.util.LifecycleScopeLauncher;

import java.util.HashMap;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventBusCore extends ViewModel {
    public final HashMap normalFlows = new HashMap();
    public final HashMap stickyFlows = new HashMap();

    public final MutableSharedFlow getFlow(String namespace, boolean sticky) {
        HashMap normalFlows = this.normalFlows;
        HashMap stickyFlows = this.stickyFlows;
        // The sticky flag picks the map, so a normal and a sticky flow can exist for the same
        // namespace without clashing.
        HashMap map = sticky ? stickyFlows : normalFlows;
        Object existing = map.get(namespace);
        if (existing != null) {
            return (MutableSharedFlow) existing;
        }
        // Replay 1 lets a sticky flow give its latest event to collectors that subscribe later;
        // normal flows replay 0, so collectors see only later emits.
        MutableSharedFlow flow = SharedFlowKt.MutableSharedFlow(sticky ? 1 : 0, Integer.MAX_VALUE, BufferOverflow.SUSPEND);
        (sticky ? stickyFlows : normalFlows).put(namespace, flow);
        return flow;
    }

    public final void observeEvent(LifecycleOwner owner, String namespace, Lifecycle.State state, CoroutineContext context, Function1 callback) {
        LifecycleScopeLauncher.launchWhenStateAtLeast(owner, state, FlowBusKt.observeBlock(this, namespace, context, callback));
    }

    public final void postEvent(Object event, String namespace) {
        // Both flows are created here, so an event posted before any observer exists is still kept
        // by the sticky flow for later subscribers.
        MutableSharedFlow[] flows = {getFlow(namespace, false), getFlow(namespace, true)};
        for (int i = 0; i < 2; i++) {
            MutableSharedFlow flow = flows[i];
            FlowBusKt.emitLater(ViewModelKt.getViewModelScope(this), flow, event);
        }
    }
}
