/*
 * Gets the process-wide store v, building it on first use or after it has been collected, and
 * returns a new x_2 built from the messaging instance, fetcher, store, container, context and
 * executor.
 */
package com.google.firebase.messaging;

import config.TokenQueue;
import containers.RestrictedContainer;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class w_2 implements Callable {
    public final Context n;
    public final ScheduledThreadPoolExecutor u;
    public final FirebaseMessaging v_3;
    public final com.facebook.h w;
    public final RestrictedContainer x;

    public w_2(Context context, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor, FirebaseMessaging firebaseMessaging, com.facebook.h fetcher, RestrictedContainer container) {
        this.n = context;
        this.u = scheduledThreadPoolExecutor;
        this.v_3 = firebaseMessaging;
        this.w = fetcher;
        this.x = container;
    }

    @Override
    public final Object call() {
        Context context = this.n;
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = this.u;
        FirebaseMessaging firebaseMessaging = this.v_3;
        com.facebook.h fetcher = this.w;
        RestrictedContainer container = this.x;
        v store;
        // Lookup and creation share the v class lock, so concurrent calls reuse one store while it
        // is strongly reachable; once it is collected the weak reference yields null and a fresh
        // store with a reloaded queue is built.
        synchronized (v.class) {
            WeakReference weakReference = v.c;
            if (weakReference != null) {
                store = (v) weakReference.get();
            } else {
                store = null;
            }
            if (store == null) {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                store = new v(sharedPreferences, scheduledThreadPoolExecutor);
                // The queue is set under the store's own lock, the same lock a takes when it reads
                // the queue.
                synchronized (store) {
                    store.a = TokenQueue.create(sharedPreferences, scheduledThreadPoolExecutor);
                }
                v.c = new WeakReference(store);
            }
        }
        return new x_2(firebaseMessaging, fetcher, store, container, context, scheduledThreadPoolExecutor);
    }
}
