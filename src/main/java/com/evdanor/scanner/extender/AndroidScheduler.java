package com.evdanor.scanner.extender;

import io.reactivex.Scheduler;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

public class AndroidScheduler implements Executor {
    private static AndroidScheduler instance;
    private final Scheduler mMainScheduler;
    /**
     * Bound to the main looper, so work lands on the main thread whichever thread first calls
     * mainThread().
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private AndroidScheduler() {
        // Scheduled work is posted through this executor's handler
        this.mMainScheduler = Schedulers.from(this);
    }

    /**
     * Synchronized so that only one instance, and one Handler, is ever created.
     */
    public static synchronized Scheduler mainThread() {
        if (instance == null) {
            instance = new AndroidScheduler();
        }
        return instance.mMainScheduler;
    }

    @Override
    public void execute(@NonNull Runnable runnable) {
        mHandler.post(runnable);
    }
}
