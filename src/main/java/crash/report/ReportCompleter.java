/*
 * Serves two unrelated callback roles with the same four fields, which each role casts to
 * different types. As a transport schedule callback it finishes a crash-report
 * TaskCompletionSource, optionally after waiting on a send started on a new thread. As a future
 * resolver it hands its fields and the completer to DeferrableSurfaces.a.
 */
package crash.report;

import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import camera.SurfaceFuture;

import com.google.android.gms.tasks.TaskCompletionSource;

import common.CrashExecutors;
import common.SessionReport;

import java.util.Collection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import tasks.DispatchRunnable;
import transport.ScheduleCallback;

public final class ReportCompleter implements ScheduleCallback, CallbackToFutureAdapter.Resolver {
    public final Object owner;
    public final Object report;
    public final Object taskSource;
    public final boolean waitForSend;

    /**
     * Parameter order is flag, owner, task source, report; RateLimitedSender passes itself as the
     * owner.
     */
    public ReportCompleter(boolean z, Object obj, Object obj2, Object obj3) {
        this.owner = obj;
        this.taskSource = obj2;
        this.waitForSend = z;
        this.report = obj3;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return DeferrableSurfaces.a((SurfaceFuture) this.owner, (Executor) this.taskSource, this.waitForSend, (Collection) this.report, completer);
    }

    @Override
    public void onComplete(Exception exception) {
        RateLimitedSender rateLimitedSender = (RateLimitedSender) this.owner;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.taskSource;
        boolean z = this.waitForSend;
        SessionReport sessionReport = (SessionReport) this.report;
        // A failed send fails the task at once, without the optional wait.
        if (exception != null) {
            taskCompletionSource.trySetException(exception);
            return;
        }
        if (z) {
            // The wait ends when the latch reaches zero or after two seconds, and the task
            // succeeds either way.
            CountDownLatch countDownLatch = new CountDownLatch(1);
            new Thread(new DispatchRunnable(6, rateLimitedSender, countDownLatch)).start();
            TimeUnit unit = TimeUnit.SECONDS;
            ExecutorService executor = CrashExecutors.executor;
            // Waits up to two seconds for the send, restoring the interrupt status afterwards.
            boolean interrupted = false;
            try {
                long remainingNanos = unit.toNanos(2L);
                long end = System.nanoTime() + remainingNanos;
                while (true) {
                    try {
                        countDownLatch.await(remainingNanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException ignored) {
                        interrupted = true;
                        // An interrupt does not end the wait early: it resumes with the time left,
                        // and a non-positive remainder makes await return at once.
                        remainingNanos = end - System.nanoTime();
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        // trySetResult leaves an already-completed task unchanged instead of throwing.
        taskCompletionSource.trySetResult(sessionReport);
    }
}
