/*
 * Implements the single-method a_2 interface so that run() calls RxRoom companion method d or c
 * with a captured database and invalidation observer. The value of kind decides which observer
 * subtype is expected.
 */
package androidx.room;

import R5.a_2;

public final class g implements a_2 {
    // Selects which RxRoom companion call run() forwards to.
    public final int kind;
    public final RoomDatabase database;
    public final InvalidationTracker.Observer observer;

    public g(RoomDatabase database, InvalidationTracker.Observer observer, int kind) {
        this.kind = kind;
        this.database = database;
        this.observer = observer;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            {
                // Kind 0 requires the createObservable observer and every other kind requires the
                // createFlowable one. A mismatched observer makes this cast throw
                // ClassCastException.
                RxRoom$Companion$createObservable$1$observer$1 observer = (RxRoom$Companion$createObservable$1$observer$1) this.observer;
                ((RxRoom.Companion) null).d(database, observer);
                return;
            }
            default:
            {
                RxRoom$Companion$createFlowable$1$observer$1 observer = (RxRoom$Companion$createFlowable$1$observer$1) this.observer;
                ((RxRoom.Companion) null).c(database, observer);
                return;
            }
        }
    }
}
