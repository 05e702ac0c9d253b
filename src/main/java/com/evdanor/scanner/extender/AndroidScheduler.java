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
     * Bound to the looper of the thread that first calls mainThread(). That call must be made on
     * the main thread for work to land there.
     */
    private final Handler mHandler = new Handler(Looper.myLooper());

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
