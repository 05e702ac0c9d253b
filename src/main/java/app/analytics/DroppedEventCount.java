/*
 * Immutable pair recording how many log events were dropped and the reason given for dropping
 * them.
 */
package app.analytics;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;

public final class DroppedEventCount {
    public final long count;
    public final LogEventDropped$Reason reason;

    public DroppedEventCount(long count, LogEventDropped$Reason reason) {
        this.count = count;
        this.reason = reason;
    }
}
