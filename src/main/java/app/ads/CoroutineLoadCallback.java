/*
 * Connects an ad load to a suspended coroutine. After the parent class has handled callback i or
 * callback k, it resumes the continuation with Unit, at most once across both callbacks.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicBoolean;

import bid.BidItem;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.SafeContinuation;

public final class CoroutineLoadCallback extends com.mitavio.sdk.K_2 {
    public final AtomicBoolean completed;
    public final SafeContinuation continuation;

    public CoroutineLoadCallback(com.mitavio.sdk.N_2 adCacheManager, AtomicBoolean atomicBoolean, SafeContinuation continuation) {
        super(adCacheManager, 1);
        this.completed = atomicBoolean;
        this.continuation = continuation;
    }

    @Override
    public final void i(com.mitavio.sdk.H_2 adapter, BidItem adData, int code, String str) {
        super.i(adapter, adData, code, str);
        // getAndSet(true) lets only the first callback resume the continuation. Kotlin's
        // SafeContinuation throws if it is resumed twice. The flag is passed in from outside, so
        // other holders of the same AtomicBoolean also count as having resumed.
        if (!this.completed.getAndSet(true)) {
            Result.Companion companion = Result.Companion;
            this.continuation.resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public final void k(com.mitavio.sdk.H_2 adapter, BidItem adData) {
        super.k(adapter, adData);
        if (!this.completed.getAndSet(true)) {
            Result.Companion companion = Result.Companion;
            this.continuation.resumeWith(Unit.INSTANCE);
        }
    }
}
