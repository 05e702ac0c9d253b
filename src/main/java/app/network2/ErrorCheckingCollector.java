/*
 * Flow collector that screens each emitted value. An ApiResponse whose code is not OK becomes an
 * ApiException, which is handed to Api.handleFlowError together with the stored error handler; any
 * other value goes to the optional success callback.
 */
package app.network2;

import com.common.android.coroutinehttp.lib.Api;
import com.common.android.coroutinehttp.lib.ApiException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorCheckingCollector implements FlowCollector {
    public final Api httpClient;
    public final Function1 errorHandler;
    public final Function2 onSuccess;

    public ErrorCheckingCollector(Api api, Function1 errorHandler, Function1 unusedCallback, Function2 onSuccess) {
        this.httpClient = api;
        this.errorHandler = errorHandler;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        if ((value instanceof ApiResponse) && !((ApiResponse) value).isCodeOk()) {
            ((ApiResponse) value).code();
            String msg = ((ApiResponse) value).msg();
            // A null message becomes an empty string, so the ApiException always gets a non-null
            // message.
            if (msg == null) {
                msg = "";
            }
            ApiException error = new ApiException(msg);
            Object result = Api.handleFlowError(this.httpClient, error, this.errorHandler, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
        // Values that are not ApiResponse, and OK responses, reach here; with no callback they are
        // dropped and emit just returns Unit.
        Function2 onSuccess = this.onSuccess;
        if (onSuccess != null) {
            Object result = onSuccess.invoke(value, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
