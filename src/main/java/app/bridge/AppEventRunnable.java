/*
 * Wraps an event name and app event in a Runnable so dispatch can happen later, for example on an
 * executor. run picks the target from mode, and each branch first asks the crash guard whether its
 * class is flagged and skips the call if so. Any throwable goes to the guard instead of escaping
 * run.
 */
package app.bridge;

import processing.BarcodeWriteTask;

import com.facebook.appevents.AppEvent;

import java.util.Collections;

// Runnable that dispatches a single app event; the mode selects the target.
public final class AppEventRunnable implements Runnable {

    /**
     * Only 0 is special; every other value, negatives included, takes the default branch.
     */
    public final int mode;

    public final String eventName;
    public final AppEvent appEvent;

    public AppEventRunnable(String eventName, AppEvent appEvent, int mode)
    {
        this.mode = mode;
        this.eventName = eventName;
        this.appEvent = appEvent;
    }

    @Override
    public final void run()
    {
        switch (mode) {
            case 0:
                {
                    String eventName = this.eventName;
                    AppEvent appEvent = this.appEvent;
                    // Skips the call entirely once the guard has flagged this class, so the event
                    // is dropped silently.
                    if (crash.CrashGuard.isObjectCrashing(com.facebook.appevents.gps.ara.a_2.class)) {
                        break;
                    }
                    try {
                        com.facebook.appevents.gps.ara.a_2.a.c(eventName, appEvent);
                    }
                    catch (Throwable th) {
                        crash.CrashGuard.handleThrowable(th, com.facebook.appevents.gps.ara.a_2.class);
                    }
                    break;
                }
            default:
                {
                    String eventName = this.eventName;
                    AppEvent appEvent = this.appEvent;
                    if (crash.CrashGuard.isObjectCrashing(processing.OnDeviceEventSender.class)) {
                        break;
                    }
                    try {
                        // The single event is wrapped as a one-element immutable list for the
                        // batch send.
                        BarcodeWriteTask.sendCustomEvents(eventName, Collections.singletonList(appEvent));
                    }
                    catch (Throwable th) {
                        crash.CrashGuard.handleThrowable(th, processing.OnDeviceEventSender.class);
                    }
                    break;
                }
        }
    }
}
