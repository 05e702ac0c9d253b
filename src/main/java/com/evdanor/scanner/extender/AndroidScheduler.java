package com.evdanor.scanner.extender;

import O5.RxScheduler;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import f6.Schedulers;

import io.reactivex.internal.schedulers.d_2;

import java.util.concurrent.Executor;

public class AndroidScheduler implements Executor {
    private static AndroidScheduler instance;
    private final RxScheduler mMainScheduler;
    /**
     * Bound to the looper of the thread that first calls mainThread(). That call must be made on
     * the main thread for work to land there.
     */
    private final Handler mHandler = new Handler(Looper.myLooper());

    private AndroidScheduler() {
        RxScheduler scheduler = Schedulers.defaultScheduler;
        // Scheduled work is posted through this executor's handler
        this.mMainScheduler = new d_2(this);
    }

    /**
     * Synchronized so that only one instance, and one Handler, is ever created.
     */
    public static synchronized RxScheduler mainThread() {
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
