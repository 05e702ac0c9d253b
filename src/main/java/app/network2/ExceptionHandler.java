package app.network2;

import kotlin.coroutines.Continuation;

/**
 * A suspending handler that receives the caller's continuation with the exception.
 */
public interface ExceptionHandler {
    Object handle(Exception exception, Continuation continuation);
}
