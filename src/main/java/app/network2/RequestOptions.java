package app.network2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Request settings holder; its only constructor leaves it disabled with zero retries and no
 * callback, and only retryCount can change afterwards.
 */
public final class RequestOptions {
    public int retryCount;
    public final Function0<Unit> callback;
    public final boolean enabled;

    public RequestOptions() {
        this.enabled = false;
        this.retryCount = 0;
        this.callback = null;
    }
}
