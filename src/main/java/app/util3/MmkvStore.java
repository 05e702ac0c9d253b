/*
 * Static facade over one MMKV store opened by ID. init records the application context and
 * initializes MMKV once, clearing its flag on failure so a later call can retry; getInstance opens
 * the store lazily and calls init first if needed. Each getter and setter ignores an empty or null
 * key and swallows any Throwable, so reads then fall back to their default and writes are lost
 * without notice.
 */
package app.util3;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MmkvStore {
    public static volatile MMKV instance = null;
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static Context appContext = null;
    /**
     * Double-checked locking on the volatile field means only the first caller opens the store.
     * init locks the same class monitor, and Java monitors are reentrant, so calling it inside
     * this block is allowed.
     */
    public static MMKV getInstance() {
        if (instance == null) {
            synchronized (MmkvStore.class) {
                if (instance == null) {
                    if (!initialized.get()) {
                        // Uses the context stored by an earlier init, or null if none has run.
                        init(appContext);
                    }
                    instance = MMKV.mmkvWithID("B40l8xDgW");
                }
            }
        }
        return instance;
    }

    public static boolean getBoolean(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        try {
            // A missing key or any failure, including a failed lazy open, yields false.
            return getInstance().decodeBool(key, false);
        } catch (Throwable th) {
            return false;
        }
    }

    public static int getInt(String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        try {
            return getInstance().decodeInt(key, 0);
        } catch (Throwable th) {
            return 0;
        }
    }

    public static long getLong(String key, long defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        try {
            return getInstance().decodeLong(key, defaultValue);
        } catch (Throwable th) {
            return defaultValue;
        }
    }

    public static String getString(String key, String defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        try {
            return getInstance().decodeString(key, defaultValue);
        } catch (Throwable th) {
            return defaultValue;
        }
    }

    public static synchronized void init(Context context) {
        if (initialized.compareAndSet(false, true)) {
            // Stored before initialize, so it stays set even if initialize throws and the flag is
            // cleared.
            appContext = context == null ? null : context.getApplicationContext();
            try {
                MMKV.initialize(appContext);
            } catch (Throwable th) {
                initialized.set(false);
            }
        }
    }

    /**
     * Always stores true; no false can be written, so clearing the flag needs remove.
     */
    public static void putBoolean(String key) {
        if (!TextUtils.isEmpty(key)) {
            try {
                getInstance().encode(key, true);
            } catch (Throwable th) {
            }
        }
    }

    public static void putInt(String key, int value) {
        if (!TextUtils.isEmpty(key)) {
            try {
                getInstance().encode(key, value);
            } catch (Throwable th) {
            }
        }
    }

    public static void putLong(String key, long value) {
        if (!TextUtils.isEmpty(key)) {
            try {
                getInstance().encode(key, value);
            } catch (Throwable th) {
            }
        }
    }

    public static void putString(String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            try {
                getInstance().encode(key, value);
            } catch (Throwable th) {
            }
        }
    }

    public static void remove(String key) {
        if (!TextUtils.isEmpty(key)) {
            try {
                getInstance().removeValueForKey(key);
            } catch (Throwable th) {
            }
        }
    }
}
