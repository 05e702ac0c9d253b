/*
 * Starts the AppsFlyer SDK once per process, logs a one-time day-two retention event through it,
 * and sends af_start diagnostic events through EventSender. initAppsFlyer resolves the dev key
 * from AppConfig or MMKV and initialises the SDK. If a device id is available, it starts the SDK
 * with that id as the customer user id, sets initialized and runs sendDay2Retention. If not, it
 * starts the SDK in a state that waits for the id and hands a DeferredRun to DeviceId.awaitId.
 * Shared state lives in static flags: started stops repeat starts, and initialized gates the
 * retention check.
 */
package app.tracking;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.JsonObject;
import com.yandex.div.core.view2.animations.b_2;
import com.yandex.div2.Ik;

import app.attribution.ConversionListener;
import device.DeviceId;
import device.DeferredRun;
import app.telemetry.EventSender;
import app.util3.MmkvStore;

import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Handles AppsFlyer initialization and day-2 retention event dispatch.
 */
public abstract class AppsFlyerTracker {

    /** Lowercase form of the GUID context key. */
    public static final String guidKey = "GUID".toLowerCase(Locale.ENGLISH);

    /** Enables the af_start diagnostic events. */
    public static final boolean loggingEnabled = true;
    /** Guards emptyKey diagnostic so it only fires once per process. */
    public static boolean emptyKeyLogged;
    public static volatile boolean retentionChecked;
    /** Flipped when the retention marker has already been written. */
    public static volatile boolean day2Recorded;
    /** Guards the retention-check hot path against concurrent re-entry. */
    public static final AtomicBoolean retentionRunning = new AtomicBoolean(false);
    public static volatile boolean disabled;

    public static volatile Ik currentDivSettings;
    /** Set once AppsFlyer has started with a customer user id. */
    public static volatile boolean initialized;
    /** Flipped once the start() call has been issued. */
    public static volatile boolean started;
    public static String customerUserId;

    /**
     * Both keys, "deviceid" and the lowercase guid key, get the same DeviceId value, which is read
     * twice.
     */
    public static HashMap buildParams() {
        HashMap params = new HashMap();
        params.put("deviceid", DeviceId.instance.getId());
        String _primary = DeviceId.instance.getId();
        params.put(guidKey, _primary);
        return params;
    }

    public static void sendDay2Retention(Context context) {
        // Does nothing unless a context is given, b_2.y is false and the SDK was started with a
        // customer user id.
        if (context != null && !b_2.y && initialized) {
            String accountKey = DeviceId.instance.getId();
            if (TextUtils.isEmpty(accountKey)) return;
            try {
                // Stores the time of the first call that reaches here under o564nrIc. Later calls
                // keep that value, so it serves as the baseline day.
                long _rn = MmkvStore.getLong("o564nrIc", 0L);
                if (_rn == 0L) {
                    MmkvStore.putLong("o564nrIc", System.currentTimeMillis());
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (!initialized) return;

            // The stored marker is read only until it is seen true; after that the volatile flag
            // returns early.
            if (!day2Recorded) {
                boolean marked = MmkvStore.getBoolean("SoEDvALd");
                if (marked) {
                    day2Recorded = true;
                }
            }
            if (day2Recorded) return;
            // compareAndSet lets one caller run the check at a time, and a concurrent caller
            // returns without waiting. The finally block releases the guard even after an
            // exception.
            if (!retentionRunning.compareAndSet(false, true)) return;
            try {
                long installMs = MmkvStore.getLong("o564nrIc", 0L);
                long now = System.currentTimeMillis();
                long offset = TimeZone.getDefault().getRawOffset();
                // Day numbers are whole days since the epoch, shifted by the device's raw zone
                // offset, which ignores daylight saving. Example: a baseline at 23:00 on local day
                // N and a current time of 01:00 on day N+1 give a difference of 1, so the event
                // fires after only two hours. A difference of 0 never fires, and neither does 2 or
                // more.
                long todayDay = (now + offset) / (24 * 60 * 60 * 1000L);
                long installDay = (installMs + offset) / (24 * 60 * 60 * 1000L);
                if (todayDay - installDay == 1L) {
                    AppsFlyerLib.getInstance().logEvent(context, "DAY2_RETENTION", buildParams());
                    // Writing the marker and setting the flag make the event fire at most once
                    // while storage persists.
                    MmkvStore.putBoolean("SoEDvALd");
                    day2Recorded = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                retentionRunning.set(false);
            }
        }
    }

    /**
     * For "start" and "start-wait", increments that step's stored counter and sends only when the
     * previous value was 0. Any other step sends on every call and includes the sum of both
     * counters as "start". Example: a third "start" call reads 2, stores 3 and returns without
     * sending.
     */
    public static void logStartEvent(String step, String detail) {
        if (!loggingEnabled) return;
        try {
            boolean includeCount = false;
            int pos;
            if ("start".equals(step)) {
                int prev = MmkvStore.getInt("mhyHcN38");
                pos = prev + 1;
                MmkvStore.putInt("mhyHcN38", pos);
                if (prev > 0) return;
            } else if ("start-wait".equals(step)) {
                int prev = MmkvStore.getInt("pdTjZuOq");
                pos = prev + 1;
                MmkvStore.putInt("pdTjZuOq", pos);
                if (prev > 0) return;
            } else {
                int p1 = MmkvStore.getInt("mhyHcN38");
                int p2 = MmkvStore.getInt("pdTjZuOq");
                pos = p1 + p2;
                includeCount = true;
            }

            JsonObject message = new JsonObject();
            message.addProperty("o4tc", "af_start");
            message.addProperty("ep4x", step);
            if (!TextUtils.isEmpty(detail)) {
                message.addProperty("error", detail);
            }
            if (includeCount) {
                message.addProperty("start", pos);
            }

            EventSender.INSTANCE.send(null, message, 0L, false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Initializes and starts the AppsFlyer SDK once per process.
     */
    public static void initAppsFlyer(Context context) {
        // If b_2.y is true or started is already set, the call is a no-op.
        if (context == null || b_2.y) return;
        if (started) return;
        String accountKey = AppConfig.instance.appsFlyerKey;

        // A null key means it has not been loaded yet. The stored value, which defaults to empty,
        // is cached in AppConfig.
        if (accountKey == null) {
            accountKey = MmkvStore.getString("f8WqCqoV", "");
            AppConfig.instance.appsFlyerKey = accountKey;
        }

        // With no key, nothing starts and started stays false, so each later call tries again. The
        // diagnostic is sent once per process, but the toast shows on every attempt.
        if (TextUtils.isEmpty(accountKey)) {
            if (!emptyKeyLogged) {
                emptyKeyLogged = true;
                if (loggingEnabled) logStartEvent("key-empty", null);
            }
            try {
                Toast.makeText(context, "AF-Key IS EMPTY!", Toast.LENGTH_LONG).show();
            } catch (Throwable ignored) {
            }
            return;
        }

        Context appContext = com.yandex.div.internal.util.b_2.t(context);

        AppsFlyerLib.getInstance().setDebugLog(false);
        // init registers one ConversionListener, and start below receives a second, separate
        // instance.
        AppsFlyerLib.getInstance().init(accountKey, new ConversionListener(appContext), appContext);

        ConversionListener listener = new ConversionListener(appContext);

        String guid = DeviceId.instance.getId();

        // With an id, the SDK starts right away using it as the customer user id. Without one, the
        // SDK starts but waits for the id, and a DeferredRun with mode 2 is handed to awaitId.
        if (!TextUtils.isEmpty(guid)) {
            AppsFlyerLib.getInstance().waitForCustomerUserId(false);
            AppsFlyerLib.getInstance().setCustomerUserId(guid);
            AppsFlyerLib.getInstance().start(appContext, accountKey, listener);

            if (!initialized) {
                initialized = true;
            }
            sendDay2Retention(appContext);
            if (loggingEnabled) logStartEvent("start", null);
        } else {
            AppsFlyerLib.getInstance().waitForCustomerUserId(true);
            AppsFlyerLib.getInstance().start(appContext, accountKey, listener);
            if (loggingEnabled) logStartEvent("start-wait", null);
            DeviceId.instance.awaitId(appContext, new DeferredRun(context, 2));
        }
        // Set on both branches, so a later call never starts the SDK again, even if the id was
        // still pending.
        started = true;
    }
}
