package app.network2;

import com.common.android.coroutinehttp.lib.Api;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The collector CollectingFlow puts between the upstream flow and the downstream collector: each
 * value goes on to the downstream collector unchanged, for the client that made the request.
 */
public final class ExceptionMappingCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final Api httpClient;

    public ExceptionMappingCollector(FlowCollector downstream, Api api) {
        this.downstream = downstream;
        this.httpClient = api;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return this.downstream.emit(value, continuation);
    }
}
