/*
 * Sends crash reports through a transport and tracks an exponential backoff level that callers use
 * to space sends out. The constructor takes a per-minute capacity, an adjustment interval and a
 * backoff base from the config, and sizes a bounded queue for a single-thread executor to that
 * capacity. updateRate compares the queue's fill to that capacity to move the level, and
 * sendReport schedules each report with a ReportCompleter that resolves the caller's task.
 */
package crash.report;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.datatransport.Priority;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import common.SessionReport;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.multi.SlotHolder;

import runtime.BidReportTask;

import settings.ActivityClickListener;

import transport.ReportEvent;

public final class RateLimitedSender {
    public int backoffLevel;
    public final double delayMultiplier;
    public final SlotHolder logger;
    public final double maxCapacity;
    public long lastAdjustTime = 0;
    public final ThreadPoolExecutor executor;
    public final ArrayBlockingQueue queue;
    public final int queueSize;
    public final BidReportTask transport;
    public final long startTime;
    public final long intervalMs;

    public RateLimitedSender(BidReportTask transport, ActivityClickListener config, SlotHolder logger) {
        maxCapacity = config.ratePerMinute;
        intervalMs = config.stepSeconds * 1000L;
        delayMultiplier = config.backoffBase;
        this.transport = transport;
        this.logger = logger;
        this.startTime = SystemClock.elapsedRealtime();
        // Truncated to int, so 2.5 reports per minute gives a queue of 2; a value below 1 makes
        // ArrayBlockingQueue throw IllegalArgumentException.
        this.queueSize = (int) maxCapacity;

        this.queue = new ArrayBlockingQueue(queueSize);
        // One worker thread; once the queue is full, further submissions are rejected by the
        // executor's default policy.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, queue);
        this.backoffLevel = 0;
        this.lastAdjustTime = 0;
    }

    // Raises the backoff level while the queue is full and lowers it otherwise, one step per elapsed interval.
    public int updateRate() {
        if (lastAdjustTime == 0) {
            lastAdjustTime = System.currentTimeMillis();
        }
        // Counts whole intervals only: with a 60-second step, 150 seconds elapsed gives 2 steps; a
        // step of zero makes this division throw ArithmeticException.
        int stepsSinceLastAdjust = (int) ((System.currentTimeMillis() - lastAdjustTime) / intervalMs);

        int newLevel;
        if (queue.size() == queueSize) {
            newLevel = Math.min(100, backoffLevel + stepsSinceLastAdjust);
        } else {
            newLevel = Math.max(0, backoffLevel - stepsSinceLastAdjust);
        }

        // The timestamp moves only when the level changes, so partial intervals keep accumulating
        // across calls.
        if (backoffLevel != newLevel) {
            backoffLevel = newLevel;
            lastAdjustTime = System.currentTimeMillis();
        }
        return newLevel;
    }

    public void sendReport(SessionReport report, TaskCompletionSource<SessionReport> source) {
        String msg = "Sending report through Google DataTransport: " + report.reportId;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", msg, null);
        }
        long diff = SystemClock.elapsedRealtime() - this.startTime;
        // Reports sent within two seconds of construction ask the completer to wait briefly for
        // the send.
        boolean waitForSend = diff < 2000L;
        Priority priority = Priority.HIGHEST;
        CrashlyticsReport crashlyticsReport = report.report;
        ReportEvent event = new ReportEvent(crashlyticsReport, priority, null);
        ReportCompleter completer = new ReportCompleter(waitForSend, this, source, report);

        transport.schedule(event, completer);
    }
}
