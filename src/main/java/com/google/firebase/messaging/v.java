/*
 * Holds a token queue loaded from shared preferences and reads its head as a two-part entry.
 */
package com.google.firebase.messaging;

import config.TokenQueue;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.regex.Pattern;

public final class v {
    public static WeakReference c;
    public TokenQueue a;
    public final ScheduledThreadPoolExecutor b;

    public v(SharedPreferences prefs, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        this.b = scheduledThreadPoolExecutor;
    }

    /**
     * Peeks without removing, under the deque's lock. An empty queue or head gives null, "a!b"
     * gives a u from a and b, and "a!b!c" or "ab" gives null, while the -1 limit keeps "a!" as two
     * parts.
     */
    public final synchronized u a() {
        String value;
        TokenQueue queue = this.a;
        synchronized ((ArrayDeque) queue.deque) {
            value = (String) ((ArrayDeque) queue.deque).peek();
        }
        Pattern pattern = u.d;
        boolean empty = TextUtils.isEmpty(value);
        u operation = null;
        if (!empty) {
            String[] parts = value.split("!", -1);
            if (parts.length == 2) {
                operation = new u(parts[0], parts[1]);
            }
        }
        return operation;
    }
}
