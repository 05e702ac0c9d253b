/*
 * Network API with a suspend-style POST call that sends a config payload to the dinit endpoint and
 * resumes with a DinitResult.
 */
package app.ads;

import http.Body;
import http.Post;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface DinitService {
    @Post("/shell/ga/dinit")
    Object postDinit(@Body @NotNull ConfigPayload configPayload, @NotNull Continuation<? super DinitResult> continuation);
}
