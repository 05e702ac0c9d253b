/*
 * Runs a session open (any mode other than 0) or a session close (mode 0) and sends a report
 * through EventSender. The two modes pass state to each other through MMKV keys and the static
 * fields c.c_3 and c.b. Each close reads what the last open wrote, and each open reads what the
 * last close wrote.
 */
package app.tracking;

import com.google.android.play.core.appupdate.c;
import com.google.gson.JsonObject;

import app.telemetry.EventSender;
import app.util3.MmkvStore;

/**
 * Records session boundaries.
 * Mode 1 opens or resumes a session and sends a session-start event.
 * Mode 0 closes it, accumulates its active time and sends a session-end event.
 */
public final class TimedTask implements Runnable {

    public final int mode;
    public final long now;
    public final long elapsed;
    public final long delay;

    /**
     * Callers pass the arguments in this order: wall time, elapsed realtime, server time, then
     * mode.
     */
    public TimedTask(long now, long elapsed, long delay, int mode) {
        this.mode = mode;
        this.now = now;
        this.elapsed = elapsed;
        this.delay = delay;
    }

    @Override public void run() {
        switch (mode) {
            default: {
                long now = this.now;
                long elapsed = this.elapsed;
                long delay = this.delay;

                // A value of -1 means no close has been recorded since the last open.
                long recentSess = MmkvStore.getLong("yadOAxH2", -1L);

                // A restart within 30 minutes of the last close continues that session.
                boolean recent = -1L != recentSess &&
                        Math.abs(c.c_3 != -1L ? (elapsed - c.c_3) : (now - recentSess)) <= 1800000L;
                long sessStart;

                // A continued session keeps its stored start. If no start is stored, it is treated
                // as a fresh session.
                if (recent) {
                    sessStart = MmkvStore.getLong("AlhxV65n", -1L);

                    if (-1L == sessStart) {
                        MmkvStore.remove("GYAgJ9jh");
                        MmkvStore.putLong("AlhxV65n", now);
                        sessStart = now;
                    }

                } else {
                    // A fresh session clears the running total and sets its start to now.
                    MmkvStore.remove("GYAgJ9jh");
                    MmkvStore.putLong("AlhxV65n", now);
                    sessStart = now;
                }

                // The close time is used up here, so a second open with no close in between is
                // never merged.
                MmkvStore.remove("yadOAxH2");

                // The next close reads these values: c.c_3 is reset to -1, and c.b is set to this
                // open's elapsed realtime.
                c.c_3 = -1L;
                c.b = elapsed;

                long now2 = now + 1L;
                // The open mark is stored as now + 1, and the next close reads it back as sessEnd.
                MmkvStore.putLong("ItnQkwAG", now2);

                JsonObject data = c.d(1, sessStart, 0L, now2, 0L);

                EventSender.INSTANCE.send(null, data, delay, false);
                break;
            }

            case 0: {
                long now = this.now;
                long elapsed = this.elapsed;
                long delay = this.delay;

                // The close time is stored as wall time and as elapsed realtime, both for the next
                // open's 30-minute test.
                MmkvStore.putLong("yadOAxH2", now);
                c.c_3 = elapsed;

                long sessStart = MmkvStore.getLong("AlhxV65n", -1L);
                long sessEnd = MmkvStore.getLong("ItnQkwAG", -1L);
                long sessLast = c.b;
                // c.b is cleared so that a repeated close with no open in between takes the
                // fallback path.
                c.b = -1L;

                // A missing start or open mark also forces the fallback.
                if (-1L == sessStart || -1L == sessEnd) {
                    sessLast = -1L;
                }

                long reportStart = now;
                long totalSess;
                long large;

                // The fallback for a close with no matching open reports 1 ms of activity over the
                // range now to now+1 and stores 1 as the total.
                if (sessLast == -1L) {
                    totalSess = 1L;
                    large = 1L;
                    sessEnd = now + 1L;
                } else {
                    // Active time is the elapsed-realtime difference, at least 1. Example: opened
                    // at 1000000 and closed at 1600000 adds 600000 ms to the stored total.
                    large = Math.max(elapsed - sessLast, 1L);
                    totalSess = MmkvStore.getLong("GYAgJ9jh", 0L) + large;
                    reportStart = sessStart;
                }

                MmkvStore.putLong("GYAgJ9jh", totalSess);

                JsonObject data = c.d(2, reportStart, totalSess, sessEnd, large);

                EventSender.INSTANCE.send(null, data, delay, false);
                break;
            }
        }
    }
}
