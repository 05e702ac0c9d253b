package app.network2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Suspend-style contract with two request entry points, each taking RequestOptions, a two-argument
 * block and a continuation.
 */
public interface RequestApi {
    Object requestData(RequestOptions requestOptions, Function2 block, Continuation continuation);

    Object requestResponse(RequestOptions requestOptions, Function2 block, Continuation continuation);
}
