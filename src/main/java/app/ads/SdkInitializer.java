/*
 * Runs a one-time SDK start-up shared by many callers and tracks NONE, INITIALIZING, SUCCEED and
 * FAILED states. Callers queue their InitCallback, and only the caller that moves the state to
 * INITIALIZING calls startInit. onInitFinished records the outcome and drains the queue, notifying
 * each waiting callback once. A FAILED state lets the next initialize2 call start initialization
 * again.
 */
package app.ads;

import com.mitavio.sdk.b$a;

import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Unit;

public abstract class SdkInitializer {
    public volatile b$a initState = b$app.util2.NONE;
    public final ConcurrentLinkedQueue pendingCallbacks = new ConcurrentLinkedQueue();

    public abstract String buildBidRequest(String str, double d, com.mitavio.sdk.z2_2 bidInfo);

    public abstract String formatPrice(double d, String str);

    public abstract String formatRevenue(double d, String str);

    public abstract String getSdkVersion();

    public abstract void startInit(InitCallbackAdapter initCallbackAdapter);

    public final void initialize2(InitCallback initCallback) {
        // The unlocked check is a fast path. It is repeated inside the lock because another thread
        // may finish initializing between the two checks.
        if (!isInitialized()) {
            synchronized (this) {
                if (isInitialized()) {
                    initCallback.onInitSuccess();
                    return;
                }
                this.pendingCallbacks.add(initCallback);
                // Only one startInit runs at a time; later callers just wait in the queue for
                // onInitFinished.
                if (this.initState == b$app.util2.INITIALIZING) {
                    return;
                }
                this.initState = b$app.util2.INITIALIZING;
            }
            // startInit runs outside the lock, so other threads can queue callbacks while it
            // works. An exception thrown from it ends initialization as failed, with the
            // exception's message.
            try {
                startInit(new InitCallbackAdapter(this));
            } catch (Throwable th) {
                th.printStackTrace();
                onInitFinished(false, th.getMessage());
            }
            return;
        }
        initCallback.onInitSuccess();
    }

    public final boolean isInitialized() {
        return this.initState == b$app.util2.SUCCEED;
    }

    public final void onInitFinished(boolean success, String str) {
        Unit unit;
        synchronized (this) {
            this.initState = success ? b$app.util2.SUCCEED : b$app.util2.FAILED;
        }
        InitCallback initCallback = null;
        // Polls until the queue is empty, and the callbacks run on the thread that called this
        // method.
        do {
            InitCallback initCallback2 = (InitCallback) this.pendingCallbacks.poll();
            if (initCallback2 != null) {
                if (success) {
                    initCallback2.onInitSuccess();
                } else {
                    initCallback2.onInitFailed(str);
                }
                unit = Unit.INSTANCE;
                initCallback = initCallback2;
                continue;
            } else {
                unit = null;
                continue;
            }
        } while (unit != null);
    }
}
