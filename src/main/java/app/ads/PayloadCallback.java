/*
 * Turns a TradPlus payload result into one resume of a coroutine continuation. A non-empty payload
 * with result code 0 resumes with that string; any other result resumes with null. A shared
 * AtomicBoolean lets only the first result among all callbacks sharing it resume the continuation.
 */
package app.ads;

import com.tradplus.ads.mgr.PayloadListener;

import java.util.concurrent.atomic.AtomicBoolean;

import coroutine.ResumableContinuation;
import kotlin.Result;
import kotlin.Unit;

public final class PayloadCallback implements PayloadListener {
    /**
     * The mode picks a branch in onPayloadResult. Mode 0 and every other mode apply the same rule.
     */
    public final int mode;
    public final AtomicBoolean completed;
    public final ResumableContinuation continuation;

    public PayloadCallback(AtomicBoolean completed, String str1, String str2, ResumableContinuation continuation, int mode) {
        this.mode = mode;
        this.completed = completed;
        this.continuation = continuation;
    }

    @Override
    public final void onPayloadResult(String str1, int i) {
        ResumableContinuation continuation = this.continuation;
        AtomicBoolean completed = this.completed;
        switch (mode) {
            case 0:
                // getAndSet flips the flag atomically. A second result, or a result that comes
                // after another holder of the flag has finished, is ignored.
                if (!completed.getAndSet(true)) {
                    // Example: ("abc", 0) resumes with "abc", while ("abc", 3), (null, 0) and ("",
                    // 0) all resume with null.
                    if (i != 0 || str1 == null || str1.length() == 0) {
                        Result.Companion companion = Result.Companion;
                        continuation.resumeWith(null);
                    } else {
                        Result.Companion companion = Result.Companion;
                        continuation.resumeWith(str1);
                    }
                    Unit unit = Unit.INSTANCE;
                }
                break;
            default:
                // Every mode other than 0 follows the same rule as mode 0.
                if (!completed.getAndSet(true)) {
                    if (i != 0 || str1 == null || str1.length() == 0) {
                        Result.Companion companion = Result.Companion;
                        continuation.resumeWith(null);
                    } else {
                        Result.Companion companion = Result.Companion;
                        continuation.resumeWith(str1);
                    }
                    Unit unit = Unit.INSTANCE;
                }
                break;
        }
    }
}
