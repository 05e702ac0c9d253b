/*
 * Decides when a usage session opens and closes by watching every activity lifecycle callback of
 * the application. A start counter and a paused flag feed that decision. The first counted start
 * while no session is open queues a TimedTask in mode 1. The stop that brings the count to zero
 * while paused queues a TimedTask in mode 0 and then an AnalyticsTask. Each of these transitions
 * also runs notifyListeners with the new state.
 */
package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import com.yandex.div.core.view2.animations.b_2;

import java.util.ArrayList;

import app.iap.AnalyticsTask;
import app.util3.ServerClock;
import app.util3.TaskExecutor;

/**
 * Central activity lifecycle observer — tracks session open/close
 * and fires start/end timed events.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Single shared instance whose fields carry session state across all activities.
     */
    public static final ActivityTracker instance = new ActivityTracker();

    /**
     * Counts activities that are between onStart and onStop; the clamp in onActivityStopped keeps
     * it at zero or above.
     */
    public int startedActivities = 0;
    /**
     * Starts true, so a stop that comes with no resume can still close the session.
     */
    public boolean paused = true;
    public boolean sessionOpen = false;
    public final java.util.ArrayList listeners = new java.util.ArrayList(1);

    /**
     * Walks the listeners by index. Any Throwable, including the cast failure below, is printed
     * and ends the walk, so later entries are not reached. An empty list returns at once.
     */
    public void notifyListeners(boolean open) {
        int i = 0;
        while (true) {
            try {
                if (i >= listeners.size()) {
                    return;
                }
                // Entries are never of a listener type, so a non-null one fails the cast.
                if (listeners.get(i) != null) {
                    throw new ClassCastException();
                }
            } catch (Throwable t) {
                t.printStackTrace();
                return;
            }
            i++;
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle bundle) {
        b_2.w.B(activity, 1);
    }

    @Override public void onActivityDestroyed(Activity activity) {
        b_2.w.B(activity, 4);
    }

    @Override public void onActivityPaused(Activity activity) {
        paused = true;
    }

    @Override public void onActivityResumed(Activity activity) {
        paused = false;
    }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override public void onActivityStarted(Activity activity) {
        startedActivities++;
        b_2.w.B(activity, 2);

        // The class name stays null if the lookup fails, and the pending check then runs with
        // null.
        String cls = null;
        try {
            cls = activity.getClass().getName();
        } catch (Throwable ignored) {
        }

        boolean isPending;
        try {
            // Activities named in pendingKeys are counted but never open a session. If the lookup
            // throws, the activity is treated as not pending and may open one.
            isPending = AppConfig.instance.pendingKeys.contains(cls);
        } catch (Throwable t) {
            t.printStackTrace();
            isPending = false;
        }

        if (!isPending) {
            // Only the change from closed to open queues a start task, so starting another
            // activity while a session is open does nothing more.
            boolean wasClosed = !sessionOpen;
            sessionOpen = true;
            if (wasClosed) {
                long uptime = SystemClock.elapsedRealtime();
                long wall = System.currentTimeMillis();
                long now = ServerClock.now();
                // Arguments are passed as wall time, elapsed realtime, server time and mode 1.
                // TimedTask keeps the server time in its delay field and passes it on to
                // EventSender.
                TaskExecutor.execute(new TimedTask(wall, uptime, now, 1));
                notifyListeners(true);
            }
        }
    }

    @Override public void onActivityStopped(Activity activity) {
        startedActivities--;
        // Keeps the count from going negative when stops outnumber starts.
        if (startedActivities < 0) startedActivities = 0;
        b_2.w.B(activity, 3);

        // Closes only when no activity is started, a session is open and a pause has followed the
        // last resume. Example: with two activities started, stopping one moves the count from 2
        // to 1, so nothing closes.
        if (startedActivities == 0 && sessionOpen && paused) {
            sessionOpen = false;
            long uptime = SystemClock.elapsedRealtime();
            long wall = System.currentTimeMillis();
            long now = ServerClock.now();
            TaskExecutor.execute(new TimedTask(wall, uptime, now, 0));
            notifyListeners(false);
            TaskExecutor.execute(new AnalyticsTask(24));
        }
    }
}
