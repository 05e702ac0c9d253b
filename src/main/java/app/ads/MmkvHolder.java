/*
 * Holds a single process-wide MMKV store, opened lazily with double-checked locking on the class.
 */
package app.ads;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MmkvHolder {

    /**
     * Volatile, so a thread that sees a non-null instance outside the lock also sees it fully
     * built.
     */
    public static volatile MMKV instance;

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    // Lazily initializes MMKV once and opens the shared store
    public static MMKV getInstance() {
        if (instance == null) {
            synchronized (MmkvHolder.class) {
                if (instance == null) {
                    AtomicBoolean atomicBoolean = initialized;
                    if (!atomicBoolean.get()) {
                        Context context = com.mitavio.sdk.S_2.b;
                        // MMKV initialization is attempted only if an app context is set, and
                        // compareAndSet makes sure only one caller tries it.
                        if (context != null && atomicBoolean.compareAndSet(false, true)) {
                            try {
                                MMKV.r(context);
                            } catch (Throwable th) {
                                // On failure the flag is cleared again, but the store is still
                                // opened below.
                                atomicBoolean.set(false);
                            }
                        }
                    }
                    // The named store is opened whether or not initialization succeeded or even
                    // ran.
                    instance = MMKV.s("9CnHI9oXPB2TI5LpnRnq");
                }
            }
        }
        return instance;
    }
}
