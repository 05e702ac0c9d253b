// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase crash reporting; needs
// Google Play services and Google's servers). Nothing is sent anywhere: log lines, custom keys and
// recorded exceptions are written to logcat under the tag "Crashlytics".
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public void recordException(Throwable throwable) {
        if (throwable != null) {
            Log.w(TAG, "non-fatal exception", throwable);
        }
    }

    public void setCustomKey(String key, String value) {
        Log.i(TAG, "key " + key + " = " + value);
    }
}
