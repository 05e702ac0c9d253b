/*
 * Flow decorator that, when collected, collects the upstream flow through an
 * ExceptionMappingCollector wrapping the downstream collector and the Api client.
 */
package app.network2;

import com.common.android.coroutinehttp.lib.Api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectingFlow implements Flow {
    public final Flow upstream;
    public final Api httpClient;

    public CollectingFlow(Flow upstream, Api api) {
        this.upstream = upstream;
        this.httpClient = api;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.upstream.collect(new ExceptionMappingCollector(collector, this.httpClient), continuation);
        // The suspension marker is passed through so the coroutine machinery can resume later; a
        // collect that has finished reports Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
