/*
 * Builds the one AppState shared by the process when the class is first loaded: empty stacks and
 * flag map, zero started count, paused and not foreground, and a mode-0 ActivityTracker bound to
 * it but not registered here.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Stack;

public abstract class AppStateHolder {
    public static final AppState sharedState;

    static {
        AppState appState = new AppState();
        appState.activityStack = new Stack();
        appState.adActivityStack = new Stack();
        appState.adActivityFlags = new HashMap();
        new Handler(Looper.getMainLooper());
        appState.startedCount = 0;
        appState.paused = true;
        appState.foreground = false;
        appState.tracker = new ActivityTracker(appState);
        sharedState = appState;
    }
}
