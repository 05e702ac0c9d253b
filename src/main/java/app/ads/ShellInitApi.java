/*
 * Posts to /shell/dinit as a Kotlin suspend call, resuming the continuation with an l0_2 result.
 */
package app.ads;

import http.PostPath;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * API 接口：初始化配置
 * 端点: /shell/dinit
 */
public interface ShellInitApi {
    @PostPath("/shell/dinit")
    Object fetchInit(@NotNull Continuation<? super com.mitavio.sdk.l0_2> continuation);
}
