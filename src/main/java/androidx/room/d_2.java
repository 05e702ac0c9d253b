/*
 * Wraps one of three static InvalidationTracker methods as a Function0 over a captured tracker.
 * Kind 0 calls c, kind 1 calls a, and any other kind calls b.
 */
package androidx.room;

import kotlin.jvm.functions.Function0;

public final class d_2 implements Function0 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final InvalidationTracker tracker;

    public d_2(InvalidationTracker tracker, int kind) {
        this.kind = kind;
        this.tracker = tracker;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return InvalidationTracker.c(tracker);
            case 1:
                return InvalidationTracker.a(tracker);
            default:
                return InvalidationTracker.b(tracker);
        }
    }
}
