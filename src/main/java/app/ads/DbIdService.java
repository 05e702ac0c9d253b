/*
 * Suspending HTTP service: fetchDbId posts its request object as the body to /dbid and resumes the
 * continuation with an ApiResponse.
 */
package app.ads;

import org.jetbrains.annotations.NotNull;

import http.BodyParam;
import http.PostRequest;
import kotlin.coroutines.Continuation;

public interface DbIdService {
   @PostRequest("/dbid")
   Object fetchDbId(@BodyParam @NotNull com.mitavio.sdk.b_2 request, @NotNull Continuation<? super ApiResponse> continuation);
}
