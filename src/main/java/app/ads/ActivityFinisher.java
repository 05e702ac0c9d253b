/*
 * Finishes the app's tracked activities when any of three static flags is set, but only after
 * com.mitavio.sdk.o0_2.b() returns true. finishActivities first copies the qualifying activities
 * out of the shared stack while holding locks on the stack and the resumed-state map. It then
 * finishes them outside those locks. reset clears the listener, the three flags and every pending
 * callback on mainHandler, behind the same check.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.adview.AppLovinFullscreenActivity;

import java.util.HashMap;
import java.util.Stack;

public abstract class ActivityFinisher {

    /**
     * Bound to the main looper; reset removes all of its pending callbacks and messages by passing
     * null.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Setting any one of these three flags makes finishActivities act; backgroundOnly also narrows
     * which activities it picks.
     */
    public static boolean finishOnDestroy;
    public static boolean backgroundOnly;
    public static boolean pendingClose;
    public static com.mitavio.sdk.i0 listener;

    public static void finishActivities(int priority) {
        if (!com.mitavio.sdk.o0_2.b()) {
            return;
        }
        if (finishOnDestroy || backgroundOnly || pendingClose) {
            // backgroundOnly is read once, so the whole loop filters against a single value.
            boolean bg = backgroundOnly;
            SharedState sharedState = SharedStateHolder.instance;
            Stack activities = (Stack) sharedState.activities;
            Stack<Activity> active = new Stack<>();
            // The stack is locked first and the map second, and both are held while candidates are
            // collected.
            synchronized (activities) {
                if (!activities.empty()) {
                    HashMap resumedStates = (HashMap) sharedState.resumedStates;
                    synchronized (resumedStates) {
                        // In background-only mode only activities marked as resumed are collected
                        if (!resumedStates.isEmpty() || !bg) {
                            // Example: stack [A, B, C] with bg true and map {B: true, C: false}
                            // collects only B, while bg false collects A, B and C, minus any
                            // excluded activity.
                            for(int i = 0; i < activities.size(); ++i) {
                                Activity activity = (Activity)activities.get(i);
                                if (!SharedState.isExcluded(activity)) {
                                    if (bg) {
                                        // A key that maps to false or null does not count as
                                        // resumed.
                                        if (resumedStates.containsKey(activity) && Boolean.TRUE.equals(resumedStates.get(activity))) {
                                            active.add(activity);
                                        }
                                    } else {
                                        active.add(activity);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // active is never null here, so in practice only the emptiness check decides.
            if (active != null && !active.isEmpty()) {
                Stack<Activity> candidates = new Stack<>();
                candidates.addAll(active);

                // The loop walks from the top of the stack down, so the most recently pushed
                // activity is closed first.
                for(int i = candidates.size() - 1; i > -1; --i) {
                    Activity currentActivity = (Activity)candidates.get(i);
                    // The listener is notified once per activity, with the same priority each
                    // time.
                    if (listener != null) {
                        listener.j(priority);
                    }
                    // AppLovin fullscreen activities are closed through their own dismiss call
                    // with a reason string, not through finish.
                    if (currentActivity instanceof AppLovinFullscreenActivity) {
                        ((AppLovinFullscreenActivity)currentActivity).dismiss("activity_destroyed_while_in_background");
                    } else {
                        currentActivity.finish();
                    }
                }

                candidates.clear();
            }
        }
    }

    public static void reset() {
        if (!com.mitavio.sdk.o0_2.b()) {
            return;
        }
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
        finishOnDestroy = false;
        backgroundOnly = false;
        pendingClose = false;
    }
}
